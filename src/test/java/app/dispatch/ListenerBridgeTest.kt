/*
 * Checks ListenerBridge, a single class that pairs a value with a number and implements many
 * callback interfaces, taking one case per test. The cases are media session and controller tasks,
 * DRM and player listener dispatch, fragment results, committed keyboard content, subtitle
 * extractor creation and showing a playlist list. Heard records every callback it receives, so
 * each test compares the whole ordered list of calls. The controller tests build a real
 * MediaControllerImplBase from a session token and feed it ConnectionState values to see which
 * ones are applied and which release the controller.
 */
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
import androidx.media3.session.ConnectionState
import androidx.media3.session.MediaController
import androidx.media3.session.MediaControllerImplBase
import androidx.media3.session.MediaLibrarySessionImpl
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionImpl
import androidx.media3.session.PlayerWrapper
import androidx.media3.session.SessionToken
import androidx.media3.session.SessionTokenImplBase
import com.elrovex.dhammatalksmobile.ui.playlist.PlaylistFragment
import com.elrovex.dhammatalksmobile.ui.playlist.PlaylistHost
import extractor.SubtitleExtractor
import future.BaseFuture
import manager.DrmSessionEventListener
import media.PlayerListenerOtherValue
import media.PlayerListenerValue
import media.SessionCallbackOtherValue
import media.SessionCallbackValue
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
import player.ExoPlayerImpl
import player.Player
import source.DefaultMediaSourceFactory

@RunWith(RobolectricTestRunner::class)
class ListenerBridgeTest {

    private fun commands(vararg c: Int) = Commands.Builder().addAll(*c).build()

