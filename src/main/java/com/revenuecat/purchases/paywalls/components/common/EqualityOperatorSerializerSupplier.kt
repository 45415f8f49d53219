// createMarkedEnumSerializer is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.revenuecat.purchases.paywalls.components.common

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.createMarkedEnumSerializer

/**
 * A function object that builds the EqualityOperator serializer on each call.
 */
@OptIn(InternalRevenueCatAPI::class)
internal object EqualityOperatorSerializerSupplier : (() -> KSerializer<out ComponentOverride.EqualityOperator>) {
    override fun invoke(): KSerializer<out ComponentOverride.EqualityOperator> {
        // Names match values() by index, so the first constant reads and writes as "=" and the
        // second as "!=". The annotations array holds one null per constant to keep the same
        // length.
        return createMarkedEnumSerializer(
            serialName = "com.revenuecat.purchases.paywalls.components.common.ComponentOverride.EqualityOperator",
            values = ComponentOverride.EqualityOperator.values(),
            names = arrayOf(
                "=",
                "!=",
            ),
            annotations = arrayOf(
                null,
                null,
            ),
        )
    }
}
