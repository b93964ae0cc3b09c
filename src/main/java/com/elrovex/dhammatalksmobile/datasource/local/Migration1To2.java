/*
 * Moves a version 1 database to version 2. It drops TalkCollection, creates TalkDownloadInfo,
 * rebuilds Talk and PlaylistTalkCrossRef with the old link column copied into id, and then calls
 * the spec's onPostMigrate. The resulting tables must match the create statements and validation
 * in AppDatabase_Impl.
 */
package com.elrovex.dhammatalksmobile.datasource.local;

import androidx.sqlite.db.SupportSQLiteDatabase;

import app.migration.AutoMigrationSpec;
import app.migration.Migration;

public class Migration1To2 extends Migration {
    public final AutoMigrationSpec autoMigrationSpec;

    public Migration1To2() {
        super(1, 2);
        this.autoMigrationSpec = new AppDatabase.NoOpAutoMigrationSpec();
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE `TalkCollection`");
        db.execSQL("CREATE TABLE IF NOT EXISTS `TalkDownloadInfo` (`talkId` TEXT NOT NULL, `status` INTEGER NOT NULL, `fileName` TEXT NOT NULL, PRIMARY KEY(`talkId`))");
        // Each rebuild creates the new table and fills it from the old one before dropping the old
        // table and renaming. The copy leaves out streamingLink and collection, so they take their
        // '' defaults.
        db.execSQL("CREATE TABLE IF NOT EXISTS `_new_Talk` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `transcribeLink` TEXT, `year` INTEGER, `month` INTEGER, `day` INTEGER, `streamingLink` TEXT NOT NULL DEFAULT '', `collection` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`id`))");
        db.execSQL("INSERT INTO `_new_Talk` (`month`,`year`,`name`,`id`,`transcribeLink`,`day`) SELECT `month`,`year`,`name`,`link`,`transcribeLink`,`day` FROM `Talk`");
        db.execSQL("DROP TABLE `Talk`");
        db.execSQL("ALTER TABLE `_new_Talk` RENAME TO `Talk`");
        db.execSQL("CREATE TABLE IF NOT EXISTS `_new_PlaylistTalkCrossRef` (`playlistId` INTEGER NOT NULL, `id` TEXT NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`playlistId`, `id`))");
        // The copy fails if two old rows share both playlistId and link, since that pair becomes
        // the new primary key.
        db.execSQL("INSERT INTO `_new_PlaylistTalkCrossRef` (`playlistId`,`id`,`order`) SELECT `playlistId`,`link`,`order` FROM `PlaylistTalkCrossRef`");
        db.execSQL("DROP TABLE `PlaylistTalkCrossRef`");
        db.execSQL("ALTER TABLE `_new_PlaylistTalkCrossRef` RENAME TO `PlaylistTalkCrossRef`");
        this.autoMigrationSpec.onPostMigrate(db);
    }
}
