/*
 * Reads and writes SizeConstraint.Fill, whose "min" and "max" bounds are both optional nullable
 * UInts. Decoding accepts either bound, both, or neither, and any bound not present stays null.
 * Encoding leaves out null bounds, so Fill(null, null) becomes an empty structure and decodes back
 * to the same value. Elements 0 and 1 must keep the same order in the descriptor,
 * childSerializers, deserialize and serialize.
 */
package com.revenuecat.purchases.paywalls.components.properties

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

/**
 * Serializer for [SizeConstraint.Fill] with the optional "min" and "max" elements.
 */
@OptIn(InternalSerializationApi::class)
internal object SizeConstraintFillSerializer : GeneratedSerializer<SizeConstraint.Fill> {

    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.revenuecat.purchases.paywalls.components.properties.SizeConstraint.Fill") {
            // isOptional lets formats accept input without this key, and the nullable descriptor
            // also permits an explicit null.
            element("min", UInt.serializer().nullable.descriptor, isOptional = true)
            element("max", UInt.serializer().nullable.descriptor, isOptional = true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        val uintSerializer = UInt.serializer()
        return arrayOf(uintSerializer.nullable, uintSerializer.nullable)
    }

    override fun deserialize(decoder: Decoder): SizeConstraint.Fill {
        val composite = decoder.beginStructure(descriptor)
        var min: UInt? = null
        var max: UInt? = null
        var reading = true
        while (reading) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> reading = false
                // An explicit null decodes to null here, so {"min": null, "max": 10} gives
                // Fill(null, 10u).
                0 -> min = composite.decodeNullableSerializableElement(descriptor, 0, UInt.serializer(), min)
                1 -> max = composite.decodeNullableSerializableElement(descriptor, 1, UInt.serializer(), max)
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // Unlike the color serializers, there is no missing-field check, so both bounds may be
        // null.
        return SizeConstraint.Fill(min, max)
    }

    /**
     * Fill(5u, null), for example, writes only element 0, "min".
     */
    override fun serialize(encoder: Encoder, value: SizeConstraint.Fill) {
        val composite = encoder.beginStructure(descriptor)
        // Absent bounds are left out.
        if (value.min != null) {
            composite.encodeNullableSerializableElement(descriptor, 0, UInt.serializer(), value.min)
        }
        if (value.max != null) {
            composite.encodeNullableSerializableElement(descriptor, 1, UInt.serializer(), value.max)
        }
        composite.endStructure(descriptor)
    }
}
