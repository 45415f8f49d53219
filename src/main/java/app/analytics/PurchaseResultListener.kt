/*
 * Receives the purchase SDK's result for one product and reports it to host.purchaseListener as a
 * PurchaseOutcome. On completion it checks the entitlement named in resources, saves the Google
 * base plan id, and reports SUCCESS or FAILED. It then runs host.runFeatureUpdate in the host's
 * scope. On error it may refresh customer info, and it maps the error to CANCELLED, PENDING or
 * FAILED.
 */
package app.analytics

import android.content.Context
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.PurchasesErrorCode
import com.revenuecat.purchases.interfaces.PurchaseCallback
import com.fenbevik.minimal.calendar.R
import app.cache.sync.ChunkedMediaHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import calendar.settings.SettingsStore
import com.revenuecat.purchases.models.GoogleStoreProduct as PremiumProduct
import com.revenuecat.purchases.models.StoreProduct
import com.revenuecat.purchases.models.StoreTransaction

class PurchaseResultListener(
    val host: ChunkedMediaHelper,
    val product: StoreProduct
) : PurchaseCallback {

    override fun onCompleted(storeTransaction: StoreTransaction, customerInfo: CustomerInfo) {
        val listener = host.purchaseListener

        val entitlementId = (host.context as Context).getString(R.string.entitlements_id)
        val isPremium = customerInfo.entitlements.all[entitlementId]?.isActive == true

        (product as? PremiumProduct)?.basePlanId?.let { plan: String ->
            val preferences = host.preferences as SettingsStore
            // Only Google store products carry a base plan id; for other product types, nothing is
            // saved.
            preferences.sharedPreferences.edit().putString("KEY_PREMIUM_PURCHASED_PLAN", plan).apply()
        }

        // A completed transaction whose entitlement is not active still reports FAILED, with
        // "EntitlementNotActive" as the detail.
        if (isPremium) {
            (listener as PurchaseOutcomeListener).onResult(PurchaseOutcome.SUCCESS, null)
        } else {
            (listener as PurchaseOutcomeListener).onResult(PurchaseOutcome.FAILED, "EntitlementNotActive")
        }

        (host.scope as CoroutineScope).launch {
            // Launched in the host's scope after the listener has been told, with the same premium
            // flag.
            host.runFeatureUpdate(isPremium)
        }
    }

    override fun onError(error: PurchasesError, userCancelled: Boolean) {
        val criticalErrors = setOf(
            PurchasesErrorCode.PurchaseNotAllowedError,
            PurchasesErrorCode.CustomerInfoError,
            PurchasesErrorCode.LogOutWithAnonymousUserError
        )

        // For these three codes, a customer info refresh is started in the background, whatever
        // outcome is reported below.
        if (error.code in criticalErrors) {
            (host.scope as CoroutineScope).launch {
                host.refreshCustomerInfo()
            }
        }

        // userCancelled wins over the error code. A pending payment is not a failure. Every other
        // code is FAILED.
        val outcome = when {
            userCancelled || error.code == PurchasesErrorCode.PurchaseCancelledError -> PurchaseOutcome.CANCELLED
            error.code == PurchasesErrorCode.PaymentPendingError -> PurchaseOutcome.PENDING
            else -> PurchaseOutcome.FAILED
        }

        // Only FAILED passes a detail, the error code's name (e.g. "PurchaseNotAllowedError");
        // CANCELLED and PENDING pass null.
        if (outcome == PurchaseOutcome.FAILED) {
            (host.purchaseListener as PurchaseOutcomeListener).onResult(PurchaseOutcome.FAILED, error.code.name)
        } else {
            (host.purchaseListener as PurchaseOutcomeListener).onResult(outcome, null)
        }
    }
}
