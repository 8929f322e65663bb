/*
 * Shows the ending picture with one button that leads back to the main menu. Entering this screen
 * fades out and stops the menu music, and Menu.update starts it again with a fade-in. The button
 * is built in init but moved in every render, so update tests the cursor against the position that
 * render last set.
 */
package OGAM.menu;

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

/**
 * The end-of-game screen, with one button leading to the main menu.
 */
public class FinishedGame extends BasicGameState {
    int stateID = 0;

    Button backToMenu;

    Image button, buttonHover;
    Image ending;

    AngelCodeFont font;

    public FinishedGame(int stateID) {
        this.stateID = stateID;
    }

    public int getID() {
        return stateID;
    }

    public void init(GameContainer container,
                     StateBasedGame game) throws SlickException {
        Image font1 = new Image("res/font_0.png");
        font = new AngelCodeFont("res/font.fnt", font1);

        button = new Image("res/gui/buttonUnpressed.png");
        buttonHover = new Image("res/gui/buttonHover.png");

        ending = new Image("res/ending.png");

        // Both the pressed and the hover image are the hover picture, so a press looks the same as
        // a hover.
        backToMenu = new Button(Main.WIDTH / 4 + 4, 200, "Back to menu!", button, buttonHover, buttonHover);
    } // End of init

    public void enter(GameContainer gc, StateBasedGame sb) throws SlickException {
        // Fades Menu.music to volume 0 over 1000 ms and then stops it; this relies on Menu.init
        // having loaded the static music.
        Menu.music.fade(1000, 0, true);
    }

    public void render(GameContainer gc,
                       StateBasedGame sbg, Graphics g) throws SlickException {
        g.drawImage(ending, 0, 0);
        g.setFont(font);
        g.setColor(Color.white);

        // Replaces the init position on every frame, so the button's top-left corner sits at (400,
        // 600).
        backToMenu.x = 400;
        backToMenu.y = 600;

        backToMenu.renderButton(g, font, 47, 20);
    } // End of render

    public void update(GameContainer gc,
                       StateBasedGame sb, int delta) throws SlickException {
        Input input = gc.getInput();

        int mouseX = input.getMouseX();
        int mouseY = input.getMouseY();

        // The cursor is passed as both the click point and the hover point, so state 2 only means
        // the cursor is strictly inside the button; the press itself is the mouse-button check
        // below.
        backToMenu.logic(mouseX, mouseY, mouseX, mouseY);

        if (backToMenu.buttonState == 2) {
            if (input.isMouseButtonDown(0)) {
                sb.enterState(Main.MAINMENUSTATE, new FadeOutTransition(Color.black, 1000), new FadeInTransition(Color.black, 1000));
            }
        }
    } //End of update
}
