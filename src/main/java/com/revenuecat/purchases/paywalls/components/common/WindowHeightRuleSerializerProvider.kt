/*
 * Returns the WindowHeightRule condition's serializer from its companion through a zero-argument
 * function. A single shared provider instance is held in the companion.
 */
package com.revenuecat.purchases.paywalls.components.common

import kotlinx.serialization.KSerializer

internal class WindowHeightRuleSerializerProvider : Function0<KSerializer<ComponentOverride.Condition.WindowHeightRule>> {
    /**
     * Serializer for [ComponentOverride.Condition.WindowHeightRule], taken from its companion.
     */
    override operator fun invoke(): KSerializer<ComponentOverride.Condition.WindowHeightRule> {
        return ComponentOverride.Condition.WindowHeightRule.serializer()
    }

    companion object {
        val instance = WindowHeightRuleSerializerProvider()
    }
}
