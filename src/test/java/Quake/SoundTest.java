package Quake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.management.ManagementFactory;
import java.lang.management.ThreadMXBean;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.media.Player;
import org.junit.Test;

/**
 * "Enable sound?" waits idle and is answered yes: the menu's hover sound, a new game that stops
 * the menu music, and the shot's sound. A clip that is not AMR is refused and the game's own
 * catch goes on.
 */
public class SoundTest {

    @Test
    public void withSoundOnTheMenuAndTheShotsArePlayed() throws Throwable {
        // the test's own clips come first on the MIDlet's class path
        Play play = new Play("--appclasspath", "target/test-classes", "--appclasspath", "target/classes").start();
        // the prompt waits for the answer without keeping a core busy
        ThreadMXBean threads = ManagementFactory.getThreadMXBean();
        // After half a second of settling, CPU time is measured over the next half second; the
        // 200000000 ns limit allows the prompt's thread under 40% of one core.
        Thread.sleep(500);
        long cpu = threads.getThreadCpuTime(play.game.getId());
        Thread.sleep(500);
        assertTrue(threads.getThreadCpuTime(play.game.getId()) - cpu < 200000000L);
        play.press(-6);
        play.until(() -> play.get("loadFlagMenu").equals(1));
        assertEquals(1, play.get("yesSound"));
        Player hover = (Player) play.get("shotPlayerM");
        Player music = (Player) play.get("PlayerZ");
        assertEquals(Player.STARTED, music.getState());

        // the cursor entering "load game" plays the hover sound
        hover.stop();
        play.set("dirM", 150);
        play.set("dirM1", 80);
        play.until(() -> hover.getState() == Player.STARTED);

        play.choose(50, 80);
        play.until(() -> play.get("flagZag").equals(3));
        // A stopped player falls back to PREFETCHED, so the music is stopped, not closed.
        assertEquals(Player.PREFETCHED, music.getState());

        Player shot = (Player) play.get("shotPlayer");
        play.holdUntil(GameCanvas.RIGHT_PRESSED, () -> play.get("flagDoors").equals(1));
        play.until(() -> play.get("flagDoors1").equals(1));
        // Fire is held again on each try, because one hold may end before the shot's player has
        // started.
        play.until(() -> {
            play.holdUntil(GameCanvas.FIRE_PRESSED, () -> play.get("fire000").equals(1));
            return shot.getState() == Player.STARTED;
        });

        // a test clip in place of the "ok" sound is a WAV: refused, caught, no player
        play.call("saundOK");
        assertNull(play.get("PlayerZok"));
        play.check();
    }
}
