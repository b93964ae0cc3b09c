package tasks;

import com.google.android.gms.common.internal.Preconditions;

import java.util.Objects;

/**
 * Completes an underlying {@link Task} with a result or an exception.
 */
public class TaskCompletionSource<TResult> {

  /**
   * Fixed for the source's lifetime; every completion call below changes this one task.
   */
  public final Task<TResult> task;

  public TaskCompletionSource() {
    task = new Task<TResult>();
  }

  /**
   * Sets the underlying Task into the Exception state.
   */
  public void setException(Exception exception) {
    Task<TResult> task = this.task;
    Objects.requireNonNull(task);
    // Holding the task lock makes the completeness check and the state change one step.
    synchronized (task.lock) {
      task.ensureNotComplete();
      task.complete = true;
      task.exception = exception;
    }
    // Listeners run after the lock is released, so a callback can use the task without blocking.
    task.listeners.dispatch(task);
  }

  /**
   * Sets the underlying Task into the Success state.
   */
  public void setResult(TResult result) {
    Task<TResult> task = this.task;
    synchronized (task.lock) {
      task.ensureNotComplete();
      task.complete = true;
      task.result = result;
    }
    task.listeners.dispatch(task);
  }

  /**
   * Attempts to transition the underlying Task into the Exception state.
   *
   * @param e the exception to assign to the current task
   * @return true if the operation was successful, false otherwise (e.g. if the underlying
   * Task is already complete).
   */
  public boolean trySetException(Exception e) {
    Task<TResult> task = this.task;
    Objects.requireNonNull(task);
    Preconditions.checkNotNull(e, "Exception must not be null");
    // Returns false instead of overwriting when the task already finished, so the first outcome
    // wins.
    synchronized (task.lock) {
      if (task.complete) {
        return false;
      }
      task.complete = true;
      task.exception = e;
    }
    // Dispatched only by the call that actually completed the task.
    task.listeners.dispatch(task);
    return true;
  }
}
