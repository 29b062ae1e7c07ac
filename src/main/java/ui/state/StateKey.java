package ui.state;

/** Identifies the source or target of a selection passed to OnSelectionListener. */
public interface StateKey {
}
