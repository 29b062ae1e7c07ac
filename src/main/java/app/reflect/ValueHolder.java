/*
 * A mutable, serializable box for one value, whose toString prints "null" while the value is
 * unset.
 */
package app.reflect;

import java.io.Serializable;

public final class ValueHolder implements Serializable {

	public Object value;

	public ValueHolder() {
	}

	@Override
	public final String toString() {
		return String.valueOf(value);
	}
}
