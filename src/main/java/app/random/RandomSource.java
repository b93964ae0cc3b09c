/*
 * Base for int random sources. The shared Default instance forwards each nextInt to
 * platformRandom, which PlatformServices.CURRENT supplies once at class initialisation. Default is
 * built before that field is set, and it reads the field only when nextInt is called.
 */
package app.random;

import java.io.Serializable;

import app.platform.PlatformServices;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class RandomSource {
    public static final Default Default = new Default(null);
    public static final RandomSource platformRandom = PlatformServices.CURRENT.defaultRandom();

    public static final class Default extends RandomSource implements Serializable {
        public Default(DefaultConstructorMarker marker) {}

        @Override
        public int nextInt() {
            return RandomSource.platformRandom.nextInt();
        }
    }

    public abstract int nextInt();
}
