/*
 * Asks implStorage for the Random on every nextInt call instead of holding one in a field.
 */
package app.random;

import java.util.Random;

public final class LocalRandom extends AbstractRandom {

    public final ImplStorage implStorage = new ImplStorage();

    @Override
    public Random getRandom() {
        return implStorage.get();
    }
}
