/*
 * Converts CalendarColorModel to and from kotlinx.serialization encoders and decoders through a
 * two-element descriptor named after the model's class, with eventColor at index 0 and type at
 * index 1. Reading opens a composite decoder and loops over element indices until -1. It hands
 * eventColor to EventColorSerializer, stores type in an Int, and then builds the model from what
 * it saw. Writing opens a composite encoder and leaves the field output to the model's own
 * write$Self method.
 */
package app.calendar.data

import com.fenbevik.my.calendar.arch.model.CalendarColorModel
import com.fenbevik.my.calendar.arch.model.EventColor
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import ns.j_2
import qs.a_2
import rs.b1_2
import rs.d1_2
import rs.e0_2
import rs.l0_2

object CalendarColorModelSerializer : e0_2<CalendarColorModel> {
    override val descriptor: SerialDescriptor =
        d1_2("com.fenbevik.my.calendar.arch.model.CalendarColorModel", this, 2).apply {
            j("eventColor", false)
            j("type", true)
        }

    public override fun typeParametersSerializers(): Array<KSerializer<*>> = b1_2.b

    /**
     * Entries line up with descriptor indices, EventColorSerializer for index 0 and the Int entry
     * for type at index 1, so reordering one list without the other would pair a field with the
     * wrong entry.
     */
    public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(EventColorSerializer, l0_2.a)

    public override fun deserialize(decoder: Decoder): CalendarColorModel {
        val descriptor: SerialDescriptor = this.descriptor
        val compositeDecoder: a_2 = decoder.c(descriptor)
        var decoding = true
        var seen = 0
        var type = 0
        var eventColor: EventColor? = null
        while (decoding) {
            val index: Int = compositeDecoder.u(descriptor)
            when (index) {
                -1 -> {
                    decoding = false
                }

                0 -> {
                    eventColor = compositeDecoder.y(descriptor, 0, EventColorSerializer, eventColor)
                    // Each index sets its own bit in seen: index 0 gives 1 and index 1 gives 2.
                    // Input holding both fields yields 3, and input with only type yields 2.
                    seen = seen or 1
                }

                1 -> {
                    type = compositeDecoder.n(descriptor, 1)
                    seen = seen or 2
                }

                else -> {
                    throw j_2(index)
                }
            }
        }
        compositeDecoder.a(descriptor)
        // seen goes in as the first constructor argument. A field absent from the input keeps its
        // local start value, null for eventColor and 0 for type.
        return CalendarColorModel(seen, eventColor, type, null)
    }

    public override fun serialize(encoder: Encoder, obj: CalendarColorModel) {
        val descriptor: SerialDescriptor = this.descriptor
        val compositeEncoder = encoder.c(descriptor)
        CalendarColorModel.`write$Self$app_prodRelease`(obj, compositeEncoder, descriptor)
        compositeEncoder.a(descriptor)
    }
}
