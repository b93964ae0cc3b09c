package app.preferences

import android.app.Application
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import org.robolectric.RuntimeEnvironment
import datastore.Data
import datastore.DataStoreEmitter
import datastore.Final
import datastore.ReadException
import datastore.UnInitialized
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsStoreTest {
    private val key = stringPreferencesKey("theme")

    private fun openStore(scope: CoroutineScope) =
        s1.c_2("settings", s1.a_2.j, scope).getValue(RuntimeEnvironment.getApplication(), SettingsStoreTest::key)

    @Test
    fun keepsAnEditedValueAcrossAFreshRead() = runBlocking<Unit> {
        val job = SupervisorJob()
        val result = openStore(CoroutineScope(Dispatchers.IO + job)).edit { it[key] = "dark" }
        // The result is frozen: it refuses further changes.
        assertThrows(IllegalStateException::class.java) { (result as MutablePreferences)[key] = "light" }
        job.cancelAndJoin()
        val again = CoroutineScope(Dispatchers.IO + SupervisorJob())
        assertEquals("dark", openStore(again).data.first()[key])
        again.cancel()
    }

    @Test
    fun emitterPassesDataOnAndThrowsTheStoredError() = runBlocking<Unit> {
        val seen = mutableListOf<Any?>()
        val emitter = DataStoreEmitter(FlowCollector { seen.add(it) })
        emitter.emit(Data("value"))
        assertEquals(listOf("value"), seen)
        val failure = IllegalArgumentException("broken")
        assertEquals(failure, runCatching { emitter.emit(ReadException(failure)) }.exceptionOrNull())
        assertEquals(failure, runCatching { emitter.emit(Final(failure)) }.exceptionOrNull())
        assertThrows(IllegalStateException::class.java) { runBlocking { emitter.emit(UnInitialized) } }
    }
}
