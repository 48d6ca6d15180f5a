package unnamed;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Random source backed by the current thread's {@link ThreadLocalRandom}.
 */
public abstract class RandomSourceBase extends BaseRandomSource {
    /**
     * Gets a random generator.
     *
     * @return A random generator.
     */
    @Override
    public Random newRandom() {
        // The generator belongs to the calling thread. It should be used on that thread and not
        // kept for use by other threads.
        return ThreadLocalRandom.current();
    }

    public RandomSourceBase() {
        super(0);
    }
}
