/*
 * Declares one CLIENT_TELEMETRY feature at version 1, exposed alone and as a one-element array
 * holding the same instance.
 */
package app.ipc;

import com.google.android.gms.common.Feature;

public final class Features {
    public static final Feature clientTelemetryFeature;
    public static final Feature[] allFeatures;

    static {
        Feature feature = new Feature("CLIENT_TELEMETRY", 1L);
        clientTelemetryFeature = feature;
        allFeatures = new Feature[]{feature};
    }
}
