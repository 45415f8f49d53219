@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

// Unidentified RevenueCat internal (R8-merged log-message lambda, newer than the served 9.19); kind 9 is
// the PURCHASE line about a purchase. Kept only so DispatchingCallback's case 15 compiles.
package dispatch

import com.revenuecat.purchases.strings.PurchaseStrings

class DeferredAction(@JvmField val kind: Int, @JvmField val intent: Any?, @JvmField val details: Any?) : () -> String {
    override fun invoke(): String = PurchaseStrings.PURCHASING_PRODUCT.format(details)
}
