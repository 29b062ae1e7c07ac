package ui.cursor;

/** What CursorFilter works on: an adapter over a cursor. */
public interface CursorAdapterCallback {
}
