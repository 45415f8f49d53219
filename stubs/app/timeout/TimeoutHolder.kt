package app.timeout

import android.os.Handler
import app.background2.Pending

// Stands in for the Five ad SDK's resource-load timeout (not served): handler, polling delay,
// deadline, and the pending load taken under lock once.
class TimeoutHolder(@JvmField val handler: Handler, @JvmField val delay: Long, @JvmField val deadline: Long) {
    @JvmField
    val lock = Any()

    @JvmField
    var pending: Pending? = null

    @JvmField
    var timedOut = false
}
