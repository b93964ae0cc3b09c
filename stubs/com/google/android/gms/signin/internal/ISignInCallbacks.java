// Stands in for the sign-in callbacks interface of Google's play services (ISignInCallbacks, obfuscated
// in the served play-services-base).
package com.google.android.gms.signin.internal;

import android.os.IInterface;

public interface ISignInCallbacks extends IInterface {
}
