// Stands in for kotlinx.coroutines' EventLoopImplBase, of which only the delayed task is used:
// DelayedTask is a task due at nanoTime, kept in an IndexedHeap at slot index and ordered by its
// time (the served one keeps itself in kotlinx's own internal heap, which IndexedHeap is not).
package app.coroutines;

import app.heap.HeapElement;
import app.heap.IndexedHeap;

public abstract class EventLoopImplBase {
    public abstract static class DelayedTask implements Runnable, Comparable<DelayedTask>, HeapElement {
        public final long nanoTime;
        public int index = -1;
        private IndexedHeap<?> heap;

        public DelayedTask(long nanoTime) {
            this.nanoTime = nanoTime;
        }

        @Override
        public int compareTo(DelayedTask other) {
            return Long.signum(nanoTime - other.nanoTime);
        }

        @Override
        public IndexedHeap<?> getHeap() {
            return heap;
        }

        @Override
        public int getIndex() {
            return index;
        }

        @Override
        public void setHeap(IndexedHeap<?> indexedHeap) {
            heap = indexedHeap;
        }

        @Override
        public void setIndex(int i) {
            index = i;
        }
    }
}
