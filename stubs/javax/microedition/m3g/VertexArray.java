// Plain stand-in for the JSR-184 (M3G) renderer API: an array of vertex attributes.
package javax.microedition.m3g;

/**
 * Stores every component as a short, numComponents per vertex, whatever componentSize is.
 */
public class VertexArray extends Object3D {

    private final int componentCount;
    private final short[] values;

    public VertexArray(int numVertices, int numComponents, int componentSize) {
        if (numVertices < 1 || numVertices > 65535 || numComponents < 2 || numComponents > 4
                || componentSize < 1 || componentSize > 2) {
            throw new IllegalArgumentException("bad vertex array size");
        }
        componentCount = numComponents;
        values = new short[numVertices * numComponents];
    }

    public int getComponentCount() {
        return componentCount;
    }

    public void set(int firstVertex, int numVertices, short[] values) {
        System.arraycopy(values, 0, this.values, firstVertex * componentCount, numVertices * componentCount);
    }

    public void set(int firstVertex, int numVertices, byte[] values) {
        for (int k = 0; k < numVertices * componentCount; k++) {
            this.values[firstVertex * componentCount + k] = values[k];
        }
    }
}
