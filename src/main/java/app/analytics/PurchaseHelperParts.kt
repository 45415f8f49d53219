@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.analytics

import android.content.Context
import calendar.settings.SettingsStore
import com.fenbevik.minimal.calendar.R
import com.revenuecat.purchases.CacheFetchPolicy
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Offering
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.interfaces.PurchaseCallback as StorePurchaseCallback
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback
import com.revenuecat.purchases.models.Period
import com.revenuecat.purchases.models.StoreProduct
import com.revenuecat.purchases.models.StoreTransaction
import i8.g_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The parts of i8.g_2's second purchase helper (kind 24: context, listener, preferences, scope in
// first..fourth), which repeats app.cache.sync.ChunkedMediaHelper: each does what its
// ChunkedMediaHelper counterpart does. Only RevenueCat's answer reports a purchased state.

/** Days in one billing period unit (both purchase helpers' trial days). */
object BillingPeriods {
    @JvmField
    val periodValues = mapOf(Period.Unit.DAY to 1, Period.Unit.WEEK to 7, Period.Unit.MONTH to 30, Period.Unit.YEAR to 365)
}

/** Loads the offering's annual (primary) and monthly (secondary) products and stores their prices. */
class OfferingsCallback(val host: g_2, val mode: Int) : ReceiveOfferingsCallback {
    override fun onReceived(offerings: Offerings) {
        val offering = offerings.all[(host.first as Context).getString(R.string.offering_id)] as Offering?
        g_2.primaryProduct = offering?.annual?.product
        g_2.secondaryProduct = offering?.monthly?.product
        g_2.primaryProduct?.let { g_2.savePricePlan(host, it, "KEY_PRICE_ANNUAL_PLAN") }
        g_2.secondaryProduct?.let { g_2.savePricePlan(host, it, "KEY_PRICE_MONTHLY_PLAN") }
        if (g_2.primaryProduct == null && g_2.secondaryProduct == null) return
        (host.fourth as CoroutineScope).launch { (host.second as PurchaseCallbacks).onPaywallRefresh() }
    }

    // Errors (offline) are ignored: no product, nothing reported.
    override fun onError(error: PurchasesError) {}
}

/** Reports the entitlement RevenueCat answers with: after a purchase, a customer-info check or a restore. */
class PurchaseResultCallback(val host: g_2, val product: StoreProduct?, val restore: Boolean = false) :
    StorePurchaseCallback, ReceiveCustomerInfoCallback {
    override fun onCompleted(storeTransaction: StoreTransaction, customerInfo: CustomerInfo) = report(customerInfo, true)

    override fun onReceived(customerInfo: CustomerInfo) = report(customerInfo, false)

    override fun onError(error: PurchasesError, userCancelled: Boolean) {}

    override fun onError(error: PurchasesError) {}

    private fun report(customerInfo: CustomerInfo, justBought: Boolean) {
        val entitlement = customerInfo.entitlements.all[(host.first as Context).getString(R.string.entitlements_id)]
        val isPremium = entitlement?.isActive == true
        (host.third as SettingsStore).sharedPreferences.edit()
            .putString("KEY_PREMIUM_PURCHASED_PLAN", entitlement?.productPlanIdentifier).apply()
        val listener = host.second as PurchaseCallbacks
        (host.fourth as CoroutineScope).launch {
            listener.onPurchaseStateChanged(if (isPremium) PurchaseState.CHECKED_PURCHASED else PurchaseState.CHECKED_NOT_PURCHASED, justBought)
            if (restore) listener.onRestoreCompleted(isPremium)
        }
    }
}

/** kind 0: the products are loaded (prices ready); kind 2: checks the customer's entitlement again. */
class PurchaseCoroutine(val host: g_2, completion: Continuation<Any?>?, val kind: Int) : SuspendLambda(2, completion), nr.g_2 {
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        PurchaseCoroutine(host, completion as Continuation<Any?>, kind)

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as PurchaseCoroutine).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        if (kind == 0) (host.second as PurchaseCallbacks).onPaywallRefresh()
        else Purchases.sharedInstance.getCustomerInfo(CacheFetchPolicy.FETCH_CURRENT, PurchaseResultCallback(host, null))
        return Unit
    }
}

/** The status action: restores purchases and reports what RevenueCat finds (isPurchased is the stored state). */
class PurchaseStatusCoroutine(val host: g_2, val isPurchased: Boolean, completion: Continuation<Any?>?, val kind: Int) :
    SuspendLambda(2, completion), nr.g_2 {
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        PurchaseStatusCoroutine(host, isPurchased, completion as Continuation<Any?>, kind)

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as PurchaseStatusCoroutine).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        Purchases.sharedInstance.restorePurchases(PurchaseResultCallback(host, null, true))
        return Unit
    }
}
