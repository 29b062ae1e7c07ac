/*
 * A placement step that works by changing the state it is given.
 */
package app.popup;

/** One step of placing a popup: adjusts the rects of the state it is given. */
public interface Positioner {
    void position(PositionState positionState);
}
