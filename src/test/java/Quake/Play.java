package Quake;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.midlet.MIDlet;
import org.microemu.MIDletBridge;

/**
 * Test helper. The canvas is built with the program's own constructor; its thread stops at the
 * serial-number form, as on a first start, and the tests go on behind the check by calling what
 * run() calls after it: enableSound, showLoadingScreen and menuLoop, here on a game thread of
 * their own.
 */
class Play {

    final MIDlet midlet;
    final GameCanvas canvas;
    final Form form;
    Thread game;
    Throwable failure;

    /** Starts the MIDlet, which builds the canvas, and waits for the serial-number form. */
    Play(String... options) throws Exception {
        midlet = Phone.start("Quake.Game", options);
        // The MIDlet fills this field while it starts, so the constructor polls for it.
        final Field f = midlet.getClass().getDeclaredField("canvas");
        f.setAccessible(true);
        canvas = (GameCanvas) Phone.waitFor(() -> f.get(midlet));
        // The first Form shown is the serial check, where the canvas's own thread stops.
        form = (Form) Phone.waitFor(() -> Phone.current() instanceof Form ? Phone.current() : null);
    }

    /** Starts the game thread: the sound prompt, the loading screen, then the menu loop. */
    Play start() {
        game = new Thread(() -> {
            try {
                // a thread of the MIDlet's own, as the program's threads are on the phone
                MIDletBridge.setThreadMIDletContext(MIDletBridge.getMIDletContext(midlet));
                Graphics g = (Graphics) call("getGraphics");
                call("enableSound", g);
                call("showLoadingScreen", g);
                // The clips are loaded only when the sound prompt turned sound on.
                if (get("yesSound").equals(1)) {
                    call("saundFire");
                    call("saundFireZar");
                    call("saund");
                    call("saundMenu");
                }
                // null is the first of menuLoop's two arguments. call() matches methods by count
                // only.
                call("menuLoop", null, g);
            } catch (Throwable t) {
                failure = t;
            }
        });
        // A daemon thread, so a game still in menuLoop does not keep the JVM running after the
        // test.
        game.setDaemon(true);
        game.start();
        return this;
    }

    Object call(String name, Object... args) throws Exception {
        // Walks up the class chain, so inherited methods such as keyPressed are found.
        for (Class c = canvas.getClass(); c != null; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                // Matched by name and argument count only, so the first overload found with that
                // count is the one called.
                if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                    method.setAccessible(true);
                    return method.invoke(canvas, args);
                }
            }
        }
        throw new NoSuchMethodException(name);
    }

    private Field field(String name) throws Exception {
        // Only the canvas's own class is searched, not its superclasses.
        Field f = canvas.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    /** Reads one of the canvas's fields, to see what the game did. */
    Object get(String name) throws Exception {
        return field(name).get(canvas);
    }

    void set(String name, Object value) throws Exception {
        field(name).set(canvas, value);
    }

    /** Holds game keys (GameCanvas key bits) down, as the phone's keypad does; 0 lets go. */
    void hold(int keyStates) {
        MIDletBridge.getGameCanvasKeyAccess(canvas).setActualKeyState(canvas, keyStates);
    }

    /** A key press that the canvas hears, such as a soft key. */
    void press(int keyCode) throws Exception {
        // Both halves are sent, so the canvas sees a full press and release.
        call("keyPressed", keyCode);
        call("keyReleased", keyCode);
    }

    /** Holds keys until the condition holds, then lets go. */
    void holdUntil(int keyStates, Phone.Probe done) throws Exception {
        hold(keyStates);
        try {
            Phone.waitFor(done);
        } finally {
            // The keys are let go even when the wait times out.
            hold(0);
        }
    }

    /**
     * Puts the menu cursor (dirM down the screen, dirM1 across) on an item and fires. The menu
     * loop runs unthrottled here, far faster than a person can hold an arrow key.
     */
    void choose(int dirM, int dirM1) throws Exception {
        set("dirM", dirM);
        set("dirM1", dirM1);
        // The cursor is set before fire is held, so the fire lands on that item. 200 ms is ample
        // for the unthrottled loop to see it.
        hold(GameCanvas.FIRE_PRESSED);
        Thread.sleep(200);
        hold(0);
    }

    /** Waits as Phone.waitFor does, but fails at once with the game thread's own error. */
    Object until(Phone.Probe probe) throws Exception {
        return Phone.waitFor(() -> {
            // A failed game thread is reported at once, not after the 20-second timeout.
            if (failure != null) {
                throw new AssertionError("game thread failed", failure);
            }
            return probe.get();
        });
    }

    void check() throws Throwable {
        if (failure != null) {
            throw failure;
        }
    }
}
