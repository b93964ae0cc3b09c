// Stands in for Room's RoomDatabase: the open helper, executors and invalidation tracker the
// application sets up, transactions, queries and compiled statements over the real database, the
// migration container, and the Callback told when the database is created or opened.
package androidx.room;

import android.database.Cursor;
import android.os.CancellationSignal;
import android.os.Looper;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.migration.AutoMigrationSpec;
import app.migration.Migration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.Executor;

public abstract class RoomDatabase {
    public volatile SupportSQLiteOpenHelper openHelper;
    public Executor queryExecutor;
    public TransactionExecutor transactionExecutor;
    public final InvalidationTracker invalidationTracker;
    public boolean allowMainThreadQueries;
    /** The callbacks told when the database is created or opened. */
    public List<Callback> callbacks;
    /** The auto-migration specs by class. */
    public final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs = new HashMap<>();
    /** The type converters by class. */
    public final Map<Class<?>, Object> typeConverters = new HashMap<>();
    private volatile boolean opened;

    public RoomDatabase() {
        invalidationTracker = createInvalidationTracker();
    }

    public abstract SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration);

    public abstract InvalidationTracker createInvalidationTracker();

    /** The type converters each DAO needs. */
    public abstract Map<Class<?>, List<Class<?>>> getRequiredTypeConverters();

    /** The auto-migration specs the database needs. */
    public abstract Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs();

    /** The migrations generated for the database. */
    public abstract List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> specs);

    /** The open helper as the given type, or null when it is not one. */
    public <T> T unwrapOpenHelper(Class<T> type, SupportSQLiteOpenHelper helper) {
        return type.isInstance(helper) ? type.cast(helper) : null;
    }

    public SupportSQLiteDatabase database() {
        SupportSQLiteDatabase db = openHelper.getWritableDatabase();
        opened = true;
        return db;
    }

    /** Refuses the main thread unless main-thread queries are allowed. */
    public void assertNotMainThread() {
        if (!allowMainThreadQueries && Looper.getMainLooper().getThread() == Thread.currentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
        }
    }

    public void beginTransaction() {
        assertNotMainThread();
        SupportSQLiteDatabase db = database();
        invalidationTracker.track(db);
        db.beginTransaction();
    }

    public void setTransactionSuccessful() {
        database().setTransactionSuccessful();
    }

    /** The outermost end tells the tracker to look for changed tables. */
    public void endTransaction() {
        database().endTransaction();
        if (!inTransaction()) {
            invalidationTracker.refresh();
        }
    }

    /** Whether this thread is in a transaction; false while the database is not open yet. */
    public boolean inTransaction() {
        return opened && database().inTransaction();
    }

    public Cursor query(SupportSQLiteQuery query, CancellationSignal signal) {
        assertNotMainThread();
        return signal == null ? database().query(query) : database().query(query, signal);
    }

    public SupportSQLiteStatement compileStatement(String sql) {
        assertNotMainThread();
        return database().compileStatement(sql);
    }

    /** Told when the database is created or opened; each method does nothing unless overridden. */
    public abstract static class Callback {
        public void onCreate(SupportSQLiteDatabase db) {
        }

        public void onOpen(SupportSQLiteDatabase db) {
        }
    }

    /** Migrations by start and end version. */
    public static class MigrationContainer {
        public final HashMap<Integer, TreeMap<Integer, Migration>> migrations = new HashMap<>();

        /** The migrations leading from start to end, taking the longest step each time; null when there is no way. */
        public List<Migration> findMigrationPath(int start, int end) {
            List<Migration> path = new ArrayList<>();
            boolean up = end > start;
            while (up ? start < end : start > end) {
                TreeMap<Integer, Migration> targets = migrations.get(start);
                Integer next = null;
                if (targets != null) {
                    for (Integer target : up ? targets.descendingKeySet() : targets.keySet()) {
                        if (up ? target <= end && target > start : target >= end && target < start) {
                            next = target;
                            break;
                        }
                    }
                }
                if (next == null) {
                    return null;
                }
                path.add(targets.get(next));
                start = next;
            }
            return path;
        }
    }
}
