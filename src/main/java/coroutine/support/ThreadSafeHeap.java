/*
 * Array-backed binary min-heap of e0_2 nodes ordered by compareTo. Through swap, add and removeAt
 * keep each node's current array index in its b field, so a node can be removed by position. They
 * also call e with this heap on insert and with null on removal. The size lives in a volatile
 * field written through SIZE_UPDATER.
 */
package coroutine.support;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import q7.e0_2;
import q7.f0_2;

public class ThreadSafeHeap {
  public static final AtomicIntegerFieldUpdater SIZE_UPDATER = AtomicIntegerFieldUpdater.newUpdater(ThreadSafeHeap.class, "_size");
  private volatile int _size;
  public e0_2[] heap;

  public final int getSize() {
    return SIZE_UPDATER.get(this);
  }

  public final void add(e0_2 node) {
    node.e((f0_2) this);
    e0_2[] array = this.heap;
    if (array == null) {
      // Capacity starts at 4 and doubles when full: the fifth add copies into an array of 8.
      array = new e0_2[4];
      this.heap = array;
    } else if (this.getSize() >= array.length) {
      array = Arrays.copyOf(array, this.getSize() * 2);
      this.heap = array;
    }

    int i = this.getSize();
    SIZE_UPDATER.set(this, i + 1);
    array[i] = node;
    node.b = i;
    this.siftUp(i);
  }

  public final e0_2 removeAt(int index) {
    e0_2[] array = this.heap;
    int i = this.getSize() - 1;
    // The size drops first, so getSize() now names the last slot; the node at index is swapped
    // there and detached at the end.
    SIZE_UPDATER.set(this, i);
    if (index < this.getSize()) {
      this.swap(index, this.getSize());
      i = (index - 1) / 2;
      // The node moved into index goes up if it is smaller than its parent, otherwise down. For
      // example, removing index 4 of 6 compares the old last node with index 1.
      if (index > 0 && array[index].compareTo(array[i]) < 0) {
        this.swap(index, i);
        this.siftUp(i);
      } else {
        // Sift the moved node down until no child is smaller.
        while (true) {
          int child = 2 * index + 1;
          if (child >= this.getSize()) {
            break;
          }

          e0_2[] heapX = this.heap;
          if (child + 1 < this.getSize()) {
            e0_2 right = heapX[child + 1];
            e0_2 left = heapX[child];
            if (right.compareTo(left) < 0) {
              ++child;
            }
          }

          e0_2 current = heapX[index];
          e0_2 smallest = heapX[child];
          if (current.compareTo(smallest) <= 0) {
            break;
          }

          this.swap(index, child);
          index = child;
        }
      }
    }

    e0_2 result = array[this.getSize()];
    result.e(null);
    result.b = -1;
    array[this.getSize()] = null;
    return result;
  }

  public final void siftUp(int k) {

    while(k > 0) {
      e0_2[] heapX = this.heap;
      int j = (k - 1) / 2;
      Comparable parent = heapX[j];
      e0_2 child = heapX[k];
      if (parent.compareTo(child) <= 0) {
        return;
      }

      this.swap(k, j);
      k = j;
    }

  }

  public final void swap(int i, int j) {
    e0_2[] array = this.heap;
    e0_2 first = array[j];
    e0_2 second = array[i];
    array[i] = first;
    array[j] = second;
    first.b = i;
    second.b = j;
  }

}
