/*
 * Game-over screen: two lines of text over the shared menu background and a button back to the
 * main menu. Clicking the button resets the shared game statics to a fresh LevelHandler, with
 * cleared movement and zero shake, before the fade, so the next start from the menu begins with a
 * newly built level handler.
 */
package OGAM.menu;

import OGAM.game.Game;
import OGAM.game.LevelHandler;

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

public class GameOver extends BasicGameState {
    int stateID = 0;

    Button backToMenu;

    Image button, buttonHover;

    AngelCodeFont font;

    public GameOver(int stateID) {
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

        // Placed at x = 1024 / 2 - 126 = 386, the same spot as the menu's start button, below the
        // two text lines.
        backToMenu = new Button(Main.WIDTH / 2 - 126, 234, "Back to menu!", button, buttonHover, buttonHover);
    } // End of init

    public void render(GameContainer gc,
                       StateBasedGame sbg, Graphics g) throws SlickException {
        // Menu.background is a static set in Menu.init, so this screen relies on that init having
        // run.
        g.drawImage(Menu.background, 0, 0);
        g.setFont(font);
        g.setColor(Color.white);

        g.drawString("You died! Butthole!", Main.WIDTH / 2 - 110, 134);
        g.drawString("Lack of user skill....", Main.WIDTH / 2 - 110, 184);

        backToMenu.renderButton(g, font, 49, 17);
    } // End of render

    public void update(GameContainer gc,
                       StateBasedGame sb, int delta) throws SlickException {
        Input input = gc.getInput();

        int mouseX = input.getMouseX();
        int mouseY = input.getMouseY();

        // With the cursor given as both click and hover point, state 2 means the cursor is inside
        // the button; mouse button 0 decides the click.
        backToMenu.logic(mouseX, mouseY, mouseX, mouseY);

        if (backToMenu.buttonState == 2) {
            if (input.isMouseButtonDown(0)) {
                // These resets run before the transition is requested, so the menu and the next
                // game see the cleared statics.
                Game.levels = new LevelHandler();
                Game.resetMovement();
                Game.shake = 0;
                sb.enterState(Main.MAINMENUSTATE, new FadeOutTransition(Color.black, 1000), new FadeInTransition(Color.black, 1000));
            }
        }
    } //End of update
}
