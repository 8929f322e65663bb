/*
 * Holds one upgrade's stat bonuses, price, display name and owned flag; Player sums the bonuses of
 * owned upgrades each update and draws their image over the ship.
 */
package OGAM.entities;

import org.newdawn.slick.Graphics;
import org.newdawn.slick.Image;

public class Upgrade {
	
	public int healthBonus;
	float speedBonus;
	int damageBonus, defenseBonus;
	Image image;
	public String name;
	public boolean gotUpgrade;
	public int cost;
	
	public Upgrade(int health, float speed, int damage, int defense, Image image, String name, int cost)
	{
		healthBonus = health;
		speedBonus = speed;
		damageBonus = damage;
		defenseBonus = defense;
		this.image = image;
		this.name = name;
		this.cost = cost;
	}
	
	public void render(float x, float y, Graphics g)
	{
		g.drawImage(image, x, y);
	}

}
