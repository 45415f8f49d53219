/*
 * Builds a kotlinx.serialization ObjectSerializer for the InAppCheckout singleton, named by its
 * fully qualified class name and carrying no annotations; the suppression lets this code reach the
 * library's internal ObjectSerializer class.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.revenuecat.purchases.paywalls.components

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

internal object InAppCheckoutMethodProvider : () -> KSerializer<PurchaseButtonComponent.Method.InAppCheckout> {
    override fun invoke(): KSerializer<PurchaseButtonComponent.Method.InAppCheckout> {
        val serializer = ObjectSerializer(
            "com.revenuecat.purchases.paywalls.components.PurchaseButtonComponent.Method.InAppCheckout",
            PurchaseButtonComponent.Method.InAppCheckout,
            arrayOf(),
        )
        return serializer
    }
}
