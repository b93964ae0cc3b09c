/*
 * Keeps elements in a binary min-heap stored in an array, where the children of slot i sit at 2i+1
 * and 2i+2. add appends an element and sifts it up. removeAt and poll take out an element by slot,
 * moving the last element into the gap and restoring order, and peek reads the root. swap is the
 * only place that moves stored elements, and it rewrites each moved element's index so that the
 * index always names its slot. Only poll takes the object's lock.
 */
package app.heap;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

import app.coroutines.EventLoopImplBase;

// Array-backed binary min-heap whose elements keep track of their own index.
public class IndexedHeap<T extends HeapElement & Comparable<? super T>> {

    /**
     * Allocated on the first add; slots from _size upward are null once an element has been
     * removed from them.
     */
    public T[] items;

    /**
     * Number of live elements, which is also the next free slot that add fills.
     */
    private volatile int _size = 0;

    public final void add(T t) {
        // Every element must be an EventLoopImplBase.DelayedTask, or this cast throws
        // ClassCastException; its index field holds the element's slot.
        EventLoopImplBase.DelayedTask task = (EventLoopImplBase.DelayedTask) t;
        task.setHeap(this);
        T[] tArr = this.items;
        if (tArr == null) {
            // The first insert allocates four slots, and a full array doubles: the fifth add grows
            // 4 to 8 and the ninth grows 8 to 16.
            tArr = (T[]) new HeapElement[4];
            this.items = tArr;
        } else if (this._size >= tArr.length) {
            Object[] grown = Arrays.copyOf(tArr, this._size * 2);
            Intrinsics.checkNotNullExpressionValue(grown, "copyOf(this, newSize)");
            tArr = (T[]) grown;
            this.items = tArr;
        }
        int index = this._size;
        this._size = index + 1;
        tArr[index] = t;
        task.index = index;
        siftUp(index);
    }

    public final boolean isEmpty() {
        return this._size == 0;
    }

    /**
     * Callers must make sure the heap is not empty, as poll does by checking _size first; i is the
     * slot to remove. The removed element ends in the old last slot, where it is detached with
     * heap null and index -1, and the slot is cleared.
     */
    public final T removeAt(int i) {
        T[] tArr = this.items;
        Intrinsics.checkNotNull(tArr);
        int lastIndex = this._size - 1;
        this._size = lastIndex;
        reorder:
        if (i < lastIndex) {
            // Move the last element into the freed slot, then sift it up or down.
            swap(i, lastIndex);
            // The element moved into slot i may be smaller than its new parent; for example,
            // removing slot 5 gives parent slot 2. In that case it only needs sifting up, and
            // otherwise it is sifted down below.
            int parentIndex = (i - 1) / 2;
            if (i > 0) {
                T child = tArr[i];
                Intrinsics.checkNotNull(child);
                T parent = tArr[parentIndex];
                Intrinsics.checkNotNull(parent);
                if (child.compareTo(parent) < 0) {
                    swap(i, parentIndex);
                    siftUp(parentIndex);
                    break reorder;
                }
            }
            while (true) {
                int childIndex = (2 * i) + 1;
                if (childIndex >= this._size) {
                    break;
                }
                T[] tArr2 = this.items;
                Intrinsics.checkNotNull(tArr2);
                int rightIndex = childIndex + 1;
                if (rightIndex < this._size) {
                    T right = tArr2[rightIndex];
                    Intrinsics.checkNotNull(right);
                    T left = tArr2[childIndex];
                    Intrinsics.checkNotNull(left);
                    // Take the smaller child, so the element that moves up is no greater than its
                    // sibling.
                    if (right.compareTo(left) < 0) {
                        childIndex = rightIndex;
                    }
                }
                T current = tArr2[i];
                Intrinsics.checkNotNull(current);
                T smallest = tArr2[childIndex];
                Intrinsics.checkNotNull(smallest);
                if (current.compareTo(smallest) <= 0) {
                    break;
                }
                swap(i, childIndex);
                i = childIndex;
            }
        }
        // After the swap the removed element sits at the old last slot, which equals the new
        // _size.
        T removed = tArr[this._size];
        Intrinsics.checkNotNull(removed);
        removed.setHeap(null);
        removed.setIndex(-1);
        tArr[this._size] = null;
        return removed;
    }

    public final T poll() {
        T head;
        synchronized (this) {
            head = this._size > 0 ? removeAt(0) : null;
        }
        return head;
    }

    public final T peek() {
        T[] tArr = this.items;
        if (tArr == null) {
            return null;
        }
        // An emptied heap yields null here because removeAt nulls each vacated slot.
        return tArr[0];
    }

    /**
     * Stops as soon as the parent is no greater than the child, so equal keys are never swapped.
     */
    public final void siftUp(int i) {
        while (i > 0) {
            T[] tArr = this.items;
            Intrinsics.checkNotNull(tArr);
            int parentIndex = (i - 1) / 2;
            T parent = tArr[parentIndex];
            Intrinsics.checkNotNull(parent);
            T child = tArr[i];
            Intrinsics.checkNotNull(child);
            if (parent.compareTo(child) <= 0) {
                return;
            }
            swap(i, parentIndex);
            i = parentIndex;
        }
    }

    public final void swap(int i, int j) {
        T[] tArr = this.items;
        Intrinsics.checkNotNull(tArr);
        T t = tArr[j];
        Intrinsics.checkNotNull(t);
        T t2 = tArr[i];
        Intrinsics.checkNotNull(t2);
        tArr[i] = t;
        tArr[j] = t2;
        t.setIndex(i);
        t2.setIndex(j);
    }
}
