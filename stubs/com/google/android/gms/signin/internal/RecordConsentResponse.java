// Stands in for a record-consent response of Google's sign-in service: a plain object whose fields are skipped.
package com.google.android.gms.signin.internal;

import android.os.Parcelable;

public final class RecordConsentResponse {
    public static final Parcelable.Creator<RecordConsentResponse> CREATOR = new SkippingCreator<>(RecordConsentResponse::new, RecordConsentResponse[]::new);
}
