/*
 * Adapts an OnCompleteListener to CompletionListener: on every completion, successful or not, it
 * posts a TaskListenerRunnable built with code 5 to its executor, unless the listener field is
 * null when checked.
 */
package tasks;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

public final class CompleteListenerWrapper<TResult> implements CompletionListener<TResult> {
  public final Executor executor;
  public final Object lock = new Object();
  @Nullable  @GuardedBy("lock") public OnCompleteListener<TResult> listener;

  public CompleteListenerWrapper(Executor executor, OnCompleteListener<TResult> listener) {
    this.executor = executor;
    this.listener = listener;
  }

  @Override
  public final void onComplete(final Task task) {
    // Only the null check runs under the lock; it is released before posting, so the runnable runs
    // later on the executor's thread.
    synchronized (lock) {
      if (listener == null) {
        return;
      }
    }

    executor.execute(new TaskListenerRunnable(this, task, 5));
  }
}
