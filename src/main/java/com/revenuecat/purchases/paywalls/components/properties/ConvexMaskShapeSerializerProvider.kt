/*
 * Builds, on each invoke, a serializer for the MaskShape.Convex singleton; decoding returns that
 * same object rather than a new instance.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.revenuecat.purchases.paywalls.components.properties

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.internal.ObjectSerializer

@OptIn(InternalSerializationApi::class)
internal object ConvexMaskShapeSerializerProvider : (() -> ObjectSerializer<MaskShape.Convex>) {
    /**
     * The file-level suppression is what lets this code construct the library-internal
     * ObjectSerializer.
     */
    override fun invoke(): ObjectSerializer<MaskShape.Convex> = ObjectSerializer(
        serialName = "com.revenuecat.purchases.paywalls.components.properties.MaskShape.Convex",
        objectInstance = MaskShape.Convex,
        classAnnotations = arrayOf(),
    )
}
