package app.dispatch

import android.content.ClipData
import android.os.Build
import android.os.Bundle
import android.os.RemoteException
import android.util.Log
import android.view.Surface
import android.view.View
import android.view.inputmethod.InputContentInfo
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.Observer
import androidx.navigation.t_2
import mainbinding.FragmentMainBinding as MainFragmentBinding
import b4.c1_2
import b4.h1_2
import b4.i2_2
import b4.j1_2
import b4.j2_2
import b4.l0_2
import b4.m0_2
import b4.u2_2
import b4.v0_2
import seriesgrid.SeriesAdapter as TalkSeriesAdapter
import com.elrovex.dhammatalksmobile.ui.main.MainActivity
import com.elrovex.dhammatalksmobile.ui.playlist.PlaylistFragment
import f2.a0_2
import f2.c0_2
import androidx.media3.common.Format
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player.Commands
import androidx.media3.common.Rating
import androidx.media3.common.util.Consumer
import androidx.media3.common.util.ListenerSet
import androidx.media3.common.util.Log as MediaLog
import androidx.media3.common.util.Util
import java.util.Objects
import k2.f0_2
import app.dispatch.d_2
import app.dispatch.e_2
import n2.i_2
import q3.g_2
import x2.n
import x2.q_2

/**
 * A single callback object that serves several listener interfaces; [type] selects
 * which behaviour runs and [value] holds the object that behaviour works on.
 */
