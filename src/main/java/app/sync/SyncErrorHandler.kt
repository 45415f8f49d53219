@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.sync

import android.util.Log
import app.io.PurchaseTask
import app.purchases.LogLevel
import app.util4.MultiHolder
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.common.SubscriberAttributeError
import com.revenuecat.purchases.subscriberattributes.SubscriberAttribute
import kotlin.jvm.internal.Ref

/**
 * RevenueCat's attribute sync failure for one app user (R8 merged its lambdas): attributes the backend
 * did receive are marked as synced with their errors, the error is logged, and the user counts as done.
 */
internal class SyncErrorHandler(
    val manager: MultiHolder,
    val appUserID: String,
    val attributes: Map<*, *>,
    val counter: Ref.IntRef,
    val size: Int,
) : (PurchasesError, Boolean, List<SubscriberAttributeError>) -> Unit {
    override fun invoke(error: PurchasesError, didBackendGetAttributes: Boolean, attributeErrors: List<SubscriberAttributeError>) {
        if (didBackendGetAttributes) {
            manager.markAttributesAsSynced(appUserID, attributes as Map<String, SubscriberAttribute>, attributeErrors)
        }
        Log.e("[Purchases] - ERROR", PurchaseTask(17, LogLevel.RC_ERROR, appUserID, error).invoke() as String)
        counter.element++
    }
}
