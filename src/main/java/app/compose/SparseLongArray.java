/*
 * Holds parallel arrays of long keys and values, of which only the first size entries are
 * searched; indexOfKey needs those keys in ascending order and returns either the match index or
 * -(insertionPoint + 1).
 */
package app.compose;

public final class SparseLongArray {
    public final int size;
    public final long[] keys;
    public final Object[] values;

    public SparseLongArray(int size, long[] keys, Object[] values) {
        this.size = size;
        this.keys = keys;
        this.values = values;
    }

    // Binary search over the sorted keys; a negative result means the key is absent
    public final int indexOfKey(long key) {
        int low = 0;
        int high = size - 1;
        if (high == -1) return -1;
        int lastIndex = high;
        // With one key the loop is skipped: for keys {10}, key 10 gives 0, key 5 gives -1 and key
        // 20 gives -2, which is the same insertion-point encoding the loop produces.
        if (lastIndex != 0) {
            while (low <= high) {
                int mid = (low + high) >>> 1;
                long midVal = keys[mid];
                long cmp = midVal - key;
                if (cmp < 0L)
                    low = mid + 1;
                else if (cmp <= 0L)
                    return mid;
                else
                    high = mid - 1;
            }
            return -(low + 1);
        } else if (keys[0] == key) return 0;
        else if (keys[0] > key) return -1;
        else return -2;
    }
}
