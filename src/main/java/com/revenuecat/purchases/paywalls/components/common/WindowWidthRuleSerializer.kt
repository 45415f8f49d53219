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
 * A serializer for WindowWidthRule written in the generated-serializer pattern, with "operator" at
 * index 0 and "value" at index 1, both required. Encoding goes through write$Self, and decoding
 * ends in the class's serialization constructor.
 */
@OptIn(InternalRevenueCatAPI::class, InternalSerializationApi::class)
internal object WindowWidthRuleSerializer : GeneratedSerializer<ComponentOverride.Condition.WindowWidthRule> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.revenuecat.purchases.paywalls.components.common.ComponentOverride.Condition.WindowWidthRule",
        this,
        2,
    ).apply {
        addElement("operator", false)
        addElement("value", false)
    }

    /**
     * The first entry reuses index 0 of the rule class's $childSerializers, keeping operator
     * handling in line with that class. The second is Double's built-in serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            ComponentOverride.Condition.WindowWidthRule.`$childSerializers`[0],
            Double.serializer()
        )
    }

    /**
     * write$Self writes both fields between the structure's begin and end calls made by
     * encodeStructure.
     */
    override fun serialize(encoder: Encoder, value: ComponentOverride.Condition.WindowWidthRule) {
        val descriptor = descriptor
        encoder.encodeStructure(descriptor) {
            ComponentOverride.Condition.WindowWidthRule.`write$Self`(value, this, descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): ComponentOverride.Condition.WindowWidthRule {
        val descriptor = descriptor
        // Bit 0 stands for "operator" and bit 1 for "value". Both keys give 3, while a payload
        // with only "value" gives 2, leaving "operator" reported as missing.
        var seenMask = 0
        var operator: ComponentOverride.ComparisonOperator? = null
        // Primitive doubles cannot be null, so 0.0 only fills the slot. Whether "value" arrived is
        // known from the mask.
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
                        // Casting serializers[0] is correct only while childSerializers lists the
                        // operator serializer first. A duplicate key is decoded again and the last
                        // value wins.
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
                        // Takes the double straight from the decoder, without the child serializer
                        // at index 1.
                        value = decodeDoubleElement(descriptor, 1)
                        seenMask = seenMask or (1 shl 1)
                    }
                    else -> {
                        // Indexes other than 0, 1 and DECODE_DONE end decoding with this
                        // exception.
                        throw UnknownFieldException(index)
                    }
                }
            }
        }
        // The serialization constructor reports missing fields from the seen mask.
        return ComponentOverride.Condition.WindowWidthRule(seenMask, operator, value, null)
    }
}
