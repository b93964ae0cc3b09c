package com.elrovex.dhammatalksmobile.ui.main;

import androidx.fragment.app.ViewModelOwnerDelegate;
import androidx.lifecycle.HasDefaultViewModelCreationExtras;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Uses the owner's own extras when it offers them, otherwise a fixed fallback, so the result is
 * never null.
 */
public final class OwnerCreationExtrasProvider extends Lambda implements Function0 {
    public final Lazy owner;

    public OwnerCreationExtrasProvider(final Function0 extrasProducer, final Lazy owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Object invoke() {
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
