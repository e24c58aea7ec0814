package Quake;

import javax.microedition.m3g.Light;
import javax.microedition.m3g.World;

/**
 * The level's lights: add(world) adds a new light to the world and returns it for the caller to
 * colour, place and turn; removeAll(world) removes the lights from the world again.
 */
class Lights {

    public Light add(World world) {
        Light light = new Light();
        world.addChild(light);
        return light;
    }

    public void removeAll(World world) {
        // Counts down so that removing a child does not shift the indices still to be checked.
        for (int k = world.getChildCount() - 1; k >= 0; k--) {
            if (world.getChild(k) instanceof Light) {
                world.removeChild(world.getChild(k));
            }
        }
    }
}
