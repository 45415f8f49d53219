/*
 * Maps each paywall button and analytics hook of PaywallFragment to an action by kind. Close,
 * links and restore act on the fragment directly. Kind 3 fills the Bundle given as p1 for the
 * purchase-tap event. Kinds 4, 7, 8 and other values call updatePlanSelection with a fixed flag.
 * Every path returns Unit.
 */
package app.subscription

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.analytics.CloseSource
import hp.j_2 as ComponentContextWrapper
import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.views.setting.WebViewFragment
import com.fenbevik.my.calendar.views.setting.newInstance
import functions.Callback
import navigation.navigateTo
import navigation.popBack

// Click and analytics callbacks of PaywallFragment, selected by kind
class PaywallClickHandler(private val fragment: PaywallFragment, private val kind: Int): Callback {

    override fun invoke(p1: Any?): Any {
        when(kind) {
            0 -> {
                fragment.dismissSource = CloseSource.START_FREE_BUTTON
                fragment.popBack()
            }
            1 -> {
                // No context means no action. The context is cast to ComponentContextWrapper, so
                // any other context type throws.
                fragment.context?.let { context ->
                    val url = fragment.getString(R.string.privacy_policy_url)
                    val wrapper = context as ComponentContextWrapper

                    // An empty URL opens nothing.
                    if (!url.isNullOrEmpty()) {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))

                        // An external viewer is used when one resolves, and a failure to start it
                        // is ignored. When none resolves, the in-app WebViewFragment shows the
                        // policy instead.
                        if (intent.resolveActivity(wrapper.packageManager) != null) {
                            try {
                                wrapper.startActivity(intent)
                            } catch (e: ActivityNotFoundException) {
                            }
                        } else {
                            val page = WebViewFragment.newInstance("PrivacyPolicy")
                            fragment.navigateTo(page = page)
                        }
                    }
                }
            }
            2 -> {
                val page = WebViewFragment.newInstance("TermOfService")
                fragment.navigateTo(page = page)
            }
            3 -> {
                val bundle = p1 as Bundle
                bundle.putString("trigger", fragment.getTriggerSource())
                bundle.putString("plan_type", fragment.selectedPlanType.value)
                // Same whole-second count as the dismiss event: 0 when viewStartTime is 0.
                bundle.putInt(
                    "time_on_paywall_sec",
                    if (fragment.viewStartTime == 0L) 0 else ((System.currentTimeMillis() - fragment.viewStartTime) / 1000L).toInt()
                )
                fragment.putTriggerArgs(bundle)
            }
            // Kinds 4 and 8 pass true; 7 and any unlisted kind pass false.
            4 -> {
                fragment.updatePlanSelection(true)
            }
            5 -> {
                // Both restore kinds log the same event and start the same restore flow, passing
                // null and 5 to startPurchase.
                fragment.firebaseAnalytics.logEvent(Bundle().apply {
                    putString("trigger", fragment.getTriggerSource())
                }, "paywall_restore_tapped")
                fragment.purchase.startPurchase(fragment.requireActivity(), null, 5)
            }
            6 -> {
                fragment.firebaseAnalytics.logEvent(Bundle().apply {
                    putString("trigger", fragment.getTriggerSource())
                }, "paywall_restore_tapped")
                fragment.purchase.startPurchase(fragment.requireActivity(), null, 5)
            }
            7 -> {
                fragment.updatePlanSelection(false)
            }
            8 -> {
                fragment.updatePlanSelection(true)
            }
            else -> {
                fragment.updatePlanSelection(false)
            }
        }
        return Unit
    }

}
