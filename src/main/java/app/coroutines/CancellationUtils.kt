package app.coroutines

import app.tokens.MarkerToken

import java.util.concurrent.CancellationException

object CancellationUtils {
    /**
     * Follows the causes of nested [CancellationException]s and returns the first other cause;
     * returns [cause] itself when the chain ends or refers back to itself.
     */
    @JvmStatic
    fun unwrapCancellation(cause: Throwable): Throwable {
        // Example: CancellationException with cause IOException returns the IOException. A chain
        // made only of cancellations that ends in null returns the original cause.
        var current: Throwable? = cause
        while (current is CancellationException) {
            if (current == current.cause) {
                return cause
            }
            current = current.cause
        }
        return current ?: cause
    }

    @JvmField val cancelMarker1 = MarkerToken()
    @JvmField val cancelMarker2 = MarkerToken()
    @JvmField val cancelMarker3 = MarkerToken()
    @JvmField val cancelMarker4 = MarkerToken()
    @JvmField val cancelMarker5 = MarkerToken()
}
