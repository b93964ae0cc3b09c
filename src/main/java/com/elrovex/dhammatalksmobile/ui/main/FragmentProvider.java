package com.elrovex.dhammatalksmobile.ui.main;

import androidx.fragment.app.Fragment;

import n9.a_2;

import o9.h_2;

/**
 * Returns the fragment it was given, unchanged, on every call.
 */
public final class FragmentProvider extends h_2 implements a_2 {
    public final Fragment fragment;

    public FragmentProvider(final Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object f() {
        return (Object) this.fragment;
    }
}
