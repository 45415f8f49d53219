/*
 * Runs one of four actions picked by kind, casting source and target to the types that action
 * needs, so a mismatched pairing throws ClassCastException. Kind 0 handles a tick-row click. Kinds
 * 1 and 2 write paywall event parameters into the Bundle passed as p1. Any other kind starts a
 * restore when the restore item is enabled. Every path returns Unit.
 */
package app.cytezo

import android.os.Bundle
import app.analytics.CloseSource
import com.fenbevik.my.calendar.arch.model.DataPricePlan
import com.fenbevik.my.calendar.databinding.FragmentSubscriptionPlanBinding
import functions.Callback
import app.subscription.PaywallFragment
import app.subscription.SubscriptionPlanFragment

// kind=0: click on a tick item (source = adapter, target = holder)
// kind=1: paywall view event params (source = fragment, target = price plan)
// kind=2: paywall dismiss event params (source = fragment, target = dismiss method)
// otherwise: restore click (source = binding, target = fragment)
class ViewActionHandler(private val kind: Int,
                        private val source: Any?,
                        private val target: Any?)
    : Callback {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val adapter = source as CyteZoAdapter
                val holder = target as ItemViewHolder
                if (adapter.multiSelect) {
                    // Removes the header offset so the index matches the adapter's selected list.
                    // Nothing happens when multiSelect is off.
                    val index = holder.adapterPosition - 1
                    if (adapter.selected.contains(index)) {
                        // Deselecting stops at minSelected: with min 1 and selected [3], tapping
                        // index 3 keeps [3].
                        if (adapter.selected.size != adapter.minSelected) {
                            adapter.selected.remove(index)
                        }
                    } else if (adapter.selected.size >= adapter.maxSelected) {
                        adapter.onLimitReached?.invoke(index)
                    } else {
                        adapter.selected.add(index)
                    }
                    // Called on every path, including when the selection did not change.
                    adapter.onSelectionChanged?.invoke(index)
                    adapter.notifyItemChanged(holder.adapterPosition, false)
                }
            }

            1 -> {
                val fragment = source as PaywallFragment
                val plan = target as DataPricePlan
                val bundle = p1 as Bundle
                bundle.putString("trigger", fragment.getTriggerSource())
                bundle.putString("default_plan_type", "yearly")
                bundle.putString("paywall_variant", "v1")
                // Price in millionths, truncated toward zero: 2.5 becomes 2500000.
                bundle.putLong("price_amount_micros", (plan.price * 1E06).toLong())
                bundle.putString("currency", plan.priceCurrencyCode)
                bundle.putBoolean("is_intro_offer", plan.freeTrialDay > 0)
                fragment.putTriggerArgs(bundle)
                if (fragment.getTriggerSource() == "scheduled_launch") {
                    // A missing argument reads as -1, so scheduled_count is only added for a
                    // stored value of 0 or more.
                    if ((fragment.arguments?.getInt("EXTRA_KEY_PAYWALL_SCHEDULED_COUNT", -1) ?: -1) >= 0) {
                        bundle.putInt(
                            "scheduled_count",
                            fragment.arguments?.getInt("EXTRA_KEY_PAYWALL_SCHEDULED_COUNT", -1) ?: -1
                        )
                    }
                }
            }

            2 -> {
                val fragment = source as PaywallFragment
                val dismissMethod = target as CloseSource
                val bundle = p1 as Bundle
                bundle.putString("trigger", fragment.getTriggerSource())
                bundle.putString("dismiss_method", dismissMethod.value)
                bundle.putInt(
                    "time_on_paywall_sec",
                    if (fragment.viewStartTime != 0L) ((System.currentTimeMillis() - fragment.viewStartTime) / 1000L).toInt() else 0
                )
                fragment.putTriggerArgs(bundle)
            }

            else -> {
                val binding = source as FragmentSubscriptionPlanBinding
                val fragment = target as SubscriptionPlanFragment
                // A disabled restore item ignores the click.
                if (binding.itemRestorePlan.isEnabled) {
                    fragment.helper.startPurchase(fragment.requireActivity(), null, 5)
                }
            }
        }
        return Unit
    }

}
