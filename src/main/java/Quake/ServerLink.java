package Quake;

import java.io.IOException;
import javax.bluetooth.DiscoveryAgent;
import javax.bluetooth.LocalDevice;
import javax.microedition.io.Connector;
import javax.microedition.io.StreamConnectionNotifier;

/**
 * The server phone of a network round. openService() offers the game's serial-port service over
 * Bluetooth and acceptUser() waits, in the background, for a user to join it; StrS tells how far
 * it has got and reads "user ok" once a user is connected. readServer() reads the user's next
 * code into received, writeServer() sends one.
 */
class ServerLink extends Link {

    /** The service both phones know; the user finds the server by it. */
    static final String UUID = "4d77a1b0c2d311e0a9e80800200c9a66";

    /**
     * volatile because the accept thread writes it while the menu loop reads it.
     */
    public volatile String StrS = "waiting...";
    private StreamConnectionNotifier notifier;
    private Thread accept;

    void status(String text) {
        StrS = text;
    }

    public void openService() {
        try {
            // The service is opened once. Later calls only set the status text back.
            if (notifier == null) {
                // GIAC makes this phone visible to a general inquiry, so the user's search can
                // find it.
                LocalDevice.getLocalDevice().setDiscoverable(DiscoveryAgent.GIAC);
                // A btspp URL on localhost makes this a server notifier for UUID. The name part is
                // the advertised service name.
                notifier = (StreamConnectionNotifier) Connector.open("btspp://localhost:" + UUID + ";name=game");
            }
            StrS = "waiting user...";
        } catch (IOException e) {
            StrS = "no bluetooth: " + e.getMessage();
        }
    }

    /** Waits for a user in the background; the menu calls it on every frame fire is held. */
    public void acceptUser() {
        // This is called on every frame fire is held. Only one accept thread runs at a time.
        if (notifier != null && (accept == null || !accept.isAlive())) {
            accept = new Thread(this);
            accept.start();
        }
    }

    public void run() {
        try {
            // Blocks on the accept thread until a user connects.
            connection = notifier.acceptAndOpen();
            openStreams();
            StrS = "user ok";
        } catch (IOException e) {
            StrS = "connection failed";
        }
    }

    public void readServer() {
        read();
    }

    /** Sends a code, then pauses for the given milliseconds. */
    public void writeServer(int code, int pause) {
        write(code, pause);
    }

    /** Ends the connection and closes the service, so that the user's side sees the end. */
    public void disconnect() {
        close();
        try {
            if (notifier != null) {
                notifier.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Cleared so that the next openService() offers the service again.
        notifier = null;
        StrS = "waiting...";
    }
}
