package com.elrovex.dhammatalksmobile.ui.series;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelCreationExtras;

import n9.a_2;

import o9.h_2;

/**
 * Takes extras from the same activity as the store and factory, with no fallback.
 */
public final class CreationExtrasProvider extends h_2 implements a_2 {
    public final Fragment fragment;

    public CreationExtrasProvider(final a_2 extrasProducer, final Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object f() {
        return ((HasDefaultViewModelCreationExtras) this.fragment.requireActivity()).getDefaultViewModelCreationExtras();
    }
}
