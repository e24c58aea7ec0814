/*
 * Checks that LevelLoader gives a level file's World and null for a missing or non-level path, and
 * that a OneShotTimer reset to 0 and restarted turns to 1 again.
 */
package Quake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import javax.microedition.m3g.Group;
import javax.microedition.m3g.Mesh;
import javax.microedition.m3g.World;
import org.junit.Test;

/** The level loader's answers and the task timer's restart. */
public class PartsTest {

    @Test
    public void theLoaderGivesTheWorldOrNothing() {
        World world = new LevelLoader().load("/lite/l.m3g");
        Group lamp = (Group) world.find(28);
        assertEquals(29, ((Mesh) lamp.find(29)).getUserID());
        assertNull(new LevelLoader().load("/lite/missing.m3g"));
        // The M3G Loader reads a PNG as an Image2D, so no World is found and load returns null.
        assertNull(new LevelLoader().load("/men/key.png"));
    }

    @Test
    public void theTimerRunsAgainAfterARestart() throws Exception {
        OneShotTimer timer = new OneShotTimer(50);
        timer.start();
        assertEquals(0, timer.time);
        Phone.waitFor(() -> timer.time == 1);
        // start() never clears time, so the test sets it back to 0 itself.
        timer.time = 0;
        timer.start();
        // Ten milliseconds into the new 50 ms delay, time must still read 0.
        Thread.sleep(10);
        assertEquals(0, timer.time);
        assertNotNull(Phone.waitFor(() -> timer.time == 1));
    }
}
