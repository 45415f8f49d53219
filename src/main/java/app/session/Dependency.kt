/*
 * Pairs a CountDownLatch with a mutable subscriber slot that starts as null.
 */
package app.session

import firebase.installations.RateLimited
import java.util.concurrent.CountDownLatch

data class Dependency(
    val latch: CountDownLatch,
    var subscriber: RateLimited? = null
)
