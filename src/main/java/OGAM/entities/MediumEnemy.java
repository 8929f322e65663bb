/*
 * Mid-sized enemy: 15 health, 5 damage, size 32, worth 10, base speed random below one third.
 */
package OGAM.entities;

import java.util.Random;

import org.newdawn.slick.Image;
import org.newdawn.slick.SlickException;

public class MediumEnemy extends Enemy {

	static Random rand = new Random();
	public MediumEnemy(float x, float y) throws SlickException {
		super(x, y, 15, 5, 32, rand.nextFloat() / 3, 10, new Image("res/entities/bigger_enemy.png"));
	}

}
