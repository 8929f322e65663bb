/*
 * Shop screen where upgrades are bought with Player.money. render draws the money, a bobbing
 * player preview with the owned upgrades drawn over it, and a window of six upgrade rows starting
 * at the scroll position. render also sets each row's y, so update, which checks the same window,
 * tests clicks against the positions drawn last frame. Back returns to the level transition.
 */
package OGAM.menu;

import OGAM.entities.Player;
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

/**
 * Upgrades are bought with Player.money. Back returns to the level transition.
 */
public class Shop extends BasicGameState {
    int stateID = -1;

    Button back;

    Image button, buttonHover;

    /**
     * Vertical offset of the preview in pixels; it changes by 0.2 on each render call, so its
     * speed follows the frame rate.
     */
    float bobOffset = 0;

    ScrollButton[] upgrades;
    ScrollBar scrollBar;

    /**
     * True while the offset shrinks, which moves the preview upward.
     */
    boolean countDown;

    AngelCodeFont font, smallerFont;

    public Shop(int stateID) {
        this.stateID = stateID;
    }

    @Override
    public void init(GameContainer container, StateBasedGame game) throws SlickException {
        Image font1 = new Image("res/font_0.png");
        font = new AngelCodeFont("res/font.fnt", font1);

        font1 = new Image("res/smaller_0.png");
        smallerFont = new AngelCodeFont("res/smaller.fnt", font1);

        button = new Image("res/gui/buttonUnpressed.png");
        buttonHover = new Image("res/gui/buttonHover.png");

        back = new Button(Main.WIDTH / 2 - 126, Main.HEIGHT - 100, "Back", button, buttonHover, buttonHover);

        // One ScrollButton per upgrade; its id is the index i, which matches Player.upgrades[i].
        upgrades = new ScrollButton[Player.maxUpgrades];
        for (int i = 0; i < Player.maxUpgrades; i++) {
            // This y is only a starting value, because render repositions the visible rows.
            upgrades[i] = new ScrollButton(Main.WIDTH / 2 - 126, 184 + i * 35, Player.upgrades[i].name, new Image("res/gui/buttonSmall.png"), new Image("res/gui/buttonSmallHover.png"), new Image("res/gui/buttonSmallHover.png"), i);
        }

        // A top of 219 lines up with the first visible row (184 + 1 * 35), and maxUpgrades sets
        // both the scroll range and the bar length.
        scrollBar = new ScrollBar(287, 219, Player.maxUpgrades);
    }

    public void render(GameContainer gc, StateBasedGame sbg, Graphics g) throws SlickException {
        g.drawImage(Menu.background, 0, 0);
        g.setColor(Color.white);
        g.setFont(font);

        g.drawString("Shop", Main.WIDTH / 2 - 25, 20);
        g.drawString("Money: " + Player.money, Main.WIDTH / 2 - 50, 50);
        back.renderButton(g, font, 100, 20);

        g.setFont(smallerFont);

        // Bobs the player preview up and down
        if (bobOffset > 20) countDown = true;
        // Ping-pongs the offset between 0 and just over 20 pixels.
        if (bobOffset <= 0) countDown = false;

        if (countDown) bobOffset -= 0.2F;
        else bobOffset += 0.2F;

        g.drawImage(Game.playerImage, Main.WIDTH / 2 - 25, 115 + bobOffset);
        for (int i = 0; i < Player.maxUpgrades; i++) {
            if (Player.upgrades[i].gotUpgrade) {
                Player.upgrades[i].render(Main.WIDTH / 2 - 25, 115 + bobOffset, g);
            }
        }

        g.setColor(Color.gray);
        // Only six upgrades are shown at a time, starting at the scroll position
        int e = 0;
        // e counts the visible rows from 1, so the rows land at 219, 254, and so on up to 394;
        // with scroll at 2, upgrades 2 to 7 fill those slots where they exist.
        for (int i = scrollBar.scroll; i < scrollBar.scroll + 6; i++) {
            if (i < Player.maxUpgrades) {
                e++;
                upgrades[i].y = 184 + e * 35;

                g.setColor(Color.white);
                if (Player.upgrades[i].gotUpgrade) g.setColor(Color.green);
                // Outline one pixel outside the button, green for an owned upgrade and white
                // otherwise.
                g.drawRect(Main.WIDTH / 2 - 127, upgrades[i].y - 1, 254, 31);
                upgrades[i].renderButton(g, smallerFont, 75, 7);

                g.drawString("Cost: " + Player.upgrades[i].cost, Main.WIDTH / 2 + 150, upgrades[i].y + 7);


            }
        }

        g.setColor(Color.white);
        scrollBar.render(g, smallerFont);
    }

    public void update(GameContainer gc, StateBasedGame state, int delta) throws SlickException {
        Input input = gc.getInput();
        int mouseX = input.getMouseX();
        int mouseY = input.getMouseY();

        // Same window as in render, so only the visible rows react, at the y values render gave
        // them.
        for (int i = scrollBar.scroll; i < scrollBar.scroll + 6; i++) {
            if (i < Player.maxUpgrades && i >= 0) {
                upgrades[i].logic(mouseX, mouseY, mouseX, mouseY);

                if (upgrades[i].buttonState == 2) {
                    // gotUpgrade is set before the cost is taken, so holding the mouse down buys
                    // an upgrade only once.
                    if (input.isMouseButtonDown(0) && !Player.upgrades[i].gotUpgrade) {
                        // An unaffordable upgrade is left unbought, with no message.
                        if (Player.money >= Player.upgrades[i].cost) {
                            Player.upgrades[i].gotUpgrade = true;
                            Player.money -= Player.upgrades[i].cost;
                            System.out.println("Speed upgrade added!");
                        }
                    }
                }
            }
        }

        scrollBar.update(gc);

        back.logic(mouseX, mouseY, mouseX, mouseY);

        if (back.buttonState == 2) if (input.isMouseButtonDown(0)) {
            state.enterState(Main.LEVEL_TRANSITION, new FadeOutTransition(Color.black, 200), new FadeInTransition(Color.black, 200));
        }
    }

    /**
     * True only when a lies strictly between b and b + distance: a = 5, b = 3, distance = 3 gives
     * true, and a = 3 gives false.
     */
    public boolean closeEnough(int a, int b, double distance) {
        if (a < b + distance) if (a > b) return true;
        return false;
    }

    @Override
    public int getID() {
        return stateID;
    }
}
