package com.revenuecat.purchases.paywalls.components

import kotlinx.serialization.KSerializer

/**
 * @suppress
 */
@Suppress("UNCHECKED_CAST")
private object WebCheckoutMethodSerializerFactory : Function0<KSerializer<out PurchaseButtonComponent.Method.WebCheckout>> by (
    { PurchaseButtonComponent.Method.WebCheckout.serializer() }
)
