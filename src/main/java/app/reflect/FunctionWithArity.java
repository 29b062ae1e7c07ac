package app.reflect;

import perception.Marker;

public interface FunctionWithArity extends Marker {
	/**
	 * Number of parameters the function takes.
	 */
	int getArity();
}
