package com.revenuecat.purchases.paywalls.components.common

import kotlinx.serialization.KSerializer

/**
 * Supplies the serializer of `ComponentOverride.Condition.Expanded` when it is first needed.
 */
internal object ExpandedSerializerProvider : () -> KSerializer<ComponentOverride.Condition.Expanded> {
    /**
     * Holds no cached instance; each call returns whatever `serializer()` gives back.
     */
    override fun invoke(): KSerializer<ComponentOverride.Condition.Expanded> =
        ComponentOverride.Condition.Expanded.serializer()
}
