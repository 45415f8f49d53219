// PluginGeneratedSerialDescriptor is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.revenuecat.purchases.paywalls.components.common

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * A serializer for WindowAspectRatioRule in the plugin's generated style, with two required
 * elements, "operator" at index 0 and "value" at index 1. It encodes through the class's
 * write$Self and decodes into its serialization constructor.
 */
@OptIn(InternalRevenueCatAPI::class, InternalSerializationApi::class)
internal object WindowAspectRatioRuleSerializer : GeneratedSerializer<ComponentOverride.Condition.WindowAspectRatioRule> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.revenuecat.purchases.paywalls.components.common.ComponentOverride.Condition.WindowAspectRatioRule",
        this,
        2,
    ).apply {
        addElement("operator", false)
        addElement("value", false)
    }

    /**
     * Index 0 reuses the first serializer in the rule class's own $childSerializers array, so
     * operator encoding stays in step with that class. Index 1 is the built-in Double serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            ComponentOverride.Condition.WindowAspectRatioRule.`$childSerializers`[0],
            Double.serializer()
        )
    }

    /**
     * Opens a structure for the descriptor, lets write$Self write both fields, then closes it.
     */
    override fun serialize(encoder: Encoder, value: ComponentOverride.Condition.WindowAspectRatioRule) {
        val descriptor = descriptor
        encoder.encodeStructure(descriptor) {
            ComponentOverride.Condition.WindowAspectRatioRule.`write$Self`(value, this, descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): ComponentOverride.Condition.WindowAspectRatioRule {
        val descriptor = descriptor
        // Bit 0 marks "operator" and bit 1 marks "value". Input with both keys ends at 3, and
        // input lacking "value" leaves the mask at 1.
        var seenMask = 0
        var operator: ComponentOverride.ComparisonOperator? = null
        // Starts at 0.0 because a Double cannot be null. The mask, not this value, tells whether
        // the key was present.
        var value = 0.0
        decoder.decodeStructure(descriptor) {
            val serializers = childSerializers()
            var shouldContinue = true
            while (shouldContinue) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> {
                        shouldContinue = false
                    }
                    0 -> {
                        // The unchecked cast holds only while childSerializers keeps the operator
                        // serializer at index 0. A repeated key decodes again and replaces
                        // operator.
                        @Suppress("UNCHECKED_CAST")
                        operator = decodeSerializableElement(
                            descriptor = descriptor,
                            index = 0,
                            deserializer = serializers[0] as KSerializer<ComponentOverride.ComparisonOperator>,
                            previousValue = operator
                        )
                        seenMask = seenMask or (1 shl 0)
                    }
                    1 -> {
                        // Reads the number directly as a primitive double, bypassing the child
                        // serializer at index 1.
                        value = decodeDoubleElement(descriptor, 1)
                        seenMask = seenMask or (1 shl 1)
                    }
                    else -> {
                        // Indexes other than 0, 1 and DECODE_DONE stop decoding with this
                        // exception.
                        throw UnknownFieldException(index)
                    }
                }
            }
        }
        // The serialization constructor reports missing fields from the seen mask.
        return ComponentOverride.Condition.WindowAspectRatioRule(seenMask, operator, value, null)
    }
}
