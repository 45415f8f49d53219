/*
 * Supplies a kotlinx.serialization ObjectSerializer for the Unknown purchase method singleton,
 * keyed by its fully qualified name; decoding yields that same object, and each call builds a
 * fresh serializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.revenuecat.purchases.paywalls.components

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

internal object UnknownMethodProvider : () -> KSerializer<PurchaseButtonComponent.Method.Unknown> {
    override fun invoke(): KSerializer<PurchaseButtonComponent.Method.Unknown> {
        val serializer = ObjectSerializer(
            "com.revenuecat.purchases.paywalls.components.PurchaseButtonComponent.Method.Unknown",
            PurchaseButtonComponent.Method.Unknown,
            arrayOf(),
        )
        return serializer
    }
}
