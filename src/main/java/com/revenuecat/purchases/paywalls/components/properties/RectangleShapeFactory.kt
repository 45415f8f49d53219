package com.revenuecat.purchases.paywalls.components.properties

/**
 * Factory for creating default Rectangle shapes.
 */
internal val RectangleShapeFactory = { _: String -> Shape.Rectangle() }
