// Stands in for androidx.sqlite's SupportSQLiteOpenHelper, which it extends.
package o4;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public interface b_2 extends SupportSQLiteOpenHelper {
}
