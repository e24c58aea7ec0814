package Quake;

/**
 * The timer of the "ok" sound, started by comon(); saundLevel() stops the sound when it ends.
 */
class t1 extends t {

    t1() {
        super(3000);
    }
}
