package app.cache.sync

import android.app.Activity
import android.content.Context
import app.analytics.BillingPeriods
import app.analytics.PurchaseCallbacks
import app.analytics.PurchaseResultListener
import app.analytics.PurchaseState
import calendar.settings.SettingsStore
import com.fenbevik.my.calendar.arch.model.DataPricePlan
import com.revenuecat.purchases.CacheFetchPolicy
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.models.RecurrenceMode
import com.revenuecat.purchases.models.StoreProduct
import common.CustomerInfoReceiver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

/**
 * The app's RevenueCat helper (premium subscription): loads the offering's annual and monthly
 * products, buys and restores them, and reports the checked premium state to purchaseListener.
 * Only RevenueCat's answer makes the state CHECKED_PURCHASED; errors (offline) report nothing, so
 * the stored state stays unpaid.
 */
class ChunkedMediaHelper(
    val context: Context,
    val purchaseListener: PurchaseCallbacks,
    val preferences: SettingsStore
) {
    /** Main-thread scope of the listener reports; the paywall cancels it with its view. */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /** The request in flight: 1 purchase, 5 restore, 0 a plain customer-info or offerings check. */
    var mode = 0

    init {
        activeListener = purchaseListener
        // The products are shared by all helpers: once both are loaded, no new fetch is made.
        if (cachedOffer != null && fallbackOffer != null) {
            scope.launch { notifyPricesLoaded() }
        } else {
            Purchases.sharedInstance.getOfferings(receiver(0))
        }
    }

    private fun receiver(mode: Int) = CustomerInfoReceiver(this, mode).also { activeCallback = it }

    /**
     * action 1 buys the annual product when preferAnnual is true, else the monthly one (nothing
     * happens while that product is not loaded); action 5 restores purchases.
     */
    fun startPurchase(activity: Activity, preferAnnual: Boolean?, action: Int) {
        when (action) {
            5 -> {
                mode = 5
                Purchases.sharedInstance.restorePurchases(receiver(5))
            }
            1 -> {
                val product = (if (preferAnnual == true) cachedOffer else fallbackOffer) ?: return
                mode = 1
                val callback = PurchaseResultListener(this, product).also { activeCallback = it }
                Purchases.sharedInstance.purchase(PurchaseParams.Builder(activity, product).build(), callback)
            }
        }
    }

    /** Reports the checked premium state; after a restore also whether it found the entitlement. */
    fun runFeatureUpdate(isPremium: Boolean) {
        val state = if (isPremium) PurchaseState.CHECKED_PURCHASED else PurchaseState.CHECKED_NOT_PURCHASED
        purchaseListener.onPurchaseStateChanged(state, mode == 1)
        if (mode == 5) purchaseListener.onRestoreCompleted(isPremium)
        mode = 0
    }

    fun notifyPricesLoaded() {
        purchaseListener.onPaywallRefresh()
    }

    fun refreshCustomerInfo() {
        Purchases.sharedInstance.getCustomerInfo(CacheFetchPolicy.FETCH_CURRENT, receiver(0))
    }

    companion object {
        /** The offering's annual product once loaded. */
        @JvmField
        var cachedOffer: StoreProduct? = null

        /** The offering's monthly product once loaded. */
        @JvmField
        var fallbackOffer: StoreProduct? = null

        /** The listener of the helper created last and its RevenueCat callback in flight. */
        @JvmField
        var activeListener: PurchaseCallbacks? = null

        @JvmField
        var activeCallback: Any? = null

        /**
         * Stores product's price under key as a DataPricePlan (JSON): the price in currency units,
         * its formatted text, the currency code and the free-trial days of its default offer.
         */
        @JvmStatic
        fun savePricePlan(host: ChunkedMediaHelper, product: StoreProduct, key: String) {
            val trial = product.defaultOption?.pricingPhases
                ?.firstOrNull { it.recurrenceMode == RecurrenceMode.FINITE_RECURRING }
            val plan = DataPricePlan(
                product.price.amountMicros / 1E06,
                product.price.formatted,
                product.price.currencyCode,
                trial?.billingPeriod?.let { it.value * (BillingPeriods.periodValues[it.unit] ?: 0) } ?: 0
            )
            host.preferences.sharedPreferences.edit()
                .putString(key, Json.encodeToString(DataPricePlan.serializer(), plan))
                .apply()
        }
    }
}
