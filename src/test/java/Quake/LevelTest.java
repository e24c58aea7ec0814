package Quake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.m3g.Camera;
import javax.microedition.m3g.Transform;
import org.junit.Test;

/** A new game: the level loads and its loop runs on level 0; walking moves the camera. */
public class LevelTest {

    @Test
    public void newGameLoadsTheLevelAndAWalkMovesTheCamera() throws Throwable {
        Play play = new Play().start();
        play.press(-7);
        Phone.waitFor(() -> play.get("loadFlagMenu").equals(1));
        play.choose(50, 80);
        play.until(() -> play.get("flagZag").equals(3));
        play.check();
        assertNotNull(play.get("world"));
        assertEquals(0, play.get("flagLevel"));

        Camera camera = (Camera) play.get("camera");
        float[] before = new float[3];
        camera.getTranslation(before);
        play.holdUntil(GameCanvas.LEFT_PRESSED, () -> {
            float[] now = new float[3];
            camera.getTranslation(now);
            return now[0] != before[0] || now[2] != before[2];
        });
        play.check();
    }
}
