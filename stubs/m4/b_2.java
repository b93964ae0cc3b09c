// Stands in for Room's CursorUtil: a column's index by name.
package m4;

import android.database.Cursor;

public final class b_2 {
    private b_2() {
    }

    /** The column's index, or -1 when there is no such column. */
    public static int a(Cursor cursor, String name) {
        return cursor.getColumnIndex(name);
    }

    /** The column's index; throws IllegalArgumentException when there is no such column. */
    public static int b(Cursor cursor, String name) {
        return cursor.getColumnIndexOrThrow(name);
    }
}
