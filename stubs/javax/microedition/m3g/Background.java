// Plain stand-in for the JSR-184 (M3G) renderer API: the colour and image a world is cleared to.
package javax.microedition.m3g;

import java.util.Vector;

public class Background extends Object3D {

    public static final int BORDER = 32;
    public static final int REPEAT = 33;

    private int color = 0;
    private Image2D image;
    private int modeX = BORDER;
    private int modeY = BORDER;
    private int[] crop = new int[4];

    public void setColor(int argb) {
        color = argb;
    }

    public int getColor() {
        return color;
    }

    /**
     * Takes any format; M3G throws unless RGB or RGBA.
     */
    public void setImage(Image2D image) {
        this.image = image;
        if (image != null) {
            crop = new int[] {0, 0, image.getWidth(), image.getHeight()};
        }
    }

    /**
     * Takes any mode; M3G throws unless BORDER or REPEAT.
     */
    public void setImageMode(int modeX, int modeY) {
        this.modeX = modeX;
        this.modeY = modeY;
    }

    public void setCrop(int x, int y, int width, int height) {
        if (width < 0 || height < 0) {
            throw new IllegalArgumentException("negative crop size");
        }
        crop = new int[] {x, y, width, height};
    }

    void references(Vector refs) {
        if (image != null) {
            refs.addElement(image);
        }
    }
}
