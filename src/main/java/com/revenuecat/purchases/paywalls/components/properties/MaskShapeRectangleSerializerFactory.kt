package com.revenuecat.purchases.paywalls.components.properties

/**
 * Factory for MaskShape.Rectangle serializers.
 */
internal val MaskShapeRectangleSerializerFactory = { MaskShape.Rectangle.serializer() }
