/*
 * Gets every value from the calling thread's ThreadLocalRandom, so no generator state is shared
 * between threads.
 */
package app.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomSource : RandomSourceBase() {
    public override fun nextLongBounded(): Long {
        return ThreadLocalRandom.current().nextLong(1000L)
    }

    public override val random: Random
        get() = ThreadLocalRandom.current()

    public override fun nextInt(): Int {
        // Results run from 1 to 99999998, because the upper bound is exclusive.
        return ThreadLocalRandom.current().nextInt(1, 99999999)
    }

    public override fun nextDouble(): Double {
        return ThreadLocalRandom.current().nextDouble(1.0)
    }

    public override fun nextLong(min: Long, max: Long): Long {
        return ThreadLocalRandom.current().nextLong(min, max)
    }
}
