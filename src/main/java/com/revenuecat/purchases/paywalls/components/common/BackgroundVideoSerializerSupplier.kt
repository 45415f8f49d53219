/*
 * Returns Background.Video's serializer from a no-argument function typed as a serializer of some
 * Background subtype.
 */
package com.revenuecat.purchases.paywalls.components.common

import com.revenuecat.purchases.InternalRevenueCatAPI
import kotlinx.serialization.KSerializer

@OptIn(InternalRevenueCatAPI::class)
internal object BackgroundVideoSerializerSupplier : (() -> KSerializer<out Background>) {
    override fun invoke(): KSerializer<out Background> {
        return Background.Video.serializer()
    }
}
