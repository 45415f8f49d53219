/*
 * Reads and writes a ColorInfo.Hex as a one-field structure whose Int color goes through
 * HexColorSerializer. deserialize loops over the element indices the decoder reports and marks
 * "value" in a bit mask when it is read. A mask without that bit throws before any result is
 * built. serialize opens the structure, writes the color as element 0, and closes it.
 */
package com.revenuecat.purchases.paywalls.components.properties

import colorserializers.HexColorSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Serializer for [ColorInfo.Hex], written under the serial name "hex" with one required "value" element.
 */
@OptIn(InternalSerializationApi::class)
internal object ColorInfoHexSerializer : GeneratedSerializer<ColorInfo.Hex> {

    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("hex") {
        element("value", HexColorSerializer.descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(HexColorSerializer)

    override fun deserialize(decoder: Decoder): ColorInfo.Hex {
        val composite = decoder.beginStructure(descriptor)
        var seen = 0
        // If "value" never arrives, the mask check at the end throws, so this initial 0 is never
        // returned.
        var color = 0
        var reading = true
        while (reading) {
            // The loop ends only on DECODE_DONE, and any index other than 0 throws
            // UnknownFieldException.
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> reading = false
                0 -> {
                    color = composite.decodeSerializableElement(descriptor, 0, HexColorSerializer, color)
                    seen = seen or 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // "value" is required.
        if ((seen and 1) != 1) throwMissingFieldException(seen, 1, descriptor)
        // Reaching this line means bit 0 of seen is set, so color holds the decoded value.
        return ColorInfo.Hex(color)
    }

    override fun serialize(encoder: Encoder, value: ColorInfo.Hex) {
        val composite = encoder.beginStructure(descriptor)
        // The stored Int is written in whatever form HexColorSerializer produces.
        composite.encodeSerializableElement(descriptor, 0, HexColorSerializer, value.value)
        composite.endStructure(descriptor)
    }
}
