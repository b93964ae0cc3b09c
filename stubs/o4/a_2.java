// Stands in for androidx.sqlite's SupportSQLiteDatabase as the migrations and schema checks use it:
// a handle on the real database that runs their statements.
package o4;

import androidx.sqlite.db.SupportSQLiteDatabase;

public final class a_2 {
    public final SupportSQLiteDatabase db;

    public a_2(SupportSQLiteDatabase db) {
        this.db = db;
    }

    /** execSQL */
    public void p(String sql) {
        db.execSQL(sql);
    }
}
