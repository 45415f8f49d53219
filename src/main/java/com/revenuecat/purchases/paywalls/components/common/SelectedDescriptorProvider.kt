/*
 * Builds a kotlinx.serialization ObjectSerializer for the Selected singleton, with its fully
 * qualified serial name and no annotations; the file-level Suppress permits use of the library's
 * internal ObjectSerializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.revenuecat.purchases.paywalls.components.common

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Builds the object serializer of `ComponentOverride.Condition.Selected` when it is first needed.
 */
internal object SelectedDescriptorProvider : () -> KSerializer<ComponentOverride.Condition.Selected> {
    /**
     * Each call makes a new serializer, and decoding through any of them returns the same Selected
     * instance.
     */
    override fun invoke(): KSerializer<ComponentOverride.Condition.Selected> =
        ObjectSerializer(
            "com.revenuecat.purchases.paywalls.components.common.ComponentOverride.Condition.Selected",
            ComponentOverride.Condition.Selected,
            emptyArray<Annotation>(),
        )
}
