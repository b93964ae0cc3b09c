// Stands in for the sign-in callbacks binder of Google's play services: a sign-in response that
// arrives on a binder thread is posted to the handler, which hands it to onResponse. Sign-in is not rebuilt.
package com.google.android.gms.signin.internal;

import android.os.Handler;

import java.util.function.Consumer;

import app.ipc.ServiceStub;

public class SignInCallbacksBinder extends ServiceStub implements ISignInCallbacks {
    public static final String DESCRIPTOR = "com.google.android.gms.signin.internal.ISignInCallbacks";
    public final Handler handler;
    public final Consumer<SignInResponse> onResponse;

    public SignInCallbacksBinder(Handler handler, Consumer<SignInResponse> onResponse) {
        super(DESCRIPTOR);
        this.handler = handler;
        this.onResponse = onResponse;
    }
}
