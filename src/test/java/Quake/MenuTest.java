package Quake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;
import java.io.ByteArrayInputStream;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.m3g.Camera;
import javax.microedition.rms.RecordStore;
import org.junit.Test;

/**
 * The menus and the HUD with sound off: the cursor, a new game with its task lines, the weapon,
 * the monster's key and its star, shots and the reload, the zoom, the save dialog, "load game"
 * with the star, and "exit".
 */
public class MenuTest {

    @Test
    public void theMenuLeadsToAGameASaveALoadAndTheExit() throws Throwable {
        Play play = new Play().start();
        play.press(-7);
        play.until(() -> play.get("loadFlagMenu").equals(1));
        // Sound is off in this run, so there is no shot player and no clip plays.
        assertEquals(0, play.get("yesSound"));
        assertNull(play.get("shotPlayerM"));

        // the arrows move the cursor
        play.holdUntil(GameCanvas.UP_PRESSED, () -> (Integer) play.get("dirM") < 200);
        play.holdUntil(GameCanvas.LEFT_PRESSED, () -> (Integer) play.get("dirM1") < 150);

        // new game: the task lines are typed while their timer runs
        play.choose(50, 80);
        play.until(() -> play.get("flagZag").equals(3));
        // timeZdn is still 0 when the line is complete, because the typing ends before its timer
        // runs out.
        play.until(() -> ((StringBuffer) play.get("StringZdnBuff")).toString().equals("take the weapon"));
        assertEquals(0, play.get("timeZdn"));

        // the weapon, then eleven shots: ten rounds and the reload
        play.holdUntil(GameCanvas.RIGHT_PRESSED, () -> play.get("flagDoors").equals(1));
        play.until(() -> play.get("flagDoors1").equals(1));
        // Taking the weapon gives 10 rounds.
        assertEquals(10, play.get("patrn"));
        // a hit kills the monster, and the key it leaves puts a star on the HUD
        play.until(() -> {
            if (play.get("flagKey1").equals(0)) {
                play.set("terDedM", 1);
            }
            return play.get("flagKey1").equals(1);
        });
        play.set("dirCam4", -7f);
        play.set("dirCam5", 0f);
        play.until(() -> play.get("starS").equals(1));
        // Shots 9 down to 0 expect 9 to 0 rounds left. The eleventh, shot -1, expects 10 after the
        // reload.
        for (int shot = 9; shot >= -1; shot--) {
            final int rounds = shot < 0 ? 10 : shot;
            play.holdUntil(GameCanvas.FIRE_PRESSED, () -> play.get("patrn").equals(rounds));
            // fire000 back at 0 marks the shot done before the next press.
            play.until(() -> play.get("fire000").equals(0));
        }
        // * zooms in and out again
        play.press(GameCanvas.KEY_STAR);
        // When zoomed, Gor is 80 and the camera's field of view, the first projection parameter,
        // is 50.
        play.until(() -> play.get("Gor").equals(80));
        float[] view = new float[4];
        ((Camera) play.get("camera")).getProjection(view);
        assertEquals(50f, view[0], 0f);
        play.press(GameCanvas.KEY_STAR);
        play.until(() -> play.get("Gor").equals(0));
        // The save stores dirCam4 as an int, so the float is truncated toward zero: -7.6 becomes
        // -7.
        int saved = (int) (float) (Float) play.get("dirCam4");

        // back to the menu: the save dialog writes the position
        play.press(-6);
        play.until(() -> play.get("flagsave").equals(1));
        // (120, 100) is the dialog's save choice. (190, 100) further down skips the save.
        play.choose(120, 100);
        play.until(() -> play.get("flagsave").equals(0));
        RecordStore store = RecordStore.openRecordStore("levelDoomMW", false);
        // The first int of record 1 in levelDoomMW is the saved dirCam4.
        assertEquals(saved, new DataInputStream(new ByteArrayInputStream(store.getRecord(1))).readInt());
        store.closeRecordStore();

        // load game plays from the saved position, with the star on the HUD
        play.set("dirCam4", 0f);
        play.choose(150, 80);
        play.until(() -> play.get("exitGame").equals(0) && play.get("dirCam4").equals((float) saved));
        assertEquals(1, play.get("starS"));

        // back, skip the save, exit
        play.press(-6);
        play.until(() -> play.get("flagsave").equals(1));
        play.choose(190, 100);
        play.until(() -> play.get("flagsave").equals(0));
        // (160, 10) is "exit".
        play.choose(160, 10);
        play.until(Phone::ended);
        play.check();
    }
}
