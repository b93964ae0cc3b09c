// Stands in for kotlinx.coroutines' event loop base, of which only the delayed task is used: b_2 is a
// task due at time a, kept in an IndexedHeap at slot k and ordered by its time.
package x9;

import app.heap.HeapElement;
import app.heap.IndexedHeap;

public abstract class o0_2 {
    public abstract static class b_2 implements Runnable, Comparable<b_2>, HeapElement {
        public final long a;
        public int k = -1;
        private IndexedHeap<?> heap;

        public b_2(long a) {
            this.a = a;
        }

        @Override
        public int compareTo(b_2 other) {
            return Long.signum(a - other.a);
        }

        @Override
        public IndexedHeap<?> getHeap() {
            return heap;
        }

        @Override
        public int getIndex() {
            return k;
        }

        @Override
        public void setHeap(IndexedHeap<?> indexedHeap) {
            heap = indexedHeap;
        }

        @Override
        public void setIndex(int i) {
            k = i;
        }
    }
}
