/*
 * Preset upgrade adding 10 defense, which lengthens damage immunity by 10 updates; cost 20.
 */
package OGAM.entities;

import org.newdawn.slick.Image;
import org.newdawn.slick.SlickException;

public class ShieldsUpgrade_1 extends Upgrade {
	
	public ShieldsUpgrade_1() throws SlickException {
		super(0,0,0,10, new Image("res/entities/upgrades/shields_1.png"), "Shields Upgrade 1", 20);
	}

}
