/*
 * Draws ten numbers each from RandomSource.Default and a new LocalRandom and expects more than ten
 * distinct values among the twenty draws.
 */
package app.random;

import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class RandomSourceTest {
    @Test
    public void sourcesGiveNumbers() {
        Set<Integer> drawn = new HashSet<>();
        for (int i = 0; i < 10; i++) {
            drawn.add(RandomSource.Default.nextInt());
            drawn.add(new LocalRandom().nextInt());
        }
        assertTrue(drawn.size() > 10);
    }
}
