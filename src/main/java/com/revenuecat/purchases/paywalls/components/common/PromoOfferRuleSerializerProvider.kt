package com.revenuecat.purchases.paywalls.components.common

import kotlinx.serialization.KSerializer

/**
 * Supplies the serializer of `ComponentOverride.Condition.PromoOfferRule` when it is first needed.
 */
internal object PromoOfferRuleSerializerProvider : () -> KSerializer<ComponentOverride.Condition.PromoOfferRule> {
    /**
     * Usable directly as a `() -> KSerializer` value; it keeps no serializer between calls.
     */
    override fun invoke(): KSerializer<ComponentOverride.Condition.PromoOfferRule> =
        ComponentOverride.Condition.PromoOfferRule.serializer()
}
