/*
 * Preset upgrade giving +10 damage and -5 defense, priced at 90.
 */
package OGAM.entities;

import org.newdawn.slick.Image;
import org.newdawn.slick.SlickException;

public class DamageUpgrade_2 extends Upgrade {
	
	public DamageUpgrade_2() throws SlickException {
		super(0,0,10,-5, new Image("res/entities/upgrades/laser_2.png"), "Lasers Upgrade 2", 90);
	}

}
