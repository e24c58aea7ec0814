// Plain stand-in for the JSR-184 (M3G) renderer API: a node holding child nodes.
package javax.microedition.m3g;

import java.util.Vector;

public class Group extends Node {

    Vector children = new Vector();

    public void addChild(Node child) {
        if (child == null) {
            throw new NullPointerException("child is null");
        }
        // Unlike M3G, adding an ancestor of this group is not rejected.
        if (child == this || child instanceof World || child.parent != null) {
            throw new IllegalArgumentException("child cannot be added here");
        }
        children.addElement(child);
        child.parent = this;
    }

    /** A node that is not a child of this group, or null, is silently ignored. */
    public void removeChild(Node child) {
        if (child != null && children.removeElement(child)) {
            child.parent = null;
        }
    }

    public int getChildCount() {
        return children.size();
    }

    public Node getChild(int index) {
        return (Node) children.elementAt(index);
    }

    void references(Vector refs) {
        for (int k = 0; k < children.size(); k++) {
            refs.addElement(children.elementAt(k));
        }
    }

    /** Children are duplicated along with the group, as M3G does. */
    void duplicated() {
        super.duplicated();
        Vector old = children;
        children = new Vector();
        for (int k = 0; k < old.size(); k++) {
            addChild((Node) ((Node) old.elementAt(k)).duplicate());
        }
    }
}
