package com.elrovex.dhammatalksmobile.ui.main;

import androidx.fragment.app.ViewModelOwnerDelegate;
import androidx.lifecycle.ViewModelStore;

import d9.c_2;

import n9.a_2;

import o9.h_2;

import t0.d_2;

/**
 * Resolves the owner when called and returns its store. The owner must be available by the first
 * view-model access.
 */
public final class ViewModelStoreProvider extends h_2 implements a_2 {
    public final c_2 owner;

    public ViewModelStoreProvider(final c_2 owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Object f() {
        final ViewModelStore s = ViewModelOwnerDelegate.getValue(this.owner).getViewModelStore();
        d_2.f(s, "owner.viewModelStore");
        return s;
    }
}
