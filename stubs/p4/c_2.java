// Stands in for androidx.sqlite's FrameworkSQLiteOpenHelperFactory: makes p4.b_2 open helpers.
package p4;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class c_2 implements SupportSQLiteOpenHelper.Factory {
    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        return new b_2(configuration.context, configuration.name, configuration.callback, configuration.useNoBackupDirectory);
    }
}
