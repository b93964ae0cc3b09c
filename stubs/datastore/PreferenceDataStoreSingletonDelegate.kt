// Stands in for DataStore's preferencesDataStore delegate (PreferenceDataStoreSingletonDelegate,
// whose served class takes no serializer): gives one preferences store a process for a name, in
// the app's files; hands on to the served delegate and wraps its store in the app's
// DelegatingPreferenceDataStore.
package datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.Serializer
import androidx.datastore.dataStore
import androidx.datastore.preferences.core.Preferences
import app.preferences.DelegatingPreferenceDataStore
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope

class PreferenceDataStoreSingletonDelegate(name: String, serializer: Serializer<Preferences>, scope: CoroutineScope) :
    ReadOnlyProperty<Context, DataStore<Preferences>> {
    private val delegate = dataStore("$name.preferences_pb", serializer, scope = scope)

    override fun getValue(thisRef: Context, property: KProperty<*>): DataStore<Preferences> =
        DelegatingPreferenceDataStore(delegate.getValue(thisRef, property))
}
