package OGAM.entities;

import java.util.ArrayList;

import org.newdawn.slick.Graphics;

public class EnemyHandler {
	
	public ArrayList<Enemy> enemies = new ArrayList<Enemy>();
	
	/**
	 * Static, so Enemy.fireBullet adds to it without a handler and Game can test them against the
	 * player.
	 */
	public static ArrayList<Bullet> bulletsFired = new ArrayList<Bullet>();
	
	private int speed;
	
	/**
	 * The enemy gets the leftward speed last set, so one spawned after setSpeed moves as well.
	 */
	public void spawnEnemy(Enemy enemy)
	{
		enemy.setSpeed(speed + enemy.getInitialSpeed());
		enemies.add(enemy);
	}
	
	/**
	 * Each enemy moves left by speed plus its own initial speed.
	 */
	public void setSpeed(int speed)
	{
		this.speed = speed;
		for(int i = 0; i < enemies.size(); i++)
			enemies.get(i).setSpeed(speed + enemies.get(i).getInitialSpeed());
	}
	
	public void update(int delta)
	{
		for(int i = 0; i < enemies.size(); i++)
		{
			Enemy enemy = enemies.get(i);
			enemy.update(delta);
			
			// A player laser that hits is spent
			for(int j = 0; j < Player.bulletsFired.size(); j++)
			{
				Bullet bullet = Player.bulletsFired.get(j);
				if(enemy.attacked(bullet.getX(), bullet.getY(), (int)bullet.getDamage()))
					Player.bulletsFired.remove(j--);
			}
			
			// An enemy stopped at the left edge is out of play
			if(enemy.getX() <= -10)
				enemies.remove(i--);
		}
		
		for(int i = 0; i < bulletsFired.size(); i++)
		{
			bulletsFired.get(i).update();
			if(bulletsFired.get(i).isDead())
				bulletsFired.remove(i--);
		}
	}
	
	public void render(Graphics g)
	{
		for(int i = 0; i < enemies.size(); i++)
			enemies.get(i).render(g);
		
		for(int i = 0; i < bulletsFired.size(); i++)
			bulletsFired.get(i).render(g);
	}
	
	public void killAll()
	{
		enemies.clear();
	}
	
	public static void clearBullets()
	{
		bulletsFired.clear();
	}
}
