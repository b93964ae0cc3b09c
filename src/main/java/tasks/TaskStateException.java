/*
 * IllegalStateException subtype for task state errors, taking a message and optionally a cause.
 */
package tasks;

public final class TaskStateException extends IllegalStateException {
  public static final int INITIAL_CODE = 0;

  public TaskStateException(String detailMessage) {
    super(detailMessage);
  }

  public TaskStateException(String detailMessage, Throwable cause) {
    super(detailMessage, cause);
  }
}
