package com.revenuecat.purchases.paywalls.components.properties

/**
 * Factory for Shape.Rectangle serializers.
 */
internal val ShapeRectangleSerializerFactory = { Shape.Rectangle.serializer() }
