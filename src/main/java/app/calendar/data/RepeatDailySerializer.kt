/*
 * Reads and writes RepeatDaily as a one-element structure whose optional repeat element is handled
 * by RepeatRepeatSerializer. deserialize loops over element indices until the decoder reports
 * completion. It then passes a presence mask, the decoded value and a null marker to the model
 * constructor. serialize opens a structure and delegates the element writing to the model's
 * write$Self.
 */
package app.calendar.data

import com.fenbevik.my.calendar.arch.model.RepeatDaily
import com.fenbevik.my.calendar.arch.model.RepeatRepeat
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object RepeatDailySerializer : GeneratedSerializer<RepeatDaily> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.fenbevik.my.calendar.arch.model.RepeatDaily", this, 1
    ).apply {
        addElement("repeat", isOptional = true)
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(RepeatRepeatSerializer)

    override fun deserialize(decoder: Decoder): RepeatDaily {
        val dec = decoder.beginStructure(descriptor)

        // Bit mask of the elements that were present in the input
        var seen = 0
        var repeat: RepeatRepeat? = null

        loop@ while (true) {
            when (val i = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    repeat = dec.decodeSerializableElement(
                        descriptor, 0, RepeatRepeatSerializer, repeat
                    )
                    // With a single element the mask is either 0, when repeat is absent and stays
                    // null, or 1 once it has been read.
                    seen = 1
                }
                else -> throw UnknownFieldException(i)
            }
        }

        // Closes the structure opened above before the model is built from the collected values.
        dec.endStructure(descriptor)
        return RepeatDaily(seen, repeat, null)
    }

    override fun serialize(encoder: Encoder, value: RepeatDaily) {
        encoder.encodeStructure(descriptor) {
            RepeatDaily.`write$Self`(value, this, descriptor)
        }
    }
}
