/*
 * Callback that CompletionDispatcher hands the task to once per queued entry.
 */
package tasks;

public interface CompletionListener<TResult> {
  public void onComplete(Task task);
}