    /** What a player listener was told, in order. */
    private class Heard : Player.Listener, MediaSession.ControllerCb {
        // Each entry is the callback name (V, N, w and b as declared) followed by its arguments,
        // in the order they arrived.
        val calls = mutableListOf<List<Any?>>()
        override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) { calls += listOf("onMediaMetadataChanged", mediaMetadata) }
        override fun V(value: PlayerListenerValue) { calls += listOf("V", value) }
        override fun N(value: PlayerListenerOtherValue) { calls += listOf("N", value) }
        override fun onAvailableCommandsChanged(commands: Commands) { calls += listOf("commands", commands) }
        override fun onAvailableCommandsChangedFromPlayer(seq: Int, commands: Commands) { calls += listOf("fromPlayer", seq, commands) }
        override fun w(seq: Int, value: SessionCallbackValue) { calls += listOf("w", seq, value) }
        override fun b(seq: Int, value: SessionCallbackOtherValue) { calls += listOf("b", seq, value) }
    }

    @Test
    fun sessionTaskSetsTheSurfaceOrAnswersTheRatingWithANonNullFuture() {
        var surface: Surface? = null
        // The wrapped player only records the surface it is given, so the test can see whether the
        // session task reached setVideoSurface.
        val player = PlayerWrapper(object : Player { override fun setVideoSurface(s: Surface) { surface = s } }, Looper.getMainLooper())
        val future = object : BaseFuture<Any>() {}
        var answer: BaseFuture<Any>? = future
        val rating = HeartRating()
        // The session's callback returns whatever answer holds at call time, so the test can
        // switch it to null later.
        val session = MediaSessionImpl(MediaSession(), player) { _, _, _ -> answer }
        val controller = MediaSession.ControllerInfo()

        // Run against a library session built with null as its third argument, the rating task
        // throws NullPointerException.
        assertThrows(NullPointerException::class.java) { ListenerBridge(rating, 12).run(MediaLibrarySessionImpl(MediaSession(), player, null), controller) }
        val given = Surface(SurfaceTexture(0))
        // The surface task answers 0 and passes the exact Surface object on to the player.
        assertEquals(0, ListenerBridge(given, 13).run(session, controller))
        assertSame(given, surface)
        // The rating task returns the callback's future itself, not a wrapper around it.
        assertSame(future, ListenerBridge(rating, 0).run(session, controller))
        answer = null
        // Once the callback yields null, the task fails at once with a NullPointerException whose
        // message names onSetRating.
        val e = assertThrows(NullPointerException::class.java) { ListenerBridge(rating, 0).run(session, controller) }
        assertEquals("onSetRating must return non-null future", e.message)
    }

    @Test
    fun acceptAndInvokeHandTheirValueToTheListener() {
        val heard = Heard()
        var error: Exception? = null
        val failure = IllegalStateException()
        // accept forwards the stored exception to the dispatcher's handler unchanged.
        ListenerBridge(failure, 0).accept(DrmSessionEventListener.EventDispatcher { error = it })
        assertSame(failure, error)

        val exo = ExoPlayerImpl().apply { mediaMetadata = MediaMetadata.Builder().build() }
        val value = PlayerListenerValue()
        val other = PlayerListenerOtherValue()
        // The three invoke calls reach Heard in the order they are made. The component listener
        // case reports the player's current metadata, and the two value cases call V and N with
        // the value itself.
        ListenerBridge(ExoPlayerImpl.ComponentListener(exo), 2).invoke(heard)
        ListenerBridge(value, 3).invoke(heard)
        ListenerBridge(other, 4).invoke(heard)
        assertEquals(listOf(listOf("onMediaMetadataChanged", exo.mediaMetadata), listOf("V", value), listOf("N", other)), heard.calls)
    }

    @Test
    fun remoteControllerTaskCallsTheCallbackForItsType() {
        val heard = Heard()
        // The session state holds commands(1), which the first task is expected to forward as they
        // are.
        val session = MediaSessionImpl(MediaSession(), null, null).apply { state.availableCommands = commands(1) }
        val value = SessionCallbackValue()
        val other = SessionCallbackOtherValue()
        // The second argument of run arrives at Heard unaltered as the sequence number, 1 to 3
        // here.
        ListenerBridge(session, 9).run(heard, 1)
        ListenerBridge(value, 10).run(heard, 2)
        ListenerBridge(other, 0).run(heard, 3)
        assertEquals(listOf(listOf("fromPlayer", 1, session.state.availableCommands), listOf("w", 2, value), listOf("b", 3, other)), heard.calls)
    }

    @Test
    fun onFragmentResultHandsKeyAndBundleToTheFunction() {
        var got: Pair<String, Bundle>? = null
        val bundle = Bundle()
        ListenerBridge({ k: String, b: Bundle -> got = k to b }, 0).onFragmentResult("key", bundle)
        assertEquals("key" to bundle, got)
    }

    /**
     * Each call builds a fresh controller, so one test's connection state cannot carry over into
     * another.
     */
    private fun controllerImpl() = MediaControllerImplBase(MediaController(), SessionToken(SessionTokenImplBase(1, 0, 0, "pkg", null, null)))

    /**
     * The IInterface hands back the given binder. commands(1, 2, 3) is the set that the available
     * commands are intersected with, and "extras" is what the controller later exposes as
     * playerInfo.
     */
    private fun connection(binder: IBinder, vararg available: Int) =
        ConnectionState(3, IInterface { binder }, null, commands(1, 2, 3), commands(*available), Bundle(), "extras")

    @Test
    fun controllerTaskAppliesTheFirstConnectionResultOnlyAndDropsADeadOne() {
        val impl = controllerImpl()
        val first = connection(Binder(), 2, 3, 4)
        // Available commands 2, 3, 4 intersected with the fixed 1, 2, 3 give 2, 3.
        ListenerBridge(first, 7).run(impl)
        assertTrue(impl.instance.accepted)
        assertSame(first.sessionBinder, impl.iSession)
        assertEquals(commands(2, 3), impl.intersectedPlayerCommands)
        assertEquals("extras", impl.playerInfo)

        // A second connection result is not applied: the binder and the commands stay as before,
        // and the controller is released.
        ListenerBridge(connection(Binder(), 1), 7).run(impl)
        assertSame(first.sessionBinder, impl.iSession)
        assertEquals(commands(2, 3), impl.intersectedPlayerCommands)
        assertTrue(impl.instance.released)

        val dead = controllerImpl()
        // When linkToDeath throws RemoteException, the connection is dropped: the controller is
        // released and never accepted.
        ListenerBridge(connection(object : Binder() {
            override fun linkToDeath(recipient: IBinder.DeathRecipient, flags: Int) { throw RemoteException() }
        }, 1), 7).run(dead)
        assertTrue(dead.instance.released)
        assertFalse(dead.instance.accepted)
    }

    @Test
    fun controllerTaskNotifiesListenersOnlyWhenTheAvailableCommandsChange() {
        val impl = controllerImpl()
        ListenerBridge(connection(Binder(), 1, 2), 7).run(impl)
        val heard = Heard()
        // The listener is added after connecting, so the connection itself leaves no entry in
        // calls.
        impl.listeners.add(heard)

        // 1, 2, 4 intersected with 1, 2, 3 gives 1, 2, the same set as after connecting. The raw
        // set is stored, but no listener hears of it.
        ListenerBridge(commands(1, 2, 4), 8).run(impl)
        assertEquals(commands(1, 2, 4), impl.playerCommandsFromPlayer)
        assertEquals(emptyList<Any>(), heard.calls)
        // 3 intersected with 1, 2, 3 gives just 3, which is a change, so listeners receive the new
        // intersected set.
        ListenerBridge(commands(3), 8).run(impl)
        assertEquals(listOf(listOf("commands", commands(3))), heard.calls)
    }

    private fun content(): InputContentInfo =
        InputContentInfo(Uri.parse("content://talks/1"), ClipDescription("talk", arrayOf("image/png")), Uri.parse("https://link"))

    @Test
    fun onCommitContentInsertsTheContentAndAnswersWhetherTheViewTookIt() {
        val view = View(RuntimeEnvironment.getApplication())
        val received = mutableListOf<ContentInfoCompat>()
        ViewCompat.setOnReceiveContentListener(view, arrayOf("image/*")) { _, payload -> received += payload; null }
        val info = content()
        val opts = Bundle().apply { putString("k", "v") }

        // Flag 0 asks for no permission. The payload carries the content URI as its clip item, the
        // link URI, the input method as its source, and the caller's own Bundle as extras.
        assertTrue(ListenerBridge(view, 0).onCommitContent(InputContentInfoCompat(InputContentInfoCompat.Api25Impl(info)), 0, opts))
        assertEquals(Uri.parse("content://talks/1"), received[0].clip.getItemAt(0).uri)
        assertEquals(Uri.parse("https://link"), received[0].linkUri)
        assertEquals(ContentInfoCompat.SOURCE_INPUT_METHOD, received[0].source)
        assertSame(opts, received[0].extras)

        // Flag 1 is the read-permission grant. The payload's extras are a new Bundle holding the
        // InputContentInfo under the androidx key plus the caller's entries, and the caller's
        // Bundle stays untouched.
        assertTrue(ListenerBridge(view, 0).onCommitContent(InputContentInfoCompat(InputContentInfoCompat.Api25Impl(info)), 1, opts))
        assertSame(info, received[1].extras!!.getParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO"))
        assertEquals("v", received[1].extras!!.getString("k"))
        assertNull(opts.getParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO"))

        // requestPermission() fails on a missing InputContentInfo: nothing is inserted.
        assertFalse(ListenerBridge(view, 0).onCommitContent(InputContentInfoCompat(InputContentInfoCompat.Api25Impl(null)), 1, null))
        assertEquals(2, received.size)
        // A view with no receive-content listener takes nothing, so the answer is false.
        assertFalse(ListenerBridge(View(RuntimeEnvironment.getApplication()), 0).onCommitContent(InputContentInfoCompat(InputContentInfoCompat.Api25Impl(info)), 0, null))
    }

    @Test
    fun createExtractorsGivesTheSubtitleExtractorForASupportedFormatElseTheFallback() {
        val vtt = Format.Builder().setSampleMimeType("text/vtt").build()
        // A supported MIME type yields exactly one extractor: a SubtitleExtractor whose decoder is
        // picked by that type and which keeps the Format object.
        val extractor = ListenerBridge(vtt, 0).createExtractors().single() as SubtitleExtractor
        assertEquals("text/vtt", extractor.decoder)
        assertSame(vtt, extractor.format)
        val unknown = Format.Builder().setSampleMimeType("text/unknown").build()
        // An unsupported type still yields one extractor, the fallback, which holds the same
        // Format.
        assertSame(unknown, (ListenerBridge(unknown, 0).createExtractors().single() as DefaultMediaSourceFactory.UnknownSubtitlesExtractor).format)
    }

    @Test
    fun onChangedShowsOrHidesThePlaylistHolder() {
        val h = PlaylistHost.playlists(false)
        val fragment = h.current as PlaylistFragment
        // Waits until the holder is first GONE, so that onChanged(true) is seen changing it rather
        // than finding it already visible.
        h.waitUntil { fragment.binding.playlistListHolder.visibility == View.GONE }
        ListenerBridge(fragment, 0).onChanged(true)
        assertEquals(View.VISIBLE, fragment.binding.playlistListHolder.visibility)
        ListenerBridge(fragment, 0).onChanged(false)
        assertEquals(View.GONE, fragment.binding.playlistListHolder.visibility)
    }
}
