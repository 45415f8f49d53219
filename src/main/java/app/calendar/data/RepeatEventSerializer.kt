/*
 * Reads and writes RepeatEvent, a seven-element structure, all optional: a typeRepeat string, a
 * type, an ends object, and four nested schedule objects named daily, weekly, monthly and yearly.
 * Nested objects are decoded by their own serializer objects, so reading a RepeatEvent recurses
 * into, for example, RepeatEndsSerializer and RepeatDailySerializer. Each decoded element sets its
 * own bit in a mask, which goes to the model constructor with the values and a null marker.
 * Writing goes through the model's write$Self.
 */
package app.calendar.data

import com.fenbevik.my.calendar.arch.model.RepeatDaily
import com.fenbevik.my.calendar.arch.model.RepeatEnds
import com.fenbevik.my.calendar.arch.model.RepeatEvent
import com.fenbevik.my.calendar.arch.model.RepeatMonthly
import com.fenbevik.my.calendar.arch.model.RepeatWeekly
import com.fenbevik.my.calendar.arch.model.RepeatYearly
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
object RepeatEventSerializer : GeneratedSerializer<RepeatEvent> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.fenbevik.my.calendar.arch.model.RepeatEvent", this, 7
    ).apply {
        addElement("typeRepeat", isOptional = true)
        addElement("type", isOptional = true)
        addElement("ends", isOptional = true)
        addElement("daily", isOptional = true)
        addElement("weekly", isOptional = true)
        addElement("monthly", isOptional = true)
        addElement("yearly", isOptional = true)
    }

    /**
     * Entries must line up with the descriptor indices. Only index 1 comes from the model's lazily
     * held serializers; the rest are fixed objects.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            String.serializer(),
            RepeatEvent.`$childSerializers`[1].value,
            RepeatEndsSerializer,
            RepeatDailySerializer,
            RepeatWeeklySerializer,
            RepeatMonthlySerializer,
            RepeatYearlySerializer
        )

    override fun deserialize(decoder: Decoder): RepeatEvent {
        val dec = decoder.beginStructure(descriptor)
        // Only index 1 of this array is read during decoding.
        val serializers = RepeatEvent.`$childSerializers`

        // Bit mask of the elements that were present in the input
        var seen = 0
        var typeRepeat: String? = null
        var type: RepeatType? = null
        var ends: RepeatEnds? = null
        var daily: RepeatDaily? = null
        var weekly: RepeatWeekly? = null
        var monthly: RepeatMonthly? = null
        var yearly: RepeatYearly? = null

        // Example: input holding only typeRepeat and daily sets bits 1 and 8, so seen is 9, and
        // ends, weekly, monthly and yearly stay null.
        loop@ while (true) {
            when (val i = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    typeRepeat = dec.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    type = dec.decodeSerializableElement(
                        descriptor, 1, serializers[1].value, type
                    ) as RepeatType?
                    seen = seen or 2
                }
                2 -> {
                    // Passing ends as the previous value hands any earlier decoded object to the
                    // nested serializer if the element appears twice.
                    ends = dec.decodeSerializableElement(
                        descriptor, 2, RepeatEndsSerializer, ends
                    )
                    seen = seen or 4
                }
                3 -> {
                    daily = dec.decodeSerializableElement(
                        descriptor, 3, RepeatDailySerializer, daily
                    )
                    seen = seen or 8
                }
                4 -> {
                    weekly = dec.decodeSerializableElement(
                        descriptor, 4, RepeatWeeklySerializer, weekly
                    )
                    seen = seen or 0x10
                }
                5 -> {
                    monthly = dec.decodeSerializableElement(
                        descriptor, 5, RepeatMonthlySerializer, monthly
                    )
                    seen = seen or 0x20
                }
                6 -> {
                    yearly = dec.decodeSerializableElement(
                        descriptor, 6, RepeatYearlySerializer, yearly
                    )
                    // 0x40 marks the seventh and last element, so a full input gives seen = 0x7F,
                    // which is 127.
                    seen = seen or 0x40
                }
                else -> throw UnknownFieldException(i)
            }
        }

        dec.endStructure(descriptor)
        // After the leading mask, the argument order mirrors the element order, and the trailing
        // null fills the final marker parameter.
        return RepeatEvent(seen, typeRepeat, type, ends, daily, weekly, monthly, yearly, null)
    }

    override fun serialize(encoder: Encoder, value: RepeatEvent) {
        // encodeStructure opens the object, runs the block and then closes it, so write$Self only
        // has to emit the elements.
        encoder.encodeStructure(descriptor) {
            RepeatEvent.`write$Self`(value, this, descriptor)
        }
    }
}
