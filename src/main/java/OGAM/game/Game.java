package OGAM.game;

import OGAM.entities.Bullet;
import OGAM.entities.Enemy;
import OGAM.entities.EnemyHandler;
import OGAM.entities.Player;
import OGAM.menu.Main;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.imageio.ImageIO;

import org.lwjgl.BufferUtils;
import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.GL11;
import org.newdawn.slick.AngelCodeFont;
import org.newdawn.slick.AppGameContainer;
import org.newdawn.slick.Color;
import org.newdawn.slick.Font;
import org.newdawn.slick.GameContainer;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.Image;
import org.newdawn.slick.SlickException;
import org.newdawn.slick.state.BasicGameState;
import org.newdawn.slick.state.StateBasedGame;
import org.newdawn.slick.state.transition.FadeInTransition;
import org.newdawn.slick.state.transition.FadeOutTransition;

/**
 * Gameplay state. The player, the level handler and the shake amount are static, so other classes
 * reach them through Game, as LevelHandler does with Game.levels.
 */
public class Game extends BasicGameState{
	static AppGameContainer app;
	Font font;
	int mouseHoverX;
	int mouseHoverY;
	int mouseClickX;
	int mouseClickY;
	
	static Player player;
	public static Image playerImage;
	
	public static LevelHandler levels;
	
	public static int shake;
	
	private Image progress;
	private Image health;
	private Image progressBackground;
	
	public Game(int stateID){
		this.stateID = stateID;
	}
	
	int stateID = 0;
	
	String screenshotText;
	
	@Override
	public int getID() {
		return stateID;
	}

	@Override
	public void init(GameContainer gc, StateBasedGame state) throws SlickException {
		Image image = new Image("res/font_0.png");
		font = new AngelCodeFont("res/font.fnt", image);
		
		levels = new LevelHandler();
		
		player = new Player();
		playerImage = new Image("res/entities/baseShip.png");
		progress = new Image("res/gui/progress.png");
		health = new Image("res/gui/health.png");
		progressBackground = new Image("res/gui/background.png");
		
		player.setUp(false);
		player.setDown(false);
		player.setLeft(false);
		player.setRight(false);
	}

	@Override
	public void render(GameContainer gc, StateBasedGame state, Graphics g) throws SlickException {
		//Background Render
		levels.render(g);
		
		//Player render
		player.render(g);
			
		//HUD elements
		g.setFont(font);
		g.setColor(Color.white);
		
		// The bar scales by a tenth: a level length of 1500 gives a 150 px background, and the
		// fill grows one pixel every ten ticks of currentTime.
		progressBackground.draw(135,10,levels.level[levels.currentLevel].getLevelLength()/10, progressBackground.getHeight());
		progress.draw(135,10,levels.currentTime/10, progress.getHeight());
		
		// The health bar is one pixel per health point, drawn over a background as wide as
		// resetHealth.
		progressBackground.draw(135, 40, (int)(player.resetHealth), progressBackground.getHeight());
		health.draw(135, 40, (int)(player.getHealth()), health.getHeight());
		
		g.drawString("Progress: " + levels.currentTime, 15, 11);
		g.drawString("Health:      " + (int)player.getHealth(), 15, 40);
		
		g.drawString("Credits: " + Player.money, 15, 70);
	}

	@Override
	public void update(GameContainer gc, StateBasedGame state, int delta) throws SlickException {
		player.update(delta);
		levels.update(delta);
		
		// Example: finishing level 4 gives 4 + 1 >= 5, so the ending follows; lower levels go to
		// the level transition.
		if(levels.transitionScreen){
			if(levels.getCurrentLevel()+1 >= levels.getMaxLevel()){
				state.enterState(Main.ENDGAME, new FadeOutTransition(Color.black, 600), new FadeInTransition(Color.black, 600));
			} else {
				state.enterState(Main.LEVEL_TRANSITION, new FadeOutTransition(Color.black, 100), new FadeInTransition(Color.black, 100));
			}
			// The flag is cleared here so this branch runs once per finished level.
			levels.transitionScreen = false; 
			player.clearBullets();
			EnemyHandler.clearBullets();
			player.reset();
		} 
		
		//check player health
		if(player.getHealth() > 0){
			for(int i = 0; i < levels.enemyHandle.enemies.size();i++){
				Enemy enemy = levels.enemyHandle.enemies.get(i);
				
				// Immunity is checked inside the loop, so after the first hit no other enemy can
				// deal damage in the same frame.
				if(!player.isImmuneToDamage()){
					  if(enemy.isAttacking(player.getX(), player.getY())){
					  	player.setHealth(player.getHealth() - enemy.getDamage());
					  	player.setImmuneToDamage(true);
					  	shakeScreen(3);
					  }
				}
			}
			
			for(int i = 0; i < EnemyHandler.bulletsFired.size();i++){
				Bullet bullet = EnemyHandler.bulletsFired.get(i);		
				if(!player.isImmuneToDamage()){
					// The bullet counts as a hit when it lies within 32 px of the player's centre
					// on both axes, that is, on the 64 px ship.
					if(closeEnough(player.getX(), bullet.getX(), 32) && closeEnough(player.getY(), bullet.getY(), 32)){
						player.setHealth(player.getHealth() - bullet.getDamage());
						player.setImmuneToDamage(true);
						shakeScreen(3);
					}
				}
			}
		} else {
			// Health is restored to base plus each upgrade's healthBonus before leaving, so every
			// upgrades slot must be non-null.
			player.setHealth(player.resetHealth);
			for(int i = 0; i < player.upgrades.length;i++){
				player.setHealth(player.getHealth() + player.upgrades[i].healthBonus);
			}
			state.enterState(Main.GAMEOVER, new FadeOutTransition(Color.black, 100), new FadeInTransition(Color.black, 100));
		}
		
		// The compound assignment truncates back to int, so shake always falls by at least 1 while
		// positive: 10 becomes 9, 5 becomes 4, and 1 becomes 0.
		shake -= shake * .1;
	}
	
