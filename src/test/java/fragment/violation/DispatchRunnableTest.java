/*
 * Exercises DispatchRunnable. It takes two objects and an integer type, and when run it performs
 * the action chosen by that type on them. Each test builds real collaborators for one group of
 * types and records what reaches them in the shared seen list, or checks the fields they set. The
 * groups cover fragment violation policies, audio and video listener dispatchers, player messages,
 * session preacquisition, loading-period preparation, media-session commands and controllers,
 * browse results, controller registries and a delayed profile write. Every case runs synchronously
 * on the test thread, so effects and exceptions are visible as soon as run returns.
 */
package fragment.violation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.session.MediaController;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.fragment.app.Fragment;
import androidx.media3.common.Format;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.VideoSize;
import androidx.media3.common.util.Consumer;
import androidx.profileinstaller.ProfileInstallerInitializer;

import audio.AudioListener;
import browse.BrowserService;
import common.ValueSource;
import future.BaseFuture;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import manager.SessionManager;
import player.PlayerException;
import player.PlayerInternal;
import player.PlayerMessage;
import seek.SeekMap;
import session.BrowseResult;
import session.ControllerConnector;
import session.ControllerFuture;
import session.ControllerRegistry;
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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DispatchRunnableTest {
    /**
     * Collects whatever the dispatched callbacks deliver, in order. JUnit creates a new test
     * instance per method, so each test starts with an empty list.
     */
    private final List<Object> seen = new ArrayList<>();

    private static void run(Object first, Object second, int type) {
        // A new runnable is built per call and run on the calling thread, so any exception reaches
        // the test directly.
        new DispatchRunnable(first, second, type).run();
    }

    @Test
    public void type0HandsTheViolationToThePolicysListener() {
        StrictModeConfig.Policy policy = new StrictModeConfig.Policy(seen::add);
        FragmentViolation violation = new FragmentReuseViolation(new Fragment(), "id");
        // Type 0 passes the violation to the policy's listener, which here records it.
        run(policy, violation, 0);
        assertEquals(List.of(violation), seen);
        // A null violation throws NullPointerException.
        assertThrows(NullPointerException.class, () -> run(policy, null, 0));
    }

    @Test
    public void listenerCasesHandTheirValueOn() {
        // Type 1 reads the source's value and hands it to the consumer.
        run((ValueSource) () -> "value", (Consumer<Object>) seen::add, 1);
        IOException error = new IOException();
        // Type 3 passes the error to the audio dispatcher's listener.
        run(new AudioListener.Dispatcher(seen::add), error, 3);
        VideoSize size = new VideoSize(640, 480);
        VideoListener video = new VideoListener() {
            @Override public void onVideoCodecError(Exception e) { seen.add(e); }
            @Override public void onVideoSizeChanged(VideoSize s) { seen.add(s); }
            @Override public void onVideoDecoderReleased(String name) { seen.add(name); }
        };
        // Types 7, 8 and 9 go to the video codec error, size change and decoder release callbacks.
        // Each callback records its own argument.
        run(new VideoListener.Dispatcher(video), error, 7);
        run(new VideoListener.Dispatcher(video), size, 8);
        run(new VideoListener.Dispatcher(video), "decoder", 9);
        // The expected order follows the run calls: the value, the audio error, the video error,
        // the size, then the decoder name.
        assertEquals(List.of("value", error, error, size, "decoder"), seen);
    }

    @Test
    public void type2DeliversThePlayerMessageAndRethrowsAFailureUnchecked() {
        // The target records the payload it receives. Type 2 delivers the message through the
        // player's internal handling and marks it processed.
        PlayerMessage message = new PlayerMessage((type, payload) -> seen.add(payload), 1, "payload");
        run(new PlayerInternal(), message, 2);
        assertEquals(List.of("payload"), seen);
        assertTrue(message.processed);
        PlayerException failure = new PlayerException("bad");
        PlayerMessage failing = new PlayerMessage((type, payload) -> { throw failure; }, 1, null);
        // A PlayerException from the target comes out wrapped in an unchecked exception whose
        // cause is that same object.
        assertSame(failure, assertThrows(RuntimeException.class, () -> run(new PlayerInternal(), failing, 2)).getCause());
    }

    @Test
    public void type4AcquiresOnlyWhilePreparedAndNotReleased() {
        SessionManager manager = new SessionManager();
        manager.playbackLooper = Looper.getMainLooper();
        SessionManager.PreacquiredSession preacquired = new SessionManager.PreacquiredSession(manager, null);
        Format format = new Format.Builder().setSampleMimeType("audio/mpeg").build();
        run(preacquired, format, 4);
        // Before prepareCount is raised to 1, type 4 acquires no session.
        assertNull(preacquired.session);
        manager.prepareCount = 1;
        run(preacquired, format, 4);
        // With prepareCount at 1, a session is acquired for the given format, and the entry is
        // added to the manager's preacquired set.
        assertSame(format, preacquired.session.format());
        assertTrue(manager.preacquiredSessions.contains(preacquired));
        SessionManager.PreacquiredSession released = new SessionManager.PreacquiredSession(manager, null);
        released.released = true;
        // A released entry acquires nothing even though the manager is now prepared.
        run(released, format, 4);
        assertNull(released.session);
    }

    /**
     * Builds a seekable map with a fixed duration for the type 5 cases.
     */
    private static SeekMap seekMap(long durationUs) {
        return new SeekMap() {
            @Override public long getDurationUs() { return durationUs; }
            @Override public boolean isSeekable() { return true; }
        };
    }

    @Test
    public void type5SetsTheSeekMapDurationAndLiveFlagAndFinishesPreparing() {
        LoadingPeriod period = new LoadingPeriod();
        ProgressiveSource source = new ProgressiveSource();
        period.listener = source;
        SeekMap map = seekMap(1000L);
        // Type 5 stores the map and takes its duration, then tells the listening source the
        // duration and seekability before marking the period prepared.
        run(period, map, 5);
        assertSame(map, period.seekMap);
        assertEquals(1000L, period.durationUs);
        assertFalse(period.live);
        assertEquals(1, period.dataType);
        assertTrue(source.seekable);
        assertEquals(1000L, source.durationUs);
        assertTrue(period.prepared);

        // Unknown duration and length: live. ICY headers make the map unseekable.
        LoadingPeriod live = new LoadingPeriod();
        live.listener = source;
        live.headers = new Object();
        // The same source serves as listener here, so its live flag reflects this period.
        run(live, seekMap(-9223372036854775807L), 5);
        assertTrue(live.live);
        // A live period also switches its data type from 1 to 7.
        assertEquals(7, live.dataType);
        assertFalse(live.seekMap.isSeekable());
        assertTrue(source.live);

        LoadingPeriod known = new LoadingPeriod();
        known.listener = source;
        known.lengthKnown = true;
        // With the same duration but lengthKnown set, the period is not live, so being live needs
        // both conditions.
        run(known, seekMap(-9223372036854775807L), 5);
        assertFalse(known.live);
    }

    @Test
    public void type6RethrowsTheErrorAsItIs() {
        IOException error = new IOException("io");
        // Type 6 throws the first object itself, without wrapping, and ignores the second.
        Exception thrown = assertThrows(Exception.class, () -> run(error, null, 6));
        assertSame(error, thrown);
    }

    @Test
    public void sessionCasesAreDroppedOnceReleased() {
        MediaSession.Command command = new MediaSession.Command();
        // The impl forwards commands to the given handler together with the handle, and the test
        // handler records each command.
        SessionImpl impl = new SessionImpl(new SessionToken(), (handle, c) -> seen.add(c), "handle");
        // Type 10 hands the command to the held session. Type 13 hands the stub itself to the
        // connection listener.
        run(new SessionHolder(impl), command, 10);
        SessionStub stub = new SessionStub();
        run(stub, (session.ConnectionManager.Listener) seen::add, 13);
        assertEquals(List.of(command, stub), seen);
        impl.released = true;
        stub.released = true;
        run(new SessionHolder(impl), command, 10);
        run(stub, (session.ConnectionManager.Listener) seen::add, 13);
        // Once both are marked released, neither case delivers anything, so the list keeps its two
        // entries.
        assertEquals(2, seen.size());
    }

    @Test
    public void type11ReleasesTheControllerOnlyOfACancelledFuture() {
        MediaSessionService service = new MediaSessionService();
        ControllerFuture future = new ControllerFuture(Looper.getMainLooper());
        RemoteController controller = new RemoteController(service, new SessionToken(), Bundle.EMPTY, null,
                Looper.getMainLooper(), future);
        run(future, controller, 11);
        // While the future is still pending, type 11 leaves the controller unreleased.
        assertFalse(controller.released);
        future.cancel(false);
        run(future, controller, 11);
        // After the future is cancelled, the same call releases the controller.
        assertTrue(controller.released);
    }

    @Test
    public void type12ConnectsAPlatformControllerWithItsCallbackOnTheOwnersHandler() {
        // A real compat session supplies a token from which a platform controller can be built.
        MediaSessionCompat platformSession = new MediaSessionCompat(RuntimeEnvironment.getApplication(), "test");
        MediaSessionCompat.Token token = platformSession.getSessionToken();
        RemoteController owner = new RemoteController(new MediaSessionService(), new SessionToken(), Bundle.EMPTY, null,
                Looper.getMainLooper(), new ControllerFuture(Looper.getMainLooper()));
        ControllerConnector connector = new ControllerConnector(RuntimeEnvironment.getApplication(), owner,
                new MediaControllerCompat.Callback() {});
        // Type 12 builds the connector's compat controller from the token.
        run(connector, token, 12);
        assertEquals(token, connector.controller.getSessionToken());
        MediaController platform = (MediaController) connector.controller.getMediaController();
        // The shadow of the underlying platform controller shows exactly one registered callback.
        assertEquals(1, shadowOf(platform).getCallbacks().size());
    }

    /**
     * A future already completed with the given value, so type 14 reads its result without
     * waiting.
     */
    private static final class Settable extends BaseFuture<Object> {
        Settable(Object value) {
            set(value);
        }
    }

    /**
     * A playable, non-browsable item with an id and a title, the fields later checked on the
     * converted item.
     */
    private static MediaItem talkItem() {
        return new MediaItem.Builder().setMediaId("id")
                .setMediaMetadata(new MediaMetadata.Builder().setTitle("Talk").setIsBrowsable(false).setIsPlayable(true).build())
                .build();
    }

    @Test
    public void type14SendsTheBrowseResultANullOrAnError() {
        BrowserService.Result<Object> result = new BrowserService.Result<Object>() {
            @Override public void sendResult(Object r) { seen.add(r == null ? "null" : r); }
            @Override public void sendError(Bundle extras) { seen.add("error"); }
        };
        // Result code 0 with an item sends that item converted to a browser MediaItem.
        run(new Settable(new BrowseResult(0, talkItem())), result, 14);
        MediaBrowserCompat.MediaItem item = (MediaBrowserCompat.MediaItem) seen.get(0);
        assertEquals("id", item.getMediaId());
        assertEquals("Talk", item.getDescription().getTitle());
        assertTrue(item.isPlayable());
        assertFalse(item.isBrowsable());
        run(new Settable(new BrowseResult(-1, talkItem())), result, 14);
        // Code -1 and a null item each send a null result, recorded as the string "null".
        run(new Settable(new BrowseResult(0, null)), result, 14);
        BaseFuture<Object> cancelled = new BaseFuture<Object>() {};
        cancelled.cancel(true);
        // A cancelled future sends an error instead of a result.
        run(cancelled, result, 14);
        assertEquals(List.of(item, "null", "null", "error"), seen);
        // A future completed with null rather than a BrowseResult throws NullPointerException.
        assertThrows(NullPointerException.class, () -> run(new Settable(null), result, 14));
    }

    @Test
    public void type15ConnectsAControllerOncePerSession() {
        MediaSessionService service = new MediaSessionService();
        // Runnable::run as the executor runs submitted work on the calling thread, so connection
        // finishes inside run.
        ControllerRegistry registry = new ControllerRegistry(service, Runnable::run);
        MediaSession session = new MediaSession(new SessionImpl(new SessionToken(), null, null));
        run(registry, session, 15);
        // Running twice for the same session must not connect a second controller.
        run(registry, session, 15);
        ControllerFuture future = registry.controllerFutures.get(session);
        assertTrue(future.isDone());
        assertEquals(1, service.controllers.size());
        assertSame(service.controllers.get(0), future.value);
        assertSame(future.value, service.controllers.get(0).callback.connected);
        // The future holds the single connected controller, whose callback points back to it, and
        // nothing is left pending for the session.
        assertEquals(List.of(), registry.pending.get(session));
    }

    @Test
    public void otherTypesScheduleTheProfileWriteFiveToSixSecondsLater() {
        run(new ProfileInstallerInitializer(), RuntimeEnvironment.getApplication(), 16);
        // The delay is the next scheduled main-looper task time minus the current uptime, both in
        // milliseconds.
        long delay = shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis() - SystemClock.uptimeMillis();
        // Any delay from 5000 ms up to, but not including, 6000 ms is accepted.
        assertTrue(delay >= 5000 && delay < 6000);
    }
}
