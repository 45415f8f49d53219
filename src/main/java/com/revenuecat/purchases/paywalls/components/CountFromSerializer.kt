/*
 * Supplies the kotlinx.serialization enum serializer for CountdownComponent.CountFrom; the
 * suppression permits calling the library-internal createAnnotatedEnumSerializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.revenuecat.purchases.paywalls.components

import com.revenuecat.purchases.InternalRevenueCatAPI
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.createAnnotatedEnumSerializer

@OptIn(InternalRevenueCatAPI::class)
internal object CountFromSerializer : () -> KSerializer<CountdownComponent.CountFrom> by {
    /**
     * Names pair with values() by position, so the first constant encodes as "days"; the null
     * arrays attach no entry or class annotations.
     */
    createAnnotatedEnumSerializer(
        "com.revenuecat.purchases.paywalls.components.CountdownComponent.CountFrom",
        CountdownComponent.CountFrom.values(),
        arrayOf("days", "hours", "minutes"),
        arrayOf(null, null, null),
        null,
    )
}
