/*
 * Decodes and encodes EventEntity through kotlinx.serialization with a hand-written descriptor of
 * sixteen named elements. The descriptor fixes each element's index, and childSerializers and
 * deserialize both rely on that same order, so all three must change together. Decoding takes
 * elements in whatever order the decoder yields them and records which indices arrived in a bit
 * mask. It then passes that mask to the EventEntity constructor along with the collected values.
 * Encoding hands the field writes to EventEntity's own write method, between beginStructure and
 * endStructure.
 */
package app.eventstore

import com.fenbevik.my.calendar.data.database.event.EventEntity
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@InternalSerializationApi
object EventEntitySerializer : GeneratedSerializer<EventEntity> {
    /**
     * The order of addElement calls sets the indices that deserialize and childSerializers use;
     * title is the only element added as non-optional, and the other fifteen are optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fenbevik.my.calendar.data.database.event.EventEntity", this, 16).apply {
        addElement("id", true)
        addElement("title", false)
        addElement("color", true)
        addElement("isAllDay", true)
        addElement("startTime", true)
        addElement("endTime", true)
        addElement("rRuleRepeat", true)
        addElement("alert", true)
        addElement("place", true)
        addElement("url", true)
        addElement("note", true)
        addElement("xDate", true)
        addElement("isTorriLin", true)
        addElement("isHoliday", true)
        addElement("labelForScheduleWidget", true)
        addElement("startTimeForScheduleWidget", true)
    }

    /**
     * Position n holds the serializer for descriptor element n; for example, position 0 is a
     * nullable Long for id and position 14 is a non-null String for labelForScheduleWidget.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(LongSerializer.nullable, StringSerializer.nullable, IntSerializer, BooleanSerializer, LongSerializer, LongSerializer, StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, BooleanSerializer, BooleanSerializer, StringSerializer, LongSerializer)
    }

    /**
     * Fields absent from the input keep the starting values set below (null, 0 or false), and only
     * the presence mask tells them apart from values that were actually read.
     */
    override fun deserialize(decoder: Decoder): EventEntity {
        val descriptor: SerialDescriptor = descriptor
        val c = decoder.beginStructure(descriptor)
        var i: Int
        var id: Long? = null
        var title: String? = null
        var color = 0
        var isAllDay = false
        var startTime: Long = 0
        var endTime: Long = 0
        var rRuleRepeat: String? = null
        var alert: String? = null
        var place: String? = null
        var url: String? = null
        var note: String? = null
        var xDate: String? = null
        var isTorriLin = false
        var isHoliday = false
        var labelForScheduleWidget: String? = null
        var startTimeForScheduleWidget: Long = 0
        // Bit mask of the elements that were present in the input.
        var seen = 0
        // Loops until the decoder reports the end of the structure with index -1, decoding one
        // element by its index on each pass.
        while (true) {
            val decodeElementIndex = c.decodeElementIndex(descriptor)
            if (decodeElementIndex != -1) {
                // Any index outside 0..15 throws UnknownFieldException.
                when (decodeElementIndex) {
                    0 -> {
                        // The decoded value replaces id, so if the element appears more than once,
                        // the last one read wins.
                        id = c.decodeNullableSerializableElement(descriptor, 0, LongSerializer, id)
                        // i is 1 shl the element index: index 0 gives 1, index 2 gives 4 and index
                        // 15 gives 32768.
                        i = 1
                    }
                    1 -> {
                        title = c.decodeNullableSerializableElement(descriptor, 1, StringSerializer, title)
                        i = 2
                    }
                    2 -> {
                        color = c.decodeIntElement(descriptor, 2)
                        i = 4
                    }
                    3 -> {
                        isAllDay = c.decodeBooleanElement(descriptor, 3)
                        i = 8
                    }
                    4 -> {
                        startTime = c.decodeLongElement(descriptor, 4)
                        i = 16
                    }
                    5 -> {
                        endTime = c.decodeLongElement(descriptor, 5)
                        i = 32
                    }
                    6 -> {
                        rRuleRepeat = c.decodeNullableSerializableElement(descriptor, 6, StringSerializer, rRuleRepeat)
                        i = 64
                    }
                    7 -> {
                        alert = c.decodeNullableSerializableElement(descriptor, 7, StringSerializer, alert)
                        i = 128
                    }
                    8 -> {
                        place = c.decodeNullableSerializableElement(descriptor, 8, StringSerializer, place)
                        i = 256
                    }
                    9 -> {
                        url = c.decodeNullableSerializableElement(descriptor, 9, StringSerializer, url)
                        i = 512
                    }
                    10 -> {
                        note = c.decodeNullableSerializableElement(descriptor, 10, StringSerializer, note)
                        i = 1024
                    }
                    11 -> {
                        xDate = c.decodeNullableSerializableElement(descriptor, 11, StringSerializer, xDate)
                        i = 2048
                    }
                    12 -> {
                        isTorriLin = c.decodeBooleanElement(descriptor, 12)
                        i = 4096
                    }
                    13 -> {
                        isHoliday = c.decodeBooleanElement(descriptor, 13)
                        i = 8192
                    }
                    14 -> {
                        // Decoded as a non-null String, which matches the non-nullable serializer
                        // at position 14.
                        labelForScheduleWidget = c.decodeStringElement(descriptor, 14)
                        i = 16384
                    }
                    15 -> {
                        startTimeForScheduleWidget = c.decodeLongElement(descriptor, 15)
                        i = 32768
                    }
                    else -> throw UnknownFieldException(decodeElementIndex)
                }
            } else {
                c.endStructure(descriptor)
                // Example: input holding only title and startTime gives seen = 2 or 16 = 18; the
                // mask is the first constructor argument, followed by the decoded values and a
                // final null.
                return EventEntity(seen, id, title, color, isAllDay, startTime, endTime, rRuleRepeat, alert, place, url, note, xDate, isTorriLin, isHoliday, labelForScheduleWidget, startTimeForScheduleWidget, null)
            }
            // Runs after every decoded element, so bits accumulate across the loop; a repeated
            // element just sets an already set bit again.
            seen = seen or i
        }
    }

    override fun serialize(encoder: Encoder, value: EventEntity) {
        val c = encoder.beginStructure(descriptor)
        // endStructure must follow this write so the encoder closes the structure it opened.
        EventEntity.`write$Self$app_prodRelease`(value, c, descriptor)
        c.endStructure(descriptor)
    }

    /**
     * EventEntity has no type parameters, so the empty serializer array is returned.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }
}
