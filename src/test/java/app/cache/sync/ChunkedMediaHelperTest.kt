/*
 * Checks what ChunkedMediaHelper tells its PurchaseCallback. A CustomerInfo with no entitlements,
 * passed in through CustomerInfoReceiver, must give exactly one CHECKED_NOT_PURCHASED status, and
 * that status must also be saved in SettingsStore. A cancelled purchase error, passed in through
 * PurchaseResultListener, must give PurchaseResult.CANCELLED. Purchases is configured before the
 * helper is built.
 */
package app.cache.sync

import android.Manifest
import android.os.Looper
import app.analytics.PurchaseResult
import app.analytics.PurchaseResultListener
import app.analytics.PurchaseState
import app.subscription.PurchaseCallback
import calendar.settings.SettingsStore
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.EntitlementInfos
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.PurchasesErrorCode
import common.CustomerInfoReceiver
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ChunkedMediaHelperTest {
    @Test
    fun customerInfoWithoutTheEntitlementLeavesThePaywallUnpaid() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET)
        Purchases.configure(PurchasesConfiguration.Builder(app, "goog_test").build())
        val store = SettingsStore(app)
        val states = ArrayList<PurchaseState>()
        var outcome: PurchaseResult? = null
        // Stores what it hears, as the paywall does.
        val paywall = object : PurchaseCallback {
            override fun onPurchaseStatusChanged(status: PurchaseState, isUpdated: Boolean) {
                // Each status is recorded and also saved, so the last assertion checks what this
                // callback wrote.
                states += status; store.setPremiumState(status)
            }
            override fun onRestoreResult(isSuccess: Boolean) {}
            override fun onValidateReceiptError() {}
            override fun onPlanUpdated() {}
            // Only the last result is kept; the error text is ignored.
            override fun onPurchaseResult(result: PurchaseResult, error: String?) { outcome = result }
        }
        val helper = ChunkedMediaHelper(app, paywall, store)

        // RevenueCat's answer for a user without the "premium" entitlement.
        CustomerInfoReceiver(helper, 0).onReceived(CustomerInfo(EntitlementInfos(emptyMap()), emptyMap(),
            emptyMap(), Date(), 3, Date(), "anon", null, null,
            JSONObject("""{"subscriber":{"entitlements":{},"subscriptions":{},"non_subscriptions":{}}}""")))
        // A purchase the user cancelled.
        PurchaseResultListener(helper, com.revenuecat.purchases.models.TestStoreProduct("annual", "Annual", "Annual", "", com.revenuecat.purchases.models.Price("9.99 USD", 9_990_000L, "USD"), null))
            .onError(PurchasesError(PurchasesErrorCode.PurchaseCancelledError, null), true)
        // Runs everything posted to the main looper, so callbacks queued there have happened
        // before the assertions.
        shadowOf(Looper.getMainLooper()).idle()

        // Exactly one status: neither receiver may report it twice or report another state.
        assertEquals(listOf(PurchaseState.CHECKED_NOT_PURCHASED), states)
        assertEquals(PurchaseResult.CANCELLED, outcome)
        // The store keeps the state's code, not the enum.
        assertEquals(PurchaseState.CHECKED_NOT_PURCHASED.code, store.getPremiumState())
    }
}
