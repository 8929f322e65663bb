/*
 * Shows the splash picture and, after a fixed number of update calls, fades to the main menu.
 */
package OGAM.menu;

import org.newdawn.slick.Color;
import org.newdawn.slick.GameContainer;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.Image;
import org.newdawn.slick.SlickException;
import org.newdawn.slick.state.BasicGameState;
import org.newdawn.slick.state.StateBasedGame;
import org.newdawn.slick.state.transition.FadeInTransition;
import org.newdawn.slick.state.transition.FadeOutTransition;

public class SplashScreenThing extends BasicGameState {
    int stateID = -1;

    Image splash;

    /**
     * Counts update calls since construction, and nothing resets it.
     */
    int tick;

    public SplashScreenThing(int stateID) {
        this.stateID = stateID;
    }

    @Override
    public void init(GameContainer container, StateBasedGame game) throws SlickException {
        splash = new Image("res/splash.png");
    }

    public void render(GameContainer gc, StateBasedGame sbg, Graphics g) throws SlickException {
        g.drawImage(splash, 0, 0);
    }

    public void update(GameContainer gc, StateBasedGame state, int delta) throws SlickException {
        tick++;
        // First true on the 101st update; the fade out and the fade in take 700 ms each.
        if (tick>100){
            state.enterState(Main.MAINMENUSTATE, new FadeOutTransition(Color.black, 700), new FadeInTransition(Color.black, 700));
        }

    }

    @Override
    public int getID() {
        return stateID;
    }
}
