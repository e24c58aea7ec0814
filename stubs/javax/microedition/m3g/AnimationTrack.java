// Plain stand-in for the JSR-184 (M3G) renderer API: the type of GameScreen's animation-track
// fields. The placeholder scenes hold no tracks, so none is ever created.
package javax.microedition.m3g;

/**
 * Unlike M3G's AnimationTrack, which needs a keyframe sequence, this one can be built with no
 * arguments.
 */
public class AnimationTrack extends Object3D {
}
