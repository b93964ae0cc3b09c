// Stands in for fragment-ktx's view-model helper (private in its FragmentViewModelLazy) that takes the store owner
// out of its lazy delegate.
package androidx.fragment.app;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

public final class ViewModelOwnerDelegate {
    private ViewModelOwnerDelegate() {
    }

    public static ViewModelStoreOwner getValue(Lazy<? extends ViewModelStoreOwner> ownerDelegate) {
        return ownerDelegate.getValue();
    }
}
