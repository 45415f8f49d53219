@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

// Stand-in for RevenueCat's backend request call (R8 merged it under jn.g_2, from a RevenueCat build
// newer than the served 9.19). Billing stand-ins do no network work: the call fails, so the dispatcher
// hands the error to onError (error, isServerError false, no body).
package jn

import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.common.Dispatcher
import com.revenuecat.purchases.common.networking.Endpoint
import com.revenuecat.purchases.common.networking.HTTPResult
import java.io.IOException

internal class g_2(
    @JvmField val owner: Any?,
    @JvmField val endpoint: Endpoint,
    @JvmField val body: Map<*, *>?,
    @JvmField val onSuccess: Function1<Any?, Any?>,
    @JvmField val onFailure: Function3<Any?, Any?, Any?, Any?>,
) : Dispatcher.AsyncCall() {
    override fun call(): HTTPResult = throw IOException("RevenueCat backend not available")

    override fun onError(error: PurchasesError) {
        onFailure(error, false, null)
    }
}
