/*
 * Hands out the Compact condition's own serializer through a zero-argument function. The companion
 * keeps one shared provider instance for reuse.
 */
package com.revenuecat.purchases.paywalls.components.common

import kotlinx.serialization.KSerializer

internal class CompactConditionSerializerProvider : Function0<KSerializer<ComponentOverride.Condition.Compact>> {
    /**
     * Serializer for [ComponentOverride.Condition.Compact], taken from the object itself.
     */
    override operator fun invoke(): KSerializer<ComponentOverride.Condition.Compact> {
        return ComponentOverride.Condition.Compact.serializer()
    }

    companion object {
        val instance = CompactConditionSerializerProvider()
    }
}
