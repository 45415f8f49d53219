/*
 * Reads and writes RepeatEnds, a five-element structure of an end type, a Long date, an Int times
 * count and two strings, all optional. deserialize fills local defaults and overwrites each one
 * the decoder yields. It sets a distinct bit per element, so the model constructor receives both
 * the values and which of them were present. Serialization hands off to the model's write$Self.
 */
package app.calendar.data

import com.fenbevik.my.calendar.arch.model.RepeatEnds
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
object RepeatEndsSerializer : GeneratedSerializer<RepeatEnds> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.fenbevik.my.calendar.arch.model.RepeatEnds", this, 5
    ).apply {
        addElement("type", isOptional = true)
        addElement("date", isOptional = true)
        addElement("times", isOptional = true)
        addElement("startByCount", isOptional = true)
        addElement("startByUntil", isOptional = true)
    }

    /**
     * The order must match the descriptor: index 0 uses the model's lazily held type serializer,
     * then come the Long, Int and two String serializers.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            RepeatEnds.`$childSerializers`[0].value,
            Long.serializer(),
            Int.serializer(),
            String.serializer(),
            String.serializer()
        )

    override fun deserialize(decoder: Decoder): RepeatEnds {
        val dec = decoder.beginStructure(descriptor)
        val serializers = RepeatEnds.`$childSerializers`

        // Bit mask of the elements that were present in the input
        var seen = 0
        var type: RepeatEndType? = null
        // An absent date or times stays 0 here, so only the mask tells a missing element apart
        // from a real zero.
        var date: Long = 0
        var times: Int = 0
        var startByCount: String? = null
        var startByUntil: String? = null

        // Example: input with only type and times sets bits 1 and 4, giving seen = 5. date stays 0
        // and both strings stay null.
        loop@ while (true) {
            when (val i = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    // The result of the untyped child serializer is cast back to the end type.
                    type = dec.decodeSerializableElement(
                        descriptor, 0, serializers[0].value, type
                    ) as RepeatEndType?
                    seen = seen or 1
                }
                1 -> {
                    date = dec.decodeLongElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    times = dec.decodeIntElement(descriptor, 2)
                    seen = seen or 4
                }
                3 -> {
                    startByCount = dec.decodeStringElement(descriptor, 3)
                    seen = seen or 8
                }
                4 -> {
                    startByUntil = dec.decodeStringElement(descriptor, 4)
                    // 0x10 is 16, the flag for the fifth element.
                    seen = seen or 0x10
                }
                else -> throw UnknownFieldException(i)
            }
        }

        dec.endStructure(descriptor)
        return RepeatEnds(seen, type, date, times, startByCount, startByUntil, null)
    }

    override fun serialize(encoder: Encoder, value: RepeatEnds) {
        encoder.encodeStructure(descriptor) {
            RepeatEnds.`write$Self`(value, this, descriptor)
        }
    }
}
