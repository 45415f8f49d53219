package app.subscription

import android.content.Context
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.views.setting.SettingFragment
import com.fenbevik.my.calendar.views.setting.general.GeneralSettingFragment
import launcher.AppLauncher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Settings → plan → upgrade: the paywall, and the restore, offline (RevenueCat and Play can't be reached). */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PaywallTest {
    private lateinit var activity: FragmentActivity

    /** No offering loaded: both plan cards show without prices, annual chosen; the monthly card switches the offer. */
    @Test
    fun paywallOpensFromThePlanScreenWithItsPlans() {
        val paywall = openPaywall()
        val binding = paywall.binding
        assertTrue(binding.planOptions.annualPlanCard.isShown && binding.planOptions.monthlyPlanCard.isShown)
        assertTrue(binding.planOptions.annualPlanLayout.isSelected)
        assertEquals("Start annual plan", binding.purchaseLabel.text.toString())
        // Restore is offered only once RevenueCat has answered "not purchased".
        assertFalse(binding.restoreButton.isEnabled)

        tap(binding.planOptions.monthlyPlanCard)
        assertTrue(binding.planOptions.monthlyPlanLayout.isSelected && binding.planOptions2.monthlyPlanLayout.isSelected)
        assertEquals("Start monthly plan", binding.purchaseLabel.text.toString())
    }

    /** Buying with no product loaded starts nothing: no success note, the paywall stays, the user stays unpaid. */
    @Test
    fun purchaseOfflineEndsUnpaid() {
        val paywall = openPaywall()
        tap(paywall.binding.purchaseCard)

        assertTrue(paywall.isAdded)
        assertFalse(shownDialogTexts().contains(activity.getString(R.string.ss03PurchaseSuccess)))
        assertNotEquals(0, prefs().getInt("KEY_PREMIUM_STATE", 1))
    }

    /** Settings → general → restore purchase: Play has nothing to give here, and the app says the restore failed. */
    @Test
    fun restoreFindsNothingAndSaysSo() {
        val settings = openSettings()
        tap(settings.binding.itCalendarGeneral)
        val general = all(activity.supportFragmentManager).filterIsInstance<GeneralSettingFragment>().single()
        // The row shows only once Play has answered for the removed-ads purchase (state 2), which it
        // cannot offline: pressed without the shown-in-window check.
        Thread.sleep(1050)
        general.requireView().findViewById<View>(R.id.is_restore_ads)!!.performClick()
        idle()

        assertTrue(shownDialogTexts().contains(activity.getString(R.string.restore_failed)))
        assertNotEquals(0, prefs().getInt("KEY_REMOVED_ADS_STATE", 1))
    }

    private fun openSettings(): SettingFragment {
        activity = AppLauncher.launch() as FragmentActivity
        ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { it.dismiss() }
        idle()
        tap(activity.findViewById(R.id.icon_right)!!)
        return all(activity.supportFragmentManager).filterIsInstance<SettingFragment>().single()
    }

    private fun openPaywall(): PaywallFragment {
        tap(openSettings().binding.itSP03ChangePlan)
        val plan = all(activity.supportFragmentManager).filterIsInstance<SubscriptionPlanFragment>().single()
        // The upgrade row (the binding's itemUpgradePlan).
        tap(plan.requireView().findViewById(R.id.itemPremiumStatus)!!)
        return all(activity.supportFragmentManager).filterIsInstance<PaywallFragment>().single()
    }

    private fun all(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    private fun shownDialogTexts(): List<String> = ShadowDialog.getShownDialogs().filter { it.isShowing }
        .flatMap { texts(it.window!!.decorView) }

    private fun texts(view: View): List<String> = when (view) {
        is android.widget.TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun prefs() = activity.getSharedPreferences(activity.packageName + "_preferences", Context.MODE_PRIVATE)

    /** Taps past the rows' debounce (up to 1 s) and lets the page transaction run. */
    private fun tap(view: View) {
        AppLauncher.tap(view, 1050)
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
}
