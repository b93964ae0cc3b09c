// Stands in for Room's SharedSQLiteStatement: one compiled statement reused while it is free, a
// fresh one while it is taken.
package k4;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class SharedStatement {
    /** Set while the shared statement is taken. */
    public final AtomicBoolean a = new AtomicBoolean(false);
    public final u_2 b;
    /** The shared statement, compiled on first use. */
    public volatile SupportSQLiteStatement c;

    public SharedStatement(u_2 database) {
        b = database;
    }

    /** The statement's SQL. */
    public abstract String c();

    /** acquire */
    public SupportSQLiteStatement a() {
        b.a();
        if (!a.compareAndSet(false, true)) {
            return b.compileStatement(c());
        }
        if (c == null) {
            c = b.compileStatement(c());
        }
        return c;
    }

    /** release */
    public void d(SupportSQLiteStatement statement) {
        if (statement == c) {
            a.set(false);
        }
    }
}
