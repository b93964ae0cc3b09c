// Stands in for Room's DBUtil: runs a query on the database.
package m4;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.sqlite.db.SupportSQLiteQuery;

public final class c_2 {
    private c_2() {
    }

    /** The query's cursor; the rows are read from the database as the cursor moves, never copied. */
    public static Cursor a(k4.u_2 database, SupportSQLiteQuery query, boolean maybeCopy, CancellationSignal signal) {
        return database.query(query, signal);
    }
}
