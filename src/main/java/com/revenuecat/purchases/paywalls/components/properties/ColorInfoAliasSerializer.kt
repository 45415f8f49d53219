/*
 * Reads and writes a ColorInfo.Alias as a structure with a single field, whose content is handled
 * by ColorAliasSerializer. deserialize asks the decoder for element indices until DECODE_DONE and
 * records each field it sees in a bit mask. It then checks that mask before it builds the result.
 * serialize writes the one field back. beginStructure and endStructure bracket every read and
 * write of elements.
 */
package com.revenuecat.purchases.paywalls.components.properties

import aliasserializers.ColorAliasSerializer
import com.revenuecat.purchases.ColorAlias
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
 * Serializer for [ColorInfo.Alias], written under the serial name "alias" with one required "value" element.
 */
@OptIn(InternalSerializationApi::class)
internal object ColorInfoAliasSerializer : GeneratedSerializer<ColorInfo.Alias> {

    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("alias") {
        element("value", ColorAliasSerializer.descriptor)
    }

    /**
     * The position in this array matches the element index in the descriptor, so
     * ColorAliasSerializer belongs to element 0.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(ColorAliasSerializer)

    override fun deserialize(decoder: Decoder): ColorInfo.Alias {
        val composite = decoder.beginStructure(descriptor)
        // Bit 0 is set once "value" is read, so an empty input such as {} leaves seen at 0 and
        // fails the check after the loop.
        var seen = 0
        var alias: ColorAlias? = null
        var reading = true
        while (reading) {
            // Any index other than 0 or DECODE_DONE throws UnknownFieldException.
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> reading = false
                0 -> {
                    alias = composite.decodeSerializableElement(descriptor, 0, ColorAliasSerializer, alias)
                    seen = seen or 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // "value" is required.
        if ((seen and 1) != 1) throwMissingFieldException(seen, 1, descriptor)
        // The mask check above guarantees that alias was assigned before this line is reached.
        return ColorInfo.Alias(alias!!)
    }

    override fun serialize(encoder: Encoder, value: ColorInfo.Alias) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeSerializableElement(descriptor, 0, ColorAliasSerializer, value.value)
        composite.endStructure(descriptor)
    }
}
