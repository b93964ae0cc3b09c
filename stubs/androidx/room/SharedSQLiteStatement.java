// Stands in for Room's SharedSQLiteStatement: one compiled statement reused while it is free, a
// fresh one while it is taken.
package androidx.room;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class SharedSQLiteStatement {
    /** Set while the shared statement is taken. */
    public final AtomicBoolean lock = new AtomicBoolean(false);
    public final RoomDatabase database;
    /** The shared statement, compiled on first use. */
    public volatile SupportSQLiteStatement stmt;

    public SharedSQLiteStatement(RoomDatabase database) {
        this.database = database;
    }

    /** The statement's SQL. */
    public abstract String createQuery();

    public SupportSQLiteStatement acquire() {
        database.assertNotMainThread();
        if (!lock.compareAndSet(false, true)) {
            return database.compileStatement(createQuery());
        }
        if (stmt == null) {
            stmt = database.compileStatement(createQuery());
        }
        return stmt;
    }

    public void release(SupportSQLiteStatement statement) {
        if (statement == stmt) {
            lock.set(false);
        }
    }
}
