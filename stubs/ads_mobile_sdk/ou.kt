// Stands in for the next-gen Google Mobile Ads SDK's cached state (ads_mobile_sdk.ou, not served): h the
// lock that guards j (the value g computes) and k.
package ads_mobile_sdk

import kotlinx.coroutines.sync.Mutex

class ou {
    @JvmField
    val h = Mutex()

    @JvmField
    var j: Any? = null

    @JvmField
    var k: Any? = null

    fun g(): Any? = null
}
