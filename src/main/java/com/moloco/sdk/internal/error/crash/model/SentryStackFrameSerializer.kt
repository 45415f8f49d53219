/*
 * Hand-written kotlinx.serialization serializer for SentryStackFrame, in the shape of a
 * plugin-generated one. The descriptor fixes six element names and positions, and deserialize and
 * serialize address elements by those same indexes. Decoding records each element it reads in a
 * bitmask, then rejects input without "function" or "in_app". Encoding always writes the two
 * required elements and writes the four optional ones only when they are set, or when the format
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
internal object SentryStackFrameSerializer : GeneratedSerializer<SentryStackFrame> {

    /**
     * Element indexes 0 to 5 come from the order of the addElement calls. The boolean marks an
     * element as optional, so only "function" and "in_app" are required. Reordering these lines
     * changes the meaning of every index used below.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.moloco.sdk.internal.error.crash.model.SentryStackFrame", this, 6).apply {
            addElement("function", false)
            addElement("module", true)
            addElement("filename", true)
            addElement("lineno", true)
            addElement("native", true)
            addElement("in_app", false)
        }

    /**
     * Must line up index by index with the descriptor: the required elements use non-null
     * serializers and the optional ones use nullable serializers.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer().nullable,
        String.serializer().nullable,
        Int.serializer().nullable,
        Boolean.serializer().nullable,
        Boolean.serializer(),
    )

    /**
     * Reads elements in whatever order the decoder returns them. seen gets bit i when element i is
     * read, for example 1 for "function" and 0x20 for "in_app". The locals start as placeholders
     * that are only returned once the required bits are set.
     */
    override fun deserialize(decoder: Decoder): SentryStackFrame {
        val input = decoder.beginStructure(descriptor)
        var seen = 0
        var inApp = false
        var function: String? = null
        var module: String? = null
        var filename: String? = null
        var lineno: Int? = null
        var native: Boolean? = null
        var decoding = true
        while (decoding) {
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> decoding = false
                0 -> {
                    function = input.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    // Passing the current value as the previous one lets formats that support
                    // merging combine a repeated element. Otherwise the last occurrence wins.
                    module = input.decodeNullableSerializableElement(descriptor, 1, String.serializer(), module)
                    seen = seen or 2
                }
                2 -> {
                    filename = input.decodeNullableSerializableElement(descriptor, 2, String.serializer(), filename)
                    seen = seen or 4
                }
                3 -> {
                    lineno = input.decodeNullableSerializableElement(descriptor, 3, Int.serializer(), lineno)
                    seen = seen or 8
                }
                4 -> {
                    native = input.decodeNullableSerializableElement(descriptor, 4, Boolean.serializer(), native)
                    seen = seen or 0x10
                }
                5 -> {
                    inApp = input.decodeBooleanElement(descriptor, 5)
                    seen = seen or 0x20
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // "function" (bit 0) and "in_app" (bit 5) are required
        if ((seen and 0x21) != 0x21) {
            // Example: input with only "function" and "lineno" gives seen = 1 or 8 = 9, and 9 and
            // 0x21 = 1, which is not 0x21, so this throws and names "in_app" as missing.
            throwMissingFieldException(seen, 0x21, descriptor)
        }
        // function cannot be null here because bit 0 passed the check above, which only happens
        // after decodeStringElement has set it.
        return SentryStackFrame(function!!, module, filename, lineno, native, inApp)
    }

    /**
     * Writes the required "function" first and the required "in_app" last. Each optional element
     * is skipped when it is null, unless the format's settings ask for defaults to be encoded.
     */
    override fun serialize(encoder: Encoder, value: SentryStackFrame) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.function)
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.module != null) {
            output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.module)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.filename != null) {
            output.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.filename)
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.lineno != null) {
            output.encodeNullableSerializableElement(descriptor, 3, Int.serializer(), value.lineno)
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.native != null) {
            output.encodeNullableSerializableElement(descriptor, 4, Boolean.serializer(), value.native)
        }
        output.encodeBooleanElement(descriptor, 5, value.inApp)
        output.endStructure(descriptor)
    }
}
