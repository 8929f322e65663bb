package OGAM.menu;

import org.newdawn.slick.Font;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.Image;

/**
 * A clickable image with a text label. buttonState picks which of the three images renderButton
 * draws.
 */
public class Button {
    int x;
    int y;
    String text;
    Image unpressed;
    Image pressed;
    Image hover;
    int buttonState = 1;
    int sizeX;
    int sizeY;

    //Image state buttonState = 1  <-- Unhovered/unpressed button
    //Image state buttonState = 2  <-- Pressed button
    //Image state buttonState = 3  <-- Hovered over button


    public Button(int x, int y, String text, Image unpressed, Image pressed, Image hover) {
        //This is the constructor of the class obviously o.o Sets up all the variables
        this.x = x;
        this.y = y;
        this.text = text;
        this.unpressed = unpressed;
        this.pressed = pressed;
        this.hover = hover;
        // The hit area is taken from the unpressed image only, so the pressed and hover images
        // should be the same size or the drawn image won't match the clickable area.
        sizeX = unpressed.getWidth();
        sizeY = unpressed.getHeight();
        //The button X size is set to the width of the unpressed button image
        //The button Y size is set to the height of the unpressed button image
    } //End of constructor

    public void renderButton(Graphics g, Font font, int textX, int textY) {
        //This renders the button image and the text on top
        if (buttonState == 1) {
            g.drawImage(unpressed, x, y);
        } else if (buttonState == 2) {
            g.drawImage(pressed, x, y);
        } else if (buttonState == 3) {
            g.drawImage(hover, x, y);
        }

        font.drawString(x + textX, y + textY, text);
        //Simple drawString, textx and texty is relative to the button top/length
    }

    /**
     * The hover test runs first and the click test second, so a click inside the button overrides
     * hover. Bounds are strict, so a point exactly on x or y is outside. For example, x=386 and
     * width 252 hit only 387..637.
     */
    public void logic(int mouseClickX, int mouseClickY, int hoverX, int hoverY) {

        if (hoverX > x && hoverX < x + sizeX) {
            if (hoverY > y && hoverY < y + sizeY) {
                buttonState = 3;
                //Image set to hover image
            } else {
                buttonState = 1;
                //Image set to unhovered image
            }
        } else {
            buttonState = 1;
        }

        // A click outside leaves whatever state the hover test set.
        if (mouseClickX > x && mouseClickX < x + sizeX) {
            if (mouseClickY > y && mouseClickY < y + sizeY) {
                buttonState = 2;
                //Image set to pressed image
            }
        }
    }
}
