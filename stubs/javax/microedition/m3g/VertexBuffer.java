// Plain stand-in for the JSR-184 (M3G) renderer API: positions and texture coordinates of a mesh.
package javax.microedition.m3g;

import java.util.Vector;

/**
 * Holds positions and four texture-coordinate arrays, dropping each scale and bias M3G would keep.
 */
public class VertexBuffer extends Object3D {

    private VertexArray positions;
    private VertexArray[] texCoords = new VertexArray[4];
    private int defaultColor = 0xFFFFFFFF;

    public void setPositions(VertexArray positions, float scale, float[] bias) {
        if (positions != null && positions.getComponentCount() != 3) {
            throw new IllegalArgumentException("positions need 3 components");
        }
        this.positions = positions;
    }

    public void setTexCoords(int index, VertexArray texCoords, float scale, float[] bias) {
        this.texCoords[index] = texCoords;
    }

    public void setDefaultColor(int argb) {
        defaultColor = argb;
    }

    void references(Vector refs) {
        if (positions != null) {
            refs.addElement(positions);
        }
        for (int k = 0; k < texCoords.length; k++) {
            if (texCoords[k] != null) {
                refs.addElement(texCoords[k]);
            }
        }
    }
}
