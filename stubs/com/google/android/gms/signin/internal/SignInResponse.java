// Stands in for a sign-in response of Google's sign-in service: a plain object whose fields are skipped.
package com.google.android.gms.signin.internal;

import android.os.Parcelable;

public final class SignInResponse {
    public static final Parcelable.Creator<SignInResponse> CREATOR = new SkippingCreator<>(SignInResponse::new, SignInResponse[]::new);
}
