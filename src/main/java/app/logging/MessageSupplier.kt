@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.logging

import app.purchases.LogLevel
import com.revenuecat.purchases.strings.AttributionStrings

/**
 * A RevenueCat log line that is built only when its level is enabled (R8 merged the SDK's message
 * lambdas into one class; kind picks the message).
 */
class MessageSupplier(val intent: LogLevel, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        26 -> AttributionStrings.NO_SUBSCRIBER_ATTRIBUTES_TO_SYNCHRONIZE
        else -> ""
    }
}
