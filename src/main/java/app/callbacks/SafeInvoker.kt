/*
 * Runs a block and shapes its result by variant: 0 returns true, 1 and 3 pass the result through,
 * and the else branch logs an IllegalStateException and returns null.
 */
package app.callbacks

import android.util.Log

class SafeInvoker(private val variant: Int, private val block: () -> Any?) : () -> Any? {
    override operator fun invoke(): Any? = when (variant) {
        0 -> { block(); true }
        1 -> block()
        2 -> if (block() != null) throw ClassCastException() else null
        3 -> block()
        else -> {
            try { block() } catch (e: IllegalStateException) {
                Log.e("[Purchases] - ERROR", "Error creating signature verifier: ${e.message}. Disabling signature verification.")
                null
            }
        }
    }
}
