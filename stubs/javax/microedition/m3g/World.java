// Plain stand-in for the JSR-184 (M3G) renderer API: the root of a scene, with its active
// camera and background.
package javax.microedition.m3g;

import java.util.Vector;

public class World extends Group {

    private Camera activeCamera;
    private Background background;

    public void setActiveCamera(Camera camera) {
        if (camera == null) {
            throw new NullPointerException("camera is null");
        }
        activeCamera = camera;
    }

    public Camera getActiveCamera() {
        return activeCamera;
    }

    public void setBackground(Background background) {
        this.background = background;
    }

    public Background getBackground() {
        return background;
    }

    void references(Vector refs) {
        super.references(refs);
        if (background != null) {
            refs.addElement(background);
        }
    }
}
