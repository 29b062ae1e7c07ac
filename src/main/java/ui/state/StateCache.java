/*
 * Single shared instance holding one SizedCache, constructed with 20.
 */
package ui.state;

import cache.SizedCache;

public final class StateCache {
  public static final StateCache instance = new StateCache();

  public final SizedCache cache = new SizedCache(20);
}
