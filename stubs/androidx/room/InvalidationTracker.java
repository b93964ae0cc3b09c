// Stands in for Room's InvalidationTracker: knows the tables by name, keeps a log of changed tables
// filled by temporary triggers, and after each write transaction tells the observers of the tables
// that changed.
package androidx.room;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class InvalidationTracker {
    /** Table ids by lower-case table name. */
    public final Map<String, Integer> tableIdLookup = new HashMap<>();
    /** Holds the database for the LiveData queries. */
    public final core.ValueHolder invalidationLiveDataContainer;
    private final RoomDatabase database;
    /** The tracked (lower-case) table names by id; each is a column of the log. */
    private final String[] tables;
    private final Map<String, Set<String>> viewTables = new HashMap<>();
    private final Set<Observer> observers = new CopyOnWriteArraySet<>();
    private final String clearLog;
    private SupportSQLiteDatabase tracked;

    public InvalidationTracker(RoomDatabase database, Map<String, String> shadowTables, Map<String, Set<String>> viewTables, String... tableNames) {
        this.database = database;
        invalidationLiveDataContainer = new core.ValueHolder(database);
        tables = new String[tableNames.length];
        StringBuilder clear = new StringBuilder();
        for (int id = 0; id < tableNames.length; id++) {
            String name = tableNames[id].toLowerCase(Locale.US);
            tableIdLookup.put(name, id);
            String shadow = shadowTables.get(tableNames[id]);
            tables[id] = shadow != null ? shadow.toLowerCase(Locale.US) : name;
            clear.append(id == 0 ? "" : ", ").append('`').append(tables[id]).append("` = 0");
        }
        clearLog = "UPDATE room_table_modification_log SET " + clear;
        for (Map.Entry<String, Set<String>> view : viewTables.entrySet()) {
            this.viewTables.put(view.getKey().toLowerCase(Locale.US), view.getValue());
        }
    }

    /** The tables behind the given names, each view replaced by its tables. */
    public String[] resolveViews(String[] names) {
        Set<String> resolved = new HashSet<>();
        for (String name : names) {
            Set<String> behind = viewTables.get(name.toLowerCase(Locale.US));
            if (behind != null) {
                resolved.addAll(behind);
            } else {
                resolved.add(name);
            }
        }
        return resolved.toArray(new String[0]);
    }

    public void addObserver(Observer observer) {
        observers.add(observer);
    }

    public void removeObserver(Observer observer) {
        observers.remove(observer);
    }

    /** Sets up, once per connection, the log of changed tables and the triggers that fill it. */
    synchronized void track(SupportSQLiteDatabase db) {
        if (tracked == db) {
            return;
        }
        StringBuilder columns = new StringBuilder();
        for (String table : tables) {
            columns.append(columns.length() == 0 ? "" : ", ").append('`').append(table).append("` INTEGER NOT NULL DEFAULT 0");
        }
        db.execSQL("CREATE TEMP TABLE room_table_modification_log (" + columns + ")");
        db.execSQL("INSERT INTO room_table_modification_log DEFAULT VALUES");
        for (String table : tables) {
            for (String operation : new String[]{"INSERT", "UPDATE", "DELETE"}) {
                db.execSQL("CREATE TEMP TRIGGER `room_table_modification_trigger_" + table + "_" + operation + "` AFTER "
                        + operation + " ON `" + table + "` BEGIN UPDATE room_table_modification_log SET `" + table + "` = 1; END");
            }
        }
        tracked = db;
    }

    /** Looks, on the query executor, for changed tables and tells their observers. */
    void refresh() {
        database.queryExecutor.execute(this::check);
    }

    private void check() {
        SupportSQLiteDatabase db = database.database();
        Set<String> changed = new HashSet<>();
        // In a transaction, so that it runs on the connection whose triggers fill the log.
        db.beginTransaction();
        try {
            track(db);
            try (Cursor cursor = db.query("SELECT * FROM room_table_modification_log")) {
                cursor.moveToFirst();
                for (int column = 0; column < cursor.getColumnCount(); column++) {
                    if (cursor.getInt(column) != 0) {
                        changed.add(cursor.getColumnName(column));
                    }
                }
            }
            if (!changed.isEmpty()) {
                db.execSQL(clearLog);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        for (Observer observer : observers) {
            Set<String> hit = new HashSet<>();
            for (String table : observer.tables) {
                Integer id = tableIdLookup.get(table.toLowerCase(Locale.US));
                if (id != null && changed.contains(tables[id])) {
                    hit.add(table);
                }
            }
            if (!hit.isEmpty()) {
                observer.onInvalidated(hit);
            }
        }
    }

    /** Stands in for InvalidationTracker.Observer: told which of its tables changed. */
    public abstract static class Observer {
        final String[] tables;

        protected Observer(String[] tables) {
            this.tables = tables;
        }

        public abstract void onInvalidated(Set<String> tables);
    }
}
