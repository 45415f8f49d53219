package com.revenuecat.purchases.paywalls.components.properties

/**
 * Factory for Shape.Pill serializers.
 */
internal val ShapePillSerializerFactory = { Shape.Pill.serializer() }
