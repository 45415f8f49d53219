/*
 * Builds a serializer for the Expanded condition singleton when invoked. It uses the library's
 * internal ObjectSerializer, which the file-level suppression makes reachable from this code.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.revenuecat.purchases.paywalls.components.common

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

internal class ExpandedConditionPolymorphicProvider : Function0<KSerializer<ComponentOverride.Condition.Expanded>> {
    /**
     * Serializer for [ComponentOverride.Condition.Expanded] as an `ObjectSerializer`.
     */
    override operator fun invoke(): KSerializer<ComponentOverride.Condition.Expanded> {
        val fqn = "com.revenuecat.purchases.paywalls.components.common.ComponentOverride.Condition.Expanded"

        // The annotations array is empty, so the serializer holds only the name and the object.
        // Decoding therefore returns the one Expanded instance.
        return ObjectSerializer(
            fqn,
            ComponentOverride.Condition.Expanded, arrayOf(),
        )
    }

    companion object {
        /**
         * Shared provider instance, so no new provider needs to be created per lookup.
         */
        val instance = ExpandedConditionPolymorphicProvider()
    }
}
