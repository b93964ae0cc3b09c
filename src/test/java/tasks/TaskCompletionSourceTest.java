/*
 * Tests TaskCompletionSource together with its task's listeners. Each listener runs on the
 * executor it was added with, so listeners on the main-looper executor run only when the looper is
 * idled. A source settles once: a second setResult throws TaskStateException, and trySetException
 * returns false. A failed task throws TaskRuntimeException from getResult, with the original
 * exception as its cause.
 */
package tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TaskCompletionSourceTest {
    /**
     * Complete and success listeners add strings, and failure listeners add the exception itself,
     * so one list records the order of all three kinds.
     */
    final List<Object> calls = new ArrayList<>();
    final Executor main = MainExecutors.MAIN_EXECUTOR;

    TaskCompletionSource<String> sourceWithListeners() {
        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        // Each add method returns the task, which lets the three listeners be chained.
        source.task.addOnCompleteListener(main, task -> calls.add("complete"))
                .addOnSuccessListener(main, result -> calls.add("success " + result))
                .addOnFailureListener(main, e -> calls.add(e));
        return source;
    }

    @Test
    public void resultRunsCompleteAndSuccessListenersOnTheirExecutorOnce() {
        TaskCompletionSource<String> source = sourceWithListeners();
        source.setResult("r");
        // Setting the result only queues the listeners on the main looper; nothing has run yet.
        assertTrue(calls.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("complete", "success r"), calls);
        try {
            source.setResult("again");
            fail();
        } catch (TaskStateException expected) {
        }
        assertFalse(source.trySetException(new Exception()));
        assertEquals("r", source.task.getResult());
    }

    @Test
    public void exceptionRunsCompleteAndFailureListenersAndLateOnes() {
        TaskCompletionSource<String> source = sourceWithListeners();
        Exception e = new Exception("x");
        assertTrue(source.trySetException(e));
        // This listener is added after the task has failed and uses a direct executor, so it runs
        // at once, before the queued ones.
        source.task.addOnFailureListener(Runnable::run, calls::add);
        shadowOf(Looper.getMainLooper()).idle();
        // The trace is: e from the late direct listener, then the main looper runs "complete" and
        // then the failure listener, which adds e again.
        assertEquals(List.of(e, "complete", e), calls);
        assertFalse(source.task.isSuccessful());
        try {
            source.task.getResult();
            fail();
        } catch (TaskRuntimeException expected) {
            assertSame(e, expected.getCause());
        }
    }
}
