/*
 * Returns a serializer for the Medium condition singleton when invoked. It uses the library's
 * internal ObjectSerializer, which the file-level suppression makes accessible here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.revenuecat.purchases.paywalls.components.common

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

internal class MediumConditionPolymorphicProvider : Function0<KSerializer<ComponentOverride.Condition.Medium>> {
    /**
     * Serializer for [ComponentOverride.Condition.Medium] as an `ObjectSerializer`.
     */
    override operator fun invoke(): KSerializer<ComponentOverride.Condition.Medium> {
        val fqn = "com.revenuecat.purchases.paywalls.components.common.ComponentOverride.Condition.Medium"

        // With an empty annotations array, the serializer knows only the serial name and the
        // object. Decoding always produces the same Medium instance.
        return ObjectSerializer(
            fqn,
            ComponentOverride.Condition.Medium, arrayOf(),
        )
    }

    companion object {
        /**
         * A shared provider, so one object serves every caller.
         */
        val instance = MediumConditionPolymorphicProvider()
    }
}
