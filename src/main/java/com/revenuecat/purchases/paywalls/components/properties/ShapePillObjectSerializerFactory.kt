package com.revenuecat.purchases.paywalls.components.properties

/**
 * Factory for Shape.Pill object serializer.
 */
internal val ShapePillObjectSerializerFactory = { Shape.Pill.serializer() }
