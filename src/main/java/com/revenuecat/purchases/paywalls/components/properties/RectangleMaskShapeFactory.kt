package com.revenuecat.purchases.paywalls.components.properties

/**
 * Factory for creating default Rectangle mask shapes.
 */
internal val RectangleMaskShapeFactory = { _: String -> MaskShape.Rectangle() }
