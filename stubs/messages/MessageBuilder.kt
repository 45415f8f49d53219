// Stand-in for a RevenueCat log-message lambda that R8 merged into one class (no public class to
// point at): kind 11 is the subscriber-attribute errors line of markAsSynced.
package messages

import app.purchases.LogLevel

class MessageBuilder(val kind: Int, val level: LogLevel, val argument: Any?) : () -> Any? {
    override fun invoke(): Any? =
        "${level.prefixes().joinToString("")} ${String.format("There were some subscriber attributes errors: %s", argument)}"
}
