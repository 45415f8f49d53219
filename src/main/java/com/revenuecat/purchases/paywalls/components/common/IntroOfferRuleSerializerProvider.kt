package com.revenuecat.purchases.paywalls.components.common

import kotlinx.serialization.KSerializer

/**
 * Supplies the serializer of `ComponentOverride.Condition.IntroOfferRule` when it is first needed.
 */
internal object IntroOfferRuleSerializerProvider : () -> KSerializer<ComponentOverride.Condition.IntroOfferRule> {
    /**
     * Nothing is cached here; repeated calls ask `serializer()` again each time.
     */
    override fun invoke(): KSerializer<ComponentOverride.Condition.IntroOfferRule> =
        ComponentOverride.Condition.IntroOfferRule.serializer()
}
