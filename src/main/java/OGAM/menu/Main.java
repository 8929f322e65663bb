/*
 * Entry point: builds a 1024×768 windowed Slick container around a state-based game of seven
 * screens, starting at the splash screen. The constructor registers each state under its ID
 * constant. initStatesList initializes them one by one, the main menu first; Menu.init loads the
 * static background and music that the game-over, level-transition, shop and ending screens use.
 */
package OGAM.menu;

import OGAM.game.Game;

import org.newdawn.slick.AppGameContainer;
import org.newdawn.slick.GameContainer;
import org.newdawn.slick.SlickException;
import org.newdawn.slick.state.StateBasedGame;

/**
 * These IDs must match each state's getID.
 */
public class Main extends StateBasedGame {
    public static final int MAINMENUSTATE = 0;
    public static final int INGAME = 1;
    public static final int LEVEL_TRANSITION = 2;
    public static final int GAMEOVER = 3;
    public static final int SHOP = 4;
    public static final int SPLASH = 5;
    public static final int ENDGAME = 6;

    public static final int WIDTH = 1024;
    public static final int HEIGHT = 768;

    static AppGameContainer app;

    public Main() {
        super("TudorQuest");
        this.addState(new Menu(MAINMENUSTATE));
        this.addState(new Game(INGAME));
        this.addState(new LevelTransition(LEVEL_TRANSITION));
        this.addState(new GameOver(GAMEOVER));
        this.addState(new Shop(SHOP));
        this.addState(new FinishedGame(ENDGAME));
        this.addState(new SplashScreenThing(SPLASH));
        // Selects the splash screen as the starting state.
        this.enterState(SPLASH);
    }

    public static void main(String[] args) throws SlickException {
        app = new AppGameContainer(new Main());

        app.setShowFPS(false);
        app.setDisplayMode(WIDTH, HEIGHT, false);
        app.setTargetFrameRate(60);

        // Logic updates receive deltas between 10 and 60 ms; the splash timer and the scroll-bar
        // repeat count update calls, not milliseconds.
        app.setMinimumLogicUpdateInterval(10);
        app.setMaximumLogicUpdateInterval(60);

        // Keeps rendering even while the window does not have focus.
        app.setAlwaysRender(true);
        app.start();
    }

    @Override
    public void initStatesList(GameContainer gameContainer) throws SlickException {
        this.getState(MAINMENUSTATE).init(gameContainer, this);
        this.getState(ENDGAME).init(gameContainer, this);
        this.getState(INGAME).init(gameContainer, this);
        this.getState(LEVEL_TRANSITION).init(gameContainer, this);
        this.getState(GAMEOVER).init(gameContainer, this);
        this.getState(SHOP).init(gameContainer, this);
        this.getState(SPLASH).init(gameContainer, this);
    }

}
