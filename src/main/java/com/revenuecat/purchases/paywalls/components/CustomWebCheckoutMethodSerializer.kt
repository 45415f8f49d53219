/*
 * Wraps PurchaseButtonComponent.Method.CustomWebCheckout.serializer() in a no-argument function
 * object, so calling CustomWebCheckoutMethodSerializer() runs the lambda and returns that
 * serializer.
 */
package com.revenuecat.purchases.paywalls.components

import com.revenuecat.purchases.InternalRevenueCatAPI
import kotlinx.serialization.KSerializer

@OptIn(InternalRevenueCatAPI::class)
internal object CustomWebCheckoutMethodSerializer : () -> KSerializer<PurchaseButtonComponent.Method.CustomWebCheckout> by {
    PurchaseButtonComponent.Method.CustomWebCheckout.serializer()
}
