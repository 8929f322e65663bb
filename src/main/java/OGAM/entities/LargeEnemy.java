/*
 * Heavy enemy: 50 health, 20 damage, size 15, worth 90, base speed random below 0.2.
 */
package OGAM.entities;

import java.util.Random;

import org.newdawn.slick.Image;
import org.newdawn.slick.SlickException;

public class LargeEnemy extends Enemy {

	static Random rand = new Random();
	public LargeEnemy(float x, float y) throws SlickException {
		super(x, y, 50, 20, 15, rand.nextFloat() / 5, 90, new Image("res/entities/large_enemy.png"));
	}

}
