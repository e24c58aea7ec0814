package Quake;

/**
 * The timer of the background sound, started by saundLevel() once the "ok" sound has ended.
 */
class MusicTimer extends OneShotTimer {

    MusicTimer() {
        // Thirty seconds, 30000 ms, pass before time turns to 1.
        super(30000);
    }
}
