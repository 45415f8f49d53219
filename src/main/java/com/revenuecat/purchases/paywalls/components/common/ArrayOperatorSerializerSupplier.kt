// createMarkedEnumSerializer is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.revenuecat.purchases.paywalls.components.common

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.createMarkedEnumSerializer

/**
 * A no-argument function object that builds the ArrayOperator serializer on each call.
 */
@OptIn(InternalRevenueCatAPI::class)
internal object ArrayOperatorSerializerSupplier : (() -> KSerializer<out ComponentOverride.ArrayOperator>) {
    override fun invoke(): KSerializer<out ComponentOverride.ArrayOperator> {
        // Names pair with values() by position, so the first constant is written as "in" and the
        // second as "not in". Reordering the constants swaps the wire text.
        return createMarkedEnumSerializer(
            serialName = "com.revenuecat.purchases.paywalls.components.common.ComponentOverride.ArrayOperator",
            values = ComponentOverride.ArrayOperator.values(),
            names = arrayOf(
                "in",
                "not in",
            ),
            annotations = arrayOf(
                null,
                null,
            ),
        )
    }
}
