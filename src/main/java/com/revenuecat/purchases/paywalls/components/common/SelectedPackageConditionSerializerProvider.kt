/*
 * Supplies the SelectedPackage condition's serializer, taken from its companion, through a
 * zero-argument function. A single shared provider instance lives in the companion for reuse.
 */
package com.revenuecat.purchases.paywalls.components.common

import kotlinx.serialization.KSerializer

internal class SelectedPackageConditionSerializerProvider : Function0<KSerializer<ComponentOverride.Condition.SelectedPackage>> {
    /**
     * Serializer for [ComponentOverride.Condition.SelectedPackage], taken from its companion.
     */
    override operator fun invoke(): KSerializer<ComponentOverride.Condition.SelectedPackage> {
        return ComponentOverride.Condition.SelectedPackage.serializer()
    }

    companion object {
        val instance = SelectedPackageConditionSerializerProvider()
    }
}
