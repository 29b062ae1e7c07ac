package q7;

/** Stands in for kotlinx.coroutines.internal.ThreadSafeHeap as the type a heap node points back to. */
public interface f0_2 {
}
