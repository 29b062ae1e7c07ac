package app.lifecycle;

import androidx.lifecycle.x_2;

/**
 * Holds a single shared {@code x_2} instance.
 */
public abstract class LifecycleHolder {
  /**
   * This instance is created once at class load and shared by every user of the class.
   */
  public static final x_2 sharedTracker = new x_2();
}
