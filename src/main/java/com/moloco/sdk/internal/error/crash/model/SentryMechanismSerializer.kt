/*
 * Converts Mechanism to and from a structure of two required elements: type, a string, and
 * handled, a boolean. deserialize reads each element by index with the primitive element decoders.
 * It then throws MissingFieldException for any element that never appeared. serialize opens the
 * structure and lets Mechanism.writeSelf write both fields.
 */
package com.moloco.sdk.internal.error.crash.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
internal object SentryMechanismSerializer : GeneratedSerializer<Mechanism> {
    override val descriptor: SerialDescriptor
    override fun childSerializers(): Array<KSerializer<*>> {
        // Index 0 is the string type and index 1 is the boolean handled, matching the descriptor
        // order.
        return arrayOf(String.serializer(), Boolean.serializer())
    }

    override fun deserialize(decoder: Decoder): Mechanism {
        val d = descriptor
        val dec = decoder.beginStructure(d)

        var type: String? = null
        // Declared as Boolean? so that a missing element can be told apart from an explicit false.
        var handled: Boolean? = null

        loop@ while (true) {
            when (val index = dec.decodeElementIndex(d)) {
                CompositeDecoder.DECODE_DONE -> {
                    break@loop
                }
                0 -> type = dec.decodeStringElement(d, 0)
                1 -> handled = dec.decodeBooleanElement(d, 1)
                else -> throw UnknownFieldException(index)
            }
        }
        dec.endStructure(d)
        // type is checked first, so input missing both elements reports only "type"; input with
        // just "type":"generic" throws naming "handled".
        return Mechanism(
            type ?: throw MissingFieldException(listOf("type"), d.serialName),
            handled ?: throw MissingFieldException(listOf("handled"), d.serialName)
        )
    }

    override fun serialize(encoder: Encoder, value: Mechanism) {
        val d = descriptor
        val output = encoder.beginStructure(d)
        Mechanism.writeSelf(value, output, d)
        output.endStructure(d)
    }

    init {
        val serialDesc = PluginGeneratedSerialDescriptor("com.moloco.sdk.internal.error.crash.model.SentryMechanism", this, 2)
        serialDesc.addElement("type", isOptional = false)
        // Both elements are required in the descriptor, and deserialize enforces this with its
        // elvis throws.
        serialDesc.addElement("handled", isOptional = false)
        descriptor = serialDesc
    }
}
