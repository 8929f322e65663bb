/*
 * Plays a new game through GameHarness and checks, frame by frame, ship movement and its bounds,
 * enemy waves, laser hits, damage and game over, level endings, bought upgrades and F12
 * screenshots. Each test starts from play(), so the static state left by an earlier test is
 * cleared before the window opens. Keys go straight to Main's keyPressed and keyReleased, and the
 * results are read from the static fields Game.player, Game.levels, Player.bulletsFired and
 * EnemyHandler.bulletsFired.
 */
package OGAM.game;

import OGAM.GameHarness;
import OGAM.entities.Bullet;
import OGAM.entities.Enemy;
import OGAM.entities.EnemyHandler;
import OGAM.entities.LargeEnemy;
import OGAM.entities.MediumEnemy;
import OGAM.entities.Player;
import OGAM.entities.SmallEnemy;
import OGAM.menu.Main;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.lwjgl.input.Keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class GameTest {

	/** A new game in play on level 1, its first wave spawned. */
	private GameHarness play() throws Exception {
		GameHarness h = GameHarness.newGame();
		// The single step that enter takes is what spawns the first wave.
		h.enter(Main.INGAME);
		return h;
	}

	/**
	 * The class must match exactly, so subclasses of the given kind are not counted.
	 */
	private int count(Class<?> kind) {
		int n = 0;
		// Game.levels is read on every call, so after a test swaps in a new LevelHandler this
		// counts that handler's enemies.
		for (Enemy enemy : Game.levels.enemyHandle.enemies)
			if (enemy.getClass() == kind) n++;
		return n;
	}

	@Test
	public void wasdMovesTheShipInsideItsBoundsAndSpaceFires() throws Exception {
		GameHarness h = play();
		Player player = Game.player;

		h.game.keyPressed(Keyboard.KEY_D, 'd');
		// Ten frames with D held take the ship to x 542.
		h.step(10);
		assertEquals(542, player.getX(), 0.01);
		// The right bound is 958: with D still held, a step from there leaves the ship in place.
		player.setX(958);
		h.step(1);
		assertEquals(958, player.getX(), 0.01);
		h.game.keyReleased(Keyboard.KEY_D, 'd');

		h.game.keyPressed(Keyboard.KEY_A, 'a');
		// The left bound is 52.
		player.setX(52);
		h.step(1);
		assertEquals(52, player.getX(), 0.01);
		h.game.keyReleased(Keyboard.KEY_A, 'a');

		h.game.keyPressed(Keyboard.KEY_W, 'w');
		// W pressed at y 2 puts the ship at 768, so moving past the top wraps it to the bottom.
		player.setY(2);
		h.step(1);
		assertEquals(768, player.getY(), 0.01);
		h.game.keyReleased(Keyboard.KEY_W, 'w');

		h.game.keyPressed(Keyboard.KEY_S, 's');
		// S from 768 wraps it back to 0.
		h.step(1);
		assertEquals(0, player.getY(), 0.01);
		h.game.keyReleased(Keyboard.KEY_S, 's');

		h.game.keyPressed(Keyboard.KEY_SPACE, ' ');
		h.game.keyReleased(Keyboard.KEY_SPACE, ' ');
		// The laser is fired on the key press itself, before any step runs.
		assertEquals(1, Player.bulletsFired.size());
		float x = Player.bulletsFired.get(0).getX();
		h.step(3);
		assertTrue(Player.bulletsFired.get(0).getX() > x);
		assertTrue(Game.levels.currentTime > 0);
	}

	@Test
	public void wavesComeFromTheRightCrossLeftwardsAndFire() throws Exception {
		GameHarness h = play();
		// Enough health that enemy fire cannot end the game during the 450 steps that follow.
		Game.player.setHealth(1000000);
		EnemyHandler handler = Game.levels.enemyHandle;
		List<Enemy> firstWave = new ArrayList<Enemy>(handler.enemies);
		assertEquals(10, count(SmallEnemy.class));
		assertEquals(0, count(MediumEnemy.class));
		for (Enemy enemy : firstWave) {
			// Each enemy starts within one step's travel of the right edge at 1024.
			assertTrue(enemy.getX() >= 1024 - enemy.getSpeed());
			assertTrue(enemy.getSpeed() >= 3);
		}

		// hardness 10: the next wave comes on the 202nd update
		h.step(200);
		// After 201 updates only the first wave is on screen.
		assertEquals(10, handler.enemies.size());
		assertFalse(EnemyHandler.bulletsFired.isEmpty());
		Bullet laser = EnemyHandler.bulletsFired.get(EnemyHandler.bulletsFired.size() - 1);
		float x = laser.getX();
		h.step(1);
		assertEquals(20, handler.enemies.size());
		// Enemy lasers travel left.
		assertTrue(laser.getX() < x);

		// Across the screen and out at the left edge
		h.step(250);
		// By now every enemy of the first wave has been removed at the left edge.
		for (Enemy enemy : firstWave)
			assertFalse(handler.enemies.contains(enemy));

		// A new LevelHandler set to level 2 spawns 13 small and 13 medium enemies on its first
		// update.
		Game.levels = new LevelHandler();
		Game.levels.setCurrentLevel(2);
		h.step(1);
		assertEquals(13, count(SmallEnemy.class));
		assertEquals(13, count(MediumEnemy.class));
		assertEquals(0, count(LargeEnemy.class));

		Game.levels = new LevelHandler();
		Game.levels.setCurrentLevel(3);
		h.step(1);
		assertEquals(1, count(LargeEnemy.class));
		// Index 32 is the large enemy in level 3's wave, and it moves 5 px left per step, give or
		// take 0.2.
		Enemy large = Game.levels.enemyHandle.enemies.get(32);
		x = large.getX();
		h.step(1);
		assertEquals(x - 5, large.getX(), 0.2);
	}

	@Test
	public void aLaserHitKillsTheEnemyAndPaysScoreAndCredits() throws Exception {
		GameHarness h = play();
		Player player = Game.player;
		EnemyHandler handler = Game.levels.enemyHandle;
		handler.killAll();
		// In the path of the ship's laser, which leaves 8 px below the ship's centre
		SmallEnemy enemy = new SmallEnemy(player.getX() + 150, player.getY() - 8);
		handler.spawnEnemy(enemy);

		// Up to 20 shots, 4 frames apart, stopping once the enemy is gone; fired counts the shots.
		int fired = 0;
		for (; fired < 20 && handler.enemies.contains(enemy); fired++) {
			h.game.keyPressed(Keyboard.KEY_SPACE, ' ');
			h.step(4);
		}
		assertFalse(handler.enemies.contains(enemy));
		// One small enemy is worth 2 points and 1 credit.
		assertEquals(2, Game.levels.getScore());
		assertEquals(1, Player.money);
		// None has reached the right edge yet: the ones missing are spent on the enemy
		assertTrue(Player.bulletsFired.size() < fired);
	}

	@Test
	public void contactAndLasersTakeHealthAndAtZeroTheGameIsOver() throws Exception {
		GameHarness h = play();
		Player player = Game.player;
		EnemyHandler handler = Game.levels.enemyHandle;
		handler.killAll();

		// An enemy placed over the ship hits it on the first update.
		handler.spawnEnemy(new SmallEnemy(player.getX() - 8, player.getY() - 8));
		h.step(1);
		// Contact costs 2 health, makes the ship immune for a while and shakes the screen.
		assertEquals(98, player.getHealth(), 0.01);
		assertTrue(player.isImmuneToDamage());
		assertTrue(Game.shake > 0);
		h.step(1);
		assertTrue(player.isImmuneToDamage());
		// The ship is still immune after 2 steps, and no longer after 7.
		handler.killAll();
		h.step(5);
		assertFalse(player.isImmuneToDamage());

		// An enemy laser of damage 2 over the ship's upper left.
		EnemyHandler.bulletsFired.add(new Bullet(player.getX() - 5, player.getY() - 5, 2, false));
		h.step(1);
		assertEquals(96, player.getHealth(), 0.01);
		// A laser on the ship's right and lower half hits as well
		EnemyHandler.clearBullets();
		// Five steps let the immunity from the last hit run out before the next laser.
		h.step(5);
		EnemyHandler.bulletsFired.add(new Bullet(player.getX() + 20, player.getY() + 20, 2, false));
		h.step(1);
		assertEquals(94, player.getHealth(), 0.01);

		// At 0 health the game goes to GAMEOVER and the ship's health is back at 100.
		player.setHealth(0);
		h.step(1);
		h.stepUntil(Main.GAMEOVER);
		assertEquals(100, player.getHealth(), 0.01);
	}

	@Test
	public void gameOverBackToMenuStartsLevelOneAfresh() throws Exception {
		GameHarness h = play();
		// Leaves a dirty game behind (level 3, W held, screen shaking) so the return to the menu
		// can be seen resetting each of these.
		Game.levels.setCurrentLevel(3);
		h.game.keyPressed(Keyboard.KEY_W, 'w');
		Game.shakeScreen(3);
		Game.player.setHealth(0);
		h.stepUntil(Main.GAMEOVER);

		// At 512, 266 on both the game over screen and the main menu.
		h.click(512, 266);
		h.stepUntil(Main.MAINMENUSTATE);
		assertEquals(1, Game.levels.getCurrentLevel());
		assertEquals(0, Game.levels.currentTime);
		assertEquals(0, Game.shake);
		assertFalse(Game.player.isUp());

		h.click(512, 266);
		h.stepUntil(Main.INGAME);
		assertEquals(1, Game.levels.getCurrentLevel());
	}

	@Test
	public void levelsOneToThreeEndOnTheTransitionAndLevelFourOnTheEnding() throws Exception {
		GameHarness h = play();
		Player player = Game.player;
		h.game.keyPressed(Keyboard.KEY_SPACE, ' ');
		player.setY(100);
		// At 1498 the first step stays in play, and the second ends the level.
		Game.levels.currentTime = 1498;
		h.step(1);
		assertEquals(Main.INGAME, h.game.getCurrentStateID());
		h.step(1);
		h.stepUntil(Main.LEVEL_TRANSITION);
		// Reaching the transition clears both kinds of laser and all enemies and puts the ship
		// back at y 384.
		assertTrue(Player.bulletsFired.isEmpty());
		assertTrue(EnemyHandler.bulletsFired.isEmpty());
		assertTrue(Game.levels.enemyHandle.enemies.isEmpty());
		assertEquals(384, player.getY(), 0.01);

		h.enter(Main.INGAME);
		// Level 4 ends on ENDGAME instead of the transition.
		Game.levels.setCurrentLevel(4);
		Game.levels.currentTime = 1499;
		h.step(1);
		h.stepUntil(Main.ENDGAME);
	}

	@Test
	public void boughtUpgradesAddSpeedLasersAndDamage() throws Exception {
		GameHarness h = play();
		Player player = Game.player;
		// Upgrades 0, 1 and 4 bought without the shop.
		Player.upgrades[0].gotUpgrade = true;
		Player.upgrades[1].gotUpgrade = true;
		Player.upgrades[4].gotUpgrade = true;

		h.game.keyPressed(Keyboard.KEY_D, 'd');
		h.step(2);
		// Two frames with D held take the ship to x 519.
		assertEquals(519, player.getX(), 0.01);

		h.game.keyPressed(Keyboard.KEY_SPACE, ' ');
		// One press now fires 3 lasers, each dealing 25 damage.
		assertEquals(3, Player.bulletsFired.size());
		for (Bullet laser : Player.bulletsFired)
			assertEquals(25, laser.getDamage(), 0.01);
	}

	@Test
	public void f12SavesTheScreenAsAPngUnderScreenshots() throws Exception {
		GameHarness h = play();
		h.step(2);
		File dir = new File("screenshots");
		// Names present before the key press, so only the new file is picked out.
		List<String> before = dir.exists() ? Arrays.asList(dir.list()) : new ArrayList<String>();

		// The file is written during the key press, with no step needed.
		h.game.keyPressed(Keyboard.KEY_F12, ' ');
		List<File> made = new ArrayList<File>();
		for (File file : dir.listFiles())
			if (!before.contains(file.getName())) made.add(file);
		assertEquals(1, made.size());
		assertTrue(made.get(0).getName().endsWith(".png"));
		BufferedImage image = ImageIO.read(made.get(0));
		assertEquals(Main.WIDTH, image.getWidth());
		assertEquals(Main.HEIGHT, image.getHeight());
		// The game screen: the health bar's colour at the HUD's health bar
		assertEquals(0xc03030, image.getRGB(140, 45) & 0xffffff);
		// Removed so the folder is left as it was.
		made.get(0).delete();
	}
}
