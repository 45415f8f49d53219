/*
 * Returns the Medium condition's own serializer from a zero-argument function. The companion holds
 * a single reusable provider instance.
 */
package com.revenuecat.purchases.paywalls.components.common

import kotlinx.serialization.KSerializer

internal class MediumConditionSerializerProvider : Function0<KSerializer<ComponentOverride.Condition.Medium>> {
    /**
     * Serializer for [ComponentOverride.Condition.Medium], taken from the object itself.
     */
    override operator fun invoke(): KSerializer<ComponentOverride.Condition.Medium> {
        return ComponentOverride.Condition.Medium.serializer()
    }

    companion object {
        val instance = MediumConditionSerializerProvider()
    }
}
