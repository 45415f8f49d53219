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
 * A serializer for WindowHeightRule shaped like plugin output, with two required elements,
 * "operator" at index 0 and "value" at index 1. It writes through the class's write$Self and
 * builds results through its serialization constructor.
 */
@OptIn(InternalRevenueCatAPI::class, InternalSerializationApi::class)
internal object WindowHeightRuleSerializer : GeneratedSerializer<ComponentOverride.Condition.WindowHeightRule> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.revenuecat.purchases.paywalls.components.common.ComponentOverride.Condition.WindowHeightRule",
        this,
        2,
    ).apply {
        addElement("operator", false)
        addElement("value", false)
    }

    /**
     * Entry 0 is taken from the rule class's own $childSerializers array, so the operator format
     * follows whatever that class declares. Entry 1 is the standard Double serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            ComponentOverride.Condition.WindowHeightRule.`$childSerializers`[0],
            Double.serializer()
        )
    }

    /**
     * The structure is opened with this descriptor, write$Self emits both fields into it, and it
     * is closed afterwards.
     */
    override fun serialize(encoder: Encoder, value: ComponentOverride.Condition.WindowHeightRule) {
        val descriptor = descriptor
        encoder.encodeStructure(descriptor) {
            ComponentOverride.Condition.WindowHeightRule.`write$Self`(value, this, descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): ComponentOverride.Condition.WindowHeightRule {
        val descriptor = descriptor
        // "operator" sets bit 0 and "value" sets bit 1. A full object ends with 3, and one
        // carrying only "operator" ends with 1, which the constructor treats as missing "value".
        var seenMask = 0
        var operator: ComponentOverride.ComparisonOperator? = null
        // A Double needs a starting value, so 0.0 is a placeholder. Presence is judged only from
        // seenMask.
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
                        // The cast depends on childSerializers keeping the operator serializer
                        // first. If the key occurs twice, the later decode overwrites operator.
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
                        // Decodes the element as a raw double instead of going through
                        // serializers[1].
                        value = decodeDoubleElement(descriptor, 1)
                        seenMask = seenMask or (1 shl 1)
                    }
                    else -> {
                        // Any index besides 0, 1 or DECODE_DONE throws, ending the decode.
                        throw UnknownFieldException(index)
                    }
                }
            }
        }
        // The serialization constructor reports missing fields from the seen mask.
        return ComponentOverride.Condition.WindowHeightRule(seenMask, operator, value, null)
    }
}