class ListenerBridge(val value: Any, val type: Int) :
    d_2,
    FragmentResultListener,
    ListenerSet.Event<Any>,
    Consumer<Any>,
    q_2,
    v0_2.a_2,
    j1_2.e_2<Any?, j1_2>,
    i2_2.d_2,
    Observer<Any?> {

    /**
     * type selects the behaviour: 12 ends by throwing NullPointerException, 13 sets the Surface on
     * the player and returns 0, and every other type returns the rating future.
     */
    override fun a(session: j1_2, controller: h1_2.d_2): Any? {
        return when (type) {
            12 -> {
                val librarySession = session as c1_2
                Objects.requireNonNull(librarySession)
                throw NullPointerException()
            }
            13 -> {
                val surface = value as Surface
                val player = session.q
                player.M0()
                player.a.r(surface)
                0
            }
            else -> {
                val rating = value as Rating
                val future = session.d.f(session.j, controller, rating)
                // The message states the rule for this call: the future from session.d.f must be
                // non-null.
                t_2.h(future, "onSetRating must return non-null future")
                future
            }
        }
    }

    override fun accept(listener: Any) {
        val error = value as Exception
        (listener as i_2.a_2).e(error)
    }

    override fun invoke(listener: Any) {
        when (type) {
            2 -> {
                val componentListener = value as f0_2.c_2
                (listener as c0_2.d_2).i0(componentListener.`this$0`.N)
            }
            3 -> (listener as c0_2.d_2).V(value as f2.l_2)
            else -> (listener as c0_2.d_2).N(value as a0_2)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        (value as (String, Bundle) -> Any?).invoke(requestKey, result)
    }

    override fun f(controllerImpl: m0_2) {
        // Type 7 handles a connection result. Every other type handles a change in the available
        // commands, carried in value.
        if (type == 7) {
            val connection = value as b4.e_2
            // Only the first connection result is applied. A second one is logged and ends with
            // controllerImpl.a.a(), since u is already set.
            if (controllerImpl.u == null) {
                controllerImpl.u = connection.j
                controllerImpl.n = connection.l
                controllerImpl.o = connection.m
                controllerImpl.p = connection.n
                // q is derived from o and p, so both must be assigned before this line.
                controllerImpl.q = j2_2.y(controllerImpl.o, controllerImpl.p)
                controllerImpl.m = connection.p
                // linkToDeath throws RemoteException when the remote binder has already died. In
                // that case the connection is dropped and K0() is never reached.
                try {
                    connection.j.asBinder().linkToDeath(controllerImpl.g, 0)
                } catch (e: RemoteException) {
                    controllerImpl.a.a()
                    return
                }
                u2_2(controllerImpl.e.i_4.a(), 0, connection.i, controllerImpl.e.z(), connection.j, connection.o)
                controllerImpl.a.K0()
                return
            }
            MediaLog.e(
                "MCImplBase",
                "Cannot be notified about the connection result many times. Probably a bug or malicious app."
            )
            controllerImpl.a.a()
        } else {
            val commands = value as Commands
            // Nothing happens unless v() is true and the new commands differ from p.
            if (controllerImpl.v() && !Util.areEqual(controllerImpl.p, commands)) {
                controllerImpl.p = commands
                // The old q is kept so listeners are notified only when the derived set really
                // changes. A new p that yields an equal q sends nothing.
                val previousCommands = controllerImpl.q
                controllerImpl.q = j2_2.y(controllerImpl.o, commands)
                if (!Util.areEqual(controllerImpl.q, previousCommands)) {
                    val listeners = controllerImpl.i
                    listeners.queueEvent(13, l0_2(controllerImpl, 5))
                    listeners.flushEvents()
                }
            }
        }
    }

    override fun g(contentInfo: e_2, flags: Int, opts: Bundle?): Boolean {
        val view = value as View
        var extras = opts
        // When flag bit 1 is set, permission is requested first. If that fails, the method returns
        // false and nothing is inserted.
        if ((flags and 1) != 0) {
            try {
                (contentInfo.a as e_2.a_2).b()
            } catch (e: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                return false
            }
            val info = (contentInfo.a as e_2.a_2).a() as InputContentInfo
            // The extras are copied into a new Bundle, or a fresh one is made when opts is null,
            // so the caller's opts is never changed.
            extras = if (opts == null) Bundle() else Bundle(opts)
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", info)
        }
        val data = ClipData(
            (contentInfo.a as e_2.a_2).a.description,
            ClipData.Item((contentInfo.a as e_2.a_2).a.contentUri)
        )
        val clipDataBuilder: i1.c_2.b_2
        // The builder class depends on the platform level: API 31 and above use one, older
        // versions use the other. Both are given the same data and source 2.
        if (Build.VERSION.SDK_INT >= 31) {
            clipDataBuilder = i1.c_2.a_2(data, 2)
        } else {
            clipDataBuilder = i1.c_2.c_3(data, 2)
        }
        clipDataBuilder.c((contentInfo.a as e_2.a_2).a.linkUri)
        clipDataBuilder.b(extras)
        // Reports true only when l returns null.
        return i1.a0_2.l(view, clipDataBuilder.a()) == null
    }

    override fun h(): Array<n> {
        val format = value as Format
        // Exactly one extractor is returned: g_2 when the factory accepts the format, otherwise
        // the q2 fallback.
        val decoderFactory = s2.b_2.a
        return arrayOf<n>(
            if (decoderFactory.b(format)) g_2(decoderFactory.a(format), format) else q2.i_2.b_2(format)
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(data: Any?) {
        when (type) {
            15 -> {
                val activity = value as MainActivity
                val mediaId = data as String?
                if (mediaId != null) {
                    activity.playerControlView.i()
                    val controller = activity.controller
                    if (controller != null) {
                        val clipping = f2.s_2.d_2.a_2()
                        val liveConfiguration = f2.s_2.g_2.a_2()
                        val requestMetadata = f2.s_2.j_2.l
                        val mediaItem = f2.s_2(
                            mediaId, clipping.a(), null, liveConfiguration.a(), MediaMetadata.EMPTY, requestMetadata, null
                        )
                        controller.N0()
                        // When the controller is not connected, the item is dropped. The calls
                        // below still run.
                        if (!controller.J0()) {
                            MediaLog.w("MediaController", "The controller is not connected. Ignoring setMediaItem().")
                        } else {
                            controller.c.D0(mediaItem)
                        }
                    }
                    activity.controller?.q(true)
                    activity.controller?.z(0, 0L)
                    activity.controller?.e()
                    activity.controller?.f()
                    activity.viewModel.talkToPlay.value = null
                }
            }
            16 -> {
                val binding = value as MainFragmentBinding
                val adapter = binding.talkSeriesList.adapter as TalkSeriesAdapter
                // The whole list is replaced, so notifyDataSetChanged redraws every row.
                adapter.talkSeries = data as List<Nothing>
                adapter.notifyDataSetChanged()
            }
            else -> {
                val fragment = value as PlaylistFragment
                val isVisible = data as Boolean
                val holder: View = fragment.binding.playlistListHolder
                // GONE, not INVISIBLE, so the hidden holder takes no layout space.
                holder.visibility = if (!isVisible) View.GONE else View.VISIBLE
            }
        }
    }

    override fun l(callback: h1_2.c_2, seq: Int) {
        when (type) {
            9 -> callback.y(seq, (value as j1_2).p.x)
            10 -> callback.w(seq, value as f2.l0_2)
            else -> callback.b(seq, value as f2.d_2)
        }
    }
}
