/*
 * Implements AppDatabase for schema version 2. createOpenHelper wires a RoomOpenHelper delegate
 * that creates the four tables on a fresh database and checks each against an expected description
 * on open. It then wraps the delegate in a FrameworkSQLiteOpenHelper named by the configuration.
 * The other overrides report what DhammaTalksApplication checks during setup: no required type
 * converters or auto-migration specs, and one auto migration. The DAO getters build each DAO on
 * first use and reuse it afterwards.
 */
package com.elrovex.dhammatalksmobile.datasource.local;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.FrameworkSQLiteOpenHelper;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.db.dao.PlaylistDao;
import app.db.dao.PlaylistDaoImpl;
import app.db.dao.PlaylistTalkDaoImpl;
import app.db.dao.TalkDownloadDao;
import app.db.dao.SavedTalkDao;
import app.db.dao.TalkDownloadDaoImpl;
import app.db.dao.SavedTalkDaoImpl;
import app.db.dao.PlaylistTalkDao;
import app.migration.AutoMigrationSpec;
import app.migration.Migration;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;



@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {

    // Volatile, so the unlocked first read in each getter sees a fully built DAO.
    public volatile PlaylistDao _playlistDao;
    public volatile SavedTalkDao _savedTalkDao;
    public volatile PlaylistTalkDao _playlistTalkDao;
    public volatile TalkDownloadDao _talkDownloadDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The 2 is the schema version. A fresh database is created at version 2 by
        // createAllTables, and the auto migration registered in DhammaTalksApplication covers a
        // version 1 database.
        RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(final SupportSQLiteDatabase db) {
                // The statements for a fresh database must match the descriptors in
                // onValidateSchema() exactly, including NOT NULL and DEFAULT, or validation fails.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Playlist` (`playlistId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `playlistName` TEXT NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `Talk` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `transcribeLink` TEXT, `year` INTEGER, `month` INTEGER, `day` INTEGER, `streamingLink` TEXT NOT NULL DEFAULT '', `collection` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `PlaylistTalkCrossRef` (`playlistId` INTEGER NOT NULL, `id` TEXT NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`playlistId`, `id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `TalkDownloadInfo` (`talkId` TEXT NOT NULL, `status` INTEGER NOT NULL, `fileName` TEXT NOT NULL, PRIMARY KEY(`talkId`))");
                // room_master_table holds a single row, id 42, containing the identity hash; it
                // must equal the first hash passed to RoomOpenHelper below, so a schema change
                // means changing both.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '858f27dffcab61c89af33ac7ae81a01d')");
            }

            // Compares the expected schema of each table with the one found in the database.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
                // Column arguments are name, type, not-null flag, primary-key position (0 when not
                // part of the key) and default text; playlistId is key column 1.
                final HashMap<String, TableInfo.Column> _columnsPlaylist = new HashMap<String, TableInfo.Column>(2);
                _columnsPlaylist.put("playlistId", new TableInfo.Column("playlistId", "INTEGER", true, 1, null, 1));
                _columnsPlaylist.put("playlistName", new TableInfo.Column("playlistName", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPlaylist = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPlaylist = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPlaylist = new TableInfo("Playlist", _columnsPlaylist, _foreignKeysPlaylist, _indicesPlaylist);
                // Reads the table's actual layout; the first table that differs ends validation
                // with a message showing the expected and found layouts.
                final TableInfo _existingPlaylist = TableInfo.read(db, "Playlist");
                if (!_infoPlaylist.equals(_existingPlaylist)) {
                    return new RoomOpenHelper.ValidationResult(false, "Playlist(com.elrovex.dhammatalksmobile.models.db.Playlist).\n"
                            + " Expected:\n" + _infoPlaylist + "\n"
                            + " Found:\n" + _existingPlaylist);
                }
                final HashMap<String, TableInfo.Column> _columnsTalk = new HashMap<String, TableInfo.Column>(8);
                _columnsTalk.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsTalk.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsTalk.put("transcribeLink", new TableInfo.Column("transcribeLink", "TEXT", false, 0, null, 1));
                _columnsTalk.put("year", new TableInfo.Column("year", "INTEGER", false, 0, null, 1));
                _columnsTalk.put("month", new TableInfo.Column("month", "INTEGER", false, 0, null, 1));
                _columnsTalk.put("day", new TableInfo.Column("day", "INTEGER", false, 0, null, 1));
                // The default text "''" must match DEFAULT '' in createAllTables and in
                // Migration1To2, or a fresh or upgraded database fails validation here.
                _columnsTalk.put("streamingLink", new TableInfo.Column("streamingLink", "TEXT", true, 0, "''", 1));
                _columnsTalk.put("collection", new TableInfo.Column("collection", "TEXT", true, 0, "''", 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTalk = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTalk = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTalk = new TableInfo("Talk", _columnsTalk, _foreignKeysTalk, _indicesTalk);
                final TableInfo _existingTalk = TableInfo.read(db, "Talk");
                if (!_infoTalk.equals(_existingTalk)) {
                    return new RoomOpenHelper.ValidationResult(false, "Talk(com.elrovex.dhammatalksmobile.models.db.Talk).\n"
                            + " Expected:\n" + _infoTalk + "\n"
                            + " Found:\n" + _existingTalk);
                }
                final HashMap<String, TableInfo.Column> _columnsPlaylistTalkCrossRef = new HashMap<String, TableInfo.Column>(3);
                _columnsPlaylistTalkCrossRef.put("playlistId", new TableInfo.Column("playlistId", "INTEGER", true, 1, null, 1));
                // Key positions 1 and 2 mirror PRIMARY KEY(`playlistId`, `id`).
                _columnsPlaylistTalkCrossRef.put("id", new TableInfo.Column("id", "TEXT", true, 2, null, 1));
                _columnsPlaylistTalkCrossRef.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPlaylistTalkCrossRef = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPlaylistTalkCrossRef = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPlaylistTalkCrossRef = new TableInfo("PlaylistTalkCrossRef", _columnsPlaylistTalkCrossRef, _foreignKeysPlaylistTalkCrossRef, _indicesPlaylistTalkCrossRef);
                final TableInfo _existingPlaylistTalkCrossRef = TableInfo.read(db, "PlaylistTalkCrossRef");
                if (!_infoPlaylistTalkCrossRef.equals(_existingPlaylistTalkCrossRef)) {
                    return new RoomOpenHelper.ValidationResult(false, "PlaylistTalkCrossRef(com.elrovex.dhammatalksmobile.models.db.PlaylistTalkCrossRef).\n"
                            + " Expected:\n" + _infoPlaylistTalkCrossRef + "\n"
                            + " Found:\n" + _existingPlaylistTalkCrossRef);
                }
                final HashMap<String, TableInfo.Column> _columnsTalkDownloadInfo = new HashMap<String, TableInfo.Column>(3);
                _columnsTalkDownloadInfo.put("talkId", new TableInfo.Column("talkId", "TEXT", true, 1, null, 1));
                _columnsTalkDownloadInfo.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
                _columnsTalkDownloadInfo.put("fileName", new TableInfo.Column("fileName", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTalkDownloadInfo = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTalkDownloadInfo = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTalkDownloadInfo = new TableInfo("TalkDownloadInfo", _columnsTalkDownloadInfo, _foreignKeysTalkDownloadInfo, _indicesTalkDownloadInfo);
                final TableInfo _existingTalkDownloadInfo = TableInfo.read(db, "TalkDownloadInfo");
                if (!_infoTalkDownloadInfo.equals(_existingTalkDownloadInfo)) {
                    return new RoomOpenHelper.ValidationResult(false, "TalkDownloadInfo(com.elrovex.dhammatalksmobile.models.db.TalkDownloadInfo).\n"
                            + " Expected:\n" + _infoTalkDownloadInfo + "\n"
                            + " Found:\n" + _existingTalkDownloadInfo);
                }
                // Reached only when all four tables match.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "858f27dffcab61c89af33ac7ae81a01d", "2c15d59419eb2c5246b89d7884090917");
        Context context = config.context;
        String name = config.name;
        // Checked only after the delegate is built; a null context stops creation here.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        return new FrameworkSQLiteOpenHelper(context, name, _openCallback, false);
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // There are no shadow tables or views, and change notifications cover only the four listed
        // tables, so a new table must be added to this list.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Playlist", "Talk", "PlaylistTalkCrossRef", "TalkDownloadInfo");
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Every DAO maps to an empty list, so DhammaTalksApplication accepts only a configuration
        // with no type converters.
        _typeConvertersMap.put(PlaylistDao.class, Collections.emptyList());
        _typeConvertersMap.put(SavedTalkDao.class, Collections.emptyList());
        _typeConvertersMap.put(PlaylistTalkDao.class, Collections.emptyList());
        _typeConvertersMap.put(TalkDownloadDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // The set is empty, so any auto-migration spec supplied in the configuration is rejected
        // as unexpected.
        return new HashSet<Class<? extends AutoMigrationSpec>>();
    }

    @Override
    public List<Migration> getAutoMigrations(
            final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // The spec map is not read; Migration1To2 creates its own spec.
        return Arrays.<Migration>asList(new Migration1To2());
    }

    @Override
    public PlaylistDao getPlaylistDao() {
        // Double-checked locking: the unlocked read skips the lock once the DAO exists, and the
        // second null check under the lock stops two threads from each creating one.
        if (_playlistDao != null) {
            return _playlistDao;
        } else {
            synchronized(this) {
                if(_playlistDao == null) {
                    _playlistDao = new PlaylistDaoImpl(this);
                }
                return _playlistDao;
            }
        }
    }

    @Override
    public SavedTalkDao getSavedTalkDao() {
        // Same lazy, locked creation as getPlaylistDao.
        if (_savedTalkDao != null) {
            return _savedTalkDao;
        } else {
            synchronized(this) {
                if(_savedTalkDao == null) {
                    _savedTalkDao = new SavedTalkDaoImpl(this);
                }
                return _savedTalkDao;
            }
        }
    }

    @Override
    public PlaylistTalkDao getPlaylistTalkDao() {
        // Same lazy, locked creation as getPlaylistDao.
        if (_playlistTalkDao != null) {
            return _playlistTalkDao;
        } else {
            synchronized(this) {
                if(_playlistTalkDao == null) {
                    _playlistTalkDao = new PlaylistTalkDaoImpl(this);
                }
                return _playlistTalkDao;
            }
        }
    }

    @Override
    public TalkDownloadDao getTalkDownloadDao() {
        // Same lazy, locked creation as getPlaylistDao.
        if (_talkDownloadDao != null) {
            return _talkDownloadDao;
        } else {
            synchronized(this) {
                if(_talkDownloadDao == null) {
                    _talkDownloadDao = new TalkDownloadDaoImpl(this);
                }
                return _talkDownloadDao;
            }
        }
    }
}
