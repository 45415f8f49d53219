/*
 * Hand-written serializer for SentryThread with four elements: "id" and "crashed" are required,
 * "name" and "stacktrace" are optional and nullable. A nested stacktrace is handled by
 * SentryStacktraceSerializer, so decoding a thread also decodes its frames. Decoding tracks the
 * elements it reads in a bitmask, and encoding leaves out null optional elements unless the format
 * asks for defaults.
 */
package com.moloco.sdk.internal.error.crash.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
internal object SentryThreadSerializer : GeneratedSerializer<SentryThread> {

    /**
     * Element indexes 0 to 3 follow the order of these calls, and deserialize and serialize use
     * those same numbers. The boolean flags mark "name" and "stacktrace" as optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.moloco.sdk.internal.error.crash.model.SentryThread", this, 4).apply {
            addElement("id", false)
            addElement("crashed", false)
            addElement("name", true)
            addElement("stacktrace", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Long.serializer(),
        Boolean.serializer(),
        String.serializer().nullable,
        SentryStacktraceSerializer.nullable,
    )

    /**
     * id = 0 and crashed = false are placeholders. The check after the loop means they are only
     * returned when both values were actually read from the input. name and stacktrace stay null
     * when their keys are absent.
     */
    override fun deserialize(decoder: Decoder): SentryThread {
        val input = decoder.beginStructure(descriptor)
        var seen = 0
        var crashed = false
        var id = 0L
        var name: String? = null
        var stacktrace: SentryStacktrace? = null
        var decoding = true
        while (decoding) {
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> decoding = false
                0 -> {
                    id = input.decodeLongElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    crashed = input.decodeBooleanElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    name = input.decodeNullableSerializableElement(descriptor, 2, String.serializer(), name)
                    seen = seen or 4
                }
                3 -> {
                    stacktrace = input.decodeNullableSerializableElement(descriptor, 3, SentryStacktraceSerializer, stacktrace)
                    seen = seen or 8
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // "id" (bit 0) and "crashed" (bit 1) are required
        if ((seen and 3) != 3) {
            // Example: input with "id" and "name" only gives seen = 1 or 4 = 5, and 5 and 3 = 1,
            // which is not 3, so this throws because "crashed" is missing.
            throwMissingFieldException(seen, 3, descriptor)
        }
        return SentryThread(id, crashed, name, stacktrace)
    }

    /**
     * Writes id and crashed every time, then the optional elements in descriptor order.
     */
    override fun serialize(encoder: Encoder, value: SentryThread) {
        val output = encoder.beginStructure(descriptor)
        output.encodeLongElement(descriptor, 0, value.id)
        output.encodeBooleanElement(descriptor, 1, value.crashed)
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.name != null) {
            output.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.name)
        }
        // A null stacktrace is left out, so the thread is written without a "stacktrace" key.
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.stacktrace != null) {
            output.encodeNullableSerializableElement(descriptor, 3, SentryStacktraceSerializer, value.stacktrace)
        }
        output.endStructure(descriptor)
    }
}
