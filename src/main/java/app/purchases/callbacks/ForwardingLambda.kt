/*
 * Wraps an error handler as a function value and passes each error through to it unchanged.
 */
package app.purchases.callbacks

import app.purchases.common.PurchasesError

internal class ForwardingLambda(
        val onResult: (PurchasesError) -> Unit
) : (PurchasesError) -> Unit {
    override fun invoke(p1: PurchasesError) {
        onResult(p1)
    }
}
