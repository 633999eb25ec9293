/*
 * Implements h9.b_2 with a single get method that reads RandomHolder.random.
 */
package remoteconfig;

import java.util.Random;

public final class RandomSource implements h9.b_2 {
    @Override
    public final Object get() {
        Random random = RandomHolder.random;
        return null;
    }

}
