// Stands in for androidx.sqlite's SupportSQLiteStatement: binds and runs a compiled statement
// through the real one.
package o4;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class e_2 {
    private final SupportSQLiteStatement statement;

    public e_2(SupportSQLiteStatement statement) {
        this.statement = statement;
    }

    /** bindLong */
    public void X(int index, long value) {
        statement.bindLong(index, value);
    }

    /** bindNull */
    public void A(int index) {
        statement.bindNull(index);
    }

    /** bindString */
    public void q(int index, String value) {
        statement.bindString(index, value);
    }

    /** executeInsert */
    public long s0() {
        return statement.executeInsert();
    }

    public int executeUpdateDelete() {
        return statement.executeUpdateDelete();
    }
}
