/*
 * Runs one of three actions for a fragment, chosen by the index fixed at construction. Index 0
 * opens a paywall screen whose trigger argument says settings. Index 1 opens the subscriptions
 * page in the store app. Any other index refreshes the plan title and the premium item. The
 * argument is ignored, and Unit is always returned.
 */
package app.subscription

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.ui.showFragment

class PaywallClickHandler2(
    private val fragment: SubscriptionPlanFragment,
    private val index: Int
) : (Any) -> Any {
    override fun invoke(p1: Any): Any {
        when (index) {
            0 -> {
                val bundle = Bundle().apply {
                    putString("EXTRA_KEY_PAYWALL_TRIGGER", "settings")
                }
                val paywallFragment = PaywallFragment().apply {
                    arguments = bundle
                }
                fragment.showFragment(paywallFragment)
            }
            1 -> {
                // Nothing happens without a context. The intent is started only when some activity
                // resolves it, and any exception thrown while starting it is swallowed.
                fragment.context?.let { ctx ->
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions"))
                        .setPackage("com.android.vending")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    if (intent.resolveActivity(ctx.packageManager) != null) {
                        try {
                            ctx.startActivity(intent)
                        } catch (e: Exception) {
                        }
                    }
                }
            }
            else -> {
                fragment.updatePlanTitle()
                fragment.updatePremiumItemState()
            }
        }
        return kotlin.Unit
    }
}
