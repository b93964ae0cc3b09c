package app.preferences

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow

class DelegatingPreferenceDataStore(private val delegate: DataStore<Preferences>) :
    DataStore<Preferences> {
    /**
     * Reads go straight to the wrapped store.
     */
    override val data: Flow<Preferences>
        get() = delegate.data

    override suspend fun updateData(transform: suspend (t: Preferences) -> Preferences): Preferences {
        return delegate.updateData {
            // The transform must return a MutablePreferences, or this cast throws and the update
            // fails.
            val preferences = transform(it)
            // Keep a frozen copy of the result so it can no longer be mutated after the update
            (preferences as MutablePreferences).toPreferences()
        }
    }
}
