package tasks;

/**
 * Listener that is called if the task completes successfully.
 */
public interface OnSuccessListener<TResult> {

  /**
   * Called if the task completes successfully.
   * @param result The result.
   */
  public void onSuccess(TResult result);
}
