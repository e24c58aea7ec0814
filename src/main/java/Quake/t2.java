package Quake;

/**
 * The timer of the background sound, started by saundLevel() once the "ok" sound has ended.
 */
class t2 extends t {

    t2() {
        super(30000);
    }
}
