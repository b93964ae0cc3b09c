/*
 * Reads and writes rows of the Talk table as SavedTalk objects and pairs each talk with its
 * TalkDownloadInfo row. Inserts and deletes go through adapters created once in the constructor
 * and run inside explicit transactions. One-shot reads bind a pooled RoomSQLiteQuery and release
 * it after the cursor closes. The two observable reads work differently: getAllFlow and
 * getTalksWithDownloadInfo each reuse one callable that Room reruns when the watched tables
 * change, so their queries are released only in finalize. For the combined view,
 * TalksWithDownloadInfoCallable collects talk ids from its cursor and hands them to
 * fetchTalkDownloadInfo, which fills in the matching download rows and batches the lookups when
 * there are many ids.
 */
package app.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.ArrayMap;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomTrackingLiveData;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.Callable;

import app.db.entity.SavedTalk;
import app.db.entity.TalkDownloadInfo;
import app.db.model.TalkWithDownloadInfo;

/**
 * Data access for the Talk table, mapped to SavedTalk. It also looks up TalkDownloadInfo rows
 * by talk id, so each talk can be paired with its download record.
 */
public final class SavedTalkDaoImpl implements SavedTalkDao {

    /**
     * Shared by the adapters, the callables and fetchTalkDownloadInfo; the inner callables reach
     * it through SavedTalkDaoImpl.this.
     */
    public final RoomDatabase db;

    /**
     * Used by every InsertCallable; its INSERT names the eight Talk columns in the order bind()
     * fills them.
     */
    public final EntityInsertionAdapter<SavedTalk> insertionAdapter;

    /**
     * Matches rows on id alone, so only the talk id of the SavedTalk passed to delete matters.
     */
    public final EntityDeletionOrUpdateAdapter<SavedTalk> deletionAdapter;

    /**
     * Turns one SavedTalk into a Talk row: talkId goes to `id`, talkTitle goes to `name`, and the
     * other fields go to columns of the same name.
     */
    public class InsertionAdapter extends EntityInsertionAdapter<SavedTalk> {
        public InsertionAdapter(RoomDatabase database) {
            super(database);
        }

        @Override
        public void bind(SupportSQLiteStatement statement, SavedTalk talk) {
            // Bind positions 1 to 8 follow the column list in createQuery(). Null fields are bound
            // as SQL NULL, and year, month and day are unboxed only when non-null.
            String id = talk.talkId;
            if (id == null) {
                statement.bindNull(1);
            } else {
                statement.bindString(1, id);
            }
            String name = talk.talkTitle;
            if (name == null) {
                statement.bindNull(2);
            } else {
                statement.bindString(2, name);
            }
            String transcribeLink = talk.transcribeLink;
            if (transcribeLink == null) {
                statement.bindNull(3);
            } else {
                statement.bindString(3, transcribeLink);
            }
            Integer year = talk.year;
            if (year == null) {
                statement.bindNull(4);
            } else {
                // year, month and day are stored as SQLite integers through bindLong, with the int
                // widened to long and no range check.
                statement.bindLong(4, year.intValue());
            }
            Integer month = talk.month;
            if (month == null) {
                statement.bindNull(5);
            } else {
                statement.bindLong(5, month.intValue());
            }
            Integer day = talk.day;
            if (day == null) {
                statement.bindNull(6);
            } else {
                statement.bindLong(6, day.intValue());
            }
            String streamingLink = talk.streamingLink;
            if (streamingLink == null) {
                statement.bindNull(7);
            } else {
                statement.bindString(7, streamingLink);
            }
            String collection = talk.collection;
            if (collection == null) {
                statement.bindNull(8);
            } else {
                statement.bindString(8, collection);
            }
        }

        @Override
        public String createQuery() {
            // OR ABORT makes a row that breaks a constraint throw; inside InsertCallable that ends
            // the transaction without marking it successful, so the rest of the batch is rolled
            // back too.
            return "INSERT OR ABORT INTO `Talk` (`id`,`name`,`transcribeLink`,`year`,`month`,`day`,`streamingLink`,`collection`) VALUES (?,?,?,?,?,?,?,?)";
        }
    }

