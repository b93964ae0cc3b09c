// Stands in for the task of Google's play-services tasks library that TaskCompletionSource completes:
// its lock, completion state, result or exception, and the queue of listeners run on completion.
package tasks;

import com.google.android.gms.tasks.OnFailureListener;

import java.util.concurrent.Executor;

/**
 * Has no cancelled state, so isSuccessful tests only completion and exception, while the library's
 * task also requires it not to be cancelled, and its getResult throws for a cancelled task.
 */
public class Task<TResult> {
  public final Object lock = new Object();
  public final CompletionDispatcher<TResult> listeners = new CompletionDispatcher<TResult>();
  public boolean complete;
  public TResult result;
  public Exception exception;

  public final void ensureNotComplete() {
    if (complete) {
      throw new TaskStateException("Task is already complete");
    }
  }

  public final boolean isSuccessful() {
    synchronized (lock) {
      return complete && exception == null;
    }
  }

  public final TResult getResult() {
    synchronized (lock) {
      if (!complete) {
        throw new TaskStateException("Task is not yet complete");
      }
      if (exception != null) {
        throw new TaskRuntimeException(exception);
      }
      return result;
    }
  }

  public final Exception getException() {
    synchronized (lock) {
      return exception;
    }
  }

  public final Task<TResult> addOnCompleteListener(Executor executor, OnCompleteListener<TResult> listener) {
    return add(new CompleteListenerWrapper<TResult>(executor, listener));
  }

  public final Task<TResult> addOnSuccessListener(Executor executor, OnSuccessListener<? super TResult> listener) {
    return add(new SuccessListenerWrapper<TResult>(executor, listener));
  }

  public final Task<TResult> addOnFailureListener(Executor executor, OnFailureListener listener) {
    return add(new FailureListenerWrapper<TResult>(executor, listener));
  }

  // A listener added after completion runs at once.
  private Task<TResult> add(CompletionListener<TResult> listener) {
    listeners.enqueue(listener);
    synchronized (lock) {
      if (!complete) {
        return this;
      }
    }
    listeners.dispatch(this);
    return this;
  }
}
