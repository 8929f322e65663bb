/*
 * Drives the current level: while no transition is pending, each update counts a spawn tick,
 * spawns a wave when due, scrolls the background, advances currentTime by one per call rather than
 * by delta, updates enemies and removes dead ones while crediting score and Player.money. When
 * currentTime reaches the level length, the level is marked complete, time resets, enemies are
 * killed and transitionScreen is raised for Game to read and clear.
 */
package OGAM.game;

import OGAM.entities.EnemyHandler;
import OGAM.entities.LargeEnemy;
import OGAM.entities.MediumEnemy;
import OGAM.entities.Player;
import OGAM.entities.SmallEnemy;

import java.util.Random;

import org.newdawn.slick.Graphics;
import org.newdawn.slick.SlickException;

public class LevelHandler {
	int numberOfLevels = 5;
	int currentLevel = 1;
	
	long currentTime = 0;
	
	boolean transitionScreen;
	
	Level[] level;
	public EnemyHandler enemyHandle;
	
	Random rand;
	
	boolean spawnedEnemies = false;
	
	int spawnEnemyTick = 0;
	
	public LevelHandler(){
		// Levels occupy slots 1 to 4 and slot 0 stays null, so currentLevel starts at 1.
		level = new Level[numberOfLevels];
		
		enemyHandle = new EnemyHandler();
		
		rand = new Random();
		
		//Add different levels
		level[1] = new Level("res/world/level_1", 10, 1500);
		level[2] = new Level("res/world/level_2", 13, 1500);
		level[3] = new Level("res/world/level_3", 16, 1500);
		level[4] = new Level("res/world/level_4", 20, 1500);
	}
	
	public void render(Graphics g){
		if(currentLevel < numberOfLevels){
			level[currentLevel].render(g);
			enemyHandle.render(g);
		}
	}
	
	public void update(int delta){
		if(!transitionScreen){
			// Hardness 10 lets a new wave spawn once the tick passes 200.
			if(spawnEnemyTick > level[currentLevel].getHardness() * 20){
				spawnedEnemies = false;
				spawnEnemyTick = 0;
			} else {
				spawnEnemyTick++;
			}
			
			if(!spawnedEnemies){
				spawnEnemies();
				spawnedEnemies = true;
			}
			
			level[currentLevel].update();
			//Add progression upwards until level length
			currentTime += 1;
			enemyHandle.update(delta);
			
			//update scoring & delete enemy on death
			for(int i = 0; i < enemyHandle.enemies.size();i++){
				if(enemyHandle.enemies.get(i).getHealth() <= 0){
					// Integer division: worth 50 at hardness 13 adds 10 * 2 = 20, and hardness
					// below 5 adds nothing.
					level[currentLevel].setScore(level[currentLevel].getScore() + (enemyHandle.enemies.get(i).getWorth()/5) * (level[currentLevel].getHardness() / 5));
					Player.money += (enemyHandle.enemies.get(i).getWorth()/5);
					// Stepping i back keeps the enemy that shifts into slot i from being skipped.
					enemyHandle.enemies.remove(i--);
				}
			}
		}
		
		// This check also runs while transitionScreen is set.
		if(currentTime >= level[currentLevel].getLevelLength()){
			level[currentLevel].setComplete(true);
			currentTime = 0;
			transitionScreen = true;
			enemyHandle.killAll();
			spawnedEnemies = false;
		}
	}
	
	public void spawnEnemies(){
		//spawn small enemies
		for(int i = 0; i < level[currentLevel].getHardness();i++){
			try {
				// Small enemies line up 30 px apart from x 1024, each at a random y from 0 to 767.
				enemyHandle.spawnEnemy(new SmallEnemy(1024 + (i * 30), rand.nextInt(768)));
			} catch (SlickException e) {
				e.printStackTrace();
			}
			// Integer division gives speed 3, 4, 5 and 6 for hardness 10, 13, 16 and 20.
			enemyHandle.setSpeed(level[currentLevel].getHardness() / 3);
		}
		
		//spawn medium enemies
		for(int i = 0; i < level[currentLevel].getHardness();i++){
			
			// Only levels with hardness above 10, that is levels 2 to 4, get medium enemies.
			if(level[currentLevel].getHardness() > 10){
				try {
					enemyHandle.spawnEnemy(new MediumEnemy(1024 + (i * 30), rand.nextInt(768)));
				} catch (SlickException e) {
					e.printStackTrace();
				}
			}
			enemyHandle.setSpeed(level[currentLevel].getHardness() / 3);
		}
		
		//spawn large enemies
		if(level[currentLevel].getHardness() > 15){
			try {
					// The large enemy goes through Game.levels, so it joins this handler's enemies
					// only when this instance is Game.levels.
					Game.levels.enemyHandle.spawnEnemy(new LargeEnemy(1024 + 1500, 384));
			} catch (SlickException e) {
				e.printStackTrace();
			}
		}
	}
	
	public void setCurrentLevel(int currentLevel){
		this.currentLevel = currentLevel;
	}
	
	public int getCurrentLevel(){
		return currentLevel;
	}
	
	public int getScore(){
		return level[currentLevel].getScore();
	}
	
	public int getMaxLevel(){
		return numberOfLevels;
	}
}
