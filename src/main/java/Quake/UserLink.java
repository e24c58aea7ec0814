package Quake;

import java.io.IOException;
import javax.bluetooth.DiscoveryAgent;
import javax.bluetooth.LocalDevice;
import javax.bluetooth.ServiceRecord;
import javax.bluetooth.UUID;
import javax.microedition.io.Connector;
import javax.microedition.io.StreamConnection;

/**
 * The user phone of a network round. startClient() looks, in the background, for the server's
 * service and joins it; StrU tells how far it has got and reads "server ok" once joined.
 * writeUser() sends a code, readUser() reads the server's next code into received.
 */
class UserLink extends Link {

    public volatile String StrU = "waiting...";
    private Thread search;

    void status(String text) {
        StrU = text;
    }

    /** The menu passes its cursor position; the search does not need it. */
    public void startClient(int n) {
        // One search at a time. Calls while it runs change nothing.
        if (search == null || !search.isAlive()) {
            StrU = "searching server...";
            search = new Thread(this);
            search.start();
        }
    }

    public void run() {
        try {
            DiscoveryAgent agent = LocalDevice.getLocalDevice().getDiscoveryAgent();
            String url = null;
            // selectService gives null while no device offers the service, so the search repeats
            // until a server appears.
            while (url == null) {
                // false reads the UUID string as a full 128-bit UUID, not a short one.
                url = agent.selectService(new UUID(ServerLink.UUID, false), ServiceRecord.NOAUTHENTICATE_NOENCRYPT, false);
            }
            connection = (StreamConnection) Connector.open(url);
            openStreams();
            StrU = "server ok";
        } catch (IOException e) {
            StrU = "connection failed";
        }
    }

    /**
     * Sends a code and pauses for the given milliseconds. Before the link is up nothing is sent
     * and nothing waits. The last argument is 1 for a state code rather than a key; both go the
     * same way.
     */
    public void writeUser(int code, int pause, int state) {
        // out stays null until the search has joined. This guard keeps write() from using it
        // before then.
        if (isOpen()) {
            write(code, pause);
        }
    }

    public void readUser() {
        read();
    }

    /** Ends the connection. */
    public void disconnect() {
        close();
        StrU = "waiting...";
    }
}
