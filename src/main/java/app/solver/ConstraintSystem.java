/*
 * Collects the variables and constraint rows of a layout. Each anchor gets one variable, made on
 * first use. Rows are built first, then added with addConstraint. Equalities add an error variable
 * that carries the strength.
 */
package app.solver;

import java.util.ArrayList;
import java.util.List;

import app.layout.Anchor;

/** Collects the variables and rows that the layout widgets add. */
public final class ConstraintSystem {
    public final List<Variable> variables = new ArrayList<>();
    public final List<Row> rows = new ArrayList<>();

    /** The anchor's variable, made on first use. */
    public Variable createVariable(Anchor anchor) {
        // Caching the variable on the anchor means repeated calls return the same variable.
        if (anchor.variable == null) anchor.variable = createSlackVariable();
        return anchor.variable;
    }

    public Variable createSlackVariable() {
        // Ids equal the position in the list: the first variable is 0, the next 1.
        Variable variable = new Variable(variables.size());
        variables.add(variable);
        return variable;
    }

    /**
     * The new row is not recorded until it is passed to addConstraint.
     */
    public Row createRow() {
        return new Row();
    }

    public void addConstraint(Row row) {
        rows.add(row);
    }

    /** a = b + margin, held with the given strength through an error variable. */
    public void addEquality(Variable a, Variable b, int margin, int strength) {
        Variable error = createSlackVariable();
        error.strength = strength;
        // For margin 8 the row is a - b + error = 8, so a equals b + 8 when the error is 0.
        addConstraint(createRow().set(a, b, error, 1f, margin));
    }
}
