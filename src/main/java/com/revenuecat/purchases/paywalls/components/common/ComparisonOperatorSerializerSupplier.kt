// createMarkedEnumSerializer is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.revenuecat.purchases.paywalls.components.common

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.createMarkedEnumSerializer

/**
 * A function object that builds the ComparisonOperator serializer on each call.
 */
@OptIn(InternalRevenueCatAPI::class)
internal object ComparisonOperatorSerializerSupplier : (() -> KSerializer<out ComponentOverride.ComparisonOperator>) {
    override fun invoke(): KSerializer<out ComponentOverride.ComparisonOperator> {
        // Each name maps to the enum constant at the same index of values(), so the five constants
        // must keep this order: the first is written ">=" and the fifth "=". The "=" text also
        // appears in the EqualityOperator serializer, but there it belongs to a different enum.
        return createMarkedEnumSerializer(
            serialName = "com.revenuecat.purchases.paywalls.components.common.ComponentOverride.ComparisonOperator",
            values = ComponentOverride.ComparisonOperator.values(),
            names = arrayOf(
                ">=",
                ">",
                "<=",
                "<",
                "=",
            ),
            annotations = arrayOf(
                null,
                null,
                null,
                null,
                null,
            ),
        )
    }
}
