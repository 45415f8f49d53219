/*
 * Builds, on each invoke, a serializer for the MaskShape.Circle singleton; decoding returns that
 * same object rather than a new instance.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.revenuecat.purchases.paywalls.components.properties

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.internal.ObjectSerializer

@OptIn(InternalSerializationApi::class)
internal object CircleMaskShapeSerializerProvider : (() -> ObjectSerializer<MaskShape.Circle>) {
    /**
     * The file-level suppression is what lets this code construct the library-internal
     * ObjectSerializer.
     */
    override fun invoke(): ObjectSerializer<MaskShape.Circle> = ObjectSerializer(
        serialName = "com.revenuecat.purchases.paywalls.components.properties.MaskShape.Circle",
        objectInstance = MaskShape.Circle,
        classAnnotations = arrayOf(),
    )
}
