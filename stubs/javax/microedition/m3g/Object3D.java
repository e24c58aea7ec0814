// Plain stand-in for the JSR-184 (M3G) renderer API: Object3D, the base of every scene object.
// It keeps user IDs, finds objects by ID through references, and duplicates them.
package javax.microedition.m3g;

import java.util.Vector;

public abstract class Object3D implements Cloneable {

    private int userID;

    public int getUserID() {
        return userID;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }

    /** Adds the objects this one refers to (children, buffers, appearances, images). */
    void references(Vector refs) {
    }

    /** Returns this object or the first object reachable from it that has the given user ID. */
    public Object3D find(int userID) {
        if (this.userID == userID) {
            return this;
        }
        Vector refs = new Vector();
        references(refs);
        for (int k = 0; k < refs.size(); k++) {
            Object3D found = ((Object3D) refs.elementAt(k)).find(userID);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The placeholder scenes hold no animation tracks, so there is nothing to apply. */
    public int animate(int time) {
        return 0;
    }

    public Object3D duplicate() {
        try {
            Object3D copy = (Object3D) clone();
            copy.duplicated();
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e.toString());
        }
    }

    /** Called on a fresh copy so that it can take its own copies of what it must not share. */
    void duplicated() {
    }
}
