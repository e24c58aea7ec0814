// Plain stand-in for the JSR-184 (M3G) renderer API: a node of vertices, submeshes and their
// appearances. Nothing is drawn.
package javax.microedition.m3g;

import java.util.Vector;

public class Mesh extends Node {

    private VertexBuffer vertices;
    private IndexBuffer[] submeshes;
    private Appearance[] appearances;

    public Mesh(VertexBuffer vertices, IndexBuffer submesh, Appearance appearance) {
        this(vertices, new IndexBuffer[] {submesh}, new Appearance[] {appearance});
    }

    public Mesh(VertexBuffer vertices, IndexBuffer[] submeshes, Appearance[] appearances) {
        // An empty submeshes array throws NullPointerException here; M3G throws
        // IllegalArgumentException.
        if (vertices == null || submeshes == null || submeshes.length == 0) {
            throw new NullPointerException("vertices or submeshes missing");
        }
        for (int k = 0; k < submeshes.length; k++) {
            if (submeshes[k] == null) {
                throw new NullPointerException("submesh " + k + " is null");
            }
        }
        this.vertices = vertices;
        this.submeshes = submeshes;
        this.appearances = new Appearance[submeshes.length];
        // A shorter appearances array is padded with nulls; M3G throws IllegalArgumentException.
        if (appearances != null) {
            System.arraycopy(appearances, 0, this.appearances, 0, Math.min(appearances.length, submeshes.length));
        }
    }

    void references(Vector refs) {
        refs.addElement(vertices);
        for (int k = 0; k < submeshes.length; k++) {
            refs.addElement(submeshes[k]);
            if (appearances[k] != null) {
                refs.addElement(appearances[k]);
            }
        }
    }
}
