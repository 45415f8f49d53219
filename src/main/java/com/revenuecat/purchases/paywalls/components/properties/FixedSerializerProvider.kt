/*
 * Hands out SizeConstraint.Fixed's own serializer when invoked as a no-argument function.
 */
package com.revenuecat.purchases.paywalls.components.properties

import kotlinx.serialization.KSerializer

internal object FixedSerializerProvider : (() -> KSerializer<SizeConstraint.Fixed>) {
    override fun invoke(): KSerializer<SizeConstraint.Fixed> =
        SizeConstraint.Fixed.serializer()
}
