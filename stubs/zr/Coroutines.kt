// Maps R8 names of kotlinx-coroutines classes to the real ones.
package zr

typealias b0_2 = kotlinx.coroutines.CoroutineScope
typealias CoroutineScope = kotlinx.coroutines.CoroutineScope
typealias p1_2 = kotlinx.coroutines.Job
typealias g0_2 = kotlinx.coroutines.Deferred<Any?>
typealias c2_2 = kotlinx.coroutines.TimeoutCancellationException

/** R8's name for kotlinx-coroutines' NonCancellable object; b is its instance. */
object t1_2 {
    @JvmField
    val b: kotlinx.coroutines.NonCancellable = kotlinx.coroutines.NonCancellable
}
