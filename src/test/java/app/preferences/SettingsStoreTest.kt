/*
 * Tests the preferences store in two ways. The first edits the store the application exposes, then
 * reads the settings file straight from disk with PreferencesSerializer, so it proves the edit was
 * persisted and not just cached. The second feeds each state type to a DataStoreEmitter: Data must
 * reach the collector as its bare value, ReadException and Final must rethrow the exact failure
 * they hold, and UnInitialized must throw IllegalStateException. Both tests run inside runBlocking
 * so they can call suspend functions directly.
 */
package app.preferences

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import com.elrovex.dhammatalksmobile.DhammaTalksApplication
import androidx.datastore.preferences.core.stringPreferencesKey
import org.robolectric.RuntimeEnvironment
import datastore.Data
import datastore.DataStoreEmitter
import datastore.Final
import datastore.PreferencesSerializer
import datastore.ReadException
import datastore.UnInitialized
import java.io.File
import java.io.FileInputStream
import kotlin.properties.ReadOnlyProperty
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsStoreTest {
    private val key = stringPreferencesKey("theme")

    @Test
    fun keepsAnEditedValueAcrossAFreshRead() = runBlocking<Unit> {
        val app = RuntimeEnvironment.getApplication() as DhammaTalksApplication
        @Suppress("UNCHECKED_CAST")
        val store = (app.dataStore as ReadOnlyProperty<Context, DataStore<Preferences>>).getValue(app, DhammaTalksApplication.propertyDelegates[0])
        val result = store.edit { it[key] = "dark" }
        // The result is frozen: it refuses further changes.
        assertThrows(IllegalStateException::class.java) { (result as MutablePreferences)[key] = "light" }
        // Reading the file directly, bypassing the store, shows that edit had written "dark" to
        // disk by the time it returned.
        val file = File(app.filesDir, "datastore/settings.preferences_pb")
        assertEquals("dark", FileInputStream(file).use { PreferencesSerializer.INSTANCE.readFrom(it) }[key])
    }

    @Test
    fun emitterPassesDataOnAndThrowsTheStoredError() = runBlocking<Unit> {
        val seen = mutableListOf<Any?>()
        val emitter = DataStoreEmitter(FlowCollector { seen.add(it) })
        emitter.emit(Data("value"))
        assertEquals(listOf("value"), seen)
        val failure = IllegalArgumentException("broken")
        // runCatching keeps the thrown exception, so the test can check it is the same
        // IllegalArgumentException object the wrapper was built with, not a copy or a new one.
        assertEquals(failure, runCatching { emitter.emit(ReadException(failure)) }.exceptionOrNull())
        assertEquals(failure, runCatching { emitter.emit(Final(failure)) }.exceptionOrNull())
        // assertThrows takes a plain block and emit suspends, so a nested runBlocking is needed
        // inside it.
        assertThrows(IllegalStateException::class.java) { runBlocking { emitter.emit(UnInitialized) } }
    }
}
