// Plain stand-in for the phone's AMR audio device (MMAPI). MicroEmulator's Manager answers null
// for "audio/amr"; this one takes its place (the game jar comes first on the class path) and
// returns, for an AMR stream, a Player that reads the stream and plays it silently.
package javax.microedition.media;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import javax.microedition.media.control.VolumeControl;

/**
 * Reads the whole stream, accepts only type audio/amr whose bytes open with the AMR header, and
 * hands back a SilentPlayer. Any other type throws MediaException, including a null type, which
 * MMAPI lets the Manager guess from the data.
 */
public final class Manager {

    private static final byte[] AMR_HEADER = "#!AMR\n".getBytes();

    public static Player createPlayer(InputStream stream, String type) throws IOException, MediaException {
        if (stream == null) {
            throw new IllegalArgumentException("stream is null");
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = stream.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        byte[] clip = bytes.toByteArray();
        if (!"audio/amr".equals(type) || clip.length < AMR_HEADER.length) {
            throw new MediaException("not an AMR clip: " + type);
        }
        for (int k = 0; k < AMR_HEADER.length; k++) {
            if (clip[k] != AMR_HEADER[k]) {
                throw new MediaException("not an AMR clip: no AMR header");
            }
        }
        return new SilentPlayer(type);
    }

    /** Goes through the Player states and keeps its media time and volume; it makes no sound. */
    static final class SilentPlayer implements Player, VolumeControl {

        private final String type;
        private int state = UNREALIZED;
        private long mediaTime;
        private int level = 100;
        private boolean muted;

        SilentPlayer(String type) {
            this.type = type;
        }

        private void open() {
            if (state == CLOSED) {
                throw new IllegalStateException("player is closed");
            }
        }

        public void realize() {
            open();
            if (state == UNREALIZED) {
                state = REALIZED;
            }
        }

        public void prefetch() {
            realize();
            if (state == REALIZED) {
                state = PREFETCHED;
            }
        }

        public void start() {
            prefetch();
            state = STARTED;
        }

        public void stop() {
            open();
            if (state == STARTED) {
                state = PREFETCHED;
            }
        }

        public void deallocate() {
            open();
            if (state > REALIZED) {
                state = REALIZED;
            }
        }

        public void close() {
            state = CLOSED;
        }

        public long setMediaTime(long now) {
            open();
            if (state == UNREALIZED) {
                throw new IllegalStateException("player is not realized");
            }
            mediaTime = Math.max(0, now);
            return mediaTime;
        }

        public long getMediaTime() {
            return mediaTime;
        }

        public int getState() {
            return state;
        }

        public long getDuration() {
            return TIME_UNKNOWN;
        }

        public String getContentType() {
            return type;
        }

        /**
         * Ignores the count; MMAPI throws IllegalArgumentException for zero.
         */
        public void setLoopCount(int count) {
        }

        /**
         * Listeners are dropped, so no player events such as end of media ever arrive.
         */
        public void addPlayerListener(PlayerListener listener) {
        }

        public void removePlayerListener(PlayerListener listener) {
        }

        public Control[] getControls() {
            return new Control[] {this};
        }

        public Control getControl(String name) {
            return "VolumeControl".equals(name) || "javax.microedition.media.control.VolumeControl".equals(name) ? this : null;
        }

        public void setMute(boolean mute) {
            muted = mute;
        }

        public boolean isMuted() {
            return muted;
        }

        public int setLevel(int level) {
            this.level = Math.max(0, Math.min(100, level));
            return this.level;
        }

        public int getLevel() {
            return level;
        }
    }
}
