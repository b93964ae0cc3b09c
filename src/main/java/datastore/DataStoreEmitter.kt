/*
 * Unwraps DataStore state values for a downstream collector. Data passes its value on, Final and
 * ReadException rethrow their stored throwable, and UnInitialized or any non-state value throws
 * IllegalStateException.
 */
package datastore

import kotlinx.coroutines.flow.FlowCollector

internal class DataStoreEmitter(
    private val downstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = when (value) {
        is Data -> downstream.emit(value.value)
        is Final -> throw value.throwable
        is UnInitialized -> throw IllegalStateException(
            "This is a bug in DataStore. Please file a bug at: " +
                    "https://issuetracker.google.com/issues/new?component=907884&template=1466542",
        )
        is ReadException -> throw value.throwable
        else -> throw IllegalStateException("Not a data store state: $value")
    }
}
