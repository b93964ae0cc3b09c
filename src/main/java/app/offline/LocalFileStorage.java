/*
 * Implements FileStorage on the app's external Music files directory. Each operation first calls
 * buildMusicPath, which requires mounted external storage, creates the directory when needed and
 * appends the filename. writeStream and delete then work on that File and return their result
 * directly, without suspending.
 */
package app.offline;

import android.content.Context;
import android.os.Environment;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import app.errors.StorageException;
import app.storage.StorageUnavailableException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class LocalFileStorage implements FileStorage {

    public final Context context;

    public LocalFileStorage(Context context) {
        this.context = context;
    }

    @Override
    public String resolvePath(String filename) {
        try {
            return buildMusicPath(filename);
        } catch (Throwable thrown) {
            // The storage exceptions are checked, but this method passes them on undeclared
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Object writeStream(InputStream stream, String filename, Continuation<? super Unit> continuation)
            throws IOException, StorageUnavailableException, StorageException {
        // FileOutputStream truncates an existing file of that name when it opens, and the file is
        // opened before any byte is read.
        FileOutputStream out = new FileOutputStream(new File(buildMusicPath(filename)));
        // The input stream is not closed here, so the caller keeps ownership of it.
        BufferedInputStream buffered = stream instanceof BufferedInputStream ? (BufferedInputStream) stream
                : new BufferedInputStream(stream, 8192);
        byte[] buffer = new byte[8192];
        try {
            while (true) {
                int read = buffered.read(buffer);
                if (read == -1) {
                    break;
                }
                out.write(buffer, 0, read);
            }
            out.flush();
        } finally {
            out.close();
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object delete(String filename, Continuation<? super Boolean> continuation)
            throws StorageUnavailableException, StorageException {
        // File.delete returns false rather than throwing when nothing was removed, and that
        // boolean is boxed as the result.
        return new File(buildMusicPath(filename)).delete();
    }

    public final String buildMusicPath(String filename) throws StorageUnavailableException, StorageException {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            throw new StorageUnavailableException();
        }

        File path = context.getExternalFilesDir(Environment.DIRECTORY_MUSIC);
        if (path != null) {
            path.mkdirs();
        }
        // Storage that is mounted but yields no directory is reported as StorageException with
        // code 1, distinct from the unmounted case above.
        if (path == null) {
            throw new StorageException(1);
        }
        return path.getAbsolutePath() + "/" + filename;
    }

    /**
     * The cast to T is erased, so the original throwable propagates unchanged; the
     * RuntimeException return type only lets callers write throw sneakyThrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
