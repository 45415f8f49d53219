/*
 * Wraps PurchaseButtonComponent.Method.WebProductSelection.serializer() in a no-argument function
 * object, so calling WebProductSelectionMethodSerializer() returns that serializer.
 */
package com.revenuecat.purchases.paywalls.components

import com.revenuecat.purchases.InternalRevenueCatAPI
import kotlinx.serialization.KSerializer

@OptIn(InternalRevenueCatAPI::class)
internal object WebProductSelectionMethodSerializer : () -> KSerializer<PurchaseButtonComponent.Method.WebProductSelection> by {
    PurchaseButtonComponent.Method.WebProductSelection.serializer()
}
