/*
 * Stores and reads the links between playlists and talks in the PlaylistTalkCrossRef table, where
 * each PlaylistItem maps to one row of playlistId, id (the talk id) and order. Each public method
 * wraps its work in a Callable and hands it to CoroutinesRoom.execute with the shared
 * RoomDatabase, so the caller suspends while the work runs off the main thread. Writes go through
 * the two adapters built once in the constructor and run inside an explicit transaction. Reads
 * acquire a pooled RoomSQLiteQuery and bind its arguments, and the callable maps the cursor rows
 * to PlaylistItem objects and releases the query when done.
 */
package app.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import java.util.concurrent.Callable;

import app.db.entity.PlaylistItem;

public final class PlaylistTalkDaoImpl implements PlaylistTalkDao {
    /**
     * Shared by both adapters and every callable; the inner callables reach it through
     * PlaylistTalkDaoImpl.this.
     */
    public final RoomDatabase db;

    /**
     * Built once in the constructor and reused by every InsertCallable.
     */
    public final EntityInsertionAdapter<PlaylistItem> insertionAdapter;

    /**
     * Used by DeleteCallable; it matches rows on both playlistId and id, so removing one item
     * leaves the same talk in other playlists intact.
     */
    public final EntityDeletionOrUpdateAdapter<PlaylistItem> deletionAdapter;

    /**
     * Binds the two-part key of a PlaylistItem into the DELETE statement; the order field plays no
     * part in matching.
     */
    public class DeletionAdapter extends EntityDeletionOrUpdateAdapter<PlaylistItem> {
        public DeletionAdapter(RoomDatabase database) {
            super(database);
        }

        @Override
        public void bind(SupportSQLiteStatement statement, PlaylistItem playlistItem) {
            statement.bindLong(1, playlistItem.playlistId);
            String talkId = playlistItem.talkId;
            // A null talk id is bound as SQL NULL, and since `id` = NULL is never true in SQL,
            // such an item deletes nothing.
            if (talkId == null) {
                statement.bindNull(2);
            } else {
                statement.bindString(2, talkId);
            }
        }

        @Override
        public String createQuery() {
            return "DELETE FROM `PlaylistTalkCrossRef` WHERE `playlistId` = ? AND `id` = ?";
        }
    }

    /**
     * Writes a PlaylistItem as one new row; its order value is stored as given, and other rows are
     * not renumbered.
     */
    public class InsertionAdapter extends EntityInsertionAdapter<PlaylistItem> {
        public InsertionAdapter(RoomDatabase database) {
            super(database);
        }

        @Override
        public void bind(SupportSQLiteStatement statement, PlaylistItem playlistItem) {
            // Bind positions 1 to 3 follow the column list in createQuery(). Reordering one
            // without the other stores values in the wrong columns.
            statement.bindLong(1, playlistItem.playlistId);
            String talkId = playlistItem.talkId;
            if (talkId == null) {
                statement.bindNull(2);
            } else {
                statement.bindString(2, talkId);
            }
            statement.bindLong(3, playlistItem.order);
        }

        @Override
        public String createQuery() {
            // OR ABORT makes a constraint conflict throw, and InsertCallable then leaves the whole
            // transaction unmarked as successful.
            return "INSERT OR ABORT INTO `PlaylistTalkCrossRef` (`playlistId`,`id`,`order`) VALUES (?,?,?)";
        }
    }

    /**
     * Removes one PlaylistItem by its playlistId and talk id; delete() hands it to
     * CoroutinesRoom.execute with inTransaction set to true.
     */
    public class DeleteCallable implements Callable<Unit> {
        public final PlaylistItem item;

        public DeleteCallable(PlaylistItem playlistItem) {
            this.item = playlistItem;
        }

        @Override
        public Unit call() {
            RoomDatabase database = PlaylistTalkDaoImpl.this.db;
            // Throws if called on the main thread, so the transaction below is never opened there.
            database.assertNotMainThread();
            database.beginTransaction();
            // setTransactionSuccessful() is reached only when handle returns normally.
            // endTransaction() sits in finally, so it runs on both paths.
            try {
                PlaylistTalkDaoImpl.this.deletionAdapter.handle(this.item);
                PlaylistTalkDaoImpl.this.db.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                PlaylistTalkDaoImpl.this.db.endTransaction();
            }
        }
    }

