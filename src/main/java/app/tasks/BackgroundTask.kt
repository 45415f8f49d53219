@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.tasks

import com.revenuecat.purchases.utils.EventsFileHelper

/**
 * RevenueCat work queued on its events dispatcher (R8 merged its lambdas; kind picks the body).
 * Kind 24: after a successful legacy event flush, the flushed events are cleared from the file.
 */
class BackgroundTask(val kind: Int, val first: Any?, val second: Any?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            24 -> (first as EventsFileHelper<*>).clear((second as List<*>).size)
        }
    }
}
