package com.revenuecat.purchases.paywalls.components.common

import kotlinx.serialization.KSerializer

/**
 * Supplies the serializer of `ComponentOverride.Condition.Selected` when it is first needed.
 */
internal object SelectedSerializerProvider : () -> KSerializer<ComponentOverride.Condition.Selected> {
    /**
     * Unlike SelectedDescriptorProvider, this calls `serializer()` rather than building an
     * ObjectSerializer by hand.
     */
    override fun invoke(): KSerializer<ComponentOverride.Condition.Selected> =
        ComponentOverride.Condition.Selected.serializer()
}
