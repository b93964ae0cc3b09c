/*
 * Supplies the hosting activity's default ViewModel creation extras when invoked; of the
 * constructor arguments, only the fragment is kept.
 */
package com.elrovex.dhammatalksmobile.ui.series;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelCreationExtras;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ActivityCreationExtrasProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public ActivityCreationExtrasProvider(final Function0 extrasProducer, final Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        // requireActivity() throws IllegalStateException if the fragment is not attached, and the
        // cast throws ClassCastException if the activity does not implement
        // HasDefaultViewModelCreationExtras.
        return ((HasDefaultViewModelCreationExtras) this.fragment.requireActivity()).getDefaultViewModelCreationExtras();
    }
}
