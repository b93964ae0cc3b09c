// Stands in for lifecycle 2.5's HasDefaultViewModelProviderFactory with its getDefaultViewModelCreationExtras, which
// the served lifecycle 2.3.1 lacks; it extends the served interface.
package androidx.lifecycle;

import androidx.lifecycle.viewmodel.CreationExtras;

public interface HasDefaultViewModelCreationExtras extends HasDefaultViewModelProviderFactory {
    CreationExtras getDefaultViewModelCreationExtras();
}
