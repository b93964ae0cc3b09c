// Stands in for Room's RoomSQLiteQuery: a query with its bound values, run through androidx.sqlite.
package androidx.room;

import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

public final class RoomSQLiteQuery implements SupportSQLiteQuery {
    private final String sql;
    private final Object[] values;

    private RoomSQLiteQuery(String sql, int argCount) {
        this.sql = sql;
        this.values = new Object[argCount];
    }

    public static RoomSQLiteQuery acquire(String sql, int argCount) {
        return new RoomSQLiteQuery(sql, argCount);
    }

    public void bindLong(int index, long value) {
        values[index - 1] = value;
    }

    public void bindNull(int index) {
        values[index - 1] = null;
    }

    public void bindString(int index, String value) {
        values[index - 1] = value;
    }

    /** No pool of queries is kept, so there is nothing to give back. */
    public void release() {
    }

    @Override
    public String getSql() {
        return sql;
    }

    @Override
    public void bindTo(SupportSQLiteProgram program) {
        SimpleSQLiteQuery.bind(program, values);
    }

    @Override
    public int getArgCount() {
        return values.length;
    }
}
