// Stands in for fragment-ktx's view-model helper that takes the store owner out of its lazy; k is the app's own
// mapping of a failed call to the string resource its daily lists show (merged into this class by the shrinker).
package androidx.fragment.app;

import androidx.lifecycle.ViewModelStoreOwner;

import app.offline.RemoteErrorException;

import com.elrovex.dhammatalksmobile.R;

import java.io.IOException;

import kotlin.Lazy;

public final class k0 {
    private k0() {
    }

    public static ViewModelStoreOwner a(Lazy<? extends ViewModelStoreOwner> owner) {
        return owner.getValue();
    }

    public static Integer k(Throwable throwable) {
        if (throwable instanceof RemoteErrorException) {
            return R.string.remote_error;
        }
        return throwable instanceof IOException ? R.string.connection_error : R.string.unknown_error;
    }
}
