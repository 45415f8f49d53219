/*
 * Hands out SizeConstraint.Fit's own serializer when invoked as a no-argument function.
 */
package com.revenuecat.purchases.paywalls.components.properties

import kotlinx.serialization.KSerializer

internal object FitSerializerProvider : (() -> KSerializer<SizeConstraint.Fit>) {
    override fun invoke(): KSerializer<SizeConstraint.Fit> = SizeConstraint.Fit.serializer()
}
