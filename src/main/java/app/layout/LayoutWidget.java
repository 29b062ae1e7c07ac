package app.layout;

import app.solver.ConstraintSystem;

/** A widget of the constraint layout: four edges (0 left, 1 right, 2 top, 3 bottom) and its size behaviours. */
public class LayoutWidget {
    public final Anchor left = new Anchor(this);
    public final Anchor right = new Anchor(this);
    public final Anchor top = new Anchor(this);
    public final Anchor bottom = new Anchor(this);
    public final Anchor[] anchors = {left, right, top, bottom};
    public final int[] dimensionBehaviours = new int[2];
    public LayoutWidget parent;
    public String debugName;

    public void applyConstraints(ConstraintSystem system) {
    }

    public boolean allowsGoneWidgets() {
        return false;
    }
}
