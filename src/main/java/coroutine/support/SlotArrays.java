package coroutine.support;

import b7.i_2;
import q7.f1_2;

public final class SlotArrays {
  public final Object[] values;
  public final f1_2[] handles;

  /**
   * Both arrays get length slots, so one index addresses a value and its handle.
   */
  public SlotArrays(i_2 context, int slots) {
    this.values = new Object[slots];
    this.handles = new f1_2[slots];
  }
}
