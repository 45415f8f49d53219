package com.revenuecat.purchases.paywalls.components.common

import kotlinx.serialization.KSerializer

/**
 * Supplies the serializer of `ComponentOverride.Condition.MultiplePhaseOffers` when it is first needed.
 */
internal object MultiplePhaseOffersSerializerProvider : () -> KSerializer<ComponentOverride.Condition.MultiplePhaseOffers> {
    /**
     * Being an object, one shared provider serves every caller; it stores no serializer itself.
     */
    override fun invoke(): KSerializer<ComponentOverride.Condition.MultiplePhaseOffers> =
        ComponentOverride.Condition.MultiplePhaseOffers.serializer()
}
