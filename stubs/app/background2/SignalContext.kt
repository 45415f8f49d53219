package app.background2

import android.os.Handler

// Stands in for the Five ad SDK's signal-collection context (not served): the handler it posts on,
// the polling interval and the collections still waiting.
class SignalContext(@JvmField val handler: Handler, @JvmField val interval: Long) {
    @JvmField
    var pending: List<PendingSignal> = ArrayList()
}
