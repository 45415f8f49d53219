package app.analytics

import android.content.Context
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Offering
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.PurchasesError
import callbacks.OfferingsListener
import callbacks.PurchaseListener
import com.fenbevik.minimal.calendar.R
import app.cache.sync.ChunkedMediaHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import calendar.settings.SettingsStore

class PurchaseCallbacks(
    val host: ChunkedMediaHelper,
    val mode: Int
) : PurchaseListener, OfferingsListener {

    override fun onCustomerInfoUpdated(customerInfo: CustomerInfo) {
        // The plan identifier is stored even when the entitlement is inactive.
        val entitlementId = (host.context as Context).getString(R.string.entitlements_id)
        val entitlement = customerInfo.entitlements.all[entitlementId]
        val isPremium = entitlement?.isActive == true

        val preferences = host.preferences as SettingsStore
        // A missing entitlement writes null, which SharedPreferences treats as removing the key.
        preferences.sharedPreferences
            .edit()
            .putString("KEY_PREMIUM_PURCHASED_PLAN", entitlement?.planIdentifier)
            .apply()

        (host.scope as CoroutineScope).launch {
            host.runFeatureUpdate(isPremium)
        }
    }

    override fun onError(error: PurchasesError) {
        // Errors are ignored here
    }

    override fun onOfferingsUpdated(offerings: Offerings) {
        val offeringId = (host.context as Context).getString(R.string.offering_id)

        // An unknown offering id yields null, which leaves both offers null.
        val offering = (offerings.all as Map<*, *>)[offeringId] as Offering?

        ChunkedMediaHelper.cachedOffer = offering?.annual?.value?.product
        ChunkedMediaHelper.fallbackOffer = offering?.monthly?.value?.product

        // Each price is saved only when its package exists.
        ChunkedMediaHelper.cachedOffer?.let { ChunkedMediaHelper.savePricePlan(host, it, "KEY_PRICE_ANNUAL_PLAN") }
        ChunkedMediaHelper.fallbackOffer?.let { ChunkedMediaHelper.savePricePlan(host, it, "KEY_PRICE_MONTHLY_PLAN") }

        // Listeners hear about prices only when at least one package was loaded.
        if (ChunkedMediaHelper.cachedOffer == null && ChunkedMediaHelper.fallbackOffer == null) return

        (host.scope as CoroutineScope).launch {
            host.notifyPricesLoaded()
        }
    }
}
