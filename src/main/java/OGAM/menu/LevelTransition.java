/*
 * Between levels, counts the level score up on screen and then offers Shop and Next Level buttons.
 * update raises countScore toward Game.levels.getScore(), and render draws whatever value the
 * count has reached. Next Level resets the count and advances the current level, capped below the
 * level maximum.
 */
package OGAM.menu;

import OGAM.game.Game;

import org.newdawn.slick.AngelCodeFont;
import org.newdawn.slick.Color;
import org.newdawn.slick.GameContainer;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.Image;
import org.newdawn.slick.Input;
import org.newdawn.slick.SlickException;
import org.newdawn.slick.state.BasicGameState;
import org.newdawn.slick.state.StateBasedGame;
import org.newdawn.slick.state.transition.FadeInTransition;
import org.newdawn.slick.state.transition.FadeOutTransition;

public class LevelTransition extends BasicGameState {
    int stateID = -1;
    /**
     * Score shown so far; it starts at 0 and only the Next Level click sets it back to 0.
     */
    int countScore;

    Button shop, nextLevel;

    AngelCodeFont font;

    Image button, buttonHover;

    public LevelTransition(int stateID) {
        this.stateID = stateID;
    }

    public void init(GameContainer container, StateBasedGame game) throws SlickException {
        Image font1 = new Image("res/font_0.png");
        font = new AngelCodeFont("res/font.fnt", font1);

        button = new Image("res/gui/buttonUnpressed.png");
        buttonHover = new Image("res/gui/buttonHover.png");

        shop = new Button(Main.WIDTH / 2 - 126, 134, "Shop", button, buttonHover, buttonHover);
        nextLevel = new Button(Main.WIDTH / 2 - 126, 234, "Next Level", button, buttonHover, buttonHover);
    }

    public void render(GameContainer gc, StateBasedGame sbg, Graphics g) throws SlickException {
        g.drawImage(Menu.background, 0, 0);
        g.setFont(font);
        g.setColor(Color.white);
        // The value printed after the label is the current level index from the shared
        // LevelHandler, not the score.
        g.drawString("Score for level: " + Game.levels.getCurrentLevel(), Main.WIDTH / 2 - 100, 60);
        // The number is shifted left as it grows: at 1250 it is drawn at x = 507 - 1250 / 100 =
        // 495.
        g.drawString(countScore + "", 507 - countScore / 100, 85);

        shop.renderButton(g, font, 100, 20);
        nextLevel.renderButton(g, font, 65, 20);
    }

    public void update(GameContainer gc, StateBasedGame state, int delta) throws SlickException {
        Input input = gc.getInput();

        int mouseX = input.getMouseX();
        int mouseY = input.getMouseY();

        // Both buttons get the cursor as their click and hover point, so state 2 means the cursor
        // is inside; mouse button 0 decides the click.
        shop.logic(mouseX, mouseY, mouseX, mouseY);
        nextLevel.logic(mouseX, mouseY, mouseX, mouseY);

        // The count climbs by 5 per update and the buttons are ignored until it reaches the score.
        // The last step is cut short, so it stops at the score.
        if (countScore < Game.levels.getScore()) {
            countScore = Math.min(countScore + 5, Game.levels.getScore());
        } else {
            if (nextLevel.buttonState == 2) {
                if (input.isMouseButtonDown(0)) {
                    state.enterState(Main.INGAME, new FadeOutTransition(Color.black, 200), new FadeInTransition(Color.black, 200));
                    // Reset so that the next visit counts up from zero again.
                    countScore = 0;

                    // Advances only while the next index stays below getMaxLevel(): with a maximum
                    // of 5 and a current level of 4, the index stays at 4.
                    if (Game.levels.getCurrentLevel() + 1 < Game.levels.getMaxLevel()) {
                        Game.levels.setCurrentLevel(Game.levels.getCurrentLevel() + 1);
                    }
                }
            }

            if (shop.buttonState == 2) {
                if (input.isMouseButtonDown(0)) {
                    // countScore is kept, so coming back from the shop shows the finished count
                    // with the buttons active.
                    state.enterState(Main.SHOP, new FadeOutTransition(Color.black, 200), new FadeInTransition(Color.black, 200));
                }
            }
        }
    }


    @Override
    public int getID() {
        return stateID;
    }
}
