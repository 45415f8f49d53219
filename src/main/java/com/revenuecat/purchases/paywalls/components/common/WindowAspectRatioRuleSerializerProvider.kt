/*
 * Supplies the WindowAspectRatioRule condition's serializer, taken from its companion, when
 * invoked with no arguments. The companion stores one shared provider instance for callers to
 * reuse.
 */
package com.revenuecat.purchases.paywalls.components.common

import kotlinx.serialization.KSerializer

internal class WindowAspectRatioRuleSerializerProvider : Function0<KSerializer<ComponentOverride.Condition.WindowAspectRatioRule>> {
    /**
     * Serializer for [ComponentOverride.Condition.WindowAspectRatioRule], taken from its companion.
     */
    override operator fun invoke(): KSerializer<ComponentOverride.Condition.WindowAspectRatioRule> {
        return ComponentOverride.Condition.WindowAspectRatioRule.serializer()
    }

    companion object {
        val instance = WindowAspectRatioRuleSerializerProvider()
    }
}
