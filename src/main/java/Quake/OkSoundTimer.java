package Quake;

/**
 * The timer of the "ok" sound, started by comon(); saundLevel() stops the sound when it ends.
 */
class OkSoundTimer extends OneShotTimer {

    OkSoundTimer() {
        // time reads 1 three seconds, 3000 ms, after start().
        super(3000);
    }
}
