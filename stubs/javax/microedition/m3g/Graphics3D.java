// Plain stand-in for the JSR-184 (M3G) renderer: it binds to an lcdui Graphics, clears the
// bound target to the world's background colour, and draws no geometry.
package javax.microedition.m3g;

import javax.microedition.lcdui.Graphics;

public class Graphics3D {

    private static Graphics3D instance;
    private Graphics target;

    public static synchronized Graphics3D getInstance() {
        if (instance == null) {
            instance = new Graphics3D();
        }
        return instance;
    }

    public void bindTarget(Object target) {
        if (this.target != null) {
            throw new IllegalStateException("a target is already bound");
        }
        // Refuses an Image2D, which M3G also binds.
        if (!(target instanceof Graphics)) {
            throw new IllegalArgumentException("target is not a Graphics");
        }
        this.target = (Graphics) target;
    }

    public void render(World world) {
        if (target == null) {
            throw new IllegalStateException("no target bound");
        }
        if (world.getActiveCamera() == null) {
            throw new IllegalStateException("world has no active camera");
        }
        Background background = world.getBackground();
        // Fills the clip with colour alone; M3G also draws any background image.
        target.setColor(background == null ? 0 : background.getColor() & 0xFFFFFF);
        target.fillRect(target.getClipX(), target.getClipY(), target.getClipWidth(), target.getClipHeight());
    }

    public void releaseTarget() {
        target = null;
    }
}
