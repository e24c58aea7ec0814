// Plain stand-in for the JSR-184 (M3G) renderer API: how a submesh would be drawn.
package javax.microedition.m3g;

import java.util.Vector;

public class Appearance extends Object3D {

    private PolygonMode polygonMode;
    private CompositingMode compositingMode;
    private Texture2D[] textures = new Texture2D[4];

    public void setPolygonMode(PolygonMode polygonMode) {
        this.polygonMode = polygonMode;
    }

    public void setCompositingMode(CompositingMode compositingMode) {
        this.compositingMode = compositingMode;
    }

    /**
     * Indices 0 to 3 are taken here; M3G takes only as many as Graphics3D reports texture units.
     */
    public void setTexture(int index, Texture2D texture) {
        textures[index] = texture;
    }

    void references(Vector refs) {
        if (polygonMode != null) {
            refs.addElement(polygonMode);
        }
        if (compositingMode != null) {
            refs.addElement(compositingMode);
        }
        for (int k = 0; k < textures.length; k++) {
            if (textures[k] != null) {
                refs.addElement(textures[k]);
            }
        }
    }

    void duplicated() {
        super.duplicated();
        textures = (Texture2D[]) textures.clone();
    }
}
