/*
 * Reads and writes RepeatDayOfWeek as two optional elements, a startBy string and a values list of
 * Int. deserialize starts both at null and overwrites whichever ones the decoder yields. It sets
 * bit 1 or bit 2 for each element read and hands that mask, the values and a null marker to the
 * model constructor. Writing delegates to the model's write$Self inside an opened structure.
 */
package app.calendar.data

import com.fenbevik.my.calendar.arch.model.RepeatDayOfWeek
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object RepeatDayOfWeekSerializer : GeneratedSerializer<RepeatDayOfWeek> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.fenbevik.my.calendar.arch.model.RepeatDayOfWeek", this, 2
    ).apply {
        addElement("startBy", isOptional = true)
        addElement("values", isOptional = true)
    }

    /**
     * The order matches the descriptor: the String serializer for index 0, and the model's lazily
     * held list serializer for index 1.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer(), RepeatDayOfWeek.`$childSerializers`[1].value)

    override fun deserialize(decoder: Decoder): RepeatDayOfWeek {
        val dec = decoder.beginStructure(descriptor)
        val serializers = RepeatDayOfWeek.`$childSerializers`

        // Bit mask of the elements that were present in the input
        var seen = 0
        var startBy: String? = null
        var values: List<Int>? = null

        // Example: input holding only startBy sets bit 1, so seen is 1 and values stays null. Both
        // elements present give seen = 3.
        loop@ while (true) {
            when (val i = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    startBy = dec.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    // The earlier list is passed as the previous value, so the serializer can
                    // build on it if the element repeats.
                    values = dec.decodeSerializableElement(
                        descriptor, 1, serializers[1].value, values
                    ) as List<Int>?
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(i)
            }
        }

        dec.endStructure(descriptor)
        return RepeatDayOfWeek(seen, startBy, values, null)
    }

    override fun serialize(encoder: Encoder, value: RepeatDayOfWeek) {
        encoder.encodeStructure(descriptor) {
            RepeatDayOfWeek.`write$Self`(value, this, descriptor)
        }
    }
}
