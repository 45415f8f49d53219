/*
 * Hands out SizeConstraint.Fill's own serializer when invoked as a no-argument function.
 */
package com.revenuecat.purchases.paywalls.components.properties

import kotlinx.serialization.KSerializer

internal object FillSerializerProvider : (() -> KSerializer<SizeConstraint.Fill>) {
    override fun invoke(): KSerializer<SizeConstraint.Fill> = SizeConstraint.Fill.serializer()
}
