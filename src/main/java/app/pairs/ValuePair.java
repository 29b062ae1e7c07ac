package app.pairs;

import androidx.appcompat.widget.z_2;

import app.tls.PairedValue;

/**
 * Neither argument is checked, so either field may hold null.
 */
public final class ValuePair {

    public final z_2 first;
    public final PairedValue second;

    public ValuePair(final z_2 name, final PairedValue value) {
        first = name;
        second = value;
    }
}
