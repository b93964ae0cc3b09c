package app.talnorel;

import app.offline.RemoteErrorException;

import com.elrovex.dhammatalksmobile.R;

import java.io.IOException;

/** Maps a failed call to the string resource the daily lists show. */
public final class ErrorMessages {
    private ErrorMessages() {
    }

    public static Integer messageFor(Throwable throwable) {
        if (throwable instanceof RemoteErrorException) {
            return R.string.remote_error;
        }
        return throwable instanceof IOException ? R.string.connection_error : R.string.unknown_error;
    }
}
