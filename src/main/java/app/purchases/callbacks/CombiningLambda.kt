/*
 * Adapts a two-argument handler to one argument by passing the fixed extraData on every call.
 */
package app.purchases.callbacks

import app.purchases.extras.ExtraData

internal class CombiningLambda(
    val onResult: (Any, ExtraData) -> Unit,
    val extraData: ExtraData
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        onResult(p1,extraData)
    }
}
