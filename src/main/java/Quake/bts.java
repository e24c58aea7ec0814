package Quake;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import javax.bluetooth.DiscoveryAgent;
import javax.bluetooth.LocalDevice;
import javax.microedition.io.Connector;
import javax.microedition.io.StreamConnection;
import javax.microedition.io.StreamConnectionNotifier;

/**
 * The server phone of a network round. r() offers the game's serial-port service over
 * Bluetooth and c() waits, in the background, for a user to join it; StrS tells how far it has
 * got and reads "user ok" once a user is connected. The round then passes int codes both ways:
 * readServer() reads the user's next code into IntServer, WriteServerS() sends one.
 */
class bts implements Runnable {

    /** The service both phones know; the user finds the server by it. */
    static final String UUID = "4d77a1b0c2d311e0a9e80800200c9a66";

    public volatile String StrS = "waiting...";
    public int IntServer;
    private StreamConnectionNotifier notifier;
    private StreamConnection connection;
    private DataInputStream in;
    private DataOutputStream out;
    private Thread accept;

    public void r() {
        try {
            if (notifier == null) {
                LocalDevice.getLocalDevice().setDiscoverable(DiscoveryAgent.GIAC);
                notifier = (StreamConnectionNotifier) Connector.open("btspp://localhost:" + UUID + ";name=game");
            }
            StrS = "waiting user...";
        } catch (IOException e) {
            StrS = "no bluetooth: " + e.getMessage();
        }
    }

    /** Waits for a user in the background; the menu calls it on every frame fire is held. */
    public void c() {
        if (notifier != null && (accept == null || !accept.isAlive())) {
            accept = new Thread(this);
            accept.start();
        }
    }

    public void run() {
        try {
            connection = notifier.acceptAndOpen();
            Open();
            StrS = "user ok";
        } catch (IOException e) {
            StrS = "connection failed";
        }
    }

    /** Opens the link's streams when they are not open. */
    public void Open() {
        try {
            if (in == null && connection != null) {
                in = connection.openDataInputStream();
                out = connection.openDataOutputStream();
            }
        } catch (IOException e) {
            StrS = "connection failed";
        }
    }

    public void readServer() {
        try {
            IntServer = in.readInt();
        } catch (IOException e) {
            IntServer = 11;
        }
    }

    /** Sends a code, then pauses for the given milliseconds. */
    public void WriteServerS(int code, int pause) {
        try {
            out.writeInt(code);
            out.flush();
            Thread.sleep(pause);
        } catch (Exception e) {
            StrS = "connection lost";
        }
    }

    /** Ends the connection and closes the service, so that the user's side sees the end. */
    public void d() {
        try {
            if (in != null) {
                in.close();
                out.close();
            }
            if (connection != null) {
                connection.close();
            }
            if (notifier != null) {
                notifier.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        in = null;
        out = null;
        connection = null;
        notifier = null;
        StrS = "waiting...";
    }
}
