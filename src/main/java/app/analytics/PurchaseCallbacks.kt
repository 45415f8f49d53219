package app.analytics

import common.EntitlementStatus
import common.PurchaseStatus

/**
 * What app.cache.sync.ChunkedMediaHelper reports to its listener (MainActivity names the methods
 * this way). The paywall's and the plan screen's callback interfaces extend it under their own
 * method names.
 */
interface PurchaseCallbacks {
    fun onPaywallResult(status: PurchaseState, location: String)

    /** No product to buy (offerings never loaded, e.g. offline). */
    fun onBillingUnavailable()

    /** A checked premium state; isSnapshot is set when it follows a purchase made just now. */
    fun onPurchaseStateChanged(state: PurchaseStatus, isSnapshot: Boolean)

    fun onAdsEnabledChanged(enabled: Boolean)

    fun onRestoreCompleted(success: Boolean)

    /** The annual/monthly prices were loaded and stored. */
    fun onPaywallRefresh()

    fun onEntitlementUpdated(entitlement: EntitlementStatus)
}
