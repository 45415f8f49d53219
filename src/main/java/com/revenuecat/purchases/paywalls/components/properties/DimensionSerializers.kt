/*
 * Builds a sealed-class serializer for Dimension that picks a subtype's serializer by its class
 * when writing and by its serial name when reading.
 */
package com.revenuecat.purchases.paywalls.components.properties

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

@OptIn(InternalSerializationApi::class)
internal object DimensionSerializers {
    /**
     * The subclasses and subclassSerializers arrays are paired by position, so a new Dimension
     * subtype needs matching entries at the same index in both.
     */
    @OptIn(ExperimentalSerializationApi::class)
    fun serializer(): KSerializer<Dimension> = SealedClassSerializer(
        serialName = "com.revenuecat.purchases.paywalls.components.properties.Dimension",
        baseClass = Dimension::class,
        subclasses = arrayOf(
            Dimension.Horizontal::class,
            Dimension.Vertical::class,
            Dimension.ZLayer::class,
        ),
        subclassSerializers = arrayOf(
            HorizontalDimensionSerializer,
            VerticalDimensionSerializer,
            ZLayerDimensionSerializer,
        ),
        classAnnotations = arrayOf(),
    )
}
