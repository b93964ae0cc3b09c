/*
 * Checks the binary search of a sorted long-key array: a key that is present gives its index, and
 * an absent one gives minus its insertion point minus one.
 */
package app.compose;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SparseLongArrayTest {

    @Test
    public void findsPresentKeysAndGivesTheInsertionPointOfAbsentOnes() {
        // Only the first three keys count. The trailing 0 lies past the size, so 10 gives -4
        // (insertion point 3) and the unsorted tail is never looked at.
        SparseLongArray array = new SparseLongArray(3, new long[] {2, 5, 9, 0}, new Object[4]);
        assertEquals(1, array.indexOfKey(5));
        assertEquals(-2, array.indexOfKey(3));
        assertEquals(-4, array.indexOfKey(10));
        assertEquals(-1, new SparseLongArray(0, new long[0], new Object[0]).indexOfKey(5));
    }

    @Test
    public void oneEntryGivesTheSameInsertionPointsAsMany() {
        SparseLongArray array = new SparseLongArray(1, new long[] {5}, new Object[1]);
        assertEquals(0, array.indexOfKey(5));
        assertEquals(-1, array.indexOfKey(3));
        assertEquals(-2, array.indexOfKey(7));
    }
}
