// Plain stand-in for the JSR-184 (M3G) renderer API: triangle strips as explicit or implicit
// indices; indices holds every strip's vertices one after another.
package javax.microedition.m3g;

/**
 * Flattens the strips into indices, implicit ones counting up from firstIndex; check totals the
 * lengths.
 */
public class TriangleStripArray extends IndexBuffer {

    public TriangleStripArray(int firstIndex, int[] stripLengths) {
        int total = check(stripLengths);
        indices = new int[total];
        for (int k = 0; k < total; k++) {
            indices[k] = firstIndex + k;
        }
    }

    public TriangleStripArray(int[] indices, int[] stripLengths) {
        int total = check(stripLengths);
        if (indices.length < total) {
            throw new IllegalArgumentException("fewer indices than the strips need");
        }
        this.indices = new int[total];
        System.arraycopy(indices, 0, this.indices, 0, total);
    }

    private static int check(int[] stripLengths) {
        if (stripLengths.length == 0) {
            throw new IllegalArgumentException("no strips");
        }
        int total = 0;
        for (int k = 0; k < stripLengths.length; k++) {
            if (stripLengths[k] < 3) {
                throw new IllegalArgumentException("a strip needs 3 indices");
            }
            total += stripLengths[k];
        }
        return total;
    }
}
