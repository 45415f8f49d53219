package com.revenuecat.purchases.paywalls.components.common

import kotlinx.serialization.KSerializer

/**
 * Supplies the serializer of `ComponentOverride.Condition.IntroOffer` when it is first needed.
 */
internal object IntroOfferSerializerProvider : () -> KSerializer<ComponentOverride.Condition.IntroOffer> {
    /**
     * As a function object, it can be passed where a serializer factory is expected.
     */
    override fun invoke(): KSerializer<ComponentOverride.Condition.IntroOffer> =
        ComponentOverride.Condition.IntroOffer.serializer()
}
