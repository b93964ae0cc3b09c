// Stands in for Room's RoomSQLiteQuery: a query with its bound values, run through androidx.sqlite.
package k4;

import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

public final class w_2 implements SupportSQLiteQuery {
    private final String sql;
    private final Object[] values;

    private w_2(String sql, int argCount) {
        this.sql = sql;
        this.values = new Object[argCount];
    }

    /** acquire */
    public static w_2 j(String sql, int argCount) {
        return new w_2(sql, argCount);
    }

    /** bindLong */
    public void X(int index, long value) {
        values[index - 1] = value;
    }

    /** bindNull */
    public void A(int index) {
        values[index - 1] = null;
    }

    /** bindString */
    public void q(int index, String value) {
        values[index - 1] = value;
    }

    /** release: no pool of queries is kept, so there is nothing to give back. */
    public void z() {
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
