// Stands in for lifecycle-livedata-ktx's Flow.asLiveData (not served in the lifecycle version used here), as
// asLiveData$default with its default-argument mask: a LiveData that collects the flow on the main thread while it
// has active observers.
@file:JvmName("FlowLiveDataConversions")

package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** asLiveData with its default-argument mask: bit 1 gives context its default (none), bit 2 the timeout (5 s). */
fun <T> `asLiveData$default`(flow: Flow<T>, context: CoroutineContext?, timeoutInMs: Long, mask: Int): LiveData<T> {
    val scope = CoroutineScope(Dispatchers.Main.immediate + (if (mask and 1 != 0) EmptyCoroutineContext else context!!))
    val timeout = if (mask and 2 != 0) 5000L else timeoutInMs
    return object : LiveData<T>() {
        var collecting: Job? = null
        var stopping: Job? = null

        override fun onActive() {
            stopping?.cancel()
            stopping = null
            if (collecting == null) collecting = scope.launch { flow.collect { value = it } }
        }

        override fun onInactive() {
            stopping = scope.launch {
                delay(timeout)
                if (!hasActiveObservers()) {
                    collecting?.cancel()
                    collecting = null
                }
            }
        }
    }
}
