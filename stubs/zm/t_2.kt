@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

// Helper for the R8 name zm.t_2: RevenueCat's (served) log-message lambdas, which R8 merged into one
// class switched on kind. The served jar inlines them, so the text is taken from its PurchaseStrings:
// the intent's emoji, a space, then the message. Kinds its callers use (the pending-purchase sync):
//   6  SKIPPING_AUTOMATIC_SYNC, 7  UPDATING_PENDING_PURCHASE_QUEUE
package zm

import app.purchases.LogLevel
import app.purchases.e0_2
import com.revenuecat.purchases.strings.PurchaseStrings

class t_2(private val intent: e0_2, private val kind: Int) : () -> String {
    override fun invoke(): String {
        val text = if (kind == 6) PurchaseStrings.SKIPPING_AUTOMATIC_SYNC else PurchaseStrings.UPDATING_PENDING_PURCHASE_QUEUE
        return LogLevel.valueOf(intent.name).prefixes().joinToString("") + " " + text
    }
}
