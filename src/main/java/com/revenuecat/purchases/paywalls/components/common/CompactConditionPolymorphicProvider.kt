/*
 * Builds a serializer for the Compact condition singleton when invoked as a zero-argument
 * function. It constructs the library's internal ObjectSerializer directly, and the file-level
 * suppression is what lets this code reach that internal class.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.revenuecat.purchases.paywalls.components.common

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

internal class CompactConditionPolymorphicProvider : Function0<KSerializer<ComponentOverride.Condition.Compact>> {
    /**
     * Serializer for [ComponentOverride.Condition.Compact] as an `ObjectSerializer`.
     */
    override operator fun invoke(): KSerializer<ComponentOverride.Condition.Compact> {
        val fqn = "com.revenuecat.purchases.paywalls.components.common.ComponentOverride.Condition.Compact"

        // No class annotations are passed. The serializer carries only the serial name and the
        // singleton, so decoding always yields that same Compact instance.
        return ObjectSerializer(
            fqn,
            ComponentOverride.Condition.Compact, arrayOf(),
        )
    }

    companion object {
        /**
         * A single shared provider, so callers can reuse it instead of allocating one each time.
         */
        val instance = CompactConditionPolymorphicProvider()
    }
}
