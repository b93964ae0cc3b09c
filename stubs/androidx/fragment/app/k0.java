// Stands in for fragment-ktx's view-model helper that takes the store owner out of its lazy.
package androidx.fragment.app;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

public final class k0 {
    private k0() {
    }

    public static ViewModelStoreOwner a(Lazy<? extends ViewModelStoreOwner> owner) {
        return owner.getValue();
    }
}
