// Stand-in for ProFitX's thread helper (CyberAgent ProFitX SDK, not served): main-thread work is
// posted to the main looper, sub-thread work runs on one background thread.
package jp.co.cyberagent.android.sdk.sharaku.profitxsdk.common.utils

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executors

class PFXThreadUtil private constructor() {
    // The constructor as threading2.ThreadUtilHolder calls it (Kotlin's marker argument).
    constructor(marker: kotlin.jvm.internal.DefaultConstructorMarker?) : this()

    private val main = Handler(Looper.getMainLooper())
    private val sub = Executors.newSingleThreadExecutor()

    fun runOnMainThread(block: () -> Unit) {
        main.post(block)
    }

    fun runOnSubThread(task: Runnable) {
        sub.execute(task)
    }

    companion object {
        private val shared by lazy { PFXThreadUtil() }

        @JvmStatic
        fun getInstance(): PFXThreadUtil = shared
    }
}
