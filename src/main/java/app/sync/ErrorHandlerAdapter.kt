@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.sync

import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.common.SubscriberAttributeError

/**
 * RevenueCat's attribute-post request failure (R8 merged its lambdas; kind 0): a request that never
 * reached the backend reports the error with the attributes not kept and no per-attribute errors.
 */
internal class ErrorHandlerAdapter(
    val onError: (PurchasesError, Boolean, List<SubscriberAttributeError>) -> Unit,
    val kind: Int,
) : (PurchasesError) -> Unit {
    override fun invoke(error: PurchasesError) = onError(error, false, emptyList())
}
