/*
 * A single-method contract that returns the saved state as a Bundle.
 */
package state;

import android.os.Bundle;

/** A part of a screen that saves its state into a bundle (a()). */
public interface StateProvider {
    Bundle a();
}
