package Quake;

import javax.microedition.media.MediaException;
import javax.microedition.media.Player;

/**
 * The menu's hover sound: play(player, 1) plays the clip from its start. With sound off there is
 * no player and nothing is played.
 */
class MenuSound {

    public void play(Player player, int play) {
        if (play == 1 && player != null) {
            try {
                // Rewinds first, so a repeated hover plays the clip from its beginning and not
                // from where it stopped.
                player.setMediaTime(0);
                player.start();
            } catch (MediaException e) {
                e.printStackTrace();
            }
        }
    }
}
