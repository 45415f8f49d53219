/*
 * Adapts two listener interfaces to method names of the paywall's own. Implementers write only the
 * five abstract methods; each listener override forwards its arguments, unchanged and in order, to
 * one of them. The three remaining listener methods default to doing nothing.
 */
package app.subscription

import app.analytics.PurchaseCallbacks
import app.analytics.PurchaseOutcome
import app.analytics.PurchaseOutcomeListener
import app.analytics.PurchaseResult
import app.analytics.PurchaseState

/**
 * ChunkedMediaHelper's listener as the paywall names its methods; it also hears the outcome of a
 * purchase it started (PurchaseResultListener).
 */
interface PurchaseCallback : PurchaseCallbacks, PurchaseOutcomeListener {
    fun onPurchaseStatusChanged(status: PurchaseState, isUpdated: Boolean)
    fun onRestoreResult(isSuccess: Boolean)
    fun onValidateReceiptError()
    fun onPlanUpdated()
    fun onPurchaseResult(result: PurchaseResult, error: String?)

    /**
     * Every forwarding override keeps the argument order. For example,
     * onPurchaseStateChanged(state, true) becomes onPurchaseStatusChanged(state, true), and
     * onBillingUnavailable reaches onValidateReceiptError with no arguments.
     */
    override fun onResult(outcome: PurchaseOutcome, reason: String?) = onPurchaseResult(outcome, reason)
    override fun onPurchaseStateChanged(state: PurchaseState, isSnapshot: Boolean) = onPurchaseStatusChanged(state, isSnapshot)
    override fun onRestoreCompleted(success: Boolean) = onRestoreResult(success)
    override fun onBillingUnavailable() = onValidateReceiptError()
    override fun onPaywallRefresh() = onPlanUpdated()
    /**
     * These three events are dropped unless an implementer overrides them.
     */
    override fun onPaywallResult(status: PurchaseState, location: String) {}
    override fun onAdsEnabledChanged(enabled: Boolean) {}
    override fun onEntitlementUpdated(entitlement: PurchaseState) {}
}
