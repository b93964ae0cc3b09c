// Stands in for Room's CoroutinesRoom: runs a query or a transaction from a coroutine on the
// database's executors, and makes a Flow that runs its query again each time its tables change.
package androidx.compose.ui.platform

import android.os.CancellationSignal
import k4.p_2
import k4.u_2
import java.util.concurrent.Callable
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

object t_2 {
    /** A Flow of the query's result: once when collected, then after each change to the tables. */
    @JvmStatic
    fun <R> a(db: u_2, inTransaction: Boolean, tables: Array<String>, callable: Callable<R>): Flow<R> {
        val results = flow {
            val changes = Channel<Unit>(Channel.CONFLATED)
            val observer = object : p_2.Observer(tables) {
                override fun onInvalidated(tables: Set<String>) {
                    changes.trySend(Unit)
                }
            }
            changes.trySend(Unit)
            db.e.addObserver(observer)
            try {
                for (change in changes) emit(c(db, inTransaction, callable))
            } finally {
                db.e.removeObserver(observer)
            }
        }
        return results
    }

    /** Runs the query as c does; the cancellation signal is not used. */
    @JvmStatic
    suspend fun <R> b(db: u_2, inTransaction: Boolean, signal: CancellationSignal, callable: Callable<R>): R =
        c(db, inTransaction, callable)

    /** Runs the callable in the caller's transaction if there is one, else on the transaction or query executor. */
    @JvmStatic
    suspend fun <R> c(db: u_2, inTransaction: Boolean, callable: Callable<R>): R {
        if (db.inTransaction()) return callable.call()
        return withContext((if (inTransaction) db.c else db.b).asCoroutineDispatcher()) { callable.call() }
    }
}
