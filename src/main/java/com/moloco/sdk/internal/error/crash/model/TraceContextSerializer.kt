/*
 * Converts TraceContext to and from a two-element structure with the string fields trace_id and
 * span_id, in the shape of a plugin-generated kotlinx serializer. deserialize reads the elements
 * in any order, marks each one it sees in flags, and passes flags with both strings to the
 * TraceContext constructor. serialize opens the structure, lets TraceContext.write emit the fields
 * and then closes it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.moloco.sdk.internal.error.crash.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
internal object TraceContextSerializer : GeneratedSerializer<TraceContext> {
    /**
     * Both elements are registered as not optional, and their indices 0 and 1 are the ones matched
     * in deserialize.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.moloco.sdk.internal.error.crash.model.TraceContext", this, 2).apply {
            addElement("trace_id", false)
            addElement("span_id", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer(), String.serializer())
    }

    override fun deserialize(decoder: Decoder): TraceContext {
        val desc = descriptor
        val composite = decoder.beginStructure(desc)
        var flags = 0
        var traceId: String? = null
        var spanId: String? = null
        var decoding = true

        while (decoding) {
            val index = composite.decodeElementIndex(desc)
            when (index) {
                0 -> {
                    traceId = composite.decodeStringElement(desc, 0)
                    flags = flags or 0x1
                }
                1 -> {
                    spanId = composite.decodeStringElement(desc, 1)
                    flags = flags or 0x2
                }
                -1 -> decoding = false
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(desc)
        // Example: input with only trace_id yields flags 0x1 and a null spanId; with both fields,
        // flags is 0x3.
        return TraceContext(flags, traceId, spanId)
    }

    override fun serialize(
        encoder: Encoder,
        value: TraceContext,
    ) {
        val desc = descriptor
        val composite = encoder.beginStructure(desc)
        TraceContext.write(value, composite, desc)
        composite.endStructure(desc)
    }
}
