package app.lifecycle;

import androidx.lifecycle.MutableLiveData;

/**
 * Holds a single shared {@code MutableLiveData} instance.
 */
public abstract class LifecycleHolder {
  /**
   * This instance is created once at class load and shared by every user of the class.
   */
  public static final MutableLiveData sharedTracker = new MutableLiveData();
}
