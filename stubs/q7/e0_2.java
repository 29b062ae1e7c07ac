package q7;

/** Stands in for kotlinx.coroutines' delayed task as a heap node (b = index in the heap, e = setHeap). */
public abstract class e0_2 implements Comparable<e0_2> {
    public int b = -1;
    public f0_2 heap;

    public final void e(f0_2 heap) {
        // Sets the heap with no check, unlike kotlinx.coroutines' DelayedTask, whose heap setter
        // rejects a task already disposed.
        this.heap = heap;
    }
}
