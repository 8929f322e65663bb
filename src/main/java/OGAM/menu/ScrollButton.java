package OGAM.menu;

import org.newdawn.slick.Font;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.Image;

/**
 * Behaves like Button with an extra id. Shop passes the upgrade index as id but looks buttons up
 * by array index.
 */
public class ScrollButton {
    int x;
    int y;
    String text;
    Image unpressed;
    Image pressed;
    Image hover;
    int buttonState = 1;
    int sizeX;
    int sizeY;
    int id;

    //Image state buttonState = 1  <-- Unhovered/unpressed button
    //Image state buttonState = 2  <-- Pressed button
    //Image state buttonState = 3  <-- Hovered over button


    public ScrollButton(int x, int y, String text, Image unpressed, Image pressed, Image hover, int id) {
        //This is the constructor of the class obviously o.o Sets up all the variables
        this.x = x;
        this.y = y;
        this.text = text;
        this.unpressed = unpressed;
        this.pressed = pressed;
        this.hover = hover;
        // The hit area comes from the unpressed image only.
        sizeX = unpressed.getWidth();
        sizeY = unpressed.getHeight();
        //The button X size is set to the width of the unpressed button image
        //The button Y size is set to the height of the unpressed button image

        this.id = id;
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
     * Hover is tested first, then the click, so a click overrides hover. Edges are exclusive. Shop
     * rewrites y each render, so the hit test uses the last rendered position.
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

        // A click outside keeps the state the hover test set.
        if (mouseClickX > x && mouseClickX < x + sizeX) {
            if (mouseClickY > y && mouseClickY < y + sizeY) {
                buttonState = 2;
                //Image set to pressed image
            }
        }
    }
}
