package Quake;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;

/**
 * Draws the held weapon and the shot. The weapon stands with its right edge at the middle of the
 * screen and its centre at y 245, raised by Gor when zoomed and swinging by VertPl as the player
 * walks, the place where fpsOrudie() and fps() draw it.
 */
class Weapon {

    /** Draws the weapon for this frame; a fire press (fire 1) marks a shot as pending. */
    public int draw(Graphics g, Image image, int width, int fireFlag, int fire, int VertPl, int Gor) {
        // The image's right edge is at width / 2. For example, Gor 80 and VertPl 0 put its centre
        // at y 165.
        g.drawImage(image, width / 2, 245 - Gor + VertPl, Graphics.VCENTER | Graphics.RIGHT);
        if (fire == 1) {
            // Nothing here clears a pending shot. The caller clears it by storing drawShot's 0.
            fireFlag = 1;
        }
        return fireFlag;
    }

    /** The shot: the two firing frames over the weapon, and its sound when sound is on. */
    public int drawShot(Graphics g, int fireFlag, Image imageFire, Image image, Image imageFire0, Player shotPlayer, int yesSound, int Gor) {
        if (fireFlag == 1) {
            // Fixed x 120 with no VertPl term, so the firing frames do not swing with the walk.
            g.drawImage(imageFire, 120, 245 - Gor, Graphics.VCENTER | Graphics.RIGHT);
            // Drawn second, so imageFire0 lies over imageFire.
            g.drawImage(imageFire0, 120, 245 - Gor, Graphics.VCENTER | Graphics.RIGHT);
            if (yesSound == 1 && shotPlayer != null) {
                try {
                    shotPlayer.start();
                } catch (MediaException e) {
                    e.printStackTrace();
                }
            }
        }
        // Always 0, so a shot lasts one drawn frame.
        return 0;
    }
}
