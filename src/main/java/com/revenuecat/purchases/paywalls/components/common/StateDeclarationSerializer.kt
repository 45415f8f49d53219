// PluginGeneratedSerialDescriptor is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.revenuecat.purchases.paywalls.components.common

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.json.JsonPrimitive

/**
 * A hand-written serializer for StateDeclaration that follows the plugin's generated shape. It has
 * a fixed two-element descriptor and child serializers by index, writes through the class's own
 * write$Self and reads into its serialization constructor.
 */
@OptIn(InternalSerializationApi::class)
internal object StateDeclarationSerializer : GeneratedSerializer<StateDeclaration> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.revenuecat.purchases.paywalls.components.common.StateDeclaration",
        this,
        2,
    ).apply {
        // Element indexes follow addElement order, with "type" at 0 and "default" at 1. Passing
        // false marks both as required.
        addElement("type", false)
        addElement("default", false)
    }

    /**
     * The order must match the descriptor's indexes, because deserialize casts serializers[0] and
     * serializers[1] to the types of those two fields.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            ValueTypeSerializer,
            JsonPrimitive.serializer()
        )
    }

    override fun serialize(encoder: Encoder, value: StateDeclaration) {
        val descriptor = descriptor
        // Inside the lambda the composite encoder is this, and write$Self emits each field of
        // value into it before the structure is closed.
        encoder.encodeStructure(descriptor) {
            StateDeclaration.`write$Self`(value, this, descriptor)
        }
    }

    /**
     * Fields start null and stay null unless their index is read, so an absent key shows up only
     * as a clear bit in seenMask.
     */
    override fun deserialize(decoder: Decoder): StateDeclaration {
        val descriptor = descriptor
        // Bit 0 records "type" and bit 1 records "default". With both present the mask ends at 3;
        // with only "type" it ends at 1.
        var seenMask = 0
        var type: StateDeclaration.ValueType? = null
        var default: JsonPrimitive? = null
        decoder.decodeStructure(descriptor) {
            val serializers = childSerializers()
            var shouldContinue = true
            while (shouldContinue) {
                // Reads indexes until DECODE_DONE. A key that repeats is decoded again and
                // overwrites its field, while its bit simply stays set.
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> {
                        shouldContinue = false
                    }
                    0 -> {
                        @Suppress("UNCHECKED_CAST")
                        type = decodeSerializableElement(
                            descriptor = descriptor,
                            index = 0,
                            deserializer = serializers[0] as KSerializer<StateDeclaration.ValueType>,
                            previousValue = type
                        )
                        seenMask = seenMask or (1 shl 0)
                    }
                    1 -> {
                        default = decodeSerializableElement(
                            descriptor = descriptor,
                            index = 1,
                            deserializer = serializers[1] as KSerializer<JsonPrimitive>,
                            previousValue = default
                        )
                        seenMask = seenMask or (1 shl 1)
                    }
                    else -> {
                        // Any index outside the two declared elements aborts decoding.
                        throw UnknownFieldException(index)
                    }
                }
            }
        }
        // The serialization constructor reports missing fields from the seen mask.
        return StateDeclaration(seenMask, type, default, null)
    }
}
