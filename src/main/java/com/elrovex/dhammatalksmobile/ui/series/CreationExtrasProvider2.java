package com.elrovex.dhammatalksmobile.ui.series;

import androidx.fragment.app.ViewModelOwnerDelegate;
import androidx.lifecycle.HasDefaultViewModelCreationExtras;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import d9.c_2;

import n9.a_2;

import o9.h_2;

/**
 * Uses the owner's own extras when it offers them, otherwise a fixed fallback, so the result is
 * never null.
 */
public final class CreationExtrasProvider2 extends h_2 implements a_2 {
    public final c_2 owner;

    public CreationExtrasProvider2(final a_2 extrasProducer, final c_2 owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Object f() {
        final ViewModelStoreOwner storeOwner = ViewModelOwnerDelegate.getValue(this.owner);
        CreationExtras extras = null;
        HasDefaultViewModelCreationExtras defaultsOwner = null;
        // Owners that are not HasDefaultViewModelCreationExtras cannot supply extras and go straight
        // to the fallback.
        if (storeOwner instanceof HasDefaultViewModelCreationExtras) {
            defaultsOwner = (HasDefaultViewModelCreationExtras) storeOwner;
        }
        if (defaultsOwner != null) {
            extras = defaultsOwner.getDefaultViewModelCreationExtras();
        }
        // fall back to empty extras when the owner supplies none
        if (extras == null) {
            extras = CreationExtras.Empty.INSTANCE;
        }
        return extras;
    }
}
