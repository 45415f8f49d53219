/*
 * Maps any string to PurchaseButtonComponent.Method.Unknown, without reading the input.
 */
package com.revenuecat.purchases.paywalls.components

import com.revenuecat.purchases.InternalRevenueCatAPI

@OptIn(InternalRevenueCatAPI::class)
internal object UnknownPurchaseMethodProvider : (String) -> PurchaseButtonComponent.Method by {
    PurchaseButtonComponent.Method.Unknown
}
