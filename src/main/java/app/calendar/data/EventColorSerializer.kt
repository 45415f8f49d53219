/*
 * Converts EventColor through a three-element descriptor with id at index 0, name at 1 and color
 * at 2. deserialize pulls indices from the composite decoder until -1, reads id as an Int and the
 * other two as Strings, and tracks which ones arrived in a bit mask before building the
 * EventColor. serialize wraps the model's write$Self call between opening and closing the
 * composite encoder. CalendarColorModelSerializer uses this object for its eventColor element.
 */
package app.calendar.data

import com.fenbevik.my.calendar.arch.model.EventColor
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import ns.j_2
import qs.a_2
import qs.b_2
import rs.b1_2
import rs.d1_2
import rs.e0_2
import rs.l0_2
import rs.q1_2

object EventColorSerializer : e0_2<EventColor> {
    override val descriptor: SerialDescriptor = d1_2(
        "com.fenbevik.my.calendar.arch.model.EventColor",
        this,
        3
    ).apply {
        // `j` corresponds to `addElement`
        j("id", false)
        j("name", true)
        j("color", false)
    }

    public override fun typeParametersSerializers(): Array<KSerializer<*>> = b1_2.b

    public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        l0_2.a, // id: Int
        q1_2.a, // name: String
        q1_2.a  // color: String
    )

    public override fun deserialize(decoder: Decoder): EventColor {
        val descriptor: SerialDescriptor = this.descriptor
        // Starts decoding the structure, returning a CompositeDecoder
        val compositeDecoder: a_2 = decoder.c(descriptor)

        var id: Int = 0
        var name: String? = null
        var color: String? = null
        // Despite its name this is a bit mask of the fields read, not an index. id sets 1, name
        // sets 2 and color sets 4, so id and color without name give 5.
        var decodingIndex: Int = 0

        // The label lets break@loop leave the while from inside the when. Any index outside 0 to 2
        // throws j_2 with that index, and the closing call below is then skipped.
        loop@ while (true) {
            val index = compositeDecoder.u(descriptor)
            when (index) {
                -1 -> break@loop

                0 -> {
                    id = compositeDecoder.n(descriptor, 0)
                    decodingIndex = decodingIndex or 1
                }

                1 -> {
                    name = compositeDecoder.s(descriptor, 1)
                    decodingIndex = decodingIndex or 2
                }

                2 -> {
                    color = compositeDecoder.s(descriptor, 2)
                    decodingIndex = decodingIndex or 4
                }

                else -> throw j_2(index)
            }
        }

        // Ends decoding the structure
        compositeDecoder.a(descriptor)

        // Fields never read keep their start values, 0 for id and null for name and color, and the
        // mask goes in as the first argument.
        return EventColor(decodingIndex, id, name, color, null)
    }

    public override fun serialize(encoder: Encoder, obj: EventColor) {
        val descriptor: SerialDescriptor = this.descriptor
        // Starts encoding the structure, returning a CompositeEncoder
        val compositeEncoder: b_2 = encoder.c(descriptor)

        // Calls the generated static `write$Self` method to encode all properties
        EventColor.`write$Self$app_prodRelease`(obj, compositeEncoder, descriptor)

        // Ends encoding the structure
        compositeEncoder.a(descriptor)
    }
}
