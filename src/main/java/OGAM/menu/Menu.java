/*
 * Main menu: slides the logo down from above, loops the menu music and starts the game when its
 * button is clicked. init loads the static background and Music that other screens reuse, and
 * creates the Music only once even if init runs again. Each update restarts the music with a
 * fade-in whenever it is not playing, which covers the stop made by the ending screen.
 */
package OGAM.menu;

import org.newdawn.slick.AngelCodeFont;
import org.newdawn.slick.Color;
import org.newdawn.slick.GameContainer;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.Image;
import org.newdawn.slick.Input;
import org.newdawn.slick.Music;
import org.newdawn.slick.SlickException;
import org.newdawn.slick.state.BasicGameState;
import org.newdawn.slick.state.StateBasedGame;
import org.newdawn.slick.state.transition.FadeInTransition;
import org.newdawn.slick.state.transition.FadeOutTransition;

public class Menu extends BasicGameState {

    int stateID = 0;

    Image logo;
    static Image background;

    /**
     * Starts off-screen above the window; update moves it a step toward rest on each call.
     */
    int logoY = -200;
    int logoX = 112;
    /**
     * Target term of the slide: each step is (int)(setLogoY - logoY * 0.1).
     */
    int setLogoY = 5;
    Button start;
    Image button, buttonHover;

    static Music music;

    AngelCodeFont font;

    public Menu(int stateID) {
        this.stateID = stateID;
    }

    public int getID() {
        return stateID;
    }

    public void init(GameContainer container,
                     StateBasedGame game) throws SlickException {
        Image font1 = new Image("res/font_0.png");
        font = new AngelCodeFont("res/font.fnt", font1);

        logo = new Image("res/logo.png");
        button = new Image("res/gui/buttonUnpressed.png");
        buttonHover = new Image("res/gui/buttonHover.png");
        background = new Image("res/menu_background.png");

        start = new Button(Main.WIDTH / 2 - 126, 234, "Start Game!", button, buttonHover, buttonHover);

        if (music == null) {
            music = new Music("res/music/track-1.ogg");
        }
    } // End of init

    public void render(GameContainer gc,
                       StateBasedGame sbg, Graphics g) throws SlickException {
        g.setColor(new Color(56, 51, 51));

        g.drawImage(background, 0, 0);
        g.setFont(font);
        g.drawImage(logo, logoX, logoY);
        g.setColor(Color.white);
        start.renderButton(g, font, 60, 17);

        g.drawString("WASD to move, Space to shoot", Main.WIDTH / 2 - 172, 150);
    } // End of render


    public void update(GameContainer gc,
                       StateBasedGame sb, int delta) throws SlickException {
        if (!music.playing()) {
            // Loops at pitch 1 and volume 0, and the fade then raises it to full volume over 1000
            // ms.
            music.loop(1, 0);
            music.fade(1000, 1, false);
        }

        // For the logo slide below, starting at -200 the logo moves by 25 to -175, then by 22 to
        // -153, and it halts once logoY passes 40, where the truncated step becomes 0.
        Input input = gc.getInput();

        // Slides the logo in from above the screen
        logoY += (int) (setLogoY - logoY * 0.1);

        int mouseX = input.getMouseX();
        int mouseY = input.getMouseY();

        // The cursor is the click and the hover point at once, so state 2 marks the cursor inside
        // the button, and the press is checked on mouse button 0.
        start.logic(mouseX, mouseY, mouseX, mouseY);

        if (start.buttonState == 2) {
            if (input.isMouseButtonDown(0)) {
                sb.enterState(Main.INGAME, new FadeOutTransition(Color.black, 1000), new FadeInTransition(Color.black, 1000));
            }
        }

    }


}
