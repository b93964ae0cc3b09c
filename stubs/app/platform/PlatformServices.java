// Stands in for Kotlin's platform implementations: the default random source of this platform.
package app.platform;

import app.random.LocalRandom;
import app.random.RandomSource;

public final class PlatformServices {
    public static final PlatformServices CURRENT = new PlatformServices();

    public RandomSource defaultRandom() {
        return new LocalRandom();
    }
}
