// Plain stand-in for the JSR-184 (M3G) renderer API: a scene graph node with one parent.
package javax.microedition.m3g;

public abstract class Node extends Transformable {

    public static final int NONE = 144;
    public static final int ORIGIN = 145;
    public static final int X_AXIS = 146;
    public static final int Y_AXIS = 147;
    public static final int Z_AXIS = 148;

    Node parent;
    private int zTarget = NONE;
    private int yTarget = NONE;

    public Node getParent() {
        return parent;
    }

    /**
     * zRef and yRef are ignored; M3G keeps them as the alignment references.
     */
    public void setAlignment(Node zRef, int zTarget, Node yRef, int yTarget) {
        this.zTarget = zTarget;
        this.yTarget = yTarget;
    }

    void duplicated() {
        super.duplicated();
        parent = null;
    }

    /** This node's transform to the root of its scene graph. */
    private Transform toRoot() {
        Transform t = new Transform();
        for (Node n = this; n != null; n = n.parent) {
            Transform local = new Transform();
            n.getCompositeTransform(local);
            local.postMultiply(t);
            t = local;
        }
        return t;
    }

    private Node root() {
        Node n = this;
        while (n.parent != null) {
            n = n.parent;
        }
        return n;
    }

    /** Gets the transform from this node's coordinates to the target's; false without a common root. */
    public boolean getTransformTo(Node target, Transform transform) {
        if (root() != target.root()) {
            return false;
        }
        Transform result = target.toRoot();
        result.invert();
        result.postMultiply(toRoot());
        transform.set(result);
        return true;
    }
}
