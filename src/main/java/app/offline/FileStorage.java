/*
 * Maps a bare filename to a full path and, as suspending calls taking a Kotlin continuation,
 * copies a stream into the named file or removes it.
 */
package app.offline;

import java.io.IOException;
import java.io.InputStream;

import app.errors.StorageException;
import app.storage.StorageUnavailableException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface FileStorage {

    String resolvePath(String filename);

    Object writeStream(InputStream stream, String filename, Continuation<? super Unit> continuation)
            throws IOException, StorageUnavailableException, StorageException;

    Object delete(String filename, Continuation<? super Boolean> continuation)
            throws StorageUnavailableException, StorageException;
}
