/*
 * A horizontal laser shot that moves each update, speeding up by one per call until speed reaches
 * 10, and flags itself dead once past x 1034 (rightward) or x -10 (leftward). Owners poll isDead
 * to drop it; render picks the image by direction and offsets y by Game.shake.
 */
package OGAM.entities;

import OGAM.game.Game;

import org.newdawn.slick.Color;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.Image;
import org.newdawn.slick.SlickException;

public class Bullet 
{
	private float x, y, speed = 1;
	private double damage;
	private boolean movingRight;
	private boolean dead;
	
	
	Image enemyLaser;
	Image playerLaser;
	/**
	 * Player passes movingRight true and Enemy passes false.
	 */
	public Bullet(float x, float y, int damage, boolean movingRight)
	{
		this.x = x;
		this.y = y;
		this.damage = damage;
		this.movingRight = movingRight;
		
		
			try {
				enemyLaser = new Image("res/entities/laser.png");
				playerLaser = new Image("res/entities/laser_2.png");
			} catch (SlickException e) {
				e.printStackTrace();
			} 
		
		
	}
	
	public void update()
	{
		// Speed starts at 1, so the first update already moves 2 pixels and the tenth and later
		// move 10.
		if(speed < 10)
		speed += 1;
		
		
		if(movingRight)
		{
			if(x < 1034)	
				x += speed;
			else
				setDead(true);
		}
		else if(x > -10)	
			x -= speed;
		else
			setDead(true);
	}
	
	public void render(Graphics g)
	{
		g.setColor(Color.blue);
		if(!movingRight)
		g.drawImage(enemyLaser, x, y + Game.shake);
		else
		g.drawImage(playerLaser, x, y + Game.shake);
	}

	public float getX() {
		return x;
	}
	
	public float getY() {
		return y;
	}

	public double getDamage() {
		return damage;
	}

	public void setDead(boolean dead) {
		this.dead = dead;
	}

	public boolean isDead() {
		return dead;
	}
}
