package billing

import android.content.Context
import app.analytics.PurchaseState
import calendar.settings.SettingsStore
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryPurchasesParams
import common.PurchaseCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The Play Billing side of the paid features: the one-time "remove ads" product, whose check state
 * is KEY_REMOVED_ADS_STATE (a PurchaseState code, 0 = purchased). GeneralSettingFragment and its
 * injector name the same helper ads.overlay.AdRequestHelper.
 *
 * Only a purchase that Play reports as PURCHASED writes 0; a failed or unavailable connection
 * leaves the state as it was (unpaid by default).
 */
class BillingUtils(val context: Context, val settingsStore: SettingsStore) : PurchasesUpdatedListener {
    /** The AnalyticsTracker, set by the injector after construction. */
    @JvmField
    var analytics: Any? = null

    /** MainActivity while it lives (its purchase callbacks). */
    var event: Any? = null

    /** The settings screen, told of restore results and removed-ads state changes. */
    var purchaseCallback: PurchaseCallback? = null

    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    val billingClient: BillingClient = BillingClient.newBuilder(context)
        .setListener(this)
        .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        .build()

    /**
     * Asks Play for the owned one-time products; the client must be ready. action 2 is the
     * settings' "restore purchase" (its result is reported to purchaseCallback), 3 the check on
     * start.
     */
    fun queryPurchases(action: Int) {
        val params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()
        billingClient.queryPurchasesAsync(params) { result, purchases ->
            if (result.responseCode != BillingClient.BillingResponseCode.OK) {
                purchaseCallback?.onError(result.debugMessage)
                if (action == 2) purchaseCallback?.onRestorePurchaseResult(false)
                return@queryPurchasesAsync
            }
            val purchased = purchases.any { it.purchaseState == Purchase.PurchaseState.PURCHASED }
            updateRemovedAdsState(purchased)
            if (action == 2) purchaseCallback?.onRestorePurchaseResult(purchased)
        }
    }

    /** A purchase made in the billing flow: only PURCHASED ones count (pending ones do not). */
    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        if (result.responseCode != BillingClient.BillingResponseCode.OK || purchases == null) return
        if (purchases.any { it.purchaseState == Purchase.PurchaseState.PURCHASED }) {
            updateRemovedAdsState(true)
        }
    }

    /** Not purchased moves a never-checked state to CHECKED_NOT_PURCHASED; purchased stores 0. */
    private fun updateRemovedAdsState(purchased: Boolean) {
        val state = when {
            purchased -> PurchaseState.CHECKED_PURCHASED
            settingsStore.getRemovedAdsState() == PurchaseState.NOT_CHECKED.code -> PurchaseState.CHECKED_NOT_PURCHASED
            else -> return
        }
        settingsStore.sharedPreferences.edit().putInt("KEY_REMOVED_ADS_STATE", state.code).apply()
        purchaseCallback?.onRemoveAdsStateChanged(state)
    }
}
