/*
 * Supplies a serializer for the IntroOffer condition singleton when called with no arguments. It
 * builds the library's internal ObjectSerializer, which is reachable here only because of the
 * file-level suppression.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.revenuecat.purchases.paywalls.components.common

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

internal class IntroOfferConditionPolymorphicProvider : Function0<KSerializer<ComponentOverride.Condition.IntroOffer>> {
    /**
     * Serializer for [ComponentOverride.Condition.IntroOffer] as an `ObjectSerializer`.
     */
    override operator fun invoke(): KSerializer<ComponentOverride.Condition.IntroOffer> {
        val fqn = "com.revenuecat.purchases.paywalls.components.common.ComponentOverride.Condition.IntroOffer"

        // The serializer gets the fully qualified serial name, the singleton itself and no
        // annotations. Every decode returns that same IntroOffer object.
        return ObjectSerializer(
            fqn,
            ComponentOverride.Condition.IntroOffer, arrayOf(),
        )
    }

    companion object {
        /**
         * One shared provider, reused by whoever needs this serializer.
         */
        val instance = IntroOfferConditionPolymorphicProvider()
    }
}
