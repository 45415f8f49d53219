package com.revenuecat.purchases.paywalls.components

import kotlinx.serialization.KSerializer

/**
 * @suppress
 */
@Suppress("UNCHECKED_CAST")
private object InAppCheckoutMethodSerializerFactory : Function0<KSerializer<out PurchaseButtonComponent.Method.InAppCheckout>> by (
    { PurchaseButtonComponent.Method.InAppCheckout.serializer() }
)
