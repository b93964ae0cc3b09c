/*
 * Puts many callback interfaces on one class. Each override casts value to the type its branch
 * expects, and overrides serving several roles pick a branch by the type code. The caller fixes
 * the type and value together at construction. A mismatched pair fails with a ClassCastException
 * only when the callback fires. The branches cover media session and controller tasks, player
 * listener events, DRM error dispatch, fragment results, committed input-method content, subtitle
 * extractor creation and LiveData observers for the main screen and the playlist.
 */
package app.dispatch

import android.content.ClipData
import android.os.Build
import android.os.Bundle
import android.os.RemoteException
import android.util.Log
import android.view.Surface
import android.view.View
import android.view.inputmethod.InputContentInfo
import androidx.core.util.Preconditions
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.Observer
import mainbinding.FragmentMainBinding as MainFragmentBinding
import seriesgrid.SeriesAdapter as TalkSeriesAdapter
import com.elrovex.dhammatalksmobile.ui.main.MainActivity
import com.elrovex.dhammatalksmobile.ui.playlist.PlaylistFragment
import androidx.media3.common.Format
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player.Commands
import androidx.media3.common.Player.EVENT_AVAILABLE_COMMANDS_CHANGED
import androidx.media3.common.Rating
import androidx.media3.common.util.Consumer
import androidx.media3.common.util.ListenerSet
import androidx.media3.common.util.Log as MediaLog
import androidx.media3.common.util.Util
import androidx.media3.session.ConnectionState
import androidx.media3.session.ControllerEvent
import androidx.media3.session.MediaControllerImplBase
import androidx.media3.session.MediaControllerStub
import androidx.media3.session.MediaLibrarySessionImpl
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionImpl
import androidx.media3.session.MediaUtils
import androidx.media3.session.SessionTokenImplBase
import java.util.Objects
import extractor.Extractor
import extractor.ExtractorsFactory
import extractor.SubtitleExtractor
import manager.DrmSessionEventListener
import media.MediaItem
import media.PlayerListenerOtherValue
import media.PlayerListenerValue
import media.SessionCallbackOtherValue
import media.SessionCallbackValue
import player.ExoPlayerImpl
import player.Player
import source.DefaultMediaSourceFactory
import text.SubtitleDecoderFactory

/**
 * A single callback object that serves several listener interfaces; [type] selects
 * which behaviour runs and [value] holds the object that behaviour works on.
 */