	public static void resetMovement(){
		player.setUp(false);
		player.setDown(false);
		player.setLeft(false);
		player.setRight(false);
	}
	
	public static void shakeScreen(int baseShake){
		// The new value is about 1.9 times the old shake plus baseShake, truncated. From 0 with
		// base 3 it gives 3; from 3 it gives 8.7, stored as 8. Hits in quick succession compound.
		shake += shake + baseShake - shake *.1;
	}
	
	//check if two values are close to each other
	public boolean closeEnough(float a, float b, double distance){
		// True when a lies less than distance from b, on either side.
		if (Math.abs(a - b) < distance)
			return true;
		else
			return false;
	}
	
	/**
	 * Direction flags stay set until keyReleased clears them.
	 */
	public void keyPressed(int key, char c){
		if (key == Keyboard.KEY_W) {
			player.setUp(true);
		}

		if (key == Keyboard.KEY_S) {
			player.setDown(true);
		}
		if (key == Keyboard.KEY_A) {
			player.setLeft(true);
		}
		if (key == Keyboard.KEY_D) {
			player.setRight(true);
		}
		
		//fire bullet
		if (key == Keyboard.KEY_SPACE) {
			player.fireBullet();
		}
		
		if (key == Keyboard.KEY_F12) {
			screenshot();
		}
	}
	
	public void keyReleased(int key, char c){
		if (key == Keyboard.KEY_W) {
			player.setUp(false);
		}

		if (key == Keyboard.KEY_S) {
			player.setDown(false);
		}
		if (key == Keyboard.KEY_A) {
			player.setLeft(false);
		}
		if (key == Keyboard.KEY_D) {
			player.setRight(false);
		}
		
		//stop firing; the shot is fired on press
				if (key == Keyboard.KEY_SPACE) {
					player.setFiringBullets(false);
				}
	}
	
	public void mouseDragged(int oldx, int oldy, int newx, int newy){
		
	}
	
	public void mouseMoved(int oldx, int oldy, int newx, int newy){
		mouseHoverX = newx;
		mouseHoverY = newy;
	}
	
	//preparation for the screenshot string
	DateFormat dateFormat = new SimpleDateFormat("yyyy_dd_MM-HH-mm-ss");
	Date date = new Date();
	/**
	 * Saves the back buffer as a PNG named by the current time, with the day before the month. A
	 * failed write is only printed; screenshotText is already set by then.
	 */
	public void screenshot(){	
		//screenshots directory
		File dir = new File("screenshots");
		dir.mkdirs();
		// Rebuilt on each call so the file name carries the time of this screenshot.
		dateFormat = new SimpleDateFormat("yyyy_dd_MM-HH-mm-ss");
		date = new Date();
		
		//get the content of the back buffer, which still holds the last frame when a key is read;
		//the front buffer reads as black on some drivers, such as Mesa's under Xvfb
		GL11.glReadBuffer(GL11.GL_BACK);
		int width = Display.getDisplayMode().getWidth();
		int height= Display.getDisplayMode().getHeight();
		int bpp = 4; // Assuming a 4-byte RGBA buffer
		// Four bytes per pixel. A 1024x768 display needs 3,145,728 bytes.
		ByteBuffer buffer = BufferUtils.createByteBuffer(width * height * bpp);
		GL11.glReadPixels(0, 0, width, height, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, buffer);
		
		//creates string ending with .png and the current date
		String fileLocation = "screenshots/" +dateFormat.format(date)+".png";
		File file = new File(fileLocation);
		screenshotText = "Screenshot Saved: "+fileLocation;
		
		//copy the pixels from the byte buffer to the image
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		for (int x = 0; x < width; x++) { 
			for (int y = 0; y < height; y++) {
				// The alpha byte at i + 3 is read past, and the image is stored as opaque RGB.
				int i = (x + (width * y)) * bpp;
				int r = buffer.get(i) & 0xFF;
				int g = buffer.get(i + 1) & 0xFF;
				int b = buffer.get(i + 2) & 0xFF;
				// GL rows start at the bottom, so GL row 0 becomes image row height - 1.
				image.setRGB(x, height - (y + 1), (0xFF << 24) | (r << 16) | (g << 8) | b);
				}
		}
		
		try {
			ImageIO.write(image, "PNG", file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public void mousePressed(int button, int x, int y){
		mouseClickX = x;
		mouseClickY = y;
	}
	
	public void mouseReleased(int button, int x, int y){
		
	}

}
