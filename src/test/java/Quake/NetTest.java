package Quake;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Network rounds over BlueCove's emulated radio: this phone's canvas is the server, the test
 * plays the user with the program's own UserLink. Each reads the other's codes, and the user's 11
 * ends the server's round; they connect again and play a second round.
 */
public class NetTest {

    @Test
    public void aServerAndAUserPlayRoundsThatTheUserEnds() throws Throwable {
        // Must come before start(), so that the canvas's threads take the default radio set here.
        Phone.twoRadios();
        Play server = new Play().start();
        server.press(-7);
        server.until(() -> server.get("loadFlagMenu").equals(1));
        server.choose(235, 80);
        server.until(() -> server.get("server_user").equals(1));
        server.choose(250, 100);
        server.until(() -> server.get("startServer").equals(1));

        // the user's search and join, on this thread
        UserLink user = new UserLink();
        // run() is called directly, so the search and the join use this thread's radio and block
        // until done.
        user.run();
        assertEquals("server ok", user.StrU);
        // The server answers with a 7 of its own, which is read back below.
        user.writeUser(7, 0, 0);
        server.until(() -> server.get("net").equals(1));

        user.writeUser(3, 0, 0);
        // The user's code shows up in the server's timeDvegPlayer1.
        server.until(() -> server.get("timeDvegPlayer1").equals(3));
        user.readUser();
        assertEquals(7, user.received);

        user.writeUser(11, 0, 0);
        // Codes the server sent earlier may come first, so reading continues until its 11 arrives.
        do {
            user.readUser();
        } while (user.received != 11);
        server.until(() -> server.get("flagsave").equals(1));
        // Closing here lets the second round open a new connection.
        user.disconnect();

        // a second round: both connect again and play until the user leaves
        server.choose(190, 100);
        server.until(() -> server.get("flagsave").equals(0));
        server.choose(235, 80);
        server.until(() -> server.get("server_user").equals(1));
        server.choose(250, 100);
        // This round does not wait for startServer. run() blocks until the server accepts.
        user.run();
        assertEquals("server ok", user.StrU);
        user.writeUser(7, 0, 0);
        // 7 is sent first, as in round one. Then 2 is the code the server must show.
        user.writeUser(2, 0, 0);
        server.until(() -> server.get("timeDvegPlayer1").equals(2));
        user.readUser();
        assertEquals(7, user.received);
        user.writeUser(11, 0, 0);
        server.until(() -> server.get("flagsave").equals(1));
        server.check();
    }
}
