// Plain stand-in for the JSR-184 (M3G) renderer API: the base of the submesh index classes.
package javax.microedition.m3g;

public abstract class IndexBuffer extends Object3D {

    int[] indices;
}
