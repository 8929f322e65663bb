/*
 * Holds one level's two background images, hardness, length, completion flag and score, and
 * scrolls the backgrounds left by two pixels per update. Rendering shifts both images vertically
 * by Game.shake.
 */
package OGAM.game;

import org.newdawn.slick.Graphics;
import org.newdawn.slick.Image;
import org.newdawn.slick.SlickException;

public class Level {
	private Image background;
	private Image background_2;
	private int hardness;
	private int x = 1024;
	private long levelLength;
	
	private boolean complete;
	
	private int score = 0;
	
	public Level(String background, int hardness, long levelLength){
		try {
			this.background = new Image(background + "_1.png");
			this.background_2 = new Image(background + "_2.png");
		} catch (SlickException e) {
			
			e.printStackTrace();
		}
		this.setHardness(hardness);
		
		this.levelLength = levelLength;
	}
	
	public void render(Graphics g){
		// The second image is drawn one width to the right of the first; with x at 1024 and a 1024
		// px image, they land at 1024 and 2048.
		g.drawImage(background, x+background.getWidth()-1024, Game.shake);
		g.drawImage(background_2, x+background.getWidth()+background.getWidth()-1024, Game.shake);
	}
	
	public void update(){
		// With a 1024 px image this resets once x reaches -2050, before the two-pixel step.
		if( x + background.getWidth() * 2 < 0){
			x = 1024;
		}
		x -= 2;
	}
	
	public void setComplete(boolean complete){
		this.complete = complete;
	}
	
	public boolean isComplete(){
		return complete;
	}
	
	public void setLevelLength(long levelLength){
		this.levelLength = levelLength;
	}
	
	public long getLevelLength(){
		return levelLength;
	}
	
	public void setScore(int score){
		this.score = score;
	}
	
	public int getScore(){
		return score;
	}

	public void setHardness(int hardness) {
		this.hardness = hardness;
	}

	public int getHardness() {
		return hardness;
	}
}
