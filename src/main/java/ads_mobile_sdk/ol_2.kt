package ads_mobile_sdk

import com.fenbevik.my.calendar.views.main.MainActivity

/**
 * A posted task; [kind] picks it. 8: the scheduled paywall of MainActivity, with how many times
 * it has been shown ([arg]).
 */
class ol_2(private val owner: Any?, private val arg: Any?, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            8 -> MainActivity.openPaywall(owner as MainActivity, "scheduled", arg as Int)
            else -> throw UnsupportedOperationException("ol_2 kind $kind")
        }
    }
}
