package common

import app.analytics.PurchaseState

/** What the Play Billing helper (billing.BillingUtils) tells the settings screen. */
interface PurchaseCallback {
    fun onRestorePurchaseResult(result: Boolean)

    fun onRemoveAdsStateChanged(state: PurchaseState)

    fun onError(message: String)
}
