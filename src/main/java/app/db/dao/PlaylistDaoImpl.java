/*
 * Implements the playlist queries on Room. Inserts and deletes run as suspending writes inside a
 * transaction, the two Flow queries re-run whenever their observed tables change, and
 * getPlaylistById is a one-shot suspending read. Writes go through the insertion and deletion
 * adapters built in the constructor, which hold the SQL and bind an entity's fields by position.
 * getPlaylistWithTalks reads Playlist rows, then calls fetchPlaylistTalks to fill each playlist's
 * talk list from the PlaylistTalkCrossRef junction joined to Talk, all inside one transaction.
 * Every path closes its cursor, and statements acquired for Flows are released only when their
 * Callable is finalized.
 */
package app.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.entity.SavedTalk;
import app.db.entity.PlaylistWithTalks;
import app.db.entity.Playlist;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;
import java.util.concurrent.Callable;


@SuppressWarnings({"unchecked", "deprecation"})
public final class PlaylistDaoImpl implements PlaylistDao {
    // Database that every query, transaction and adapter in this class runs against; the caller
    // supplies it and it is never replaced.
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<Playlist> __insertAdapterOfPlaylist;
    public final EntityDeletionOrUpdateAdapter<Playlist> __deletionAdapterOfPlaylist;

    public PlaylistDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        // Binding order follows the column list: position 1 is playlistId and position 2 is
        // playlistName.
        this.__insertAdapterOfPlaylist = new EntityInsertionAdapter(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns a bound id of 0 into NULL, so a Playlist with id 0 is
                // inserted without a key value of its own, while id 5 is inserted as 5; OR ABORT
                // makes a constraint clash such as a duplicate key throw rather than replace the
                // row.
                return "INSERT OR ABORT INTO `Playlist` (`playlistId`,`playlistName`) VALUES (nullif(?, 0),?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final Object item) {
                final Playlist entity = (Playlist) item;
                statement.bindLong(1, entity.id);
                // A null title binds as SQL NULL instead of going to bindString, which rejects
                // null.
                if (entity.title == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.title);
                }
            }
        };
        // Deletes by key alone; the title of the passed Playlist is never read, so any object with
        // the right id removes the row.
        this.__deletionAdapterOfPlaylist = new EntityDeletionOrUpdateAdapter(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `Playlist` WHERE `playlistId` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final Object item) {
                statement.bindLong(1, ((Playlist) item).id);
            }
        };
    }

    @Override
    public Object insertPlaylist(final Playlist playlist,
            final Continuation<? super Unit> $completion) {
        // The true flag tells Room this call runs in a transaction, so the Callable is dispatched
        // to the database's transaction executor and its result resumes $completion.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.assertNotMainThread();
                __db.beginTransaction();
                try {
                    // Unlike deletePlaylist, this bypasses insert and calls acquire(), bind() and
                    // executeInsert() directly, so each exit below must settle _stmt itself.
                    final SupportSQLiteStatement _stmt = __insertAdapterOfPlaylist.acquire();
                    try {
                        __insertAdapterOfPlaylist.bind(_stmt, playlist);
                        // The returned row id is ignored; an insert failure, such as a duplicate
                        // key under OR ABORT, throws into the catch below.
                        _stmt.executeInsert();
                    } catch (Throwable t) {
                        // The statement is released before rethrowing, and the rethrow skips
                        // setTransactionSuccessful, so endTransaction rolls the insert back.
                        __insertAdapterOfPlaylist.release(_stmt);
                        throw t;
                    }
                    // Release the shared statement once the insert went through
                    if (_stmt == __insertAdapterOfPlaylist.stmt) {
                        __insertAdapterOfPlaylist.lock.set(false);
                    }
                    // Marked successful only after the insert and unlock, so endTransaction
                    // commits instead of rolling back.
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object deletePlaylist(final Playlist playlist,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.assertNotMainThread();
                __db.beginTransaction();
                try {
                    // handle binds the playlist's id and runs the DELETE; a missing row deletes
                    // nothing and does not throw.
                    __deletionAdapterOfPlaylist.handle(playlist);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Flow<PlaylistWithTalks> getPlaylistWithTalks(final long playlistId) {
        // The same Playlist lookup as getPlaylistById; the talks come from a second query in
        // fetchPlaylistTalks.
        final String _sql = "SELECT * FROM Playlist WHERE playlistId = ?";
        // Acquired once per Flow and reused by every re-run of call(), which is why it is released
        // in finalize and not after the first query.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, playlistId);
        // The Flow re-runs call() after a change to any of the three tables, so editing a
        // playlist's talk links, a talk or the playlist itself emits a fresh value; true runs each
        // query in a transaction.
        return CoroutinesRoom.createFlow(__db, true, new String[]{"PlaylistTalkCrossRef","Talk","Playlist"}, new Callable<PlaylistWithTalks>() {
            @Override
            public PlaylistWithTalks call() throws Exception {
                __db.assertNotMainThread();
                // The transaction keeps this Playlist read and the talk read in fetchPlaylistTalks
                // on the same snapshot of the database.
                __db.beginTransaction();
                try {
                    final PlaylistWithTalks _result;
                    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
                    try {
                        final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlistId");
                        final int _cursorIndexOfPlaylistName = CursorUtil.getColumnIndexOrThrow(_cursor, "playlistName");
                        // Maps each playlistId in the result to the list fetchPlaylistTalks will
                        // fill; the capacity of 10 is only a size hint.
                        final LongSparseArray<ArrayList<SavedTalk>> _collectionTalks = new LongSparseArray<>(10);
                        while (_cursor.moveToNext()) {
                            final long _tmpKey;
                            _tmpKey = _cursor.getLong(_cursorIndexOfPlaylistId);
                            // The null check keeps a single list per id even if several rows share
                            // the key.
                            if (_collectionTalks.get(_tmpKey) == null) {
                                _collectionTalks.put(_tmpKey, new ArrayList<SavedTalk>());
                            }
                        }
                        // Rewinds the cursor after the key pass; the result is then built from its
                        // first row below.
                        _cursor.moveToPosition(-1);
                        // Runs the junction query for all collected keys at once and appends each
                        // talk to the matching list in place.
                        fetchPlaylistTalks(_collectionTalks);
                        // Only the first row becomes the result; with no matching playlist the
                        // Flow emits null.
                        if (_cursor.moveToFirst()) {
                            final Playlist _tmpPlaylist;
                            // The playlist is null only when both columns are NULL; a NULL
                            // playlistName alone still yields a Playlist.
                            if (_cursor.isNull(_cursorIndexOfPlaylistId) && _cursor.isNull(_cursorIndexOfPlaylistName)) {
                                _tmpPlaylist = null;
                            } else {
                                final long _tmpPlaylistId;
                                _tmpPlaylistId = _cursor.getLong(_cursorIndexOfPlaylistId);
                                final String _tmpPlaylistName;
                                if (_cursor.isNull(_cursorIndexOfPlaylistName)) {
                                    _tmpPlaylistName = null;
                                } else {
                                    _tmpPlaylistName = _cursor.getString(_cursorIndexOfPlaylistName);
                                }
                                _tmpPlaylist = new Playlist(_tmpPlaylistId,_tmpPlaylistName);
                            }
                            final ArrayList<SavedTalk> _tmpTalksCollection;
                            final long _tmpKey_1;
                            _tmpKey_1 = _cursor.getLong(_cursorIndexOfPlaylistId);
                            // Picks up the list filled for this id; the empty-list fallback covers
                            // an id that has no entry in the map.
                            final ArrayList<SavedTalk> _collection = _collectionTalks.get(_tmpKey_1);
                            if (_collection == null) {
                                _tmpTalksCollection = new ArrayList<SavedTalk>();
                            } else {
                                _tmpTalksCollection = _collection;
                            }
                            _result = new PlaylistWithTalks(_tmpPlaylist,_tmpTalksCollection);
                        } else {
                            _result = null;
                        }
                        // setTransactionSuccessful() runs only after the result is built; a throw
                        // while reading skips it and endTransaction() still runs.
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        // The cursor closes before endTransaction() on both success and failure.
                        _cursor.close();
                    }
                } finally {
                    __db.endTransaction();
                }
            }

            @Override
            public void finalize() {
                // Returns the statement to Room's pool once the Callable is garbage collected,
                // after the Flow can no longer run it.
                _statement.release();
            }
        });
    }

    @Override
    public Flow<List<Playlist>> getPlaylists() {
        // No WHERE clause, so the statement is acquired with zero bind slots.
        final String _sql = "SELECT * FROM Playlist";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Re-queries only on Playlist changes; false means no transaction, since a single SELECT
        // is read.
        return CoroutinesRoom.createFlow(__db, false, new String[]{"Playlist"}, new Callable<List<Playlist>>() {
            @Override
            public List<Playlist> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlistId");
                    final int _cursorIndexOfPlaylistName = CursorUtil.getColumnIndexOrThrow(_cursor, "playlistName");
                    // Pre-sized to the row count; an empty table yields an empty list, not null.
                    final List<Playlist> _result = new ArrayList<Playlist>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Playlist _item;
                        final long _tmpPlaylistId;
                        _tmpPlaylistId = _cursor.getLong(_cursorIndexOfPlaylistId);
                        final String _tmpPlaylistName;
                        if (_cursor.isNull(_cursorIndexOfPlaylistName)) {
                            _tmpPlaylistName = null;
                        } else {
                            _tmpPlaylistName = _cursor.getString(_cursorIndexOfPlaylistName);
                        }
                        // A NULL playlistName is kept as a null title rather than replaced by a
                        // default.
                        _item = new Playlist(_tmpPlaylistId,_tmpPlaylistName);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // Released on finalize for the same reason as in getPlaylistWithTalks: every
                // re-run of the Flow reuses this statement.
                _statement.release();
            }
        });
    }

    @Override
    public Object getPlaylistById(final long playlistId,
            final Continuation<? super Playlist> $completion) {
        final String _sql = "SELECT * FROM Playlist WHERE playlistId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, playlistId);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Playlist>() {
            @Override
            public Playlist call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlistId");
                    final int _cursorIndexOfPlaylistName = CursorUtil.getColumnIndexOrThrow(_cursor, "playlistName");
                    final Playlist _result;
                    // playlistId is the lookup key, so only the first row is mapped, and a missing
                    // id returns null to the caller.
                    if (_cursor.moveToFirst()) {
                        final long _tmpPlaylistId;
                        _tmpPlaylistId = _cursor.getLong(_cursorIndexOfPlaylistId);
                        final String _tmpPlaylistName;
                        if (_cursor.isNull(_cursorIndexOfPlaylistName)) {
                            _tmpPlaylistName = null;
                        } else {
                            _tmpPlaylistName = _cursor.getString(_cursorIndexOfPlaylistName);
                        }
                        _result = new Playlist(_tmpPlaylistId,_tmpPlaylistName);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // release() runs in finally here, after one call, unlike the finalize-based
                    // queries above.
                    _statement.release();
                }
            }
        }, $completion);
    }

    // Fills each list in _map with the talks linked to its key, mutating the lists in place and
    // returning nothing; every key must already map to a list, because rows are added only to
    // lists found in the map.
    public final void fetchPlaylistTalks(final LongSparseArray<ArrayList<SavedTalk>> _map) {
        // When isEmpty() is true, no SQL is built or run.
        if (_map.isEmpty()) {
            return;
        }
        // Maps with more than 999 keys are fetched in batches of 999
        if (_map.size() > 999) {
            // With 2500 keys this calls itself with 999, 999 and then the leftover 502 keys; the
            // inner maps hold the same list objects, so the results still land in _map's lists.
            // Batching keeps each IN list within 999 bind parameters, a common SQLite limit.
            LongSparseArray<ArrayList<SavedTalk>> _tmpInnerMap = new LongSparseArray<>(999);
            final int _mapSize = _map.size();
            int _mapIndex = 0;
            int _tmpIndex = 0;
            while (_mapIndex < _mapSize) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == 999) {
                    fetchPlaylistTalks(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<>(999);
                    _tmpIndex = 0;
                }
            }
            // Flushes the final partial batch; when the size is an exact multiple of 999 the
            // counter is already 0 and no extra call is made.
            if (_tmpIndex > 0) {
                fetchPlaylistTalks(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = new StringBuilder();
        // The column order fixes the cursor positions used below: the Talk columns at 0 to 7, then
        // the junction's playlistId at 8.
        _stringBuilder.append("SELECT `Talk`.`id` AS `id`,`Talk`.`name` AS `name`,`Talk`.`transcribeLink` AS `transcribeLink`,`Talk`.`year` AS `year`,`Talk`.`month` AS `month`,`Talk`.`day` AS `day`,`Talk`.`streamingLink` AS `streamingLink`,`Talk`.`collection` AS `collection`,_junction.`playlistId` FROM `PlaylistTalkCrossRef` AS _junction INNER JOIN `Talk` ON (_junction.`id` = `Talk`.`id`) WHERE _junction.`playlistId` IN (");
        final int _inputSize = _map.size();
        // Appends one comma-separated ? per key, so three keys give IN (?,?,?).
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Keys bind in the map's index order at positions 1 to size; the order does not change
        // which rows IN matches.
        for (int i = 0; i < _map.size(); i++) {
            _stmt.bindLong(_argIndex, _map.keyAt(i));
            _argIndex++;
        }
        // false: this query starts no transaction of its own; when called from
        // getPlaylistWithTalks it reads inside that method's transaction.
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            // Fixed positions instead of name lookups, valid only while they match the SELECT list
            // above.
            final int _itemKeyIndex = 8;
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfName = 1;
            final int _cursorIndexOfTranscribeLink = 2;
            final int _cursorIndexOfYear = 3;
            final int _cursorIndexOfMonth = 4;
            final int _cursorIndexOfDay = 5;
            final int _cursorIndexOfStreamingLink = 6;
            final int _cursorIndexOfCollection = 7;
            while (_cursor.moveToNext()) {
                final long _tmpKey;
                _tmpKey = _cursor.getLong(_itemKeyIndex);
                // A talk linked to several playlists in the batch comes back once per link and is
                // added to each of their lists.
                final ArrayList<SavedTalk> _talksCollection = _map.get(_tmpKey);
                if (_talksCollection != null) {
                    final String _tmpId;
                    if (_cursor.isNull(_cursorIndexOfId)) {
                        _tmpId = null;
                    } else {
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                    }
                    final String _tmpName;
                    if (_cursor.isNull(_cursorIndexOfName)) {
                        _tmpName = null;
                    } else {
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                    }
                    final String _tmpTranscribeLink;
                    if (_cursor.isNull(_cursorIndexOfTranscribeLink)) {
                        _tmpTranscribeLink = null;
                    } else {
                        _tmpTranscribeLink = _cursor.getString(_cursorIndexOfTranscribeLink);
                    }
                    // Year, month and day are boxed Integers so a NULL column stays null instead
                    // of becoming 0.
                    final Integer _tmpYear;
                    if (_cursor.isNull(_cursorIndexOfYear)) {
                        _tmpYear = null;
                    } else {
                        _tmpYear = _cursor.getInt(_cursorIndexOfYear);
                    }
                    final Integer _tmpMonth;
                    if (_cursor.isNull(_cursorIndexOfMonth)) {
                        _tmpMonth = null;
                    } else {
                        _tmpMonth = _cursor.getInt(_cursorIndexOfMonth);
                    }
                    final Integer _tmpDay;
                    if (_cursor.isNull(_cursorIndexOfDay)) {
                        _tmpDay = null;
                    } else {
                        _tmpDay = _cursor.getInt(_cursorIndexOfDay);
                    }
                    final String _tmpStreamingLink;
                    if (_cursor.isNull(_cursorIndexOfStreamingLink)) {
                        _tmpStreamingLink = null;
                    } else {
                        _tmpStreamingLink = _cursor.getString(_cursorIndexOfStreamingLink);
                    }
                    final String _tmpCollection;
                    if (_cursor.isNull(_cursorIndexOfCollection)) {
                        _tmpCollection = null;
                    } else {
                        _tmpCollection = _cursor.getString(_cursorIndexOfCollection);
                    }
                    final SavedTalk _item_1 = new SavedTalk(_tmpId,_tmpName,_tmpTranscribeLink,_tmpYear,_tmpMonth,_tmpDay,_tmpStreamingLink,_tmpCollection);
                    _talksCollection.add(_item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }
}
