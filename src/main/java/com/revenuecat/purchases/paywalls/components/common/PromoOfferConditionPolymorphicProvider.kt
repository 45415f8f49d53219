/*
 * Supplies a serializer for the PromoOffer condition singleton through a zero-argument function.
 * It builds the library's internal ObjectSerializer, which is accessible only because of the
 * file-level suppression.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.revenuecat.purchases.paywalls.components.common

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

internal class PromoOfferConditionPolymorphicProvider : Function0<KSerializer<ComponentOverride.Condition.PromoOffer>> {
    /**
     * Serializer for [ComponentOverride.Condition.PromoOffer] as an `ObjectSerializer`.
     */
    override operator fun invoke(): KSerializer<ComponentOverride.Condition.PromoOffer> {
        val fqn = "com.revenuecat.purchases.paywalls.components.common.ComponentOverride.Condition.PromoOffer"

        // Only the serial name and the object are given, with an empty annotations array. Every
        // decode yields the same PromoOffer instance.
        return ObjectSerializer(
            fqn,
            ComponentOverride.Condition.PromoOffer, arrayOf(),
        )
    }

    companion object {
        /**
         * A shared provider, so callers need not create their own.
         */
        val instance = PromoOfferConditionPolymorphicProvider()
    }
}
