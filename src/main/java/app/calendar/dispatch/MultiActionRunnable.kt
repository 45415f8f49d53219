package app.calendar.dispatch

import com.inmobi.media.ka_2
import kotlin.jvm.internal.c0_2

/** Runnable that passes [target] to one of two actions, chosen by [selector]. */
class MultiActionRunnable(val target: c0_2, val selector: Int) : Runnable {
    override fun run() {
        // Selector 0 calls ka_2.a, and every other value calls ka_2.b.
        when (selector) {
            0 -> ka_2.a(target)
            else -> ka_2.b(target)
        }
    }
}
