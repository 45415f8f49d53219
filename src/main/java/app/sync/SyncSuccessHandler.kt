@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.sync

import android.util.Log
import app.purchases.LogLevel
import app.util4.MultiHolder
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.strings.AttributionStrings
import com.revenuecat.purchases.subscriberattributes.SubscriberAttribute
import com.revenuecat.purchases.subscriberattributes.caching.SubscriberAttributesCache
import kotlin.jvm.internal.Ref

/**
 * RevenueCat's attribute sync success for one app user (R8 merged its lambdas): the user's attributes
 * are marked as synced, another user's synced cache entry is dropped, and the user counts as done.
 */
internal class SyncSuccessHandler(
    val manager: MultiHolder,
    val appUserID: String,
    val attributes: Map<*, *>,
    val currentAppUserID: String,
    val counter: Ref.IntRef,
    val size: Int,
) : () -> Unit {
    override fun invoke() {
        manager.markAttributesAsSynced(appUserID, attributes as Map<String, SubscriberAttribute>, emptyList())
        if (Purchases.logLevel <= com.revenuecat.purchases.LogLevel.DEBUG) {
            Log.d("[Purchases] - DEBUG", "${LogLevel.RC_SUCCESS.prefixes().joinToString("")} ${AttributionStrings.ATTRIBUTES_SYNC_SUCCESS.format(appUserID)}")
        }
        if (currentAppUserID != appUserID) {
            (manager.secondary as SubscriberAttributesCache).clearSubscriberAttributesIfSyncedForSubscriber(appUserID)
        }
        counter.element++
    }
}
