// Stands in for DataStore's internal states of a store's data: not read yet, read, failed to read, closed.
package datastore

internal sealed class State

internal object UnInitialized : State()

internal class Data(val value: Any?) : State()

internal class ReadException(val throwable: Throwable) : State()

internal class Final(val throwable: Throwable) : State()
