/*
 * Returns Background.Image's serializer from a no-argument function typed as a serializer of some
 * Background subtype.
 */
package com.revenuecat.purchases.paywalls.components.common

import com.revenuecat.purchases.InternalRevenueCatAPI
import kotlinx.serialization.KSerializer

@OptIn(InternalRevenueCatAPI::class)
internal object BackgroundImageSerializerSupplier : (() -> KSerializer<out Background>) {
    override fun invoke(): KSerializer<out Background> {
        return Background.Image.serializer()
    }
}
