/*
 * Adapts an OnFailureListener to CompletionListener: successful tasks are ignored, and for any
 * other completed task it posts a FailureOrSignInRunnable built with code 3 to its executor,
 * unless the listener field is null when checked under the lock.
 */
package tasks;

import com.google.android.gms.tasks.OnFailureListener;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

public final class FailureListenerWrapper<TResult> implements CompletionListener<TResult> {
  public final Executor executor;
  public final Object lock = new Object();
  @Nullable @GuardedBy("lock") public OnFailureListener listener;

  public FailureListenerWrapper(Executor executor, OnFailureListener listener) {
    this.executor = executor;
    this.listener = listener;
  }

  @Override
  public final void onComplete(final Task task) {
    if (task.isSuccessful()) {
      return;
    }

    synchronized (lock) {
      if (listener == null) {
        return;
      }
    }

    executor.execute(new FailureOrSignInRunnable(this, task, 3));
  }
}
