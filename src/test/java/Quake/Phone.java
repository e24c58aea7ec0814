package Quake;

import java.lang.reflect.Method;
import java.util.Vector;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;
import com.intel.bluetooth.BlueCoveImpl;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/** Test helper: MicroEmulator's headless phone, 240x320, record stores in memory. */
class Phone {

    static MIDlet start(String midletClass) throws Exception {
        return start(midletClass, new String[0]);
    }

    /** Starts the MIDlet with more of MicroEmulator's options before its name. */
    static MIDlet start(String midletClass, String[] options) throws Exception {
        // The given options go first. The device size and the MIDlet class are the four fixed
        // arguments at the end.
        String[] args = new String[options.length + 4];
        System.arraycopy(options, 0, args, 0, options.length);
        System.arraycopy(new String[] {"--resizableDevice", "240", "320", midletClass}, 0, args, options.length, 4);
        Headless.main(args);
        // Headless.main may return before the MIDlet is up, so this polls until the current MIDlet
        // is that class.
        return (MIDlet) waitFor(() -> {
            MIDlet current = MIDletBridge.getCurrentMIDlet();
            return current != null && current.getClass().getName().equals(midletClass) ? current : null;
        });
    }

    /** True once the game's MIDlet has ended. */
    static Object ended() {
        MIDlet current = MIDletBridge.getCurrentMIDlet();
        // No MIDlet at all and a different MIDlet both count as ended.
        return current == null || !current.getClass().getName().equals("Quake.Game");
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

    /**
     * Two devices on BlueCove's emulated radio in this JVM: the canvas's threads use the first,
     * by default, and the calling thread the second. Returns them in that order.
     */
    static Object[] twoRadios() throws Exception {
        // Both properties are set before the first stack is created.
        System.setProperty("bluecove.stack", "emulator");
        System.setProperty("bluecove.emu.rmiRegistry", "true");
        // Each thread gets its own stack, and this call gives the calling thread its first device.
        BlueCoveImpl.useThreadLocalBluetoothStack();
        Object canvasDevice = BlueCoveImpl.getThreadBluetoothStackID();
        // Releasing the stack makes the next call create a second device for this same thread.
        BlueCoveImpl.releaseThreadBluetoothStack();
        Object testDevice = BlueCoveImpl.getThreadBluetoothStackID();
        // New threads, the canvas's among them, start on the first device.
        BlueCoveImpl.setDefaultThreadBluetoothStackID(canvasDevice);
        return new Object[] {canvasDevice, testDevice};
    }

    interface Probe {
        Object get() throws Exception;
    }

    /** Polls until the probe gives a non-null value, for at most 20 seconds. */
    static Object waitFor(Probe probe) throws Exception {
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            Object value = probe.get();
            // Boolean.FALSE counts as "not yet", so a probe can return a plain boolean.
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
        }
        throw new AssertionError("timed out");
    }
}
