/*
 * Reads and writes ExceptionValues as a structure whose only element, "values", must be present.
 * Decoding loops over the indices the decoder reports until -1, then closes the structure and
 * rejects input that never supplied the list. Encoding hands the element writing to
 * ExceptionValues.writeSelf between beginStructure and endStructure. Both the child list and the
 * decode step use ExceptionValues.serializers[0], so that entry sets the list's element type.
 */
package com.moloco.sdk.internal.error.crash.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

// Serializer for ExceptionValues; its single "values" element is required.
@OptIn(InternalSerializationApi::class)
internal object ExceptionValuesSerializer : GeneratedSerializer<ExceptionValues> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.moloco.sdk.internal.error.crash.model.ExceptionValues", this, 1).also {
            // false marks the element as required, matching the missing-field check after
            // decoding.
            it.addElement("values", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(ExceptionValues.serializers[0])

    override fun deserialize(decoder: Decoder): ExceptionValues {
        val desc = descriptor
        val dec = decoder.beginStructure(desc)
        var values: List<*>? = null
        var done = false
        while (!done) {
            when (val index = dec.decodeElementIndex(desc)) {
                -1 -> done = true
                // If the key repeats, the last decoded list wins.
                0 -> values = dec.decodeSerializableElement(desc, 0, ExceptionValues.serializers[0], values) as List<*>
                else -> throw UnknownFieldException(index)
            }
        }
        dec.endStructure(desc)
        // Input without "values" fails here with a missing-field error.
        if (values == null) throwMissingFieldException(0, 1, desc)
        // throwMissingFieldException throws, so values is non-null here.
        return ExceptionValues(values = values!!)
    }

    override fun serialize(encoder: Encoder, value: ExceptionValues) {
        val out = encoder.beginStructure(descriptor)
        ExceptionValues.writeSelf(value, out, descriptor)
        out.endStructure(descriptor)
    }
}
