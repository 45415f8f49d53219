/*
 * Exposes a no-argument function whose every call runs the lambda and constructs a new
 * ObjectSerializer for RestorePurchases; the suppression permits using the library-internal
 * ObjectSerializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.revenuecat.purchases.paywalls.components

import com.revenuecat.purchases.InternalRevenueCatAPI
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

// Builds the object serializer for the ButtonComponent.Action.RestorePurchases data object.
@OptIn(InternalRevenueCatAPI::class)
internal object RestorePurchasesActionSerializer : () -> KSerializer<ButtonComponent.Action.RestorePurchases> by {
    /**
     * Decoding always yields this same RestorePurchases instance, and emptyArray() attaches no
     * class annotations.
     */
    ObjectSerializer<ButtonComponent.Action.RestorePurchases>(
        "com.revenuecat.purchases.paywalls.components.ButtonComponent.Action.RestorePurchases",
        ButtonComponent.Action.RestorePurchases,
        emptyArray(),
    )
}
