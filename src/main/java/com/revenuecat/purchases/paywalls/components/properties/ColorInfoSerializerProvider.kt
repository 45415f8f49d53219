/*
 * Builds the polymorphic serializer for ColorInfo by pairing each subclass with the serializer at
 * the same position: Alias, Linear, Radial, Hex. On decoding, the class discriminator value is
 * matched against each subclass serializer's descriptor name, such as "alias" or "hex". Each call
 * creates a new serializer.
 */
package com.revenuecat.purchases.paywalls.components.properties

import colorserializers.ColorInfoGradientLinearSerializer
import colorserializers.ColorInfoGradientRadialSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

internal object ColorInfoSerializerProvider {
    @OptIn(InternalSerializationApi::class)
    fun serializer(): KSerializer<ColorInfo> = SealedClassSerializer(
        serialName = "com.revenuecat.purchases.paywalls.components.properties.ColorInfo",
        baseClass = ColorInfo::class,
        subclasses = arrayOf(
            ColorInfo.Alias::class,
            ColorInfo.Gradient.Linear::class,
            ColorInfo.Gradient.Radial::class,
            ColorInfo.Hex::class,
        ),
        subclassSerializers = arrayOf(
            ColorInfoAliasSerializer,
            ColorInfoGradientLinearSerializer,
            ColorInfoGradientRadialSerializer,
            ColorInfoHexSerializer,
        ),
    )
}
