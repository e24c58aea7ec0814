// Plain stand-in for the JSR-184 (M3G) renderer API: a 4x4 matrix, row-major.
package javax.microedition.m3g;

/**
 * A 4x4 float matrix kept row-major in m. postTranslate, postScale and postRotate build a matrix
 * and multiply it on the right through postMultiply, so in transform the newest operation acts on
 * vectors first. invert works on a copy and replaces m only after all four pivots succeed, so a
 * singular matrix leaves it unchanged.
 */
public class Transform {

    float[] m = new float[16];

    public Transform() {
        setIdentity();
    }

    public Transform(Transform transform) {
        set(transform);
    }

    public void setIdentity() {
        for (int k = 0; k < 16; k++) {
            m[k] = (k % 5 == 0) ? 1 : 0;
        }
    }

    public void set(Transform transform) {
        System.arraycopy(transform.m, 0, m, 0, 16);
    }

    public void postMultiply(Transform transform) {
        float[] r = new float[16];
        for (int row = 0; row < 4; row++) {
            for (int col = 0; col < 4; col++) {
                float sum = 0;
                for (int k = 0; k < 4; k++) {
                    sum += m[row * 4 + k] * transform.m[k * 4 + col];
                }
                r[row * 4 + col] = sum;
            }
        }
        m = r;
    }

    public void postTranslate(float tx, float ty, float tz) {
        Transform t = new Transform();
        t.m[3] = tx;
        t.m[7] = ty;
        t.m[11] = tz;
        postMultiply(t);
    }

    public void postScale(float sx, float sy, float sz) {
        Transform t = new Transform();
        t.m[0] = sx;
        t.m[5] = sy;
        t.m[10] = sz;
        postMultiply(t);
    }

    /** Rotation by angle degrees about the axis (ax, ay, az), which need not be unit length. */
    public void postRotate(float angle, float ax, float ay, float az) {
        if (angle == 0) {
            return;
        }
        float len = (float) Math.sqrt(ax * ax + ay * ay + az * az);
        if (len == 0) {
            throw new IllegalArgumentException("zero rotation axis");
        }
        ax /= len;
        ay /= len;
        az /= len;
        double rad = Math.toRadians(angle);
        float c = (float) Math.cos(rad);
        float s = (float) Math.sin(rad);
        float t = 1 - c;
        Transform r = new Transform();
        r.m[0] = t * ax * ax + c;
        r.m[1] = t * ax * ay - s * az;
        r.m[2] = t * ax * az + s * ay;
        r.m[4] = t * ax * ay + s * az;
        r.m[5] = t * ay * ay + c;
        r.m[6] = t * ay * az - s * ax;
        r.m[8] = t * ax * az - s * ay;
        r.m[9] = t * ay * az + s * ax;
        r.m[10] = t * az * az + c;
        postMultiply(r);
    }

    /** Inverts the matrix by Gauss-Jordan elimination; a singular matrix throws. */
    public void invert() {
        float[] a = new float[16];
        System.arraycopy(m, 0, a, 0, 16);
        Transform inv = new Transform();
        float[] b = inv.m;
        for (int col = 0; col < 4; col++) {
            int pivot = col;
            for (int row = col + 1; row < 4; row++) {
                if (Math.abs(a[row * 4 + col]) > Math.abs(a[pivot * 4 + col])) {
                    pivot = row;
                }
            }
            if (a[pivot * 4 + col] == 0) {
                throw new ArithmeticException("matrix cannot be inverted");
            }
            for (int k = 0; k < 4; k++) {
                float x = a[col * 4 + k]; a[col * 4 + k] = a[pivot * 4 + k]; a[pivot * 4 + k] = x;
                x = b[col * 4 + k]; b[col * 4 + k] = b[pivot * 4 + k]; b[pivot * 4 + k] = x;
            }
            float p = a[col * 4 + col];
            for (int k = 0; k < 4; k++) {
                a[col * 4 + k] /= p;
                b[col * 4 + k] /= p;
            }
            for (int row = 0; row < 4; row++) {
                float f = a[row * 4 + col];
                if (row != col && f != 0) {
                    for (int k = 0; k < 4; k++) {
                        a[row * 4 + k] -= f * a[col * 4 + k];
                        b[row * 4 + k] -= f * b[col * 4 + k];
                    }
                }
            }
        }
        m = b;
    }

    /** Multiplies each 4-component vector in the array by this matrix, in place. */
    public void transform(float[] vectors) {
        if (vectors.length % 4 != 0) {
            throw new IllegalArgumentException("length is not a multiple of 4");
        }
        for (int v = 0; v < vectors.length; v += 4) {
            float[] r = new float[4];
            for (int row = 0; row < 4; row++) {
                r[row] = m[row * 4] * vectors[v] + m[row * 4 + 1] * vectors[v + 1]
                        + m[row * 4 + 2] * vectors[v + 2] + m[row * 4 + 3] * vectors[v + 3];
            }
            System.arraycopy(r, 0, vectors, v, 4);
        }
    }
}
