/*
 * Handles RevenueCat's customer-info and offerings callbacks for a ChunkedMediaHelper host.
 * Customer info yields the premium flag from the entitlement named in resources, saves its plan id
 * and starts the host's feature update in the host's scope. Offerings fill ChunkedMediaHelper's
 * shared annual and monthly product fields, save their prices and tell the host once at least one
 * price exists. Customer-info errors are dropped.
 */
package common

import android.content.Context
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Offering
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback as OfferingsListener
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback as PurchaseListener
import com.fenbevik.minimal.calendar.R
import app.cache.sync.ChunkedMediaHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import calendar.settings.SettingsStore

class CustomerInfoReceiver(
    val host: ChunkedMediaHelper,
    val mode: Int
) : PurchaseListener, OfferingsListener {

    override fun onReceived(customerInfo: CustomerInfo) {
        val entitlementId = (host.context as Context).getString(R.string.entitlements_id)
        val entitlement = customerInfo.entitlements.all[entitlementId]
        // A missing entitlement counts as not premium, and its null plan id clears the stored plan
        // key.
        val isPremium = entitlement?.isActive == true

        val preferences = host.preferences as SettingsStore
        preferences.sharedPreferences
            .edit()
            .putString("KEY_PREMIUM_PURCHASED_PLAN", entitlement?.productPlanIdentifier)
            .apply()

        (host.scope as CoroutineScope).launch {
            host.runFeatureUpdate(isPremium)
        }
    }

    override fun onError(error: PurchasesError) {
        // Errors are ignored here
    }

    override fun onReceived(offerings: Offerings) {
        val offeringId = (host.context as Context).getString(R.string.offering_id)

        val offering = (offerings.all as Map<*, *>)[offeringId] as Offering?

        ChunkedMediaHelper.cachedOffer = offering?.annual?.product
        // Both shared fields are rewritten on every callback, so an absent offering resets them to
        // null.
        ChunkedMediaHelper.fallbackOffer = offering?.monthly?.product

        ChunkedMediaHelper.cachedOffer?.let { ChunkedMediaHelper.savePricePlan(host, it, "KEY_PRICE_ANNUAL_PLAN") }
        ChunkedMediaHelper.fallbackOffer?.let { ChunkedMediaHelper.savePricePlan(host, it, "KEY_PRICE_MONTHLY_PLAN") }

        // Notifies only when a price exists; an offering with just a monthly product still
        // notifies.
        if (ChunkedMediaHelper.cachedOffer == null && ChunkedMediaHelper.fallbackOffer == null) return

        (host.scope as CoroutineScope).launch {
            host.notifyPricesLoaded()
        }
    }
}
