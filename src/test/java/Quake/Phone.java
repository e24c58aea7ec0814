package Quake;

import java.lang.reflect.Method;
import java.util.Vector;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/** Test helper: MicroEmulator's headless phone, 240x320, record stores in memory. */
class Phone {

    static MIDlet start(String midletClass) throws Exception {
        Headless.main(new String[] {"--resizableDevice", "240", "320", midletClass});
        return (MIDlet) waitFor(() -> {
            MIDlet current = MIDletBridge.getCurrentMIDlet();
            return current != null && current.getClass().getName().equals(midletClass) ? current : null;
        });
    }

    static Displayable current() {
        return Display.getDisplay(MIDletBridge.getCurrentMIDlet()).getCurrent();
    }

    /** The commands added to a screen, which MIDP does not let an application read back. */
    static Vector commands(Displayable d) throws Exception {
        Method m = Displayable.class.getDeclaredMethod("getCommands");
        m.setAccessible(true);
        return (Vector) m.invoke(d);
    }

    /** Presses a screen's command as the phone's soft key does. */
    static void press(Command c, Displayable d) {
        MIDletBridge.getMIDletAccess().getDisplayAccess().commandAction(c, d);
    }

    interface Probe {
        Object get() throws Exception;
    }

    /** Polls until the probe gives a non-null value, for at most 20 seconds. */
    static Object waitFor(Probe probe) throws Exception {
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            Object value = probe.get();
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
        }
        throw new AssertionError("timed out");
    }
}
