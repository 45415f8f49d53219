/*
 * Converts RepeatMonthly to and from any kotlinx.serialization format as a structure of three
 * elements, repeat, byDate and weekday, each handed to its own element serializer. The descriptor,
 * childSerializers, deserialize and serialize all use the same index order 0, 1, 2, so reordering
 * an element in one place must be matched in every other.
 */
package app.calendar.data

import com.fenbevik.my.calendar.arch.model.RepeatByDate
import com.fenbevik.my.calendar.arch.model.RepeatMonthly
import com.fenbevik.my.calendar.arch.model.RepeatRepeat
import com.fenbevik.my.calendar.arch.model.RepeatWeekDay
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object RepeatMonthlySerializer : GeneratedSerializer<RepeatMonthly> {

    /**
     * Declares exactly three elements. The count passed here must equal the number of addElement
     * calls, and each true flag marks its element optional, so input that omits a key still
     * decodes.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.fenbevik.my.calendar.arch.model.RepeatMonthly",
            this,
            3
        ).apply {
            addElement("repeat", true)
            addElement("byDate", true)
            addElement("weekday", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(RepeatRepeatSerializer, RepeatByDateSerializer, RepeatWeekDaySerializer)

    override fun deserialize(decoder: Decoder): RepeatMonthly {
        val decoder = decoder.beginStructure(descriptor)
        var repeat: RepeatRepeat? = null
        var byDate: RepeatByDate? = null
        var weekday: RepeatWeekDay? = null

        // Reads elements in whatever order the input gives them until DECODE_DONE. A key that
        // appears twice is decoded again and the later value kept, while any index outside 0..2
        // throws UnknownFieldException.
        while (true) {
            val index = decoder.decodeElementIndex(descriptor)
            if (index == CompositeDecoder.DECODE_DONE) break
            when (index) {
                0 -> repeat = decoder.decodeSerializableElement(descriptor, 0, RepeatRepeatSerializer, repeat)
                1 -> byDate = decoder.decodeSerializableElement(descriptor, 1, RepeatByDateSerializer, byDate)
                2 -> weekday = decoder.decodeSerializableElement(descriptor, 2, RepeatWeekDaySerializer, weekday)
                else -> throw UnknownFieldException(index)
            }
        }

        decoder.endStructure(descriptor)
        // An element missing from the input stays null, so input holding only byDate yields
        // RepeatMonthly(null, byDate, null).
        return RepeatMonthly(repeat, byDate, weekday)
    }

    override fun serialize(encoder: Encoder, value: RepeatMonthly) {
        val encoder = encoder.beginStructure(descriptor)
        // All three elements are written in index order on every call, and none is skipped as a
        // default.
        encoder.encodeSerializableElement(descriptor, 0, RepeatRepeatSerializer, value.repeat)
        encoder.encodeSerializableElement(descriptor, 1, RepeatByDateSerializer, value.byDate)
        encoder.encodeSerializableElement(descriptor, 2, RepeatWeekDaySerializer, value.weekday)
        encoder.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
