// Plain stand-in for the JSR-184 (M3G) renderer API: a camera node keeping its projection.
package javax.microedition.m3g;

public class Camera extends Node {

    public static final int GENERIC = 48;
    public static final int PARALLEL = 49;
    public static final int PERSPECTIVE = 50;

    private int projection = GENERIC;
    private float[] params = new float[4];

    public void setPerspective(float fovy, float aspectRatio, float near, float far) {
        if (fovy <= 0 || fovy >= 180 || aspectRatio <= 0 || near <= 0 || far <= 0 || near == far) {
            throw new IllegalArgumentException("bad perspective");
        }
        projection = PERSPECTIVE;
        params = new float[] {fovy, aspectRatio, near, far};
    }

    /** Copies fovy, aspect ratio, near and far into params and returns the projection type. */
    public int getProjection(float[] params) {
        if (params != null) {
            System.arraycopy(this.params, 0, params, 0, 4);
        }
        return projection;
    }
}
