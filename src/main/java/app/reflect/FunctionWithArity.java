package app.reflect;

import lang.Marker;

public interface FunctionWithArity extends Marker {
	/**
	 * Number of parameters the function takes.
	 */
	int getArity();
}
