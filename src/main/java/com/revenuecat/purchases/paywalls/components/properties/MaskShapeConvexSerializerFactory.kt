package com.revenuecat.purchases.paywalls.components.properties

/**
 * Factory for MaskShape.Convex serializers.
 */
internal val MaskShapeConvexSerializerFactory = { MaskShape.Convex.serializer() }
