// Stands in for Room's TableInfo: a table's columns, foreign keys and indices, as expected or as
// read from a live database, compared with equals.
package m4;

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

public record d_2(String name, Map<String, a_2> columns, Set<b_2> foreignKeys, Set<d_3> indices) {

    /** The table as the database holds it. */
    public static d_2 a(SupportSQLiteDatabase database, String table) {
        Object[] args = {table};
        Map<String, a_2> columns = new HashMap<>();
        try (Cursor c = database.query("SELECT name, type, \"notnull\", pk, dflt_value FROM pragma_table_info(?)", args)) {
            while (c.moveToNext()) {
                columns.put(c.getString(0), new a_2(c.getString(0), c.getString(1), c.getInt(2) != 0, c.getInt(3), c.getString(4), 2));
            }
        }
        Map<Integer, b_2> foreignKeys = new HashMap<>();
        try (Cursor c = database.query("SELECT id, \"table\", on_delete, on_update, \"from\", \"to\" FROM pragma_foreign_key_list(?) ORDER BY id, seq", args)) {
            while (c.moveToNext()) {
                b_2 key = foreignKeys.computeIfAbsent(c.getInt(0),
                        id -> new b_2(c.getString(1), c.getString(2), c.getString(3), new ArrayList<>(), new ArrayList<>()));
                key.columnNames().add(c.getString(4));
                key.referenceColumnNames().add(c.getString(5));
            }
        }
        Set<d_3> indices = new HashSet<>();
        // Only indices made by CREATE INDEX (origin "c"), not those behind key constraints.
        try (Cursor c = database.query("SELECT name, \"unique\" FROM pragma_index_list(?) WHERE origin = ?", new Object[]{table, "c"})) {
            while (c.moveToNext()) {
                List<String> indexColumns = new ArrayList<>();
                try (Cursor ic = database.query("SELECT name FROM pragma_index_info(?) ORDER BY seqno", new Object[]{c.getString(0)})) {
                    while (ic.moveToNext()) {
                        indexColumns.add(ic.getString(0));
                    }
                }
                indices.add(new d_3(c.getString(0), c.getInt(1) != 0, indexColumns));
            }
        }
        return new d_2(table, columns, new HashSet<>(foreignKeys.values()), indices);
    }

    /**
     * A column: name, declared type, not-null, position in the primary key (0 when not in it),
     * default value, and whether it was described by an entity (1) or read from the database (2).
     * Two columns match when name, type affinity, not-null, key position and default agree.
     */
    public record a_2(String name, String type, boolean notNull, int primaryKeyPosition, String defaultValue, int createdFrom) {
        @Override
        public boolean equals(Object o) {
            return o instanceof a_2 other && name.equals(other.name) && affinity().equals(other.affinity())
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
    public record b_2(String referenceTable, String onDelete, String onUpdate, List<String> columnNames,
            List<String> referenceColumnNames) {
    }

    /** An index. */
    public record d_3(String name, boolean unique, List<String> columns) {
    }
}
