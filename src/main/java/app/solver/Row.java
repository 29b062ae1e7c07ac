/*
 * Represents one linear equation as a map from variables to coefficients plus a constant. set
 * rewrites a row in place.
 */
package app.solver;

import java.util.LinkedHashMap;
import java.util.Map;

/** One linear constraint: the sum of the terms equals constant. */
public final class Row {
    /**
     * Insertion order keeps the terms in a, b, slack order.
     */
    public final Map<Variable, Float> terms = new LinkedHashMap<>();
    public float constant;

    Row set(Variable a, Variable b, Variable slack, float slackSign, int margin) {
        // Clearing first lets a row be reused without terms from an earlier use.
        terms.clear();
        terms.put(a, 1f);
        // merge adds coefficients, so if b is a the term drops to 0 instead of being overwritten.
        terms.merge(b, -1f, Float::sum);
        if (slack != null) terms.merge(slack, slackSign, Float::sum);
        // For example, lowerThan(a, b, s, 8) leaves {a:1, b:-1, s:1} with constant 8.
        constant = margin;
        return this;
    }

    /** a <= b + margin: a - b + slack = margin, slack >= 0. */
    public void lowerThan(Variable a, Variable b, Variable slack, int margin) {
        set(a, b, slack, 1f, margin);
    }

    /** a >= b + margin: a - b - slack = margin, slack >= 0. */
    public void greaterThan(Variable a, Variable b, Variable slack, int margin) {
        set(a, b, slack, -1f, margin);
    }
}
