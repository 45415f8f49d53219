/*
 * Hands out the Variable condition's serializer from its companion through a zero-argument
 * function. A shared provider instance is kept in the companion.
 */
package com.revenuecat.purchases.paywalls.components.common

import kotlinx.serialization.KSerializer

internal class VariableConditionSerializerProvider : Function0<KSerializer<ComponentOverride.Condition.Variable>> {
    /**
     * Serializer for [ComponentOverride.Condition.Variable], taken from its companion.
     */
    override operator fun invoke(): KSerializer<ComponentOverride.Condition.Variable> {
        return ComponentOverride.Condition.Variable.serializer()
    }

    companion object {
        val instance = VariableConditionSerializerProvider()
    }
}
