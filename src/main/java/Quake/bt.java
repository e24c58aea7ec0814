package Quake;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import javax.bluetooth.DiscoveryAgent;
import javax.bluetooth.LocalDevice;
import javax.bluetooth.ServiceRecord;
import javax.bluetooth.UUID;
import javax.microedition.io.Connector;
import javax.microedition.io.StreamConnection;

/**
 * The user phone of a network round. SrartClient() looks, in the background, for the server's
 * service and joins it; StrU tells how far it has got and reads "server ok" once joined. The
 * round then passes int codes both ways: writeUser() sends one, readUser() reads the server's
 * next code into IntServer.
 */
class bt implements Runnable {

    public volatile String StrU = "waiting...";
    public int IntServer;
    private StreamConnection connection;
    private DataInputStream in;
    private DataOutputStream out;
    private Thread search;

    /** The menu passes its cursor position; the search does not need it. */
    public void SrartClient(int n) {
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
            while (url == null && connection == null) {
                url = agent.selectService(new UUID(bts.UUID, false), ServiceRecord.NOAUTHENTICATE_NOENCRYPT, false);
            }
            connection = (StreamConnection) Connector.open(url);
            Open();
            StrU = "server ok";
        } catch (IOException e) {
            StrU = "connection failed";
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
            StrU = "connection failed";
        }
    }

    /**
     * Sends a code and pauses for the given milliseconds. Before the link is up nothing is sent
     * and nothing waits. The last argument is 1 for a state code rather than a key; both go the
     * same way.
     */
    public void writeUser(int code, int pause, int state) {
        if (out == null) {
            return;
        }
        try {
            out.writeInt(code);
            out.flush();
            Thread.sleep(pause);
        } catch (Exception e) {
            StrU = "connection lost";
        }
    }

    public void readUser() {
        try {
            IntServer = in.readInt();
        } catch (IOException e) {
            IntServer = 11;
        }
    }

    /** Ends the connection. */
    public void d() {
        try {
            if (in != null) {
                in.close();
                out.close();
            }
            if (connection != null) {
                connection.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        in = null;
        out = null;
        connection = null;
        StrU = "waiting...";
    }
}
