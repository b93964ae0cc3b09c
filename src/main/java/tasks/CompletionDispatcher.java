/*
 * Queues completion listeners and hands a finished task to each of them once. dispatch drains the
 * queue in insertion order, calling listeners outside the lock. The dispatching flag lets only one
 * caller drain at a time: a concurrent or nested dispatch returns at once, and the running loop
 * also reaches listeners enqueued while it runs.
 */
package tasks;

import java.util.ArrayDeque;
import java.util.Queue;

import javax.annotation.concurrent.GuardedBy;

public final class CompletionDispatcher<TResult> {
  public final Object lock = new Object();
  @GuardedBy("lock") public Queue<CompletionListener<TResult>> pending;
  @GuardedBy("lock") public boolean dispatching;

  public final void enqueue(CompletionListener<TResult> listener) {
    synchronized (lock) {
      // Created lazily, so a dispatch before any enqueue finds null and returns.
      if (pending == null) {
        pending = new ArrayDeque<CompletionListener<TResult>>();
      }

      pending.add(listener);
    }
  }

  public final void dispatch(Task task) {
    CompletionListener<TResult> listener;
    synchronized (lock) {
      if (pending == null || dispatching) {
        return;
      }
      dispatching = true;
    }

    while (true) {
      synchronized (lock) {
        listener = pending.poll();
        if (listener == null) {
          dispatching = false;
          return;
        }
      }
      // Called without holding the lock, so other threads can enqueue while a listener runs.
      listener.onComplete(task);
    }
  }
}
