package q7;

import kotlinx.coroutines.flow.internal.AbstractSharedFlowSlot;

/** Stands in for kotlinx.coroutines.flow.internal.AbstractSharedFlowSlot. */
public abstract class f1_2 extends AbstractSharedFlowSlot {
}
