package Quake;

import static org.junit.Assert.assertEquals;

import com.intel.bluetooth.BlueCoveImpl;
import org.junit.Test;

/**
 * A network round with this phone's canvas as the user: the test plays the server with the
 * program's own ServerLink. The canvas joins from the submenu, codes pass both ways, and the
 * server's 11 ends the canvas's round.
 */
public class NetUserTest {

    @Test
    public void aUserJoinsAServerAndTheServerEndsTheRound() throws Throwable {
        // The second radio belongs to this thread. The accept thread below is given the same one.
        Object serverDevice = Phone.twoRadios()[1];

        ServerLink server = new ServerLink();
        server.openService();
        Thread accept = new Thread(() -> {
            // A new thread starts on the default radio, which is the canvas's, so the thread is
            // switched to the server's radio before run().
            BlueCoveImpl.setThreadBluetoothStackID(serverDevice);
            server.run();
        });
        accept.start();

        Play user = new Play().start();
        user.press(-7);
        user.until(() -> user.get("loadFlagMenu").equals(1));
        user.choose(235, 80);
        user.until(() -> user.get("server_user").equals(1));
        user.choose(250, 120);
        // Waits up to 20 seconds for the canvas to join. After that, StrS must read "user ok".
        accept.join(20000);
        assertEquals("user ok", server.StrS);
        user.until(() -> user.get("net").equals(1));

        server.readServer();
        server.writeServer(4, 0);
        // Together with the read above, the server reads seven of the canvas's codes and answers
        // each with 4.
        for (int k = 0; k < 6; k++) {
            server.readServer();
            server.writeServer(4, 0);
        }
        user.until(() -> user.get("timeDvegPlayer1").equals(4));

        server.writeServer(11, 0);
        // The canvas's other codes may come first, so reading continues until its 11 arrives.
        do {
            server.readServer();
        } while (server.received != 11);
        user.until(() -> user.get("flagsave").equals(1));
        server.disconnect();
        user.check();
    }
}
