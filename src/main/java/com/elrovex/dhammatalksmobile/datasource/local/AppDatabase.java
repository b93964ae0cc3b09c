package com.elrovex.dhammatalksmobile.datasource.local;

import app.db.dao.PlaylistDao;
import app.db.dao.TalkDao;
import app.db.dao.TalkDao2;
import app.db.dao.TalkQueryDao;
import app.migration.AutoMigrationSpec;

import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {

    /**
     * Empty spec; Migration1To2 invokes it as the last step of its upgrade.
     */
    public static final class NoOpAutoMigrationSpec implements AutoMigrationSpec {
    }

    public abstract PlaylistDao getTalkDao();

    public abstract TalkQueryDao getPlaylistTalkDao();

    public abstract TalkDao2 getPlaylistDao();

    public abstract TalkDao getTalkDownloadDao();
}
