/*
 * Adapts a java.util.Random supplied by subclasses to RandomSource by forwarding nextInt to it.
 */
package app.random;

import java.util.Random;

public abstract class AbstractRandom extends RandomSource {
    @Override
    public int nextInt() {
        return getRandom().nextInt();
    }

    public abstract Random getRandom();
}
