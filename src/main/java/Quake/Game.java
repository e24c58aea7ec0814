package Quake;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet a phone starts: it creates the game canvas once, with the Form that becomes the
 * serial-number form; the canvas makes itself current on the Display it is given.
 */
public class Game extends MIDlet {

    private GameScreen canvas;

    protected void startApp() {
        // startApp runs again after every resume from pause, so the canvas and its worker thread
        // are created on the first call only.
        if (canvas == null) {
            Display display = Display.getDisplay(this);
            canvas = new GameScreen(this, display, new Form(""));
        }
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
    }
}
