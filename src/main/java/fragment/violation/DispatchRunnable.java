/*
 * Bundles one of several deferred actions into a Runnable that can be handed to a handler,
 * executor or future listener. The int type picks one of sixteen numbered cases or the default
 * branch, and each branch casts first and second to the argument types it needs. Most branches
 * forward one value to a listener, player, session or controller, and some skip the call when
 * their target is released or not ready. Fields are final and run keeps no state between calls, so
 * one instance can be run more than once. If first or second does not match the chosen case's
 * types, the cast throws ClassCastException.
 */
package fragment.violation;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.profileinstaller.DeferredProfileWrite;
import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.MediaItem;
import androidx.media3.common.VideoSize;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.Log;
import androidx.media3.common.util.Util;
import androidx.profileinstaller.ProfileInstallerInitializer;

import audio.AudioListener;

import browse.BrowserService;

import collect.ArrayFrozenList;

import com.google.common.util.concurrent.ListenableFuture;

import common.ValueSource;

import future.BaseFuture;

import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

import kotlin.jvm.internal.Intrinsics;

import manager.SessionManager;

import player.PlayerException;
import player.PlayerInternal;
import player.PlayerMessage;

import relay.RelayRunnable;

import seek.SeekMap;

import session.BrowseResult;
import session.ConnectionManager;
import session.ControllerConnector;
import session.ControllerFuture;
import session.ControllerRegistry;
import session.ControllerTask;
import session.Converters;
import session.MediaSession;
import session.MediaSessionService;
import session.RemoteController;
import session.SessionHolder;
import session.SessionImpl;
import session.SessionStub;
import session.SessionToken;

import source.LoadingPeriod;
import source.ProgressiveSource;

import video.VideoListener;

