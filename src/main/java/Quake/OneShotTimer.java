package Quake;

import java.util.Timer;
import java.util.TimerTask;

/**
 * A one-shot timer: time is 0 from start() until the delay has run, then 1. start() may be
 * called again, after time is set back to 0, to run the delay once more. This one times the
 * task lines shown at the start of a game.
 */
class OneShotTimer {

    /**
     * volatile because the Timer's thread writes it and the game thread polls it.
     */
    public volatile int time = 0;
    private final long delay;
    private Timer timer;

    OneShotTimer() {
        this(10000);
    }

    OneShotTimer(long delay) {
        this.delay = delay;
    }

    public synchronized void start() {
        if (timer != null) {
            // Cancelling the earlier timer keeps its task from setting time to 1 partway through
            // the new delay.
            timer.cancel();
        }
        timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                time = 1;
            }
        }, delay);
    }
}
