// Stands in for ExoPlayer's Util.sneakyThrow: rethrows a throwable as it is, checked or not.
package errors;

public final class Errors {
    private Errors() {
    }

    public static void rethrow(Object error) {
        Errors.<RuntimeException>sneaky((Throwable) error);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneaky(Throwable error) throws T {
        throw (T) error;
    }
}
