package com.revenuecat.purchases.paywalls.components.common

import kotlinx.serialization.KSerializer

/**
 * Supplies the serializer of `ComponentOverride.Condition.PromoOffer` when it is first needed.
 */
internal object PromoOfferSerializerProvider : () -> KSerializer<ComponentOverride.Condition.PromoOffer> {
    /**
     * Stores nothing; each invocation goes back to `PromoOffer.serializer()`.
     */
    override fun invoke(): KSerializer<ComponentOverride.Condition.PromoOffer> =
        ComponentOverride.Condition.PromoOffer.serializer()
}
