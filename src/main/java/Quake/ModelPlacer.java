package Quake;

import javax.microedition.m3g.Camera;
import javax.microedition.m3g.Group;
import javax.microedition.m3g.Node;
import javax.microedition.m3g.World;

/**
 * Puts the level's models into the world: every group given (a null one, not loaded yet, is
 * skipped) and the camera that is not in world yet is taken out of its source world and added.
 */
class ModelPlacer {

    public void place(Group g0, Group g1, Group g2, Group g3, World source, World world, Camera camera) {
        Node[] nodes = {g0, g1, g2, g3, camera};
        for (int k = 0; k < nodes.length; k++) {
            // Nodes already in world are skipped, so a second call moves nothing twice.
            if (nodes[k] != null && nodes[k].getParent() != world) {
                // An M3G node has one parent, so it must leave source before world can take it.
                source.removeChild(nodes[k]);
                world.addChild(nodes[k]);
            }
        }
    }
}
