// Stand-in for an R8 class no one could match to a served library: the base that
// app/random/ThreadLocalRandomSource.kt overrides, with only the members it overrides.
package app.random

import java.util.Random

abstract class RandomSourceBase {
    abstract fun nextLongBounded(): Long

    abstract val random: Random

    abstract fun nextInt(): Int

    abstract fun nextDouble(): Double

    abstract fun nextLong(min: Long, max: Long): Long
}
