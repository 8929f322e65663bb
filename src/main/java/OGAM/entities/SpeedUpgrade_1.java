/*
 * Preset upgrade adding 0.5 movement speed and 5 defense, priced at 10.
 */
package OGAM.entities;

import org.newdawn.slick.Image;
import org.newdawn.slick.SlickException;

public class SpeedUpgrade_1 extends Upgrade {
	
	public SpeedUpgrade_1() throws SlickException {
		super(0,0.5f,0,5, new Image("res/entities/upgrades/speed_1.png"), "Engine Upgrade 1", 10);
	}

}