public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run; any value outside 0 to 15 reaches the default branch.
     */
    public final int type;
    /**
     * First argument of the chosen case; its type depends entirely on type.
     */
    public final Object first;
    /**
     * Second argument of the chosen case, cast the same way as first.
     */
    public final Object second;

    /**
     * Argument order differs from field order: type, which selects the case, comes last.
     */
    public DispatchRunnable(Object first, Object second, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        // Only case 5 clears live, and only case 14 sets empty; other cases never read them.
        boolean live = true;
        boolean empty = false;
        switch (this.type) {
            case 0:
                StrictModeConfig.Policy policy = (StrictModeConfig.Policy) this.first;
                FragmentViolation fragmentViolation = (FragmentViolation) this.second;
                // Both checks throw if either argument is null, before the listener is called.
                Intrinsics.checkNotNullParameter(policy, "$policy");
                Intrinsics.checkNotNullParameter(fragmentViolation, "$violation");
                policy.listener.onViolation(fragmentViolation);
                return;
            case 1:
                ValueSource valueSource = (ValueSource) this.first;
                ((Consumer) this.second).accept(valueSource.value());
                return;
            case 2:
                // Case 2 delivers a player message on the calling thread instead of the player's
                // own thread.
                PlayerInternal playerInternal = (PlayerInternal) this.first;
                PlayerMessage message = (PlayerMessage) this.second;
                Objects.requireNonNull(playerInternal);
                try {
                    playerInternal.deliverMessage(message);
                    return;
                } catch (PlayerException e) {
                    Log.e("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
                    throw new RuntimeException(e);
                }
            case 3:
                AudioListener.Dispatcher audioDispatcher = (AudioListener.Dispatcher) this.first;
                Exception error = (Exception) this.second;
                AudioListener audioListener = audioDispatcher.listener;
                audioListener.onError(error);
                return;
            case 4:
                SessionManager.PreacquiredSession preacquired = (SessionManager.PreacquiredSession) this.first;
                Format format = (Format) this.second;
                SessionManager manager = preacquired.outer;
                // Acquires only while the manager is prepared (prepareCount nonzero) and this
                // session has not been released, so a release that happens before this runs turns
                // it into a no-op.
                if (manager.prepareCount != 0 && !preacquired.released) {
                    Looper looper = manager.playbackLooper;
                    Objects.requireNonNull(looper);
                    preacquired.session = manager.acquireSession(looper, preacquired.eventDispatcher, format, false);
                    // Registered only after a successful acquire, so the manager's list holds only
                    // sessions that were actually acquired.
                    preacquired.outer.preacquiredSessions.add(preacquired);
                    return;
                }
                return;
            case 5:
                LoadingPeriod period = (LoadingPeriod) this.first;
                SeekMap seekMap = (SeekMap) this.second;
                // The given map is stored only when headers is null; otherwise an unseekable map
                // with unset duration is stored, though durationUs below is still read from the
                // given map.
                period.seekMap = period.headers == null ? seekMap : new SeekMap.Unseekable(C.TIME_UNSET, 0L);
                period.durationUs = seekMap.getDurationUs();
                // Example: length not known and duration C.TIME_UNSET keeps live true, giving
                // DATA_TYPE_MEDIA_PROGRESSIVE_LIVE; a known length or any set duration makes it
                // DATA_TYPE_MEDIA.
                if (period.lengthKnown || seekMap.getDurationUs() != C.TIME_UNSET) {
                    live = false;
                }
                period.live = live;
                period.dataType = live ? C.DATA_TYPE_MEDIA_PROGRESSIVE_LIVE : C.DATA_TYPE_MEDIA;
                ((ProgressiveSource) period.listener).onSourceInfoRefreshed(period.durationUs, seekMap.isSeekable(), period.live);
                // Preparation is finished only once; later seek maps only refresh source info.
                if (!period.prepared) {
                    period.maybeFinishPrepare();
                    return;
                }
                return;
            case 6:
                // throw null ends this case for the compiler. If sneakyThrow returned, it would raise
                // NullPointerException rather than fall into case 7.
                Util.sneakyThrow((Throwable) this.first);
                throw null;
            case 7:
                VideoListener.Dispatcher videoDispatcher = (VideoListener.Dispatcher) this.first;
                Exception codecError = (Exception) this.second;
                VideoListener videoListener = videoDispatcher.listener;
                videoListener.onVideoCodecError(codecError);
                return;
            case 8:
                VideoListener.Dispatcher videoDispatcher2 = (VideoListener.Dispatcher) this.first;
                VideoSize videoSize = (VideoSize) this.second;
                VideoListener videoListener2 = videoDispatcher2.listener;
                videoListener2.onVideoSizeChanged(videoSize);
                return;
            case 9:
                VideoListener.Dispatcher videoDispatcher3 = (VideoListener.Dispatcher) this.first;
                String decoderName = (String) this.second;
                VideoListener videoListener3 = videoDispatcher3.listener;
                videoListener3.onVideoDecoderReleased(decoderName);
                return;
            case 10:
                SessionHolder holder = (SessionHolder) this.first;
                MediaSession.Command command = (MediaSession.Command) this.second;
                // Commands for a released session are dropped silently.
                if (!holder.impl.isReleased()) {
                    SessionImpl sessionImpl = holder.impl;
                    sessionImpl.dispatcher.dispatch(sessionImpl.handle, command);
                    return;
                }
                return;
            case 11:
                ControllerFuture controllerFuture = (ControllerFuture) this.first;
                RemoteController remoteController = (RemoteController) this.second;
                // The controller is released only when the future was cancelled; otherwise nothing
                // is done here.
                if (controllerFuture.value instanceof BaseFuture.Cancelled) {
                    remoteController.release();
                    return;
                }
                return;
            case 12:
                ControllerConnector connector = (ControllerConnector) this.first;
                MediaSessionCompat.Token token = (MediaSessionCompat.Token) this.second;
                // Creates the compat controller from the token, and callbacks are delivered on the
                // owner's handler.
                connector.controller = new MediaControllerCompat(connector.context, token);
                connector.controller.registerCallback(connector.callback, connector.owner.handler);
                return;
            case 13:
                SessionStub stub = (SessionStub) this.first;
                ConnectionManager.Listener connectionListener = (ConnectionManager.Listener) this.second;
                // onConnected is skipped once the stub is released.
                if (!stub.released) {
                    connectionListener.onConnected(stub);
                    return;
                }
                return;
            case 14:
                ListenableFuture resultFuture = (ListenableFuture) this.first;
                BrowserService.Result result = (BrowserService.Result) this.second;
                try {
                    // get waits for the future; a cancelled, failed or interrupted wait goes to
                    // the catch and sends an error.
                    BrowseResult browseResult = (BrowseResult) resultFuture.get();
                    androidx.core.util.Preconditions.checkNotNull(browseResult, "LibraryResult must not be null");
                    // A nonzero resultCode or a null value both send a null result, so callers
                    // cannot tell them apart.
                    if (browseResult.resultCode != 0 || browseResult.value == null) {
                        empty = true;
                    }
                    if (empty) {
                        result.sendResult(null);
                        return;
                    } else {
                        result.sendResult(Converters.convert((MediaItem) browseResult.value));
                        return;
                    }
                } catch (CancellationException | ExecutionException | InterruptedException unused) {
                    result.sendError(null);
                    return;
                }
            case 15:
                ControllerRegistry registry = (ControllerRegistry) this.first;
                MediaSession mediaSession = (MediaSession) this.second;
                // Connects at most once per session. The stored future turns later runs for the
                // same session into no-ops.
                if (!registry.controllerFutures.containsKey(mediaSession)) {
                    Map pending = registry.pending;
                    // Marks the session as pending with an empty list before the connection is
                    // built, and the callback shares this same map.
                    pending.put(mediaSession, ArrayFrozenList.EMPTY);
                    MediaSessionService service = registry.service;
                    ControllerRegistry.Callback callback = new ControllerRegistry.Callback(service, mediaSession, registry.pending);
                    SessionToken sessionToken = mediaSession.impl.token;
                    Objects.requireNonNull(service);
                    Objects.requireNonNull(sessionToken);
                    Bundle bundle = Bundle.EMPTY;
                    Util.getCurrentOrMainLooper();
                    Looper mainLooper = Looper.getMainLooper();
                    Objects.requireNonNull(mainLooper);
                    // The future and the controller both use the main looper, whatever thread runs
                    // this case.
                    ControllerFuture future = new ControllerFuture(mainLooper);
                    RemoteController controller = new RemoteController(service, sessionToken, bundle, callback, mainLooper, future);
                    // Runs the relay at once when already on the main looper, else posts it there.
                    Util.postOrRun(new Handler(mainLooper), new RelayRunnable(future, controller, 9));
                    // ControllerTask runs on the registry's executor once the connection future
                    // completes.
                    future.addListener(new ControllerTask(registry, future, callback, mediaSession, 3), registry.executor);
                    // Storing the future here is what the containsKey check above tests on later
                    // runs.
                    registry.controllerFutures.put(mediaSession, future);
                    return;
                }
                return;
            default:
                ProfileInstallerInitializer profileInstallerInitializer = (ProfileInstallerInitializer) this.first;
                Context context = (Context) this.second;
                Objects.requireNonNull(profileInstallerInitializer);
                // Every type outside 0 to 15 ends up here. On API 28 and later the handler comes
                // is an asynchronous one instead of a plain main-looper handler.
                Handler handler = Build.VERSION.SDK_INT >= 28 ? Handler.createAsync(Looper.getMainLooper()) : new Handler(Looper.getMainLooper());
                // Math.max(1000, 1) is 1000, so jitter is 0 to 999 ms and the delay is 5000 to
                // 5999 ms.
                int jitter = new Random().nextInt(Math.max(1000, 1));
                // Runs the task about five seconds later, with up to one second of random jitter
                handler.postDelayed(new DeferredProfileWrite(context, 8), jitter + 5000);
                return;
        }
    }
}
