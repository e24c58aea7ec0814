// Plain stand-in for MMAPI's VideoControl, which MicroEmulator lacks: GameScreen only declares
// fields of this type.
package javax.microedition.media.control;

import javax.microedition.media.Control;

/**
 * None of MMAPI's VideoControl methods are declared here.
 */
public interface VideoControl extends Control {
}
