package app.storage;

/** The external storage is not mounted. */
public class StorageUnavailableException extends Exception {
    public StorageUnavailableException() {
        super("Storage unavailable");
    }
}
