// Stands in for androidx.collection's LongSparseArray, which it extends, under the short member
// names its callers use.
package p;

import androidx.collection.LongSparseArray;

public final class d_2<E> extends LongSparseArray<E> {
    public d_2(int capacity) {
        super(capacity);
    }

    /** get */
    public E g(long key) {
        return get(key);
    }

    /** put */
    public void l(long key, E value) {
        put(key, value);
    }

    /** isEmpty */
    public boolean i() {
        return isEmpty();
    }

    /** size */
    public int n() {
        return size();
    }

    /** keyAt */
    public long k(int index) {
        return keyAt(index);
    }

    /** valueAt */
    public E o(int index) {
        return valueAt(index);
    }
}
