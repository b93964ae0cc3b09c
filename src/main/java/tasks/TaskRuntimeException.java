package tasks;

/**
 * Unchecked wrapper around a cause, so callers need no throws clause.
 */
public class TaskRuntimeException extends RuntimeException {

  /**
   * Creates a new exception with the given <code>cause</code>.
   *
   * @param cause the cause
   */
  public TaskRuntimeException(Throwable cause) {
    super(cause);
  }
}
