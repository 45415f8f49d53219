/*
 * Supplies the WindowWidthRule condition's serializer, taken from its companion, when called with
 * no arguments. The companion keeps one shared provider instance for reuse.
 */
package com.revenuecat.purchases.paywalls.components.common

import kotlinx.serialization.KSerializer

internal class WindowWidthRuleSerializerProvider : Function0<KSerializer<ComponentOverride.Condition.WindowWidthRule>> {
    /**
     * Serializer for [ComponentOverride.Condition.WindowWidthRule], taken from its companion.
     */
    override operator fun invoke(): KSerializer<ComponentOverride.Condition.WindowWidthRule> {
        return ComponentOverride.Condition.WindowWidthRule.serializer()
    }

    companion object {
        val instance = WindowWidthRuleSerializerProvider()
    }
}
