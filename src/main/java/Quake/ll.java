package Quake;

import javax.microedition.m3g.Light;
import javax.microedition.m3g.World;

/**
 * The level's lights: l(world) adds a new light to the world and returns it for the caller to
 * colour, place and turn; lrenmov(world) removes the lights from the world again.
 */
class ll {

    public Light l(World world) {
        Light light = new Light();
        world.addChild(light);
        return light;
    }

    public void lrenmov(World world) {
        for (int k = world.getChildCount() - 1; k >= 0; k--) {
            if (world.getChild(k) instanceof Light) {
                world.removeChild(world.getChild(k));
            }
        }
    }
}
