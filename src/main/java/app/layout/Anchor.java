package app.layout;

import java.util.HashSet;
import java.util.Set;

import app.solver.Variable;

/** One edge of a widget, optionally connected to an edge (target) of another widget. */
public final class Anchor {
    public final LayoutWidget owner;
    public final Set<Anchor> dependents = new HashSet<>();
    public Anchor target;
    public int margin;
    public Variable variable;

    public Anchor(LayoutWidget owner) {
        this.owner = owner;
    }

    /** Whether some other anchor is connected to this one. */
    public boolean hasDependents() {
        return !dependents.isEmpty();
    }
}
