// Stands in for the factory of kotlin.jvm.internal.Reflection (a private field in the served stdlib),
// which the property delegates' set-up checks for null.
package app.reflect;

import kotlin.jvm.internal.ReflectionFactory;

public final class Reflection {
    public static final ReflectionFactory factory = new ReflectionFactory();

    private Reflection() {
    }
}
