/*
 * A vertical scroll control made of an up button, a square thumb and a down button, holding a
 * position from 0 to maxScroll - 1. Each step is 10 pixels, so the down button sits two up-image
 * heights plus maxScroll * 10 pixels below the top. update acts on a held mouse button once every
 * seventh call, which sets the repeat rate.
 */
package OGAM.menu;

import org.newdawn.slick.Font;
import org.newdawn.slick.GameContainer;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.Image;
import org.newdawn.slick.Input;
import org.newdawn.slick.SlickException;

public class ScrollBar {

    Button up, down;
    public int scroll = 0;
    int maxScroll;

    public ScrollBar(int x, int y, int maxScroll) throws SlickException {
        up = new Button(x, y, "", new Image("res/gui/up.png"), new Image("res/gui/upHover.png"), new Image("res/gui/upHover.png"));
        down = new Button(x, up.y + up.unpressed.getHeight() * 2 + maxScroll * 10, "", new Image("res/gui/down.png"), new Image("res/gui/downHover.png"), new Image("res/gui/downHover.png"));
        this.maxScroll = maxScroll;
    }


    public void render(Graphics g, Font font) {
        up.renderButton(g, font, 0, 0);

        // The thumb is one up-image-sized block, drawn just below the up button and lowered 10
        // pixels per scroll step.
        g.fillRect(up.x, up.y + up.unpressed.getHeight() + scroll * 10, up.unpressed.getWidth(), up.unpressed.getHeight());

        down.renderButton(g, font, 0, 0);
    }

    int inputTick = 0;

    public void update(GameContainer gc) {
        Input input = gc.getInput();
        int mouseX = input.getMouseX();
        int mouseY = input.getMouseY();

        up.logic(mouseX, mouseY, mouseX, mouseY);

        // inputTick runs from 0 to 6, and only the call that finds it at 6 acts and resets it. The
        // down button's state is refreshed only on these calls.
        if (inputTick > 5) {
            if (up.buttonState == 2) {
                if (input.isMouseButtonDown(0)) {
                    if (scroll > 0) scroll--;
                }
            }

            down.logic(mouseX, mouseY, mouseX, mouseY);

            if (down.buttonState == 2) {
                if (input.isMouseButtonDown(0)) {
                    // Stops at maxScroll - 1, for example at 7 when maxScroll is 8.
                    if (scroll + 1 < maxScroll) scroll++;
                }
            }

            inputTick = 0;
        } else inputTick++;
    }

}
