package Quake;

import java.io.IOException;
import javax.microedition.lcdui.Image;

/**
 * Loads an image: i(path) returns the lcdui Image at path, or null when it cannot be read.
 */
class i {

    public Image i(String path) {
        try {
            return Image.createImage(path);
        } catch (IOException e) {
            System.out.println("Failed to load image " + path + " " + e);
            return null;
        }
    }
}
