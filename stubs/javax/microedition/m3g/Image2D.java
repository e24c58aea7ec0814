// Plain stand-in for the JSR-184 (M3G) renderer API: an image of a given format and size.
package javax.microedition.m3g;

import javax.microedition.lcdui.Image;

public class Image2D extends Object3D {

    public static final int ALPHA = 96;
    public static final int LUMINANCE = 97;
    public static final int LUMINANCE_ALPHA = 98;
    public static final int RGB = 99;
    public static final int RGBA = 100;

    private final int format;
    private final int width;
    private final int height;

    /** image is an lcdui Image, as on a phone. */
    public Image2D(int format, Object image) {
        // Non-Image input throws ClassCastException; M3G throws IllegalArgumentException.
        this(format, ((Image) image).getWidth(), ((Image) image).getHeight());
    }

    public Image2D(int format, int width, int height, byte[] image) {
        this(format, width, height);
        int bytes = format == RGBA ? 4 : format == RGB ? 3 : format == LUMINANCE_ALPHA ? 2 : 1;
        // Pixels are only counted, never stored.
        if (image.length < width * height * bytes) {
            throw new IllegalArgumentException("too few pixels");
        }
    }

    /**
     * Public in M3G, where it makes a mutable image.
     */
    private Image2D(int format, int width, int height) {
        if (format < ALPHA || format > RGBA || width <= 0 || height <= 0) {
            throw new IllegalArgumentException("bad image format or size");
        }
        this.format = format;
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
