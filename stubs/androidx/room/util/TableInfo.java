// Stands in for Room's TableInfo: a table's columns, foreign keys and indices, as expected or as
// read from a live database, compared with equals.
package androidx.room.util;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public record TableInfo(String name, Map<String, Column> columns, Set<ForeignKey> foreignKeys, Set<Index> indices) {

    /** The table as the database holds it. */
    public static TableInfo read(SupportSQLiteDatabase database, String table) {
        Object[] args = {table};
        Map<String, Column> columns = new HashMap<>();
        try (Cursor c = database.query("SELECT name, type, \"notnull\", pk, dflt_value FROM pragma_table_info(?)", args)) {
            while (c.moveToNext()) {
                columns.put(c.getString(0), new Column(c.getString(0), c.getString(1), c.getInt(2) != 0, c.getInt(3), c.getString(4), 2));
            }
        }
        Map<Integer, ForeignKey> foreignKeys = new HashMap<>();
        try (Cursor c = database.query("SELECT id, \"table\", on_delete, on_update, \"from\", \"to\" FROM pragma_foreign_key_list(?) ORDER BY id, seq", args)) {
            while (c.moveToNext()) {
                ForeignKey key = foreignKeys.computeIfAbsent(c.getInt(0),
                        id -> new ForeignKey(c.getString(1), c.getString(2), c.getString(3), new ArrayList<>(), new ArrayList<>()));
                key.columnNames().add(c.getString(4));
                key.referenceColumnNames().add(c.getString(5));
            }
        }
        Set<Index> indices = new HashSet<>();
        // Only indices made by CREATE INDEX (origin "c"), not those behind key constraints.
        try (Cursor c = database.query("SELECT name, \"unique\" FROM pragma_index_list(?) WHERE origin = ?", new Object[]{table, "c"})) {
            while (c.moveToNext()) {
                List<String> indexColumns = new ArrayList<>();
                try (Cursor ic = database.query("SELECT name FROM pragma_index_info(?) ORDER BY seqno", new Object[]{c.getString(0)})) {
                    while (ic.moveToNext()) {
                        indexColumns.add(ic.getString(0));
                    }
                }
                indices.add(new Index(c.getString(0), c.getInt(1) != 0, indexColumns));
            }
        }
        return new TableInfo(table, columns, new HashSet<>(foreignKeys.values()), indices);
    }

    /**
     * A column: name, declared type, not-null, position in the primary key (0 when not in it),
     * default value, and whether it was described by an entity (1) or read from the database (2).
     * Two columns match when name, type affinity, not-null, key position and default agree.
     */
    public record Column(String name, String type, boolean notNull, int primaryKeyPosition, String defaultValue, int createdFrom) {
        @Override
        public boolean equals(Object o) {
            return o instanceof Column other && name.equals(other.name) && affinity().equals(other.affinity())
                    && notNull == other.notNull && primaryKeyPosition == other.primaryKeyPosition
                    && Objects.equals(defaultValue, other.defaultValue);
        }

        @Override
        public int hashCode() {
            return Objects.hash(name, affinity(), notNull, primaryKeyPosition);
        }

        /** SQLite's type affinity rules for the declared type. */
        String affinity() {
            String t = type == null ? "" : type.toUpperCase(Locale.US);
            if (t.contains("INT")) {
                return "INTEGER";
            }
            if (t.contains("CHAR") || t.contains("CLOB") || t.contains("TEXT")) {
                return "TEXT";
            }
            if (t.isEmpty() || t.contains("BLOB")) {
                return "BLOB";
            }
            return t.contains("REAL") || t.contains("FLOA") || t.contains("DOUB") ? "REAL" : "NUMERIC";
        }
    }

    /** A foreign key. */
    public record ForeignKey(String referenceTable, String onDelete, String onUpdate, List<String> columnNames,
            List<String> referenceColumnNames) {
    }

    /** An index. */
    public record Index(String name, boolean unique, List<String> columns) {
    }
}
