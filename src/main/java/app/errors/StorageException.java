package app.errors;

/** The app's storage has no folder for the files; code tells which step failed. */
public class StorageException extends Exception {
    public final int code;

    public StorageException(int code) {
        super("Storage error " + code);
        this.code = code;
    }
}
