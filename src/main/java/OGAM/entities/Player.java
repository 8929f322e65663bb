/*
 * The player ship, steered by four direction flags set from outside. Each update rebuilds damage,
 * speed and defense from base values plus every owned upgrade, advances and culls the bullet list,
 * fires if firing is on, then moves with clamped x and wrapped y. Defense sets how many updates
 * damage immunity lasts. Bullets, upgrades and money are static, shared by every Player.
 */
package OGAM.entities;

import OGAM.game.Game;

import java.util.ArrayList;

import org.newdawn.slick.Graphics;
import org.newdawn.slick.SlickException;

public class Player {

	private float x, y;
	private boolean up, down, left, right;
	private float speed = 3;
	private double health = 100;
	public double resetHealth;
	private boolean immuneToDamage;
	int immunityTick;
	
	int damage = 10;
	int defense = 5;
	
	public static ArrayList<Bullet> bulletsFired = new ArrayList<Bullet>();
	
	//Upgrades
	public static int maxUpgrades = 6;
	/**
	 * Slot order is fixed by the constructor; fireBullet relies on slots 1 and 4 holding the
	 * damage upgrades.
	 */
	public static Upgrade[] upgrades = new Upgrade[maxUpgrades];
	
	private boolean firingBullets = false;
	
	public static int money; 
	
	public Player()
	{
		resetHealth = health;
		setX(512);
		setY(384);
		try
		{
			// Each new Player replaces the shared upgrades with unowned ones.
			upgrades[0] = new SpeedUpgrade_1();
			upgrades[1] = new DamageUpgrade_1();
			upgrades[2] = new ShieldsUpgrade_1();
			upgrades[3] = new SpeedUpgrade_2();
			upgrades[4] = new DamageUpgrade_2();
			upgrades[5] = new ShieldsUpgrade_2();
		}
		catch (SlickException e)
		{
			e.printStackTrace();
		}
		
		
	}
	
	public void update(int delta)
	{
		// Stats return to base before owned bonuses are summed, so no bonus is applied twice.
		damage = 10;
		speed = 3;
		defense = 5;
		float dx = 0, dy = 0;
		
		for(int i = 0; i < maxUpgrades; i++)
		{
			if(upgrades[i].gotUpgrade)
			{
				damage += upgrades[i].damageBonus;
				speed += upgrades[i].speedBonus;
				defense += upgrades[i].defenseBonus;
			}
		}
		
		if(isUp())
			dy -= speed;
		if(isDown())
			dy += speed;
		if(isLeft())
			dx -= speed;
		if(isRight())
			dx += speed;
		
		for(int i = 0; i < bulletsFired.size(); i++)
		{
			bulletsFired.get(i).update();
			if(bulletsFired.get(i).isDead())
				bulletsFired.remove(i--);
		}
		if(isFiringBullets())
		fireBullet();
		
		if(getX() - 0.5f < 0)
			setX(getX());
		
		// The move applies only if the new x stays strictly between 50 and 960.
		if(dx != 0 && getX() + dx < 960 && getX() + dx > 50)
			setX(getX() + dx);
		
		if(dy != 0)
			setY(getY() + dy);
		
		// y wraps: below 0 jumps to 768, above 768 jumps to 0.
		if(getY() < 0)
			setY(768);
		
		if(getY() > 768)
			setY(0);
		
		if(isImmuneToDamage())
			immunityTick++;
		// With base defense 5 plus Shields Upgrade 1, immunity ends when the tick reaches 15.
		if(immunityTick >= defense)
		{
			immunityTick = 0;
			setImmuneToDamage(false);
		}
	}
	
	/**
	 * Returns 1 when num is a power of two reached within num/2 + 1 doublings, otherwise a larger
	 * power: 4 gives 1, 6 gives 16, 0 gives 2. render flashes the ship at ticks 1, 2, 4, 8 and so
	 * on.
	 */
	public int powerOf2(int num)
	{
		int j = 1;
		for(int i = 0; i <= num/2; i++)
		{
			if(j == num)
				return 1;
			j *= 2;
		}
		return j;
	}
	
	public void render(Graphics g)
	{
		if(powerOf2(immunityTick) == 1)
		{
			Game.playerImage.drawFlash(getX() - Game.playerImage.getWidth() / 2, getY() + Game.shake - Game.playerImage.getHeight() / 2);
		}
		else
			g.drawImage(Game.playerImage, getX() - Game.playerImage.getWidth() / 2, getY() + Game.shake - Game.playerImage.getHeight() / 2);
		for(int i = 0; i < bulletsFired.size(); i++)
			bulletsFired.get(i).render(g);
		
		for(int i = 0; i < maxUpgrades; i++)
			if(upgrades[i].gotUpgrade)
				upgrades[i].render(getX() - Game.playerImage.getWidth() / 2, getY() + Game.shake - Game.playerImage.getHeight() / 2, g);
	}
	
	public void reset()
	{
		setX(512);
		setY(384);
		setHealth(100);
		
		setUp(false);
		setDown(false);
		setLeft(false);
		setRight(false);
	}

	public void fireBullet() 
	{
		// The main shot spawns at a fixed offset from the image's top-left; each owned damage
		// upgrade adds one more shot slightly higher.
		bulletsFired.add(new Bullet(getX() - Game.playerImage.getWidth()/2 + 35, getY() - Game.playerImage.getHeight()/2 + 40, damage, true));

		if(upgrades[1].gotUpgrade)
			bulletsFired.add(new Bullet(getX() - Game.playerImage.getWidth()/2 + 25, getY() - Game.playerImage.getHeight()/2 + 27, damage, true));
		if(upgrades[4].gotUpgrade)
			bulletsFired.add(new Bullet(getX() - Game.playerImage.getWidth()/2 + 25, getY() - Game.playerImage.getHeight()/2 + 23, damage, true));		
	}
	
	public void clearBullets()
	{
		bulletsFired.clear();
	}

	public void setUp(boolean up) {
		this.up = up;
	}

	public boolean isUp() {
		return up;
	}

	public void setDown(boolean down) {
		this.down = down;
	}

	public boolean isDown() {
		return down;
	}

	public void setLeft(boolean left) {
		this.left = left;
	}

	public boolean isLeft() {
		return left;
	}

	public void setRight(boolean right) {
		this.right = right;
	}

	public boolean isRight() {
		return right;
	}
	
	public void setX(float x) {
		this.x = x;
	}

	public float getX() {
		return x;
	}

	public void setY(float y) {
		this.y = y;
	}

	public float getY() {
		return y;
	}

	public void setHealth(double health) {
		this.health = health;
	}

	public double getHealth() {
		return health;
	}

	public void setImmuneToDamage(boolean immuneToDamage) {
		this.immuneToDamage = immuneToDamage;
	}

	public boolean isImmuneToDamage() {
		return immuneToDamage;
	}

	public void setFiringBullets(boolean firingBullets) {
		this.firingBullets = firingBullets;
	}

	public boolean isFiringBullets() {
		return firingBullets;
	}
}
