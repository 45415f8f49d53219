package app.purchases2

import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.PurchasesErrorCode
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EntitlementUpdateErrorLoggerTest {
    @Test
    fun failedEntitlementUpdateIsLoggedWithRevenueCatsError() {
        EntitlementUpdateErrorLogger(1).invoke(PurchasesError(PurchasesErrorCode.NetworkError, "offline"))

        val logged = ShadowLog.getLogsForTag("[Purchases] - ERROR")
        assertTrue(logged.any { it.msg.startsWith("Error updating product entitlement mappings.") && it.msg.contains("offline") })
    }
}
