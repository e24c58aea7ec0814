// Plain stand-in for the JSR-184 (M3G) renderer API: a light node keeping its colour and mode.
package javax.microedition.m3g;

public class Light extends Node {

    public static final int AMBIENT = 128;
    public static final int DIRECTIONAL = 129;
    public static final int OMNI = 130;
    public static final int SPOT = 131;

    private int color = 0xFFFFFF;
    private int mode = DIRECTIONAL;

    public void setColor(int rgb) {
        color = rgb & 0xFFFFFF;
    }

    public int getColor() {
        return color;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }
}
