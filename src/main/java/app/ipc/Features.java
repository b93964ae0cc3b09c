package app.ipc;

import app.signing.c_2;

public final class Features {
    public static final c_2 clientTelemetryFeature;
    public static final c_2[] allFeatures;

    static {
        c_2 feature = new c_2("CLIENT_TELEMETRY", 1L);
        clientTelemetryFeature = feature;
        // Same instance as clientTelemetryFeature, so allFeatures[0] == clientTelemetryFeature
        // holds.
        allFeatures = new c_2[]{feature};
    }
}
