/*
 * Converts ExceptionInfo to and from a structure of six elements. type is required; module, value,
 * thread_id, mechanism and stacktrace are optional and nullable. deserialize reads the elements
 * present by index, delegating mechanism and stacktrace to their own serializers. It then builds
 * ExceptionInfo and fails if type never appeared. serialize opens the structure and lets
 * ExceptionInfo.writeSelf write the fields. The names given in init are the keys read and written.
 */
package com.moloco.sdk.internal.error.crash.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
internal object SentryExceptionSerializer : GeneratedSerializer<ExceptionInfo> {
    override val descriptor: SerialDescriptor
    override fun childSerializers(): Array<KSerializer<*>> {
        // Positions 0 to 5 follow descriptor order; only type, at 0, is non-nullable.
        return arrayOf(
            String.serializer(),
            String.serializer().nullable,
            String.serializer().nullable,
            Long.serializer().nullable,
            SentryMechanismSerializer.nullable,
            SentryStacktraceSerializer.nullable
        )
    }

    override fun deserialize(decoder: Decoder): ExceptionInfo {
        val d = descriptor
        val dec = decoder.beginStructure(d)

        // All start null; only type is checked after the loop, while the other five may stay null.
        var type: String? = null
        var module: String? = null
        var value: String? = null
        var threadId: Long? = null
        var mechanism: Mechanism? = null
        var stackTrace: Stacktrace? = null

        while (true) {
            when (val index = dec.decodeElementIndex(d)) {
                CompositeDecoder.DECODE_DONE -> {
                    break
                }
                // type is the one non-nullable element, so it is read with the plain string
                // decoder instead of the nullable form used for the rest.
                0 -> type = dec.decodeStringElement(d, 0)
                1 -> module = dec.decodeNullableSerializableElement(d, 1, String.serializer(), module)
                2 -> value = dec.decodeNullableSerializableElement(d, 2, String.serializer(), value)
                // The thread id is decoded as a nullable Long.
                3 -> threadId = dec.decodeNullableSerializableElement(d, 3, Long.serializer(), threadId)
                4 -> mechanism = dec.decodeNullableSerializableElement(d, 4, SentryMechanismSerializer, mechanism)
                5 -> stackTrace = dec.decodeNullableSerializableElement(d, 5, SentryStacktraceSerializer, stackTrace)
                else -> throw UnknownFieldException(index)
            }
        }
        dec.endStructure(d)
        // Input with only "type":"IllegalStateException" gives an ExceptionInfo whose other five
        // fields are null; input lacking type throws MissingFieldException naming "type".
        return ExceptionInfo(
            type ?: throw MissingFieldException(listOf("type"), d.serialName),
            module,
            value,
            threadId,
            mechanism,
            stackTrace
        )
    }

    override fun serialize(encoder: Encoder, value: ExceptionInfo) {
        val d = descriptor
        val output = encoder.beginStructure(d)
        ExceptionInfo.writeSelf(value, output, d)
        output.endStructure(d)
    }

    init {
        val serialDesc = PluginGeneratedSerialDescriptor("com.moloco.sdk.internal.error.crash.model.SentryException", this, 6)
        serialDesc.addElement("type", isOptional = false)
        serialDesc.addElement("module", isOptional = true)
        serialDesc.addElement("value", isOptional = true)
        // The key is the snake-case thread_id, not threadId, so renaming it here changes the key
        // expected in the input.
        serialDesc.addElement("thread_id", isOptional = true)
        serialDesc.addElement("mechanism", isOptional = true)
        serialDesc.addElement("stacktrace", isOptional = true)
        descriptor = serialDesc
    }
}
