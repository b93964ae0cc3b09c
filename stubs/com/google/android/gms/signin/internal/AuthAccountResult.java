// Stands in for an auth-account result of Google's sign-in service: a plain object whose fields are skipped.
package com.google.android.gms.signin.internal;

import android.os.Parcelable;

public final class AuthAccountResult {
    public static final Parcelable.Creator<AuthAccountResult> CREATOR = new SkippingCreator<>(AuthAccountResult::new, AuthAccountResult[]::new);
}
