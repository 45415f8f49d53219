/*
 * Runs BillingUtils' restore path with no Play billing service available. A callback records the
 * restore result, and a connection is started with a BillingConnectionListener. After the main
 * looper is idled, the test expects a false result, the removed-ads state still NOT_CHECKED, and
 * the premium state not CHECKED_PURCHASED.
 */
package billing

import app.analytics.PurchaseState
import calendar.settings.SettingsStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import playbilling.BillingConnectionListener
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BillingUtilsTest {
    @Test
    fun withoutPlayTheRestoreFailsAndTheAppStaysUnpaid() {
        // The same store is given to BillingUtils and read by the asserts, so any state it writes
        // would show up there.
        val store = SettingsStore(RuntimeEnvironment.getApplication())
        val billing = BillingUtils(RuntimeEnvironment.getApplication(), store)
        // Stays null until the callback runs; assertEquals(false, null) fails, so the callback
        // must actually be called.
        var restored: Boolean? = null
        billing.purchaseCallback = object : common.PurchaseCallback {
            override fun onRestorePurchaseResult(result: Boolean) { restored = result }
            override fun onRemoveAdsStateChanged(state: PurchaseState) {}
            override fun onError(message: String) {}
        }
        // The settings' "restore purchase" path: connect, then query (action 2).
        billing.billingClient.startConnection(BillingConnectionListener(billing, 2, 5))
        // Runs the connection callbacks posted to the main looper before the asserts.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(false, restored)
        assertEquals(PurchaseState.NOT_CHECKED.code, store.getRemovedAdsState())
        assertNotEquals(PurchaseState.CHECKED_PURCHASED.code, store.getPremiumState())
    }
}
