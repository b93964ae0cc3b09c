/*
 * Unchecked exception with a message and an optional cause, so no throws clause is needed.
 */
package app.heap;

public final class HeapException extends RuntimeException {
    public HeapException(String str) {
        super(str);
    }

    public HeapException(String str, Throwable th) {
        super(str, th);
    }
}
