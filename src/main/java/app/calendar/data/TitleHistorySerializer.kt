/*
 * Reads and writes TitleHistory as three elements, a String title, an Int color and a Boolean pin,
 * each marked as not optional in the descriptor. deserialize keeps plain defaults and replaces
 * them as elements arrive, in any order. It records each element in a mask that is given to the
 * model constructor. serialize delegates to the model's write$Self.
 */
package app.calendar.data

import com.fenbevik.my.calendar.arch.model.TitleHistory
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
object TitleHistorySerializer : GeneratedSerializer<TitleHistory> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.fenbevik.my.calendar.arch.model.TitleHistory", this, 3
    ).apply {
        addElement("title", isOptional = false)
        addElement("color", isOptional = false)
        addElement("pin", isOptional = false)
    }

    /**
     * Primitive serializers are listed in descriptor order, and no lazily held model serializers
     * are needed here.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer(), Int.serializer(), Boolean.serializer())

    override fun deserialize(decoder: Decoder): TitleHistory {
        val dec = decoder.beginStructure(descriptor)

        // Bit mask of the elements that were present in the input
        var seen = 0
        var title: String? = null
        // color and pin start at 0 and false, so without the mask an absent value looks like a
        // real one.
        var color = 0
        var pin = false

        // Example: input with title and pin but no color yields seen = 5, leaving the bit for the
        // required color unset.
        loop@ while (true) {
            when (val i = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    title = dec.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    color = dec.decodeIntElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    pin = dec.decodeBooleanElement(descriptor, 2)
                    seen = seen or 4
                }
                else -> throw UnknownFieldException(i)
            }
        }

        dec.endStructure(descriptor)
        return TitleHistory(seen, title, color, pin, null)
    }

    override fun serialize(encoder: Encoder, value: TitleHistory) {
        encoder.encodeStructure(descriptor) {
            TitleHistory.`write$Self`(value, this, descriptor)
        }
    }
}
