/*
 * Weakest enemy: 1 health, 2 damage, size 16, worth 5, base speed random in [0, 1).
 */
package OGAM.entities;

import java.util.Random;

import org.newdawn.slick.Image;
import org.newdawn.slick.SlickException;

public class SmallEnemy extends Enemy {

	static Random rand = new Random();
	public SmallEnemy(float x, float y) throws SlickException {
		super(x, y, 1, 2, 16, rand.nextFloat(), 5, new Image("res/entities/small_enemy.png"));
	}

}
