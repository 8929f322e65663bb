package OGAM;

import OGAM.entities.EnemyHandler;
import OGAM.entities.Player;
import OGAM.game.Game;
import OGAM.menu.Main;

import org.lwjgl.opengl.Display;
import org.newdawn.slick.AppGameContainer;
import org.newdawn.slick.Input;
import org.newdawn.slick.SlickException;
import org.newdawn.slick.opengl.InternalTextureLoader;

import static org.junit.Assert.assertEquals;

/**
 * Steps a new game, built by Main as Main.main builds it, in a real window (Xvfb on a machine
 * without a screen). The states read the mouse from mouseX, mouseY and mouseDown.
 */
public class GameHarness extends AppGameContainer {
	public final Main game;
	public int mouseX, mouseY;
	public boolean mouseDown;

	private final Input mouse = new Input(Main.HEIGHT) {
		public int getMouseX() {
			return mouseX;
		}

		public int getMouseY() {
			return mouseY;
		}

		public boolean isMouseButtonDown(int button) {
			return mouseDown;
		}
	};

	private GameHarness(Main game) throws SlickException {
		super(game);
		this.game = game;
	}

	public static GameHarness newGame() throws SlickException {
		// One window at a time; what the last game left in the static fields is cleared.
		if (Display.isCreated()) Display.destroy();
		InternalTextureLoader.get().clear();
		Player.money = 0;
		Player.bulletsFired.clear();
		EnemyHandler.clearBullets();
		Game.shake = 0;

		GameHarness harness = new GameHarness(new Main());
		harness.setShowFPS(false);
		harness.setDisplayMode(Main.WIDTH, Main.HEIGHT, false);
		harness.setMinimumLogicUpdateInterval(10);
		harness.setMaximumLogicUpdateInterval(60);
		harness.setAlwaysRender(true);
		harness.setup();
		return harness;
	}

	public Input getInput() {
		return mouse;
	}

	/** One frame of 16 ms a step, as the game loop runs it. */
	public void step(int frames) throws SlickException {
		for (int i = 0; i < frames; i++) {
			updateAndRender(16);
			Display.update();
		}
	}

	/** Enters the state at once, as the game's own enterState does without a fade. */
	public void enter(int stateID) throws SlickException {
		game.enterState(stateID);
		step(1);
	}

	/** Steps until the state is reached, then through its fade in (a second at the most). */
	public void stepUntil(int stateID) throws SlickException {
		for (int i = 0; i < 200 && game.getCurrentStateID() != stateID; i++)
			step(1);
		assertEquals(stateID, game.getCurrentStateID());
		step(65);
	}

	/** Presses the mouse button at x, y for one update and lets it go. */
	public void click(int x, int y) throws SlickException {
		mouseX = x;
		mouseY = y;
		mouseDown = true;
		step(1);
		mouseDown = false;
	}
}