class ListenerBridge(val value: Any, val type: Int) :
    OnCommitContentListener,
    FragmentResultListener,
    ListenerSet.Event<Any>,
    Consumer<Any>,
    ExtractorsFactory,
    MediaSessionImpl.RemoteControllerTask,
    MediaSessionImpl.SessionTask<Any?, MediaSessionImpl>,
    MediaControllerStub.ControllerTask,
    Observer<Any?> {

    /**
     * Session task that returns a result to the session. Any type other than 12 or 13 falls into
     * the rating branch, so value must then be a Rating.
     */
    override fun run(session: MediaSessionImpl, controller: MediaSession.ControllerInfo): Any? {
        return when (type) {
            12 -> {
                val librarySession = session as MediaLibrarySessionImpl
                Objects.requireNonNull(librarySession)
                throw NullPointerException()
            }
            13 -> {
                val surface = value as Surface
                val player = session.playerWrapper
                // The thread check runs before the surface is set, so setVideoSurface is only
                // reached on the player's application thread. The 0 is returned only as a non-null
                // result.
                player.verifyApplicationThread()
                player.player.setVideoSurface(surface)
                0
            }
            else -> {
                val rating = value as Rating
                val future = session.callback.onSetRating(session.instance, controller, rating)
                // The message states the rule for this call: the future from
                // session.callback.onSetRating must be non-null.
                Preconditions.checkNotNull(future, "onSetRating must return non-null future")
                future
            }
        }
    }

    /**
     * DRM error dispatch ignores type. Value must be the Exception to report, and each listener
     * passed in must be an EventDispatcher.
     */
    override fun accept(listener: Any) {
        val error = value as Exception
        (listener as DrmSessionEventListener.EventDispatcher).drmSessionManagerError(error)
    }

    override fun invoke(listener: Any) {
        when (type) {
            2 -> {
                // Metadata is read from the outer ExoPlayerImpl, reached through this$0, when the
                // event is delivered rather than when it was queued. Listeners therefore see the
                // player's current mediaMetadata.
                val componentListener = value as ExoPlayerImpl.ComponentListener
                (listener as Player.Listener).onMediaMetadataChanged(componentListener.`this$0`.mediaMetadata)
            }
            3 -> (listener as Player.Listener).V(value as PlayerListenerValue)
            else -> (listener as Player.Listener).N(value as PlayerListenerOtherValue)
        }
    }

    /**
     * Value must be a function taking the request key and the result Bundle. Whatever it returns
     * is discarded.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        (value as (String, Bundle) -> Any?).invoke(requestKey, result)
    }

    /**
     * Controller task. Type 7 applies a connection result, and every other type treats value as a
     * new set of player commands.
     */
    override fun run(controllerImpl: MediaControllerImplBase) {
        if (type == 7) {
            val connection = value as ConnectionState
            // Only the first connection result is applied. A second one is logged and ends with
            // controllerImpl.instance.release(), since iSession is already set.
            if (controllerImpl.iSession == null) {
                controllerImpl.iSession = connection.sessionBinder
                controllerImpl.sessionActivity = connection.sessionActivity
                controllerImpl.playerCommandsFromSession = connection.playerCommandsFromSession
                controllerImpl.playerCommandsFromPlayer = connection.playerCommandsFromPlayer
                // intersectedPlayerCommands is derived from playerCommandsFromSession and
                // playerCommandsFromPlayer, so both must be assigned before this line.
                controllerImpl.intersectedPlayerCommands = MediaUtils.intersect(controllerImpl.playerCommandsFromSession, controllerImpl.playerCommandsFromPlayer)
                controllerImpl.playerInfo = connection.playerInfo
                // linkToDeath throws RemoteException when the remote binder has already died. In
                // that case the connection is dropped and notifyAccepted() is never reached.
                try {
                    connection.sessionBinder.asBinder().linkToDeath(controllerImpl.deathRecipient, 0)
                } catch (e: RemoteException) {
                    controllerImpl.instance.release()
                    return
                }
                SessionTokenImplBase(controllerImpl.token.impl.getUid(), 0, connection.libraryVersion, controllerImpl.token.getPackageName(), connection.sessionBinder, connection.tokenExtras)
                // notifyAccepted is reached only after every connection field is set and the death
                // link succeeded. Observers of acceptance can therefore rely on iSession and
                // playerInfo.
                controllerImpl.instance.notifyAccepted()
                return
            }
            MediaLog.e(
                "MCImplBase",
                "Cannot be notified about the connection result many times. Probably a bug or malicious app."
            )
            controllerImpl.instance.release()
        } else {
            val commands = value as Commands
            // Nothing happens unless isConnected() is true and the new commands differ from
            // playerCommandsFromPlayer.
            if (controllerImpl.isConnected() && !Util.areEqual(controllerImpl.playerCommandsFromPlayer, commands)) {
                controllerImpl.playerCommandsFromPlayer = commands
                // The old intersectedPlayerCommands is kept so listeners are notified only when the
                // derived set really changes. New playerCommandsFromPlayer that yield an equal
                // intersection send nothing.
                val previousCommands = controllerImpl.intersectedPlayerCommands
                // Worked example: the session allows play and seek, and the player now allows only
                // play. The intersection becomes play only, which differs from the old
                // play-and-seek set, so one event is sent.
                controllerImpl.intersectedPlayerCommands = MediaUtils.intersect(controllerImpl.playerCommandsFromSession, commands)
                if (!Util.areEqual(controllerImpl.intersectedPlayerCommands, previousCommands)) {
                    val listeners = controllerImpl.listeners
                    // The event is queued and then flushed at once, so listeners hear about it
                    // before run returns.
                    listeners.queueEvent(EVENT_AVAILABLE_COMMANDS_CHANGED, ControllerEvent(controllerImpl, 5))
                    listeners.flushEvents()
                }
            }
        }
    }

    /**
     * Turns content committed by an input method into a ContentInfoCompat and passes it to the
     * view's receive-content path.
     */
    override fun onCommitContent(contentInfo: InputContentInfoCompat, flags: Int, opts: Bundle?): Boolean {
        val view = value as View
        var extras = opts
        // If the input method granted read-URI permission, requestPermission must succeed before
        // the URI is used. If it fails, the commit is refused with false.
        if ((flags and InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            try {
                (contentInfo.impl as InputContentInfoCompat.Api25Impl).requestPermission()
            } catch (e: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                return false
            }
            val info = (contentInfo.impl as InputContentInfoCompat.Api25Impl).getInputContentInfo() as InputContentInfo
            // A non-null opts is copied into a new Bundle, and a null opts gets an empty one.
            // Either way the caller's Bundle is left as it was. Without the flag, opts is passed
            // on as is and may be null.
            extras = if (opts == null) Bundle() else Bundle(opts)
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", info)
        }
        // The clip's description and its single item's URI both come from the Api25Impl's info.
        val data = ClipData(
            (contentInfo.impl as InputContentInfoCompat.Api25Impl).info.description,
            ClipData.Item((contentInfo.impl as InputContentInfoCompat.Api25Impl).info.contentUri)
        )
        val clipDataBuilder: ContentInfoCompatBuilders.BuilderCompat
        // The builder class depends on the platform level: API 31 and above use one, older
        // versions use the other. Both are given the same data and the input-method source.
        if (Build.VERSION.SDK_INT >= 31) {
            clipDataBuilder = ContentInfoCompatBuilders.BuilderCompat31Impl(data, ContentInfoCompat.SOURCE_INPUT_METHOD)
        } else {
            clipDataBuilder = ContentInfoCompatBuilders.BuilderCompatImpl(data, ContentInfoCompat.SOURCE_INPUT_METHOD)
        }
        // The link URI and extras are set on the builder before build(), so the built
        // ContentInfoCompat carries them to the view.
        clipDataBuilder.setLinkUri((contentInfo.impl as InputContentInfoCompat.Api25Impl).info.linkUri)
        clipDataBuilder.setExtras(extras)
        // Reports true only when performReceiveContent returns null.
        return ViewCompat.performReceiveContent(view, clipDataBuilder.build()) == null
    }

    override fun createExtractors(): Array<Extractor> {
        // Value must be the subtitle Format. A new array and a new extractor are built on every
        // call.
        val format = value as Format
        // Exactly one extractor is returned: a SubtitleExtractor when the factory accepts the
        // format, otherwise the UnknownSubtitlesExtractor fallback.
        val decoderFactory = SubtitleDecoderFactory.DEFAULT
        return arrayOf<Extractor>(
            if (decoderFactory.supportsFormat(format)) SubtitleExtractor(decoderFactory.createDecoder(format), format) else DefaultMediaSourceFactory.UnknownSubtitlesExtractor(format)
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(data: Any?) {
        when (type) {
            15 -> {
                val activity = value as MainActivity
                val mediaId = data as String?
                if (mediaId != null) {
                    activity.playerControlView.show()
                    val controller = activity.controller
                    if (controller != null) {
                        val clipping = MediaItem.ClippingConfiguration.Builder()
                        val liveConfiguration = MediaItem.LiveConfiguration.Builder()
                        val requestMetadata = MediaItem.RequestMetadata.EMPTY
                        val mediaItem = MediaItem(
                            mediaId, clipping.buildClippingProperties(), null, liveConfiguration.build(), MediaMetadata.EMPTY, requestMetadata, null
                        )
                        controller.verifyApplicationThread()
                        // When the controller is not connected, setMediaItem is skipped with a
                        // warning. The play calls below still run through the nullable controller.
                        if (!controller.isConnected()) {
                            MediaLog.w("MediaController", "The controller is not connected. Ignoring setMediaItem().")
                        } else {
                            controller.impl.setMediaItem(mediaItem)
                        }
                    }
                    activity.controller?.setPlayWhenReady(true)
                    // Playback starts from position 0 of item index 0, after play-when-ready is
                    // set and the player is prepared.
                    activity.controller?.seekTo(0, 0L)
                    activity.controller?.prepare()
                    activity.controller?.play()
                    // talkToPlay is set back to null after use. If that null reaches this
                    // observer, the mediaId check above ignores it.
                    activity.viewModel.talkToPlay.value = null
                }
            }
            16 -> {
                val binding = value as MainFragmentBinding
                val adapter = binding.talkSeriesList.adapter as TalkSeriesAdapter
                // The adapter's whole list is replaced and notifyDataSetChanged rebinds every row.
                // The list adapter must be a TalkSeriesAdapter for the cast to hold.
                adapter.talkSeries = data as List<Nothing>
                adapter.notifyDataSetChanged()
            }
            else -> {
                val fragment = value as PlaylistFragment
                val isVisible = data as Boolean
                val holder: View = fragment.binding.playlistListHolder
                // False hides the playlist holder with GONE, which also frees its layout space.
                // True shows it again.
                holder.visibility = if (!isVisible) View.GONE else View.VISIBLE
            }
        }
    }

    /**
     * Per-controller callback with a sequence number. Type 9 reads availableCommands from the
     * session state at dispatch time. Other types pass value and seq to w or b.
     */
    override fun run(callback: MediaSession.ControllerCb, seq: Int) {
        when (type) {
            9 -> callback.onAvailableCommandsChangedFromPlayer(seq, (value as MediaSessionImpl).state.availableCommands)
            10 -> callback.w(seq, value as SessionCallbackValue)
            else -> callback.b(seq, value as SessionCallbackOtherValue)
        }
    }
}
