package tasks;

/**
 * Listener that is called when a {@link Task} completes.
 *
 */
public interface OnCompleteListener<TResult> {

  /**
   * Called when the task completes.
   * @param task a completed task.
   */
  public abstract void onComplete(Task task);
}
