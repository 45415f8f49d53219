/*
 * Each invocation of UnknownActionSerializer() runs the lambda and builds a fresh ObjectSerializer
 * for Action.Unknown, which the file suppression lets it reach.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.revenuecat.purchases.paywalls.components

import com.revenuecat.purchases.InternalRevenueCatAPI
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

// Builds the object serializer for the ButtonComponent.Action.Unknown data object.
@OptIn(InternalRevenueCatAPI::class)
internal object UnknownActionSerializer : () -> KSerializer<ButtonComponent.Action.Unknown> by {
    /**
     * Whatever is decoded, the result is the single Unknown object passed here, with no class
     * annotations.
     */
    ObjectSerializer<ButtonComponent.Action.Unknown>(
        "com.revenuecat.purchases.paywalls.components.ButtonComponent.Action.Unknown",
        ButtonComponent.Action.Unknown,
        emptyArray(),
    )
}
