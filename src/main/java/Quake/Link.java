package Quake;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import javax.microedition.io.StreamConnection;

/**
 * The Bluetooth link of a network round, as both phones use it: int codes go both ways over a
 * serial-port connection. The field received holds the last code read.
 */
abstract class Link implements Runnable {

    public int received;
    StreamConnection connection;
    private DataInputStream in;
    private DataOutputStream out;

    /** Sets the status text that the menu prints. */
    abstract void status(String text);

    boolean isOpen() {
        // out is opened after in and cleared with it, so true means both streams opened.
        return out != null;
    }

    /** Opens the link's streams when they are not open. */
    public void openStreams() {
        try {
            // The null check on in keeps a second call from opening the streams again.
            if (in == null && connection != null) {
                in = connection.openDataInputStream();
                out = connection.openDataOutputStream();
            }
        } catch (IOException e) {
            status("connection failed");
        }
    }

    /** Reads the other phone's next code; a broken link reads as 11, the other leaving. */
    void read() {
        try {
            received = in.readInt();
        } catch (IOException e) {
            // Any read failure, including the other phone closing its side, becomes code 11, so
            // the round ends as if the other phone had left.
            received = 11;
        }
    }

    /** Sends a code, then pauses for the given milliseconds. */
    void write(int code, int pause) {
        try {
            out.writeInt(code);
            out.flush();
            // The pause comes after the flush, so the code is already sent while the sender waits.
            Thread.sleep(pause);
        } catch (Exception e) {
            status("connection lost");
        }
    }

    /** Ends the connection. */
    void close() {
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
    }
}
