/*
 * Handles two paywall callbacks picked by kind. Kind 0 reads which plan layout is selected,
 * records it on the fragment, optionally tags the purchase session, logs a tap event and starts
 * the purchase. Any other kind treats p1 as system-bar insets and pads the layout with them.
 */
package app.subscription

import app.analytics.PlanType
import com.revenuecat.purchases.Purchases
import app.binding.FragmentSubscriptionBinding
import functions.Callback
import androidx.core.graphics.Insets as SystemBarInsets

// kind=0: purchase button click; otherwise: applies window insets to the layout
class PaywallBindingHandler(private val binding : FragmentSubscriptionBinding, private val fragment: PaywallFragment, private val kind: Int)
    : Callback {
    override fun invoke(p1: Any?): Any {
        when(kind) {
            0 -> {
                // If either of the two annual layouts is selected, the plan counts as yearly;
                // otherwise monthly is chosen.
                val isPurchase = binding.planOptions.annualPlanLayout.isSelected ||
                        binding.planOptions2.annualPlanLayout.isSelected
                // Must be set before the event below, because PaywallClickHandler kind 3 reads
                // selectedPlanType into plan_type.
                fragment.selectedPlanType = if (isPurchase) PlanType.YEARLY else PlanType.MONTHLY

                // The preference defaults to true, so attributes are sent unless it was stored as
                // false. A missing feature name is sent as none.
                if (fragment.firebaseAnalytics.config.prefs.getBoolean("KEY_SHARE_ANALYTICS", true)) {
                    Purchases.sharedInstance.setAttributes(
                        mapOf(
                            "paywall_trigger" to fragment.getTriggerSource(),
                            "paywall_variant" to "v1",
                            "feature_name" to (fragment.arguments?.getString("EXTRA_KEY_PAYWALL_FEATURE_NAME") ?: "none")
                        )
                    )
                }

                fragment.firebaseAnalytics.logEventWithParams("paywall_purchase_tapped", PaywallClickHandler(fragment, 3))
                fragment.purchase.startPurchase(fragment.requireActivity(), isPurchase, 1)
            }
            else -> {
                val insets = p1 as SystemBarInsets
                val systemPadding = insets.bottom
                // Side insets go on the root, while its own top and bottom padding stay.
                binding.root.setPadding(
                    /* left = */ insets.left,
                    /* top = */ binding.root.paddingTop,
                    /* right = */ insets.right,
                    /* bottom = */ binding.root.paddingBottom
                )

                // Only one container receives the bottom inset, chosen by isJapanRegion.
                if (fragment.isJapanRegion()) {
                    binding.bottomContainer.setPadding(
                        /* left = */ binding.bottomContainer.paddingLeft,
                        /* top = */ binding.bottomContainer.paddingTop,
                        /* right = */ binding.bottomContainer.paddingRight,
                        /* bottom = */ systemPadding
                    )
                } else {
                    binding.llBackground.setPadding(
                        /* left = */ binding.llBackground.paddingLeft,
                        /* top = */ binding.llBackground.paddingTop,
                        /* right = */ binding.llBackground.paddingRight,
                        /* bottom = */ systemPadding
                    )
                }
            }

        }
        return Unit
    }

}
