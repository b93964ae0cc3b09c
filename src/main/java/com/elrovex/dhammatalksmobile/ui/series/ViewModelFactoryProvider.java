package com.elrovex.dhammatalksmobile.ui.series;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.q0_2;

import n9.a_2;

import o9.h_2;

import t0.d_2;

/**
 * Uses the activity's default factory, so YearViewModel is built without a custom factory.
 */
public final class ViewModelFactoryProvider extends h_2 implements a_2 {
    public final Fragment fragment;

    public ViewModelFactoryProvider(final Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object f() {
        final q0_2.b_2 x = this.fragment.P().x();
        d_2.f(x, "requireActivity().defaultViewModelProviderFactory");
        return x;
    }
}
