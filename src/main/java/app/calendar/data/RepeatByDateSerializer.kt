/*
 * Reads and writes RepeatByDate as a two-element structure, startBy and values, both optional. The
 * descriptor fixes the element order, and childSerializers supplies one serializer per index in
 * that same order. deserialize records each element it reads in a bit mask and passes that mask to
 * the model constructor along with the decoded values. Writing is handed to the model's own
 * write$Self.
 */
package app.calendar.data

import com.fenbevik.my.calendar.arch.model.RepeatByDate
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
object RepeatByDateSerializer : GeneratedSerializer<RepeatByDate> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.fenbevik.my.calendar.arch.model.RepeatByDate", this, 2
    ).apply {
        addElement("startBy", isOptional = true)
        addElement("values", isOptional = true)
    }

    /**
     * Index 0 uses the built-in String serializer, and index 1 forces the model's lazily held list
     * serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer(), RepeatByDate.`$childSerializers`[1].value)

    override fun deserialize(decoder: Decoder): RepeatByDate {
        val dec = decoder.beginStructure(descriptor)
        val serializers = RepeatByDate.`$childSerializers`

        // Bit mask of the elements that were present in the input
        var seen = 0
        var startBy: String? = null
        var values: List<Int>? = null

        // Elements may arrive in any order: for input {"values":[1,3]} only bit 2 is set, so seen
        // is 2 and startBy stays null.
        loop@ while (true) {
            when (val i = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    startBy = dec.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    // Passing the previous value lets the list serializer build on it if the
                    // element appears again.
                    values = dec.decodeSerializableElement(
                        descriptor, 1, serializers[1].value, values
                    ) as List<Int>?
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(i)
            }
        }

        dec.endStructure(descriptor)
        return RepeatByDate(seen, startBy, values, null)
    }

    override fun serialize(encoder: Encoder, value: RepeatByDate) {
        encoder.encodeStructure(descriptor) {
            RepeatByDate.`write$Self`(value, this, descriptor)
        }
    }
}
