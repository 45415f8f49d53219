// Stands in for the next-gen Google Mobile Ads SDK's delayed sender (ads_mobile_sdk.e33, not served):
// e the lock, h the pending send that g0 runs. Sends nothing.
package ads_mobile_sdk

import kotlinx.coroutines.sync.Mutex

class e33 {
    @JvmField
    val e = Mutex()

    @JvmField
    var h: Pending = Pending {}

    fun interface Pending {
        fun g0()
    }
}
