package app.ipc;

import app.signing.Result;

public final class Features {
    public static final Result clientTelemetryFeature;
    public static final Result[] allFeatures;

    static {
        Result feature = new Result("CLIENT_TELEMETRY", 1L);
        clientTelemetryFeature = feature;
        // Same instance as clientTelemetryFeature, so allFeatures[0] == clientTelemetryFeature
        // holds.
        allFeatures = new Result[]{feature};
    }
}
