package com.revenuecat.purchases.paywalls.components.properties

/**
 * Factory for MaskShape.Circle serializers.
 */
internal val MaskShapeCircleSerializerFactory = { MaskShape.Circle.serializer() }