    /**
     * Binds only the talk id, so rows are removed by id whatever the other fields hold.
     */
    public class DeletionAdapter extends EntityDeletionOrUpdateAdapter<SavedTalk> {
        public DeletionAdapter(RoomDatabase database) {
            super(database);
        }

        @Override
        public void bind(SupportSQLiteStatement statement, SavedTalk talk) {
            String id = talk.talkId;
            // A null talkId binds NULL, which no row's id equals in SQL, so such a delete removes
            // nothing.
            if (id == null) {
                statement.bindNull(1);
            } else {
                statement.bindString(1, id);
            }
        }

        @Override
        public String createQuery() {
            return "DELETE FROM `Talk` WHERE `id` = ?";
        }
    }

    /**
     * Writes the given talks in one transaction so the batch lands as a whole or not at all;
     * insertAll runs it with inTransaction set to true.
     */
    public class InsertCallable implements Callable<Unit> {
        public final SavedTalk[] talks;

        public InsertCallable(SavedTalk[] talks) {
            this.talks = talks;
        }

        @Override
        public Unit call() {
            RoomDatabase database = SavedTalkDaoImpl.this.db;
            // Throws on the main thread, so the transaction is never opened there.
            database.assertNotMainThread();
            database.beginTransaction();
            try {
                SavedTalkDaoImpl.this.insertionAdapter.insert(this.talks);
                SavedTalkDaoImpl.this.db.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                SavedTalkDaoImpl.this.db.endTransaction();
            }
        }
    }

    /**
     * Deletes one talk by id inside its own transaction; setTransactionSuccessful is reached only
     * if handle returns.
     */
    public class DeleteCallable implements Callable<Unit> {
        public final SavedTalk talk;

        public DeleteCallable(SavedTalk talk) {
            this.talk = talk;
        }

        @Override
        public Unit call() {
            RoomDatabase database = SavedTalkDaoImpl.this.db;
            database.assertNotMainThread();
            database.beginTransaction();
            try {
                SavedTalkDaoImpl.this.deletionAdapter.handle(this.talk);
                SavedTalkDaoImpl.this.db.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                SavedTalkDaoImpl.this.db.endTransaction();
            }
        }
    }

    /**
     * Maps the joined Talk and TalkDownloadInfo rows from getDownloadedByYear back to SavedTalk
     * objects; only the Talk columns are read, by name.
     */
    public class DownloadedByYearCallable implements Callable<List<SavedTalk>> {
        public final RoomSQLiteQuery query;

        public DownloadedByYearCallable(RoomSQLiteQuery query) {
            this.query = query;
        }

