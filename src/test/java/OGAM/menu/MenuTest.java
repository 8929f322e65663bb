/*
 * Drives the menu states through GameHarness: the splash, the main menu's logo and music, the
 * level transition, the shop and the ending. Each test opens a new game, then moves the mouse by
 * setting mouseX, mouseY and mouseDown on the harness and stepping. Every button is reached by its
 * screen coordinates, so a change to the layout means changing these numbers.
 */
package OGAM.menu;

import OGAM.GameHarness;
import OGAM.entities.Player;
import OGAM.entities.SmallEnemy;
import OGAM.game.Game;

import org.junit.Test;
import org.lwjgl.opengl.Display;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MenuTest {

	@Test
	public void startShowsTheSplashThenTheMenu() throws Exception {
		GameHarness h = GameHarness.newGame();
		assertEquals("TudorQuest", Display.getTitle());

		// After 100 frames the splash is still showing.
		h.step(100);
		assertEquals(Main.SPLASH, h.game.getCurrentStateID());
		h.stepUntil(Main.MAINMENUSTATE);
	}

	@Test
	public void menuSlidesTheLogoInFadesTheTrackUpAndStartsPlay() throws Exception {
		GameHarness h = GameHarness.newGame();
		h.enter(Main.MAINMENUSTATE);
		Menu menu = (Menu) h.game.getState(Main.MAINMENUSTATE);

		h.step(30);
		// Thirty frames in, the logo is partway down from -200 to 41 and the volume is partway up;
		// at 70 frames both have arrived.
		assertTrue(menu.logoY > -200 && menu.logoY < 41);
		assertTrue(Menu.music.playing());
		assertTrue(Menu.music.getVolume() > 0 && Menu.music.getVolume() < 1);
		h.step(40);
		assertEquals(41, menu.logoY);
		assertEquals(1, Menu.music.getVolume(), 0.001);

		h.mouseX = 512;
		h.mouseY = 266;
		// Hovering over the start button sets buttonState to 2, and moving off it sets 1.
		h.step(1);
		assertEquals(2, menu.start.buttonState);
		h.mouseY = 400;
		h.step(1);
		assertEquals(1, menu.start.buttonState);

		h.click(512, 266);
		h.stepUntil(Main.INGAME);
	}

	@Test
	public void levelTransitionCountsUpToTheScoreThenOffersShopAndNextLevel() throws Exception {
		GameHarness h = GameHarness.newGame();
		h.enter(Main.INGAME);
		// Three small enemies killed on level 1 score 2 each: 6, not a multiple of 5.
		for (int i = 0; i < 3; i++) {
			SmallEnemy enemy = new SmallEnemy(1100, 100);
			// Placed off screen at health 0, so each one dies on an update and is scored without a
			// laser.
			enemy.setHealth(0);
			Game.levels.enemyHandle.spawnEnemy(enemy);
		}
		h.step(3);
		assertEquals(6, Game.levels.getScore());

		h.enter(Main.LEVEL_TRANSITION);
		LevelTransition transition = (LevelTransition) h.game.getState(Main.LEVEL_TRANSITION);
		// The count climbs to 6 and stops there, not at the next multiple of 5.
		h.step(10);
		assertEquals(6, transition.countScore);

		// 512, 166 opens the shop and 512, 700 leaves it.
		h.click(512, 166);
		h.stepUntil(Main.SHOP);
		h.click(512, 700);
		h.stepUntil(Main.LEVEL_TRANSITION);
		// Coming back from the shop does not restart the count.
		assertEquals(6, transition.countScore);

		// 512, 266 starts the next level.
		h.click(512, 266);
		h.stepUntil(Main.INGAME);
		assertEquals(2, Game.levels.getCurrentLevel());
	}

	@Test
	public void shopBuysAnAffordableUpgradeOnceRefusesTheOthersAndScrolls() throws Exception {
		GameHarness h = GameHarness.newGame();
		// 30 credits: enough for the 10 upgrade, not the 90 one.
		Player.money = 30;
		h.enter(Main.SHOP);
		Shop shop = (Shop) h.game.getState(Main.SHOP);

		// Row 1, Engine Upgrade 1 at 10, held for several updates
		h.mouseX = 512;
		h.mouseY = 234;
		h.mouseDown = true;
		h.step(5);
		h.mouseDown = false;
		assertTrue(Player.upgrades[0].gotUpgrade);
		// Holding the button for 5 updates buys the upgrade once and charges 10 once.
		assertEquals(20, Player.money);

		// Row 5, Lasers Upgrade 2 at 90
		h.click(512, 374);
		assertFalse(Player.upgrades[4].gotUpgrade);
		assertEquals(20, Player.money);

		// The scroll bar's down button moves the list one row up
		h.mouseX = 302;
		h.mouseY = 354;
		h.mouseDown = true;
		h.step(7);
		h.mouseDown = false;
		h.step(1);
		// Seven held updates scroll one row, and row 1 then sits at y 219.
		assertEquals(1, shop.scrollBar.scroll);
		assertEquals(219, shop.upgrades[1].y);

		h.click(512, 700);
		h.stepUntil(Main.LEVEL_TRANSITION);
	}

	@Test
	public void endingFadesTheTrackOutAndTheMenuStartsItAgain() throws Exception {
		GameHarness h = GameHarness.newGame();
		h.enter(Main.MAINMENUSTATE);
		h.step(5);
		assertTrue(Menu.music.playing());

		h.enter(Main.ENDGAME);
		// Seventy frames on the ending fade the track out until it stops.
		h.step(70);
		assertFalse(Menu.music.playing());

		// 526, 632 is the ending's button back to the menu, which starts the track again.
		h.click(526, 632);
		h.stepUntil(Main.MAINMENUSTATE);
		h.step(2);
		assertTrue(Menu.music.playing());
	}
}
