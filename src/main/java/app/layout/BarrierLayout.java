/*
 * Adds solver constraints that place a barrier line on one side of a group of child widgets.
 * barrierSide picks left (0), right (1), top (2) or bottom (3). Each child's anchor on that side
 * is bound to the barrier by an inequality row and a weighted equality, and the barrier's two
 * anchors on its axis are then tied together and to the parent's edges. Every row goes into the
 * ConstraintSystem passed to applyConstraints.
 */
package app.layout;

import app.solver.ConstraintSystem;
import app.solver.Row;
import app.solver.Variable;

public final class BarrierLayout extends HelperWidget {

	/**
	 * Index into anchors: 0 left, 1 right, 2 top, 3 bottom, as filled in applyConstraints; a value
	 * outside 0..3 adds no rows beyond the anchor variables.
	 */
	public int barrierSide = 0;
	/**
	 * When true every child takes part; when false only children whose allowsGoneWidgets returns
	 * true do.
	 */
	public boolean allowsConnections = true;
	/**
	 * Offset between the barrier and each child anchor, combined with the child's own connection
	 * margin.
	 */
	public int margin = 0;

	@Override
	public final void applyConstraints(ConstraintSystem container) {
		// Anchors are stored in left, right, top, bottom index order so that barrierSide can index
		// them directly, and each gets a solver variable before any row refers to it.
		Anchor[] barrierAnchors = anchors;
		barrierAnchors[0] = this.left;
		barrierAnchors[2] = this.top;
		barrierAnchors[1] = this.right;
		barrierAnchors[3] = this.bottom;
		for (int i = 0; i < barrierAnchors.length; i++) {
			Anchor anchor = barrierAnchors[i];
			anchor.variable = container.createVariable(anchor);
		}

		int side = this.barrierSide;
		if (side >= 0 && side < 4) {
			Anchor anchor = barrierAnchors[side];
			boolean useFirstMarginOnly = false;
			// Looks for a taking-part child with dimension behaviour 3 on the barrier's axis and
			// both of its anchors on that axis connected; one such child ends the scan.
			for (int i = 0; i < widgetCount; i++) {
				LayoutWidget child = widgets[i];
				if (this.allowsConnections || child.allowsGoneWidgets()) {
					int currentSide = this.barrierSide;
					if (((currentSide == 0 || currentSide == 1) && child.dimensionBehaviours[0] == 3 && child.left.target != null && child.right.target != null) || ((currentSide == 2 || currentSide == 3) && child.dimensionBehaviours[1] == 3 && child.top.target != null && child.bottom.target != null)) {
						useFirstMarginOnly = true;
						break;
					}
				}
			}

			boolean hasLeft;
			if (this.left.hasDependents() || this.right.hasDependents()) {
				hasLeft = true;
			} else {
				hasLeft = false;
			}

			boolean hasTop;
			if (this.top.hasDependents() || this.bottom.hasDependents()) {
				hasTop = true;
			} else {
				hasTop = false;
			}

			// The equalities get strength 5 only when no such child was found and the barrier has
			// an anchor with dependents on its own axis; otherwise they get 4. For example, side 0
			// with a dependent on the right anchor and no matching child gives 5.
			boolean finalTryHorizontal = false;
			if (!useFirstMarginOnly) {
				int currentSide = this.barrierSide;
				if (currentSide == 0 && hasLeft || currentSide == 2 && hasTop || currentSide == 1 && hasLeft || currentSide == 3 && hasTop) {
					finalTryHorizontal = true;
				}
			}

			int strength = !finalTryHorizontal ? 4 : 5;

			for (int i = 0; i < widgetCount; i++) {
				LayoutWidget child = widgets[i];
				if (this.allowsConnections || child.allowsGoneWidgets()) {
					Variable solverVariable = container.createVariable(child.anchors[this.barrierSide]);
					int currentSide = this.barrierSide;
					Anchor childAnchor = child.anchors[currentSide];
					childAnchor.variable = solverVariable;
					Anchor connectedAnchor = childAnchor.target;
					int connectionMargin;
					// The child's anchor margin counts only when that anchor targets an anchor
					// owned by this barrier; a child connected elsewhere contributes 0.
					if (connectedAnchor != null && connectedAnchor.owner == this) {
						connectionMargin = childAnchor.margin + 0;
					} else {
						connectionMargin = 0;
					}

					// Left and top barriers use a lowerThan row with margin minus the connection
					// margin, and right and bottom ones a greaterThan row with margin plus it. For
					// example, margin 8 and connection margin 3 give 5 on side 0 but 11 on side 1,
					// while the equality below uses 11 in both cases.
					if (currentSide == 0 || currentSide == 2) {
						Variable barrierVariable = anchor.variable;
						int rowMargin = this.margin - connectionMargin;
						Row solverConstraint = container.createRow();
						Variable slackVariable = container.createSlackVariable();
						slackVariable.strength = 0;
						solverConstraint.lowerThan(barrierVariable, solverVariable, slackVariable, rowMargin);
						container.addConstraint(solverConstraint);
					} else {
						Variable barrierVariable = anchor.variable;
						int rowMargin = this.margin + connectionMargin;
						Row solverConstraint = container.createRow();
						Variable slackVariable = container.createSlackVariable();
						slackVariable.strength = 0;
						solverConstraint.greaterThan(barrierVariable, solverVariable, slackVariable, rowMargin);
						container.addConstraint(solverConstraint);
					}

					container.addEquality(anchor.variable, solverVariable, this.margin + connectionMargin, strength);
				}
			}

			// The two barrier anchors on the axis are made equal with offset 0 at strength 8, and
			// the left or top anchor is related to both parent edges: at strength 4 to the edge
			// opposite the barrier side, and at 0 to the edge on the same side.
			side = this.barrierSide;
			if (side == 0) {
				container.addEquality(this.right.variable, this.left.variable, 0, 8);
				container.addEquality(this.left.variable, this.parent.right.variable, 0, 4);
				container.addEquality(this.left.variable, this.parent.left.variable, 0, 0);
			} else if (side == 1) {
				container.addEquality(this.left.variable, this.right.variable, 0, 8);
				container.addEquality(this.left.variable, this.parent.left.variable, 0, 4);
				container.addEquality(this.left.variable, this.parent.right.variable, 0, 0);
			} else if (side == 2) {
				container.addEquality(this.bottom.variable, this.top.variable, 0, 8);
				container.addEquality(this.top.variable, this.parent.bottom.variable, 0, 4);
				container.addEquality(this.top.variable, this.parent.top.variable, 0, 0);
			} else if (side == 3) {
				container.addEquality(this.top.variable, this.bottom.variable, 0, 8);
				container.addEquality(this.top.variable, this.parent.top.variable, 0, 4);
				container.addEquality(this.top.variable, this.parent.bottom.variable, 0, 0);
			}
		}

	}

	/**
	 * Because of this, a barrier that is a child of another barrier passes that barrier's filter
	 * even when allowsConnections there is false.
	 */
	@Override
	public final boolean allowsGoneWidgets() {
		return true;
	}

	@Override
	public final String toString() {
		String localString = androidx.activity.h_2.m(new StringBuilder("[Barrier] "), this.debugName, " {");
		for (int i = 0; i < this.widgetCount; i++) {
			LayoutWidget child = widgets[i];
			// The separator goes only before the second and later names, so the children appear
			// comma separated.
			if (i > 0) {
				localString = androidx.activity.h_2.j(localString, ", ");
			}
			localString = androidx.activity.h_2.n(localString).append(child.debugName).toString();
		}
		return androidx.activity.h_2.j(localString, "}");
	}
}
