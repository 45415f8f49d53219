/*
 * Returns the State condition's serializer from its companion when invoked with no arguments. The
 * companion keeps one reusable provider instance.
 */
package com.revenuecat.purchases.paywalls.components.common

import kotlinx.serialization.KSerializer

internal class StateConditionSerializerProvider : Function0<KSerializer<ComponentOverride.Condition.State>> {
    /**
     * Serializer for [ComponentOverride.Condition.State], taken from its companion.
     */
    override operator fun invoke(): KSerializer<ComponentOverride.Condition.State> {
        return ComponentOverride.Condition.State.serializer()
    }

    companion object {
        val instance = StateConditionSerializerProvider()
    }
}
