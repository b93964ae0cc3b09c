/*
 * Abstract Room database exposing four DAO getters; AppDatabase_Impl supplies them, and
 * DhammaTalksApplication loads it by name.
 */
package com.elrovex.dhammatalksmobile.datasource.local;

import app.db.dao.PlaylistDao;
import app.db.dao.TalkDownloadDao;
import app.db.dao.SavedTalkDao;
import app.db.dao.PlaylistTalkDao;
import app.migration.AutoMigrationSpec;

import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {

    /**
     * Declares no members of its own; Migration1To2 creates one and calls its onPostMigrate after
     * rebuilding tables.
     */
    public static final class NoOpAutoMigrationSpec implements AutoMigrationSpec {
    }

    public abstract PlaylistDao getPlaylistDao();

    public abstract PlaylistTalkDao getPlaylistTalkDao();

    public abstract SavedTalkDao getSavedTalkDao();

    public abstract TalkDownloadDao getTalkDownloadDao();
}
