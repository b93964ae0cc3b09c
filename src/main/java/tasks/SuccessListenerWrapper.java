/*
 * Adapts an OnSuccessListener to CompletionListener: unsuccessful tasks are ignored, and for a
 * successful one it posts a TaskListenerRunnable built with code 6 to its executor, unless the
 * listener field is null when checked under the lock.
 */
package tasks;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

public final class SuccessListenerWrapper<TResult> implements CompletionListener<TResult> {
  public final Executor executor;
  public final Object lock = new Object();
  @Nullable @GuardedBy("lock") public OnSuccessListener<? super TResult> listener;

  public SuccessListenerWrapper(Executor executor, OnSuccessListener<? super TResult> listener) {
    this.executor = executor;
    this.listener = listener;
  }

  @Override
  public final void onComplete(final Task task) {
    if (!task.isSuccessful()) {
      return;
    }

    synchronized (lock) {
      if (listener == null) {
        return;
      }
    }

    executor.execute(new TaskListenerRunnable(this, task, 6));
  }
}
