package app.dispatch

import android.content.ClipDescription
import android.graphics.SurfaceTexture
import android.net.Uri
import android.os.Binder
import android.os.Bundle
import android.os.IBinder
import android.os.IInterface
import android.os.Looper
import android.os.RemoteException
import android.view.Surface
import android.view.View
import android.view.inputmethod.InputContentInfo
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat
import androidx.media3.common.Format
import androidx.media3.common.HeartRating
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player.Commands
import b4.MediaController
import b4.PlayerWrapper
import b4.SessionToken
import b4.c1_2
import b4.h1_2
import b4.j1_2
import b4.m0_2
import b4.u2_2
import com.elrovex.dhammatalksmobile.ui.playlist.PlaylistFragment
import com.elrovex.dhammatalksmobile.ui.playlist.PlaylistHost
import f2.a0_2
import f2.c0_2
import future.BaseFuture
import k2.f0_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ListenerBridgeTest {

    private fun commands(vararg c: Int) = Commands.Builder().addAll(*c).build()

    /** What a player listener was told, in order. */
    private class Heard : c0_2.d_2, h1_2.c_2 {
        val calls = mutableListOf<List<Any?>>()
        override fun i0(mediaMetadata: MediaMetadata) { calls += listOf("i0", mediaMetadata) }
        override fun V(value: f2.l_2) { calls += listOf("V", value) }
        override fun N(value: a0_2) { calls += listOf("N", value) }
        override fun onAvailableCommandsChanged(commands: Commands) { calls += listOf("commands", commands) }
        override fun y(seq: Int, commands: Commands) { calls += listOf("y", seq, commands) }
        override fun w(seq: Int, value: f2.l0_2) { calls += listOf("w", seq, value) }
        override fun b(seq: Int, value: f2.d_2) { calls += listOf("b", seq, value) }
    }

    @Test
    fun aSetsTheSurfaceOrAnswersTheRatingWithANonNullFuture() {
        var surface: Surface? = null
        val player = PlayerWrapper(object : c0_2 { override fun r(s: Surface) { surface = s } }, Looper.getMainLooper())
        val future = object : BaseFuture<Any>() {}
        var answer: BaseFuture<Any>? = future
        val rating = HeartRating()
        val session = j1_2(h1_2(), player) { _, _, _ -> answer }
        val controller = h1_2.d_2()

        assertThrows(NullPointerException::class.java) { ListenerBridge(rating, 12).a(c1_2(h1_2(), player, null), controller) }
        val given = Surface(SurfaceTexture(0))
        assertEquals(0, ListenerBridge(given, 13).a(session, controller))
        assertSame(given, surface)
        assertSame(future, ListenerBridge(rating, 0).a(session, controller))
        answer = null
        val e = assertThrows(NullPointerException::class.java) { ListenerBridge(rating, 0).a(session, controller) }
        assertEquals("onSetRating must return non-null future", e.message)
    }

    @Test
    fun acceptAndInvokeHandTheirValueToTheListener() {
        val heard = Heard()
        var error: Exception? = null
        val failure = IllegalStateException()
        ListenerBridge(failure, 0).accept(n2.i_2.a_2 { error = it })
        assertSame(failure, error)

        val exo = f0_2().apply { N = MediaMetadata.Builder().build() }
        val value = f2.l_2()
        val other = a0_2()
        ListenerBridge(f0_2.c_2(exo), 2).invoke(heard)
        ListenerBridge(value, 3).invoke(heard)
        ListenerBridge(other, 4).invoke(heard)
        assertEquals(listOf(listOf("i0", exo.N), listOf("V", value), listOf("N", other)), heard.calls)
    }

    @Test
    fun lCallsTheCallbackForItsType() {
        val heard = Heard()
        val session = j1_2(h1_2(), null, null).apply { p.x = commands(1) }
        val value = f2.l0_2()
        val other = f2.d_2()
        ListenerBridge(session, 9).l(heard, 1)
        ListenerBridge(value, 10).l(heard, 2)
        ListenerBridge(other, 0).l(heard, 3)
        assertEquals(listOf(listOf("y", 1, session.p.x), listOf("w", 2, value), listOf("b", 3, other)), heard.calls)
    }

    @Test
    fun onFragmentResultHandsKeyAndBundleToTheFunction() {
        var got: Pair<String, Bundle>? = null
        val bundle = Bundle()
        ListenerBridge({ k: String, b: Bundle -> got = k to b }, 0).onFragmentResult("key", bundle)
        assertEquals("key" to bundle, got)
    }

    private fun controllerImpl() = m0_2(MediaController(), SessionToken(u2_2(1, 0, 0, "pkg", null, null)))

    private fun connection(binder: IBinder, vararg available: Int) =
        b4.e_2(3, IInterface { binder }, null, commands(1, 2, 3), commands(*available), Bundle(), "extras")

    @Test
    fun fAppliesTheFirstConnectionResultOnlyAndDropsADeadOne() {
        val impl = controllerImpl()
        val first = connection(Binder(), 2, 3, 4)
        ListenerBridge(first, 7).f(impl)
        assertTrue(impl.a.accepted)
        assertSame(first.j, impl.u)
        assertEquals(commands(2, 3), impl.q)
        assertEquals("extras", impl.m)

        ListenerBridge(connection(Binder(), 1), 7).f(impl)
        assertSame(first.j, impl.u)
        assertEquals(commands(2, 3), impl.q)
        assertTrue(impl.a.released)

        val dead = controllerImpl()
        ListenerBridge(connection(object : Binder() {
            override fun linkToDeath(recipient: IBinder.DeathRecipient, flags: Int) { throw RemoteException() }
        }, 1), 7).f(dead)
        assertTrue(dead.a.released)
        assertFalse(dead.a.accepted)
    }

    @Test
    fun fNotifiesListenersOnlyWhenTheAvailableCommandsChange() {
        val impl = controllerImpl()
        ListenerBridge(connection(Binder(), 1, 2), 7).f(impl)
        val heard = Heard()
        impl.i.add(heard)

        ListenerBridge(commands(1, 2, 4), 8).f(impl)
        assertEquals(commands(1, 2, 4), impl.p)
        assertEquals(emptyList<Any>(), heard.calls)
        ListenerBridge(commands(3), 8).f(impl)
        assertEquals(listOf(listOf("commands", commands(3))), heard.calls)
    }

    private fun content(): InputContentInfo =
        InputContentInfo(Uri.parse("content://talks/1"), ClipDescription("talk", arrayOf("image/png")), Uri.parse("https://link"))

    @Test
    fun gInsertsTheContentAndAnswersWhetherTheViewTookIt() {
        val view = View(RuntimeEnvironment.getApplication())
        val received = mutableListOf<ContentInfoCompat>()
        ViewCompat.setOnReceiveContentListener(view, arrayOf("image/*")) { _, payload -> received += payload; null }
        val info = content()
        val opts = Bundle().apply { putString("k", "v") }

        assertTrue(ListenerBridge(view, 0).g(e_2(e_2.a_2(info)), 0, opts))
        assertEquals(Uri.parse("content://talks/1"), received[0].clip.getItemAt(0).uri)
        assertEquals(Uri.parse("https://link"), received[0].linkUri)
        assertEquals(ContentInfoCompat.SOURCE_INPUT_METHOD, received[0].source)
        assertSame(opts, received[0].extras)

        assertTrue(ListenerBridge(view, 0).g(e_2(e_2.a_2(info)), 1, opts))
        assertSame(info, received[1].extras!!.getParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO"))
        assertEquals("v", received[1].extras!!.getString("k"))
        assertNull(opts.getParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO"))

        // requestPermission() fails on a missing InputContentInfo: nothing is inserted.
        assertFalse(ListenerBridge(view, 0).g(e_2(e_2.a_2(null)), 1, null))
        assertEquals(2, received.size)
        assertFalse(ListenerBridge(View(RuntimeEnvironment.getApplication()), 0).g(e_2(e_2.a_2(info)), 0, null))
    }

    @Test
    fun hGivesTheSubtitleExtractorForASupportedFormatElseTheFallback() {
        val vtt = Format.Builder().setSampleMimeType("text/vtt").build()
        val extractor = ListenerBridge(vtt, 0).h().single() as q3.g_2
        assertEquals("text/vtt", extractor.decoder)
        assertSame(vtt, extractor.format)
        val unknown = Format.Builder().setSampleMimeType("text/unknown").build()
        assertSame(unknown, (ListenerBridge(unknown, 0).h().single() as q2.i_2.b_2).format)
    }

    @Test
    fun onChangedShowsOrHidesThePlaylistHolder() {
        val h = PlaylistHost.playlists(false)
        val fragment = h.current as PlaylistFragment
        h.waitUntil { fragment.binding.playlistListHolder.visibility == View.GONE }
        ListenerBridge(fragment, 0).onChanged(true)
        assertEquals(View.VISIBLE, fragment.binding.playlistListHolder.visibility)
        ListenerBridge(fragment, 0).onChanged(false)
        assertEquals(View.GONE, fragment.binding.playlistListHolder.visibility)
    }
}
