// Stands in for Room's RoomDatabase: the open helper, executors and invalidation tracker the
// application sets up, transactions, queries and compiled statements over the real database, and
// the migration container (b_2).
package k4;

import android.database.Cursor;
import android.os.CancellationSignal;
import android.os.Looper;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.migration.DatabaseCallback;
import app.migration.Migration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.Executor;

public abstract class u_2 {
    /** The open helper. */
    public volatile SupportSQLiteOpenHelper d;
    /** The query executor. */
    public Executor b;
    /** The transaction executor. */
    public b0_2 c;
    public final p_2 e;
    /** Whether queries may run on the main thread. */
    public boolean f;
    public List<DatabaseCallback> g;
    /** The auto-migration specs by class. */
    public final Map<Class<? extends DatabaseCallback>, DatabaseCallback> h = new HashMap<>();
    /** The type converters by class. */
    public final Map<Class<?>, Object> m = new HashMap<>();
    private volatile boolean opened;

    public u_2() {
        e = c();
    }

    /** Creates the open helper for the configuration. */
    public abstract SupportSQLiteOpenHelper d(j_2 configuration);

    /** Creates the invalidation tracker. */
    public abstract p_2 c();

    /** The type converters each DAO needs. */
    public abstract Map<Class<?>, List<Class<?>>> g();

    /** The auto-migration specs the database needs. */
    public abstract Set<Class<? extends DatabaseCallback>> f();

    /** The migrations generated for the database. */
    public abstract List<Migration> e(Map<Class<? extends DatabaseCallback>, DatabaseCallback> specs);

    /** The open helper as the given type, or null when it is not one. */
    public <T> T n(Class<T> type, SupportSQLiteOpenHelper helper) {
        return type.isInstance(helper) ? type.cast(helper) : null;
    }

    public SupportSQLiteDatabase database() {
        SupportSQLiteDatabase db = d.getWritableDatabase();
        opened = true;
        return db;
    }

    /** Refuses the main thread unless main-thread queries are allowed. */
    public void a() {
        if (!f && Looper.getMainLooper().getThread() == Thread.currentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
        }
    }

    /** beginTransaction */
    public void i() {
        a();
        SupportSQLiteDatabase db = database();
        e.track(db);
        db.beginTransaction();
    }

    /** setTransactionSuccessful */
    public void m() {
        database().setTransactionSuccessful();
    }

    /** endTransaction: the outermost end tells the tracker to look for changed tables. */
    public void j() {
        database().endTransaction();
        if (!inTransaction()) {
            e.refresh();
        }
    }

    /** Whether this thread is in a transaction; false while the database is not open yet. */
    public boolean inTransaction() {
        return opened && database().inTransaction();
    }

    public Cursor query(SupportSQLiteQuery query, CancellationSignal signal) {
        a();
        return signal == null ? database().query(query) : database().query(query, signal);
    }

    public SupportSQLiteStatement compileStatement(String sql) {
        a();
        return database().compileStatement(sql);
    }

    /** Stands in for RoomDatabase.MigrationContainer: migrations by start and end version. */
    public static class b_2 {
        public final HashMap<Integer, TreeMap<Integer, Migration>> a = new HashMap<>();

        /** The migrations leading from start to end, taking the longest step each time; null when there is no way. */
        public List<Migration> b(int start, int end) {
            List<Migration> path = new ArrayList<>();
            boolean up = end > start;
            while (up ? start < end : start > end) {
                TreeMap<Integer, Migration> targets = a.get(start);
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
