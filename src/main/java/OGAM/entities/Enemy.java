/*
 * An enemy that drifts left each update, adds a bullet to EnemyHandler.bulletsFired at random
 * intervals, and shows a pink tint for about ten updates after a hit. Hit and contact tests use
 * closeEnough, a one-sided window on each axis. Health, worth and an explosion flag are exposed
 * for the code that spawns and removes enemies.
 */
package OGAM.entities;

import OGAM.game.Game;

import java.util.Random;

import org.newdawn.slick.Color;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.Image;

public class Enemy {
	
	private float x;
	private float y;
	private double health, damage;
	private int enemySize;
	private float speed, initialSpeed;
	private boolean explosion = false;
	private int worth;
	
	Random rand = new Random();
	private int shootTick;
	
	boolean damageTaken;
	int damageTick = 0;
	
	Image image;
	
	public Enemy(float x, float y, double health, double damage, int enemySize, float speed, int worth, Image image)
	{
		setX(x);
		this.y = y;
		setHealth(health);
		setDamage(damage);
		this.enemySize = enemySize;
		// enemySize/2 is integer division, so size 15 subtracts 7; initialSpeed keeps the
		// unreduced value.
		this.speed = speed - (enemySize/2);
		setInitialSpeed(speed);
		System.out.println(speed);
		this.worth = worth;
		this.image = image;
	}
	
	public void update(int delta)
	{
		// The threshold is re-rolled on every check as enemySize plus 0–149, so a size 16 enemy
		// waits at least 17 updates between shots.
		if(shootTick > enemySize + rand.nextInt(150))
		{
			fireBullet();
			shootTick = 0;
		}
		else
			shootTick++;
		// Leftward movement stops once x is at or below -10.
		if(getX() > -10)
		setX(getX() - speed);
		
		if(damageTaken)
		damageTick++;
		if(damageTick > 10)
			{
			damageTick = 0;
			damageTaken = false;
			}
	}
	
	public void fireBullet()
	{
		EnemyHandler.bulletsFired.add(new Bullet(getX(), y + 8, (int)damage, false));
	}
	
	public boolean isAttacking(float playerX, float playerY)
	{
		if(closeEnough((int)playerX, (int)getX(), enemySize) && closeEnough((int)playerY, (int)y, enemySize))
			return true;
		else 
			return false;
	}
	
	/**
	 * The window is twice enemySize on each axis; health drops by a random int in [0, damage) plus
	 * a fraction in [0, 1), so damage must be positive for nextInt.
	 */
	public boolean attacked(float bulletX, float bulletY, int damage)
	{
		if(closeEnough(bulletX, getX(), enemySize * 2) && closeEnough(bulletY, y, enemySize * 2))
			{
				setHealth(getHealth() - (rand.nextInt(damage) + rand.nextDouble()));
				damageTaken = true;
				return true;
			}
		else 
			return false;
	}
	
	/**
	 * True only when a lies strictly between b and b + distance; with b 100 and distance 16, a
	 * must be in (100, 116).
	 */
	public boolean closeEnough(float a, float b, double distance)
	{
		if(a < (b + distance) && a > b)
			return true;
		else
			return false;
	}
	public void render(Graphics g)
	{
		g.setColor(Color.red);
		if(damageTaken)
			g.setColor(Color.pink);
		g.drawImage(image, getX(), y + Game.shake);
		
		if(isExplosion())
			g.fillRoundRect(getX(), y + Game.shake, enemySize * 20, enemySize * 20, 4);
	}

	public void setHealth(double health) {
		this.health = health;
	}

	public double getHealth() {
		return health;
	}

	public void setSpeed(float speed) {
		this.speed = speed;
	}

	public void setExplosion(boolean explosion) {
		this.explosion = explosion;
	}

	public boolean isExplosion() {
		return explosion;
	}

	public void setWorth(int worth) {
		this.worth = worth;
	}

	public int getWorth() {
		return worth;
	}

	public void setDamage(double damage) {
		this.damage = damage;
	}

	public double getDamage() {
		return damage;
	}

	public float getSpeed() {
		return speed;
	}

	public void setInitialSpeed(float initialSpeed) {
		this.initialSpeed = initialSpeed;
	}

	public float getInitialSpeed() {
		return initialSpeed;
	}

	public void setX(float x) {
		this.x = x;
	}

	public float getX() {
		return x;
	}
	
	

}
