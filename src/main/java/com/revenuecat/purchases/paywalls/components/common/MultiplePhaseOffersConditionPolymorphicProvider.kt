/*
 * Creates a serializer for the MultiplePhaseOffers condition singleton when called with no
 * arguments. It relies on the library's internal ObjectSerializer, which the file-level
 * suppression makes reachable.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.revenuecat.purchases.paywalls.components.common

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

internal class MultiplePhaseOffersConditionPolymorphicProvider : Function0<KSerializer<ComponentOverride.Condition.MultiplePhaseOffers>> {
    /**
     * Serializer for [ComponentOverride.Condition.MultiplePhaseOffers] as an `ObjectSerializer`.
     */
    override operator fun invoke(): KSerializer<ComponentOverride.Condition.MultiplePhaseOffers> {
        val fqn = "com.revenuecat.purchases.paywalls.components.common.ComponentOverride.Condition.MultiplePhaseOffers"

        // The fully qualified string becomes the serial name, and no annotations are attached.
        // Decoding always returns the single MultiplePhaseOffers object.
        return ObjectSerializer(
            fqn,
            ComponentOverride.Condition.MultiplePhaseOffers, arrayOf(),
        )
    }

    companion object {
        /**
         * One shared provider instance, reused across lookups.
         */
        val instance = MultiplePhaseOffersConditionPolymorphicProvider()
    }
}
