/*
 * Builds a kotlinx.serialization ObjectSerializer for the Unsupported singleton, with its fully
 * qualified serial name and no annotations; the file-level Suppress allows the library's internal
 * ObjectSerializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.revenuecat.purchases.paywalls.components.common

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Builds the object serializer of `ComponentOverride.Condition.Unsupported` when it is first needed.
 */
internal object UnsupportedDescriptorProvider : () -> KSerializer<ComponentOverride.Condition.Unsupported> {
    /**
     * A new serializer is made on each call, and every one of them decodes to the same Unsupported
     * instance.
     */
    override fun invoke(): KSerializer<ComponentOverride.Condition.Unsupported> =
        ObjectSerializer(
            "com.revenuecat.purchases.paywalls.components.common.ComponentOverride.Condition.Unsupported",
            ComponentOverride.Condition.Unsupported,
            emptyArray<Annotation>(),
        )
}
