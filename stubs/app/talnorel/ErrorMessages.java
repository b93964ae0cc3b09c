// The app's own mapping of a failed call to the string resource its daily lists show, which the shrinker merged
// into fragment-ktx's view-model helper (see androidx.fragment.app.ViewModelOwnerDelegate).
package app.talnorel;

import app.offline.RemoteErrorException;

import com.elrovex.dhammatalksmobile.R;

import java.io.IOException;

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
