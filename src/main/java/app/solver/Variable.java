/*
 * A solver unknown with an id, a strength and a current value.
 */
package app.solver;

/** An unknown of a ConstraintSystem; strength weighs it when it is an error or slack term. */
public final class Variable {
    public final int id;
    public int strength;
    public float value;

    Variable(int id) {
        this.id = id;
    }
}
