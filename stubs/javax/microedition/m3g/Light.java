// Plain stand-in for the JSR-184 (M3G) renderer API: a light node keeping its colour.
package javax.microedition.m3g;

public class Light extends Node {

    private int color = 0xFFFFFF;

    public void setColor(int rgb) {
        color = rgb & 0xFFFFFF;
    }

    public int getColor() {
        return color;
    }
}
