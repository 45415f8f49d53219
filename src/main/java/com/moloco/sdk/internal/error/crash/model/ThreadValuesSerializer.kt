/*
 * Converts ThreadValues to and from a single-element structure named values, in the shape of a
 * plugin-generated kotlinx serializer. The list serializer comes from ThreadValues.serializers at
 * index 0, both in childSerializers and in deserialize. deserialize records whether values
 * appeared as bit 0x1 of flags and hands flags and the list to the ThreadValues constructor.
 * serialize places ThreadValues.write between beginStructure and endStructure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.moloco.sdk.internal.error.crash.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
internal object ThreadValuesSerializer : GeneratedSerializer<ThreadValues> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.moloco.sdk.internal.error.crash.model.ThreadValues", this, 1).apply {
            addElement("values", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = ThreadValues.serializers
        return arrayOf(serializers[0])
    }

    override fun deserialize(decoder: Decoder): ThreadValues {
        val desc = descriptor
        val compositeDecoder = decoder.beginStructure(desc)
        val serializers = ThreadValues.serializers
        var values: List<SentryStackFrames?>? = null
        var flags = 0
        var decoding = true
        while (decoding) {
            when (val index = compositeDecoder.decodeElementIndex(desc)) {
                -1 -> decoding = false
                0 -> {
                    @Suppress("UNCHECKED_CAST")
                    values = compositeDecoder.decodeSerializableElement(desc, 0, serializers[0], values) as List<SentryStackFrames?>?
                    flags = flags or 0x1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(desc)
        // With no values element in the input, flags stays 0 and values stays null; with it, flags
        // is 0x1.
        return ThreadValues(flags, values)
    }

    override fun serialize(
        encoder: Encoder,
        value: ThreadValues,
    ) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        ThreadValues.write(value, output, desc)
        output.endStructure(desc)
    }
}
