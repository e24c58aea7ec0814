package Quake;

import java.io.IOException;
import javax.microedition.m3g.Loader;
import javax.microedition.m3g.Object3D;
import javax.microedition.m3g.World;

/**
 * Loads a level file: load(path) reads the .m3g resource at path and returns its World, or null
 * when the file is missing or cannot be read.
 */
class LevelLoader {

    public World load(String path) {
        try {
            // Loader.load returns the file's root objects. The World can be any one of them, so
            // every root is checked.
            Object3D[] roots = Loader.load(path);
            for (int k = 0; k < roots.length; k++) {
                if (roots[k] instanceof World) {
                    return (World) roots[k];
                }
            }
            // A readable file with no World, such as a PNG, ends here and also gives null.
            System.out.println("No world in " + path);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}