        /**
         * This read runs inside the assertNotMainThread()/beginTransaction() bracket.
         * setTransactionSuccessful() follows only after every row is mapped, and the outer finally
         * runs endTransaction() after the cursor has been closed, even when mapping throws.
         */
        @Override
        public List<SavedTalk> call() {
            RoomDatabase database = SavedTalkDaoImpl.this.db;
            database.assertNotMainThread();
            database.beginTransaction();
            try {
                Cursor cursor = DBUtil.query(SavedTalkDaoImpl.this.db, this.query, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int transcribeLinkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "transcribeLink");
                    int yearIndex = CursorUtil.getColumnIndexOrThrow(cursor, "year");
                    int monthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "month");
                    int dayIndex = CursorUtil.getColumnIndexOrThrow(cursor, "day");
                    int streamingLinkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "streamingLink");
                    int collectionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "collection");
                    // Capacity is the row count; a year with no matches yields an empty list.
                    ArrayList<SavedTalk> talks = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        String transcribeLink = cursor.isNull(transcribeLinkIndex) ? null : cursor.getString(transcribeLinkIndex);
                        // Nullable integer columns become null rather than 0, so a missing year,
                        // month or day stays distinct from zero.
                        Integer year = cursor.isNull(yearIndex) ? null : Integer.valueOf(cursor.getInt(yearIndex));
                        Integer month = cursor.isNull(monthIndex) ? null : Integer.valueOf(cursor.getInt(monthIndex));
                        Integer day = cursor.isNull(dayIndex) ? null : Integer.valueOf(cursor.getInt(dayIndex));
                        String streamingLink = cursor.isNull(streamingLinkIndex) ? null : cursor.getString(streamingLinkIndex);
                        String collection = cursor.isNull(collectionIndex) ? null : cursor.getString(collectionIndex);
                        talks.add(new SavedTalk(id, name, transcribeLink, year, month, day, streamingLink, collection));
                    }
                    SavedTalkDaoImpl.this.db.setTransactionSuccessful();
                    return talks;
                } finally {
                    cursor.close();
                    // The query is released here, so this callable serves a single call.
                    this.query.release();
                }
            } finally {
                SavedTalkDaoImpl.this.db.endTransaction();
            }
        }
    }

    /**
     * call() closes only its cursor. release() on the query is left to finalize, so repeated calls
     * keep using the same query object.
     */
    public class AllTalksCallable implements Callable<List<SavedTalk>> {
        public final RoomSQLiteQuery query;

        public AllTalksCallable(RoomSQLiteQuery query) {
            this.query = query;
        }

        /**
         * Runs each time the flow re-queries, with no transaction, so each pass is a single SELECT
         * over Talk.
         */
        @Override
        public List<SavedTalk> call() {
            Cursor cursor = DBUtil.query(SavedTalkDaoImpl.this.db, this.query, false, null);
            try {
                int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                int transcribeLinkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "transcribeLink");
                int yearIndex = CursorUtil.getColumnIndexOrThrow(cursor, "year");
                int monthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "month");
                int dayIndex = CursorUtil.getColumnIndexOrThrow(cursor, "day");
                int streamingLinkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "streamingLink");
                int collectionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "collection");
                ArrayList<SavedTalk> talks = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    // Each column goes through the same isNull check as in the other readers, so
                    // NULL strings and numbers map to null fields.
                    talks.add(new SavedTalk(cursor.isNull(idIndex) ? null : cursor.getString(idIndex), cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex), cursor.isNull(transcribeLinkIndex) ? null : cursor.getString(transcribeLinkIndex), cursor.isNull(yearIndex) ? null : Integer.valueOf(cursor.getInt(yearIndex)), cursor.isNull(monthIndex) ? null : Integer.valueOf(cursor.getInt(monthIndex)), cursor.isNull(dayIndex) ? null : Integer.valueOf(cursor.getInt(dayIndex)), cursor.isNull(streamingLinkIndex) ? null : cursor.getString(streamingLinkIndex), cursor.isNull(collectionIndex) ? null : cursor.getString(collectionIndex)));
                }
                return talks;
            } finally {
                cursor.close();
            }
        }

        @Override
        public void finalize() {
            this.query.release();
        }
    }

    /**
     * Loads at most one talk by id; the query is released after its first and only call.
     */
    public class TalkByIdCallable implements Callable<SavedTalk> {
        public final RoomSQLiteQuery query;

        public TalkByIdCallable(RoomSQLiteQuery query) {
            this.query = query;
        }

        @Override
        public SavedTalk call() {
            Cursor cursor = DBUtil.query(SavedTalkDaoImpl.this.db, this.query, false, null);
            try {
                int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                int transcribeLinkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "transcribeLink");
                int yearIndex = CursorUtil.getColumnIndexOrThrow(cursor, "year");
                int monthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "month");
                int dayIndex = CursorUtil.getColumnIndexOrThrow(cursor, "day");
                int streamingLinkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "streamingLink");
                int collectionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "collection");
                SavedTalk talk = null;
                // When several rows share the id, only the first is mapped; when there are none,
                // null is returned.
                if (cursor.moveToFirst()) {
                    String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                    String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                    String transcribeLink = cursor.isNull(transcribeLinkIndex) ? null : cursor.getString(transcribeLinkIndex);
                    Integer year = cursor.isNull(yearIndex) ? null : Integer.valueOf(cursor.getInt(yearIndex));
                    Integer month = cursor.isNull(monthIndex) ? null : Integer.valueOf(cursor.getInt(monthIndex));
                    Integer day = cursor.isNull(dayIndex) ? null : Integer.valueOf(cursor.getInt(dayIndex));
                    String streamingLink = cursor.isNull(streamingLinkIndex) ? null : cursor.getString(streamingLinkIndex);
                    String collection = null;
                    if (!cursor.isNull(collectionIndex)) {
                        collection = cursor.getString(collectionIndex);
                    }
                    talk = new SavedTalk(id, name, transcribeLink, year, month, day, streamingLink, collection);
                }
                return talk;
            } finally {
                cursor.close();
                this.query.release();
            }
        }
    }

    /**
     * Builds the list behind getTalksWithDownloadInfo: one TalkWithDownloadInfo per Talk row, each
     * holding the talk and its download record or null.
     */
    public class TalksWithDownloadInfoCallable implements Callable<List<TalkWithDownloadInfo>> {
        public final RoomSQLiteQuery query;

        public TalksWithDownloadInfoCallable(RoomSQLiteQuery query) {
            this.query = query;
        }

        @Override
        public List<TalkWithDownloadInfo> call() {
            String id;
            SavedTalk talk;
            RoomDatabase database = SavedTalkDaoImpl.this.db;
            database.assertNotMainThread();
            // The transaction keeps the Talk read and the later TalkDownloadInfo lookup in
            // fetchTalkDownloadInfo on one consistent view of the database.
            database.beginTransaction();
            try {
                // Unlike the other readers, this passes true as DBUtil's copy flag, and the same
                // cursor is walked twice below.
                Cursor cursor = DBUtil.query(SavedTalkDaoImpl.this.db, this.query, true, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int transcribeLinkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "transcribeLink");
                    int yearIndex = CursorUtil.getColumnIndexOrThrow(cursor, "year");
                    int monthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "month");
                    int dayIndex = CursorUtil.getColumnIndexOrThrow(cursor, "day");
                    int streamingLinkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "streamingLink");
                    int collectionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "collection");
                    // Collect all talk ids first, then load their download info in one pass
                    ArrayMap<String, TalkDownloadInfo> downloadInfoByTalkId = new ArrayMap<>();
                    // Only keys are stored: each id goes in with a null value, and a repeated id
                    // collapses into one entry, so each distinct talk id is fetched once.
                    while (cursor.moveToNext()) {
                        downloadInfoByTalkId.put(cursor.getString(idIndex), null);
                    }
                    // Rewinds to before the first row so the second loop starts again at row 0;
                    // without it, moveToNext would find no rows.
                    cursor.moveToPosition(-1);
                    // Fills the map in place; afterwards each key holds its TalkDownloadInfo, or
                    // still null when there is none.
                    SavedTalkDaoImpl.this.fetchTalkDownloadInfo(downloadInfoByTalkId);
                    ArrayList<TalkWithDownloadInfo> result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // A row with every column NULL gives a null talk instead of a SavedTalk
                        // full of nulls.
                        if (cursor.isNull(idIndex) && cursor.isNull(nameIndex) && cursor.isNull(transcribeLinkIndex) && cursor.isNull(yearIndex) && cursor.isNull(monthIndex) && cursor.isNull(dayIndex) && cursor.isNull(streamingLinkIndex) && cursor.isNull(collectionIndex)) {
                            talk = null;
                        } else {
                            if (cursor.isNull(idIndex)) {
                                id = null;
                            } else {
                                id = cursor.getString(idIndex);
                            }
                            String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                            String transcribeLink = cursor.isNull(transcribeLinkIndex) ? null : cursor.getString(transcribeLinkIndex);
                            Integer day = null;
                            Integer year = cursor.isNull(yearIndex) ? null : Integer.valueOf(cursor.getInt(yearIndex));
                            Integer month = cursor.isNull(monthIndex) ? null : Integer.valueOf(cursor.getInt(monthIndex));
                            if (!cursor.isNull(dayIndex)) {
                                day = Integer.valueOf(cursor.getInt(dayIndex));
                            }
                            talk = new SavedTalk(id, name, transcribeLink, year, month, day, cursor.isNull(streamingLinkIndex) ? null : cursor.getString(streamingLinkIndex), cursor.isNull(collectionIndex) ? null : cursor.getString(collectionIndex));
                        }
                        // The download record is looked up by the row's id, so talks sharing an id
                        // share the same TalkDownloadInfo object.
                        result.add(new TalkWithDownloadInfo(talk, downloadInfoByTalkId.get(cursor.getString(idIndex))));
                    }
                    // Marked successful only after every row is mapped; a throw skips this, and
                    // endTransaction then rolls back.
                    SavedTalkDaoImpl.this.db.setTransactionSuccessful();
                    return result;
                } finally {
                    // Only the cursor is closed here; the query stays acquired because
                    // RoomTrackingLiveData runs this callable again on each change.
                    cursor.close();
                }
            } finally {
                SavedTalkDaoImpl.this.db.endTransaction();
            }
        }

        /**
         * The query is kept across calls and passed to release() only when this callable is
         * collected.
         */
        @Override
        public void finalize() {
            this.query.release();
        }
    }

    /**
     * Fills the given map in place, so that each key's value becomes the TalkDownloadInfo whose
     * talkId equals that key. An empty map returns at once without a query, and keys with no
     * matching row keep a null value. Maps larger than 999 are split into batches, and this method
     * is called again on each batch.
     */
    public final void fetchTalkDownloadInfo(ArrayMap<String, TalkDownloadInfo> downloadInfoByTalkId) {
        String downloadTalkId;
        Set<String> talkIds = downloadInfoByTalkId.keySet();
        if (!talkIds.isEmpty()) {
            // For example, 2500 keys give two full batches of 999 sent from inside the loop and a
            // tail of 502 sent after it; each recursive call sees 999 or fewer keys and so takes
            // the single-query path.
            if (downloadInfoByTalkId.size() > 999) {
                // Load the keys in batches of at most 999
                ArrayMap<String, TalkDownloadInfo> batch = new ArrayMap<>(999);
                int size = downloadInfoByTalkId.size();
                int index = 0;
                int batchSize = 0;
                while (index < size) {
                    batch.put(downloadInfoByTalkId.keyAt(index), null);
                    index++;
                    batchSize++;
                    if (batchSize == 999) {
                        fetchTalkDownloadInfo(batch);
                        // The recursion fills the batch, not the caller's map, so its values are
                        // copied back into downloadInfoByTalkId.
                        downloadInfoByTalkId.putAll((Map<String, TalkDownloadInfo>) batch);
                        batch = new ArrayMap<>(999);
                        batchSize = 0;
                    }
                }
                if (batchSize > 0) {
                    fetchTalkDownloadInfo(batch);
                    downloadInfoByTalkId.putAll((Map<String, TalkDownloadInfo>) batch);
                    return;
                }
                return;
            }
            // Builds SELECT ... WHERE talkId IN (...) with one placeholder per key; 3 keys give IN
            // (?,?,?).
            StringBuilder builder = new StringBuilder();
            builder.append("SELECT `talkId`,`status`,`fileName` FROM `TalkDownloadInfo` WHERE `talkId` IN (");
            int idCount = talkIds.size();
            StringUtil.appendPlaceholders(builder, idCount);
            builder.append(")");
            int argCount = 0 + idCount;
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.toString(), argCount);
            // Keys are bound in keySet iteration order, starting at argument 1, so each key fills
            // exactly one placeholder.
            Iterator<String> iterator = talkIds.iterator();
            int argIndex = 1;
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                String talkId = iterator.next();
                if (talkId == null) {
                    query.bindNull(argIndex);
                } else {
                    query.bindString(argIndex, talkId);
                }
                argIndex++;
            }
            Cursor cursor = DBUtil.query(this.db, query, false, null);
            try {
                int talkIdIndex = CursorUtil.getColumnIndex(cursor, "talkId");
                // If the result lacks a talkId column, the map is left as it is with every value
                // null, and the finally block still closes the cursor.
                if (talkIdIndex == -1) {
                    return;
                }
                while (cursor.moveToNext()) {
                    String talkId = cursor.getString(talkIdIndex);
                    // Rows are kept only for requested keys, matched by exact string; the three
                    // values are read by position, following the SELECT list talkId, status,
                    // fileName.
                    if (downloadInfoByTalkId.containsKey(talkId)) {
                        if (cursor.isNull(0)) {
                            downloadTalkId = null;
                        } else {
                            downloadTalkId = cursor.getString(0);
                        }
                        // status is read with getInt, so a NULL status becomes 0.
                        downloadInfoByTalkId.put(talkId, new TalkDownloadInfo(downloadTalkId, cursor.getInt(1), cursor.isNull(2) ? null : cursor.getString(2)));
                    }
                }
            } finally {
                cursor.close();
            }
        }
    }

    /**
     * Both adapters are created from the same database the DAO reads from, and they must exist
     * before insertAll or delete runs.
     */
    public SavedTalkDaoImpl(RoomDatabase database) {
        this.db = database;
        this.insertionAdapter = new InsertionAdapter(database);
        this.deletionAdapter = new DeletionAdapter(database);
    }

    @Override
    public Flow<List<SavedTalk>> getAllFlow() {
        // createFlow reruns the same AllTalksCallable whenever the Talk table is invalidated, so
        // one query object serves every emission.
        return CoroutinesRoom.createFlow(this.db, false, new String[]{"Talk"}, new AllTalksCallable(RoomSQLiteQuery.acquire("SELECT * FROM Talk", 0)));
    }

    @Override
    public Object getDownloadedByYear(int year, Continuation<? super List<SavedTalk>> continuation) {
        // Only talks whose download row has status 1 and whose year equals the bound argument are
        // returned.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Talk LEFT JOIN TalkDownloadInfo WHERE Talk.id = TalkDownloadInfo.talkId AND TalkDownloadInfo.status = 1 AND Talk.year = ?", 1);
        query.bindLong(1, year);
        // Runs with inTransaction set to true, while the callable also opens its own transaction
        // around the read.
        return CoroutinesRoom.execute(this.db, true, new CancellationSignal(), new DownloadedByYearCallable(query), continuation);
    }

    @Override
    public Object insertAll(SavedTalk[] talks, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.db, true, new InsertCallable(talks), continuation);
    }

    @Override
    public Object delete(SavedTalk talk, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.db, true, new DeleteCallable(talk), continuation);
    }

    @Override
    public Object getTalkById(String id, Continuation<? super SavedTalk> continuation) {
        // A null id binds NULL; id = NULL matches no row, so the lookup then yields null.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Talk WHERE id = ?", 1);
        if (id == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, id);
        }
        return CoroutinesRoom.execute(this.db, false, new CancellationSignal(), new TalkByIdCallable(query), continuation);
    }

    @Override
    public LiveData<List<TalkWithDownloadInfo>> getTalksWithDownloadInfo() {
        // This query is not released here; TalksWithDownloadInfoCallable keeps it for reuse and
        // releases it in finalize.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Talk", 0);
        InvalidationTracker tracker = this.db.invalidationTracker;
        // Both tables are watched, so a change to either a talk or its download record reruns the
        // callable.
        String[] tableNames = {"TalkDownloadInfo", "Talk"};
        TalksWithDownloadInfoCallable callable = new TalksWithDownloadInfoCallable(query);
        core.ValueHolder container = tracker.invalidationLiveDataContainer;
        // resolveViews maps any view names to the tables beneath them before the check below.
        String[] resolvedTables = tracker.resolveViews(tableNames);
        for (String table : resolvedTables) {
            // Names are lowercased with Locale.US so the lookup does not depend on the device
            // locale; an unknown table fails at once with IllegalArgumentException.
            if (!tracker.tableIdLookup.containsKey(table.toLowerCase(Locale.US))) {
                throw new IllegalArgumentException("There is no table with name " + table);
            }
        }
        Objects.requireNonNull(container);
        // container.value is cast to RoomDatabase and handed, with the container, to
        // RoomTrackingLiveData; the true flag makes each rerun of the callable happen in a
        // transaction.
        return new RoomTrackingLiveData<>((RoomDatabase) container.value, container, true, callable, resolvedTables);
    }
}
