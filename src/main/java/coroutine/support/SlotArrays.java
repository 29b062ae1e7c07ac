/*
 * Pairs two arrays of the same length, slots, for values and shared-flow slot handles; the context
 * is not stored.
 */
package coroutine.support;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.flow.internal.AbstractSharedFlowSlot;

public final class SlotArrays {
  public final Object[] values;
  public final AbstractSharedFlowSlot[] handles;

  public SlotArrays(CoroutineContext context, int slots) {
    this.values = new Object[slots];
    this.handles = new AbstractSharedFlowSlot[slots];
  }
}
