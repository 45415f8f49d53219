/*
 * Keeps the analytics user properties and the purchase SDK's Firebase link in step with the
 * premium entitlement. applyPremiumProperties derives is_premium and premium_plan from a
 * CustomerInfo. registerUpdateListener has the purchase SDK call it on each customer info update.
 * initAnalytics links the Firebase app instance id to Purchases only while analytics sharing is
 * allowed.
 */
package app.analytics

import android.content.Context
import android.os.Bundle
import com.revenuecat.purchases.CustomerInfo
import com.google.firebase.analytics.FirebaseAnalytics
import com.fenbevik.minimal.calendar.R
import com.revenuecat.purchases.PeriodType
import app.cache.sync.TaggedHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import com.revenuecat.purchases.interfaces.UpdatedCustomerInfoListener
import com.revenuecat.purchases.Purchases
import calendar.settings.SettingsStore

class PremiumAnalytics(
    val context: Context,
    val tracker: AnalyticsTracker,
    val preferences: SettingsStore,
    val purchaseHelper: TaggedHolder
) {
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun applyPremiumProperties(info: CustomerInfo) {
        val entitlementId = context.getString(R.string.entitlements_id)
        val entitlement = info.entitlements.all[entitlementId]
        val isPremium = entitlement?.isActive == true
        // The order matters. An inactive entitlement is always NONE. A "monthly" plan is MONTHLY
        // even during a trial. Any other active entitlement is YEARLY_TRIAL when in a trial, and
        // YEARLY otherwise.
        val plan = when {
            !isPremium -> EventEditor.NONE
            entitlement?.productPlanIdentifier == "monthly" -> EventEditor.MONTHLY
            entitlement?.periodType == PeriodType.TRIAL -> EventEditor.YEARLY_TRIAL
            else -> EventEditor.YEARLY
        }
        tracker.setUserProperty("is_premium", isPremium.toString())
        tracker.setUserProperty("premium_plan", plan.label)
    }

    fun initAnalytics() {
        // A missing preference counts as allowed. When sharing is off, any linked instance id is
        // cleared with null and Firebase is not queried.
        val allowed = tracker.config.sharedPreferences.getBoolean("KEY_SHARE_ANALYTICS", true)
        if (!allowed) {
            Purchases.sharedInstance.setFirebaseAppInstanceID(null)
            return
        }
        val instance = FirebaseAnalytics.getInstance(context)
        // The id arrives asynchronously and is passed on only on success; a failed lookup leaves
        // the SDK's value unchanged.
        instance.getAppInstanceId().addOnSuccessListener { Purchases.sharedInstance.setFirebaseAppInstanceID(it) }
    }

    fun registerUpdateListener() {
        val purchases = Purchases.sharedInstance
        // Assigning the listener replaces any set earlier, so each update recomputes both user
        // properties.
        val listener = UpdatedCustomerInfoListener { applyPremiumProperties(it) }
        synchronized(purchases) {
            val orchestrator = purchases
            synchronized(orchestrator) {
                orchestrator.updatedCustomerInfoListener = listener
            }
        }
    }

    /** Logs [name] with no parameters through the tracker. */
    fun logEvent(name: String) = tracker.logEvent(Bundle(), name)
}
