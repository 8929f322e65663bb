/*
 * Preset upgrade giving +5 damage and -2 defense, priced at 35.
 */
package OGAM.entities;

import org.newdawn.slick.Image;
import org.newdawn.slick.SlickException;

public class DamageUpgrade_1 extends Upgrade {
	
	public DamageUpgrade_1() throws SlickException {
		super(0,0,5,-2, new Image("res/entities/upgrades/laser_1.png"), "Lasers Upgrade 1", 35);
	}

}
