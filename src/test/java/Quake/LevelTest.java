package Quake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.m3g.Camera;
import javax.microedition.m3g.Group;
import javax.microedition.m3g.Mesh;
import javax.microedition.m3g.World;
import org.junit.Test;

/**
 * Level 0 from the menu's "new game": the level loads and its loop runs, a walk moves the
 * camera, the timer board turns a minute, a shot puts the lamp out, the monster dies leaving the
 * key and another patrols, the door with the key leads to the platform level, and "play again"
 * after the fourth star starts over.
 */
public class LevelTest {

    private static float[] position(Camera camera) {
        float[] xyz = new float[3];
        camera.getTranslation(xyz);
        return xyz;
    }

    @Test
    public void aNewGameIsPlayedThroughLevelZero() throws Throwable {
        Play play = new Play().start();
        play.press(-7);
        play.until(() -> play.get("loadFlagMenu").equals(1));
        // (50, 80) puts the menu cursor on "new game".
        play.choose(50, 80);
        // flagZag reaching 3 is the point at which the test treats level 0 as running.
        play.until(() -> play.get("flagZag").equals(3));
        World world = (World) play.get("world");
        assertSame(world.getActiveCamera(), play.get("camera"));
        assertEquals(0, play.get("flagLevel"));

        Camera camera = (Camera) play.get("camera");
        float[] start = position(camera);
        // Holding right until flagDoors is 1 must keep y unchanged and move x by more than 1, the
        // tolerance of the assertion.
        play.holdUntil(GameCanvas.RIGHT_PRESSED, () -> play.get("flagDoors").equals(1));
        float[] walked = position(camera);
        assertEquals(start[1], walked[1], 0.001f);
        assertNotEquals(start[0], walked[0], 1f);

        // the timer board: the second after 0:59 shows 1:00
        int minutes = (Integer) play.get("timeChet2");
        // timeChet1 5 and timeChet 9 stand for 59 seconds. The next tick sets both to 0 as
        // timeChet2 gains one.
        play.set("timeChet1", 5);
        play.set("timeChet", 9);
        play.until(() -> play.get("timeChet2").equals(minutes + 1));
        assertEquals(0, play.get("timeChet1"));
        assertEquals(0, play.get("timeChet"));

        // a hit kills the monster: it falls, leaves the key and gives way to the second one,
        // which patrols in its place; hit on walk frame 162, its fall lands on 687 exactly
        Group second = (Group) play.get("Orudie20");
        // The flagKey1 check stops the hit from being set again once the key has dropped.
        play.until(() -> {
            if (play.get("timeTerM").equals(162) && play.get("flagKey1").equals(0)) {
                play.set("terDedM", 1);
            }
            return play.get("flagKey1").equals(1);
        });
        // The second monster moves into Orudie2, and Orudie20 is emptied after it does.
        play.until(() -> play.get("Orudie2") == second);
        assertSame(world, second.getParent());
        assertNull(play.get("Orudie20"));
        float[] before = new float[3];
        second.getTranslation(before);
        // Only x and z are compared, so the patrol shows as movement across the floor.
        play.until(() -> {
            float[] now = new float[3];
            second.getTranslation(now);
            return now[0] != before[0] || now[2] != before[2];
        });

        // a shot at the lamp puts it out
        Group lamp = (Group) play.get("OrudieSlite");
        // These two values put the shot on the lamp. The lamp is out once its group has no
        // children.
        play.set("dirCam4P", 7f);
        play.set("dirCam5P", -8.5f);
        play.until(() -> lamp.getChildCount() == 0);

        // with the key, the far door opens onto the platform level
        play.set("dirCam4", 5f);
        play.set("dirCam5", -9f);
        play.until(() -> play.get("flagLoadLevel").equals(1));
        // flagLoadLevel turns 1 before the new level's door fields are filled, so the test waits
        // for the last of them.
        play.until(() -> play.get("worlddoor010022") != null);
        assertEquals(381, ((Mesh) play.get("worlddoor0100200")).getUserID());
        assertSame(world, ((Mesh) play.get("worlddoor010021")).getParent());

        // play again after the fourth star
        play.set("starS0", 4);
        // With starS0 at 4, this press is "play again".
        play.press(-7);
        // Orudie20 is filled again only when level 0 is rebuilt.
        play.until(() -> play.get("Orudie20") != null);
        // Starting over makes a new camera but keeps the same World, with the camera active in it.
        assertNotSame(camera, play.get("camera"));
        assertSame(play.get("camera"), world.getActiveCamera());
        assertEquals(-7f, play.get("dirCam4"));
        assertEquals(0, play.get("flagLoadLevelLoad"));
        assertEquals(0, play.get("starS0"));
        // Rethrows any error from the game thread that no until() call has reported yet.
        play.check();
    }
}
