package lb

import android.os.Handler
import android.os.Looper

// Stands in for the Five ad SDK's load timeout (R8 name lb.a_2; not served): a the handler the
// timeout is posted to, d the timeout in ms.
class a_2(private val settings: kt.l, private val onTimeout: Any?) {
    @JvmField val a = Handler(Looper.getMainLooper())
    @JvmField val d = 10_000L
}
