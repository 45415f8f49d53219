package com.revenuecat.purchases.paywalls.components.properties

/**
 * Factory for MaskShape.Concave serializers.
 */
internal val MaskShapeConcaveSerializerFactory = { MaskShape.Concave.serializer() }
