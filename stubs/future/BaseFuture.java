// Stands in for Guava's AbstractFuture: completed once, by a value or a cancellation; its listeners then run.
package future;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public abstract class BaseFuture<V> implements ListenableFuture<V> {
    /** The value of a cancelled future. */
    public static final class Cancelled {
    }

    private static final Object NULL = new Object();

    /** null while pending, then the result (NULL for null) or a Cancelled. */
    public volatile Object value;
    private final List<Runnable> listeners = new ArrayList<>();

    protected boolean set(V result) {
        return complete(result == null ? NULL : result);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // Ignores mayInterruptIfRunning, and with no setException get never throws
        // ExecutionException, unlike Guava's AbstractFuture.
        return complete(new Cancelled());
    }

    private boolean complete(Object outcome) {
        List<Runnable> done;
        synchronized (this) {
            if (value != null) {
                return false;
            }
            value = outcome;
            notifyAll();
            done = new ArrayList<>(listeners);
            listeners.clear();
        }
        // An executor that throws here ends the loop and reaches the caller of set or cancel,
        // while Guava logs such an exception and runs the remaining listeners.
        for (Runnable listener : done) {
            listener.run();
        }
        return true;
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        Runnable task = () -> executor.execute(listener);
        synchronized (this) {
            if (value == null) {
                listeners.add(task);
                return;
            }
        }
        task.run();
    }

    @Override
    public boolean isCancelled() {
        return value instanceof Cancelled;
    }

    @Override
    public boolean isDone() {
        return value != null;
    }

    @Override
    public synchronized V get() throws InterruptedException, ExecutionException {
        while (value == null) {
            wait();
        }
        return outcome();
    }

    @Override
    public synchronized V get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        long end = System.nanoTime() + unit.toNanos(timeout);
        while (value == null) {
            long left = end - System.nanoTime();
            if (left <= 0) {
                throw new TimeoutException();
            }
            TimeUnit.NANOSECONDS.timedWait(this, left);
        }
        return outcome();
    }

    @SuppressWarnings("unchecked")
    private V outcome() {
        Object outcome = value;
        if (outcome instanceof Cancelled) {
            throw new CancellationException("Task was cancelled.");
        }
        return outcome == NULL ? null : (V) outcome;
    }
}
