/*
 * Preset upgrade adding 20 defense, which lengthens damage immunity by 20 updates; cost 60.
 */
package OGAM.entities;

import org.newdawn.slick.Image;
import org.newdawn.slick.SlickException;

public class ShieldsUpgrade_2 extends Upgrade {
	
	public ShieldsUpgrade_2() throws SlickException {
		super(0,0,0,20, new Image("res/entities/upgrades/shields_2.png"), "Shields Upgrade 2", 60);
	}

}