    /**
     * Lists every row whose id column equals the bound talk id, that is, each playlist the talk
     * belongs to.
     */
    public class ByTalkIdCallable implements Callable<List<PlaylistItem>> {
        public final RoomSQLiteQuery query;

        public ByTalkIdCallable(RoomSQLiteQuery query) {
            this.query = query;
        }

        @Override
        public List<PlaylistItem> call() {
            // Runs the prepared query directly, with no cursor copy and no cancellation signal of
            // its own.
            Cursor cursor = DBUtil.query(PlaylistTalkDaoImpl.this.db, this.query, false, null);
            try {
                // Column indexes are looked up by name once, before the loop;
                // getColumnIndexOrThrow throws if the result lacks one of the three columns.
                int playlistIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "playlistId");
                int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int orderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "order");
                // getCount() sizes the list up front; an empty result gives an empty list, never
                // null.
                ArrayList<PlaylistItem> items = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    // Rows are mapped in cursor order; the SELECT has no ORDER BY, so the order
                    // column is returned as data and not used for sorting.
                    items.add(new PlaylistItem(cursor.getLong(playlistIdIndex), cursor.isNull(idIndex) ? null : cursor.getString(idIndex), cursor.getInt(orderIndex)));
                }
                return items;
            } finally {
                // The cursor is closed and the query released even if mapping throws; after
                // release() the query goes back to the pool, so each callable can run only once.
                cursor.close();
                this.query.release();
            }
        }
    }

    /**
     * Inserts the whole array in one transaction, so either every item is written or, if one
     * fails, none are.
     */
    public class InsertCallable implements Callable<Unit> {
        public final PlaylistItem[] items;

        public InsertCallable(PlaylistItem[] playlistItems) {
            this.items = playlistItems;
        }

        @Override
        public Unit call() {
            RoomDatabase database = PlaylistTalkDaoImpl.this.db;
            database.assertNotMainThread();
            database.beginTransaction();
            // All items go through a single insert call inside the same bracket. A failing row
            // throws before setTransactionSuccessful() is reached, and endTransaction() still runs.
            try {
                PlaylistTalkDaoImpl.this.insertionAdapter.insert(this.items);
                PlaylistTalkDaoImpl.this.db.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                PlaylistTalkDaoImpl.this.db.endTransaction();
            }
        }
    }

    /**
     * Same mapping as ByTalkIdCallable, but for the rows of one playlist.
     */
    public class ByPlaylistIdCallable implements Callable<List<PlaylistItem>> {
        public final RoomSQLiteQuery query;

        public ByPlaylistIdCallable(RoomSQLiteQuery query) {
            this.query = query;
        }

        @Override
        public List<PlaylistItem> call() {
            Cursor cursor = DBUtil.query(PlaylistTalkDaoImpl.this.db, this.query, false, null);
            try {
                int playlistIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "playlistId");
                int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int orderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "order");
                ArrayList<PlaylistItem> items = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    items.add(new PlaylistItem(cursor.getLong(playlistIdIndex), cursor.isNull(idIndex) ? null : cursor.getString(idIndex), cursor.getInt(orderIndex)));
                }
                return items;
            } finally {
                cursor.close();
                this.query.release();
            }
        }
    }

    /**
     * Returns every row in PlaylistTalkCrossRef; its query takes no arguments.
     */
    public class AllCallable implements Callable<List<PlaylistItem>> {
        public final RoomSQLiteQuery query;

        public AllCallable(RoomSQLiteQuery query) {
            this.query = query;
        }

        @Override
        public List<PlaylistItem> call() {
            Cursor cursor = DBUtil.query(PlaylistTalkDaoImpl.this.db, this.query, false, null);
            try {
                int playlistIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "playlistId");
                int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int orderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "order");
                ArrayList<PlaylistItem> items = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    items.add(new PlaylistItem(cursor.getLong(playlistIdIndex), cursor.isNull(idIndex) ? null : cursor.getString(idIndex), cursor.getInt(orderIndex)));
                }
                return items;
            } finally {
                cursor.close();
                this.query.release();
            }
        }
    }

    /**
     * Looks up one row by playlistId and talk id and returns it, or null when none matches.
     */
    public class SingleCallable implements Callable<PlaylistItem> {
        public final RoomSQLiteQuery query;

        public SingleCallable(RoomSQLiteQuery query) {
            this.query = query;
        }

        @Override
        public PlaylistItem call() {
            PlaylistItem playlistItem;
            Cursor cursor = DBUtil.query(PlaylistTalkDaoImpl.this.db, this.query, false, null);
            try {
                int playlistIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "playlistId");
                int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int orderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "order");
                // Only the first row is mapped. For example, a lookup with playlistId 7 and no
                // matching row leaves moveToFirst false and returns null.
                if (cursor.moveToFirst()) {
                    playlistItem = new PlaylistItem(cursor.getLong(playlistIdIndex), cursor.isNull(idIndex) ? null : cursor.getString(idIndex), cursor.getInt(orderIndex));
                } else {
                    playlistItem = null;
                }
                return playlistItem;
            } finally {
                cursor.close();
                this.query.release();
            }
        }
    }

    /**
     * Both adapters are bound to the same database the callables use, and they must exist before
     * any write method runs.
     */
    public PlaylistTalkDaoImpl(RoomDatabase database) {
        this.db = database;
        this.insertionAdapter = new InsertionAdapter(database);
        this.deletionAdapter = new DeletionAdapter(database);
    }

    @Override
    public Object getAllTalks(Continuation<? super List<PlaylistItem>> continuation) {
        // The query has no placeholders, so acquire is given 0; AllCallable releases it after the
        // read.
        return CoroutinesRoom.execute(this.db, false, new CancellationSignal(), new AllCallable(RoomSQLiteQuery.acquire("SELECT * FROM PlaylistTalkCrossRef", 0)), continuation);
    }

    @Override
    public Object insertTalks(PlaylistItem[] playlistItems, Continuation<? super Unit> continuation) {
        // The true flag runs the callable on Room's transaction executor; the callable also opens
        // its own transaction.
        return CoroutinesRoom.execute(this.db, true, new InsertCallable(playlistItems), continuation);
    }

    @Override
    public Object getTalksForPlaylist(long playlistId, Continuation<? super List<PlaylistItem>> continuation) {
        // acquire takes the argument count, 1 here, which must match the number of ? placeholders
        // that get bound.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM PlaylistTalkCrossRef WHERE playlistId = ?", 1);
        query.bindLong(1, playlistId);
        return CoroutinesRoom.execute(this.db, false, new CancellationSignal(), new ByPlaylistIdCallable(query), continuation);
    }

    @Override
    public Object delete(PlaylistItem playlistItem, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.db, true, new DeleteCallable(playlistItem), continuation);
    }

    @Override
    public Object getPlaylistsForTalk(String talkId, Continuation<? super List<PlaylistItem>> continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM PlaylistTalkCrossRef WHERE id = ?", 1);
        // A null talkId is bound as NULL; since id = NULL matches no row in SQL, the result is
        // then an empty list.
        if (talkId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, talkId);
        }
        return CoroutinesRoom.execute(this.db, false, new CancellationSignal(), new ByTalkIdCallable(query), continuation);
    }

    @Override
    public Object getPlaylistTalk(long playlistId, String talkId, Continuation<? super PlaylistItem> continuation) {
        // Argument 1 is playlistId and argument 2 the talk id, in the order of the placeholders in
        // the WHERE clause.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM PlaylistTalkCrossRef WHERE playlistId = ? AND id = ?", 2);
        query.bindLong(1, playlistId);
        if (talkId == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, talkId);
        }
        return CoroutinesRoom.execute(this.db, false, new CancellationSignal(), new SingleCallable(query), continuation);
    }
}
