/*
 * Hand-written serializer for SentryStacktrace, whose only element is the required "frames" list.
 * Each frame is handled by SentryStackFrameSerializer through a list serializer. Decoding fails
 * when "frames" is absent, and encoding always writes it.
 */
package com.moloco.sdk.internal.error.crash.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
internal object SentryStacktraceSerializer : GeneratedSerializer<SentryStacktrace> {

    /**
     * Built once and shared by childSerializers, deserialize and serialize, so all three agree on
     * how the list of frames is encoded.
     */
    private val framesSerializer: KSerializer<List<SentryStackFrame>> = ListSerializer(SentryStackFrameSerializer)

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.moloco.sdk.internal.error.crash.model.SentryStacktrace", this, 1).apply {
            addElement("frames", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(framesSerializer)

    override fun deserialize(decoder: Decoder): SentryStacktrace {
        val input = decoder.beginStructure(descriptor)
        var decoding = true
        var seen = 0
        var frames: List<SentryStackFrame>? = null
        while (decoding) {
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> decoding = false
                0 -> {
                    frames = input.decodeSerializableElement(descriptor, 0, framesSerializer, frames)
                    // With a single element, setting seen to 1 is the same as setting bit 0. If
                    // "frames" repeats, the earlier list is passed in as the previous value.
                    seen = 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // "frames" is required
        if ((seen and 1) != 1) {
            // Reached when the input object has no "frames" key at all; an empty list still counts
            // as present.
            throwMissingFieldException(seen, 1, descriptor)
        }
        // frames is non-null here, because bit 0 is only set right after the list has been decoded
        // and assigned.
        return SentryStacktrace(frames!!)
    }

    override fun serialize(encoder: Encoder, value: SentryStacktrace) {
        val output = encoder.beginStructure(descriptor)
        output.encodeSerializableElement(descriptor, 0, framesSerializer, value.frames)
        output.endStructure(descriptor)
    }
}
