// Stands in for the per-thread storage of Kotlin's fallback thread-local random: each thread gets
// its own java.util.Random.
package app.random;

import java.util.Random;

public final class ImplStorage extends ThreadLocal<Random> {
    @Override
    protected Random initialValue() {
        return new Random();
    }
}
