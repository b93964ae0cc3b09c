/*
 * Stores and reads per-talk download records keyed by talkId through Room. The constructor builds
 * insert, delete and update adapters whose SQL and bind() calls map a TalkDownloadInfo's talkId,
 * status and fileName to positional parameters. insertAll, update and delete each run one adapter
 * call inside a write transaction, dispatched through CoroutinesRoom.execute, which resumes the
 * given continuation. getById is a one-shot read that binds the id, maps the first matching row
 * back into a TalkDownloadInfo or returns null, and releases its statement after that single run.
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

import app.db.entity.TalkDownloadInfo;

import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import kotlin.Unit;


@SuppressWarnings({"unchecked", "deprecation"})
public final class TalkDownloadDaoImpl implements TalkDownloadDao {
    // Shared by all adapters and queries here; each write's transaction is begun and ended on it.
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<TalkDownloadInfo> __insertAdapterOfTalkDownloadInfo;
    public final EntityDeletionOrUpdateAdapter<TalkDownloadInfo> __deletionAdapterOfTalkDownloadInfo;
    // Although typed as a deletion-or-update adapter, this one holds the UPDATE statement used by
    // update().
    public final EntityDeletionOrUpdateAdapter<TalkDownloadInfo> __updateAdapterOfTalkDownloadInfo;

    public TalkDownloadDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        // Bind indexes are 1-based and follow the placeholders in createQuery(): 1 talkId, 2
        // status, 3 fileName.
        this.__insertAdapterOfTalkDownloadInfo = new EntityInsertionAdapter(__db) {
            @Override
            public String createQuery() {
                // OR ABORT: a row that breaks a table constraint, such as a duplicate key, throws
                // instead of replacing the existing row.
                return "INSERT OR ABORT INTO `TalkDownloadInfo` (`talkId`,`status`,`fileName`) VALUES (?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final Object item) {
                final TalkDownloadInfo entity = (TalkDownloadInfo) item;
                if (entity.talkId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.talkId);
                }
                // status goes through bindLong, so it is stored as an integer.
                statement.bindLong(2, entity.status);
                if (entity.fileName == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.fileName);
                }
            }
        };
        this.__deletionAdapterOfTalkDownloadInfo = new EntityDeletionOrUpdateAdapter(__db) {
            @Override
            public String createQuery() {
                // A null id binds through bindNull, and talkId = NULL is never true in SQL, so
                // nothing is deleted.
                return "DELETE FROM `TalkDownloadInfo` WHERE `talkId` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final Object item) {
                final TalkDownloadInfo entity = (TalkDownloadInfo) item;
                if (entity.talkId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.talkId);
                }
            }
        };
        this.__updateAdapterOfTalkDownloadInfo = new EntityDeletionOrUpdateAdapter(__db) {
            @Override
            public String createQuery() {
                // Placeholder 4 is the WHERE key and also takes entity.talkId, so a row is matched by
                // its current talkId and this update can never change that key.
                return "UPDATE OR ABORT `TalkDownloadInfo` SET `talkId` = ?,`status` = ?,`fileName` = ? WHERE `talkId` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final Object item) {
                final TalkDownloadInfo entity = (TalkDownloadInfo) item;
                if (entity.talkId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.talkId);
                }
                statement.bindLong(2, entity.status);
                if (entity.fileName == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.fileName);
                }
                if (entity.talkId == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.talkId);
                }
            }
        };
    }

    @Override
    public Object insertAll(final TalkDownloadInfo[] downloads,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // setTransactionSuccessful() is reached only if insert returns normally; any
                // exception goes straight to endTransaction() in finally.
                __db.assertNotMainThread();
                __db.beginTransaction();
                try {
                    // The whole array goes in through one transaction, so if one element fails,
                    // endTransaction rolls back those already inserted; a clash on the third of
                    // five records leaves none of them saved.
                    __insertAdapterOfTalkDownloadInfo.insert(downloads);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object update(final TalkDownloadInfo download,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.assertNotMainThread();
                __db.beginTransaction();
                try {
                    // Zero matching rows is not an error; the update then simply changes nothing.
                    __updateAdapterOfTalkDownloadInfo.handle(download);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object getById(final String id,
            final Continuation<? super TalkDownloadInfo> $completion) {
        final String _sql = "SELECT * FROM TalkDownloadInfo WHERE talkId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null id binds as NULL, and since talkId = NULL is never true, the read finds no row
        // and returns null.
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // false: a single read needs no transaction.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<TalkDownloadInfo>() {
            @Override
            public TalkDownloadInfo call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Columns are found by name, so the SELECT * column order does not matter
                    // here; a missing column throws.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "talkId");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
                    final TalkDownloadInfo _result;
                    // talkId is the WHERE key, so only the first matching row is mapped, and no
                    // row gives null.
                    if (_cursor.moveToFirst()) {
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final int _tmpStatus;
                        // status is read as a plain int with no NULL check, unlike the two string
                        // columns.
                        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                        final String _tmpFileName;
                        if (_cursor.isNull(_cursorIndexOfFileName)) {
                            _tmpFileName = null;
                        } else {
                            _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
                        }
                        _result = new TalkDownloadInfo(_tmpId,_tmpStatus,_tmpFileName);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // Released right after this single run, since execute calls the Callable once
                    // rather than re-running it like a Flow.
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public Object delete(final TalkDownloadInfo download,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.assertNotMainThread();
                __db.beginTransaction();
                try {
                    // Same path as insertAll and update: setTransactionSuccessful() only after a
                    // normal return, endTransaction() always.
                    __deletionAdapterOfTalkDownloadInfo.handle(download);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }
}
