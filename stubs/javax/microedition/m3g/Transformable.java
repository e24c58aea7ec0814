// Plain stand-in for the JSR-184 (M3G) renderer API: translation, orientation, scale and a
// general matrix kept per object, composed as T R S M.
package javax.microedition.m3g;

/**
 * Keeps translation, orientation, scale and a general matrix per object, and getCompositeTransform
 * rebuilds T R S M from identity in the caller's Transform.
 */
public abstract class Transformable extends Object3D {

    float[] translation = {0, 0, 0};
    float[] scale = {1, 1, 1};
    Transform orientation = new Transform();
    Transform transform = new Transform();

    public void setTranslation(float tx, float ty, float tz) {
        translation = new float[] {tx, ty, tz};
    }

    public void translate(float tx, float ty, float tz) {
        translation = new float[] {translation[0] + tx, translation[1] + ty, translation[2] + tz};
    }

    public void getTranslation(float[] xyz) {
        System.arraycopy(translation, 0, xyz, 0, 3);
    }

    public void setOrientation(float angle, float ax, float ay, float az) {
        orientation = new Transform();
        orientation.postRotate(angle, ax, ay, az);
    }

    public void postRotate(float angle, float ax, float ay, float az) {
        Transform rotated = new Transform(orientation);
        rotated.postRotate(angle, ax, ay, az);
        orientation = rotated;
    }

    public void setScale(float sx, float sy, float sz) {
        scale = new float[] {sx, sy, sz};
    }

    public void scale(float sx, float sy, float sz) {
        scale = new float[] {scale[0] * sx, scale[1] * sy, scale[2] * sz};
    }

    public void setTransform(Transform transform) {
        this.transform = transform == null ? new Transform() : new Transform(transform);
    }

    public void getCompositeTransform(Transform composite) {
        composite.setIdentity();
        composite.postTranslate(translation[0], translation[1], translation[2]);
        composite.postMultiply(orientation);
        composite.postScale(scale[0], scale[1], scale[2]);
        composite.postMultiply(transform);
    }
}
