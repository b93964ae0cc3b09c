// Stands in for Room's CoroutinesRoom: runs a query or a transaction from a coroutine on the
// database's executors, and makes a Flow that runs its query again each time its tables change.
package androidx.room

import android.os.CancellationSignal
import java.util.concurrent.Callable
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

object CoroutinesRoom {
    /** A Flow of the query's result: once when collected, then after each change to the tables. */
    @JvmStatic
    fun <R> createFlow(db: RoomDatabase, inTransaction: Boolean, tables: Array<String>, callable: Callable<R>): Flow<R> {
        return flow {
            val changes = Channel<Unit>(Channel.CONFLATED)
            val observer = object : InvalidationTracker.Observer(tables) {
                override fun onInvalidated(tables: Set<String>) {
                    changes.trySend(Unit)
                }
            }
            changes.trySend(Unit)
            db.invalidationTracker.addObserver(observer)
            try {
                for (change in changes) emit(execute(db, inTransaction, callable))
            } finally {
                db.invalidationTracker.removeObserver(observer)
            }
        }
    }

    /** Runs the query as execute(db, inTransaction, callable) does; the cancellation signal is not used. */
    @JvmStatic
    suspend fun <R> execute(db: RoomDatabase, inTransaction: Boolean, signal: CancellationSignal, callable: Callable<R>): R =
        execute(db, inTransaction, callable)

    /** Runs the callable in the caller's transaction if there is one, else on the transaction or query executor. */
    @JvmStatic
    suspend fun <R> execute(db: RoomDatabase, inTransaction: Boolean, callable: Callable<R>): R {
        if (db.inTransaction()) return callable.call()
        return withContext((if (inTransaction) db.transactionExecutor else db.queryExecutor).asCoroutineDispatcher()) { callable.call() }
    }
}
