package Quake;

import java.io.IOException;
import javax.microedition.lcdui.Image;

/**
 * Loads an image: load(path) returns the lcdui Image at path, or null when it cannot be read.
 */
class ImageLoader {

    /**
     * A missing resource or unreadable image data throws IOException, and the caller gets null.
     */
    public Image load(String path) {
        try {
            return Image.createImage(path);
        } catch (IOException e) {
            System.out.println("Failed to load image " + path + " " + e);
            return null;
        }
    }
}
