/*
 * Adapts the purchase listener's callbacks to the subscription-plan screen's method names: each
 * inherited callback forwards to its counterpart, while ads-enabled and entitlement updates are
 * ignored.
 */
package app.analytics

/** ChunkedMediaHelper's listener as the subscription-plan settings screen names its methods. */
interface PurchaseCallback : PurchaseCallbacks {
    fun onPurchaseUpdated(state: PurchaseState, success: Boolean)
    fun onBillingReady()
    fun onRestoreFinished()
    fun onPurchaseStatus(state: PurchaseStatus, productId: String)
    fun showRestoreResult(success: Boolean)

    /**
     * The second flag arrives as success; PurchaseResultCallback sets it only when the report
     * follows a completed purchase.
     */
    override fun onPurchaseStateChanged(state: PurchaseState, isSnapshot: Boolean) = onPurchaseUpdated(state, isSnapshot)
    override fun onPaywallRefresh() = onBillingReady()
    override fun onBillingUnavailable() = onRestoreFinished()
    override fun onPaywallResult(status: PurchaseState, location: String) = onPurchaseStatus(status, location)
    override fun onRestoreCompleted(success: Boolean) = showRestoreResult(success)
    override fun onAdsEnabledChanged(enabled: Boolean) {}
    override fun onEntitlementUpdated(entitlement: PurchaseState) {}
}
