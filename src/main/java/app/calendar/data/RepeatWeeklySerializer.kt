/*
 * Serializes RepeatWeekly as a two-element structure. Its repeat element is delegated to
 * RepeatRepeatSerializer and its dayOfWeek element to RepeatDayOfWeekSerializer. deserialize loops
 * until index -1, fills each nested object through the composite decoder and marks bit 1 or 2 in
 * seen, then builds the RepeatWeekly with both, either of which may be null. serialize opens the
 * composite encoder, runs RepeatWeekly's write$Self method and closes it.
 */
package app.calendar.data

import com.fenbevik.my.calendar.arch.model.RepeatDayOfWeek
import com.fenbevik.my.calendar.arch.model.RepeatRepeat
import com.fenbevik.my.calendar.arch.model.RepeatWeekly
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import ns.j_2
import qs.a_2
import rs.b1_2
import rs.d1_2
import rs.e0_2

object RepeatWeeklySerializer : e0_2<RepeatWeekly> {
    override val descriptor: SerialDescriptor =
        d1_2("com.fenbevik.my.calendar.arch.model.RepeatWeekly", this, 2).apply {
            j("repeat", true)
            j("dayOfWeek", true)
        }

    public override fun typeParametersSerializers(): Array<KSerializer<*>> = b1_2.b

    /**
     * The order must match descriptor indices: index 0 is repeat and index 1 is dayOfWeek.
     */
    public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(RepeatRepeatSerializer, RepeatDayOfWeekSerializer)

    public override fun deserialize(decoder: Decoder): RepeatWeekly {
        val descriptor: SerialDescriptor = this.descriptor
        val compositeDecoder: a_2 = decoder.c(descriptor)
        var decoding = true
        var seen = 0
        var repeatRepeat: RepeatRepeat? = null
        var repeatDayOfWeek: RepeatDayOfWeek? = null
        while (decoding) {
            val index: Int = compositeDecoder.u(descriptor)
            when (index) {
                -1 -> {
                    decoding = false
                }

                0 -> {
                    // The value decoded so far is passed in alongside the serializer, and the
                    // result replaces it, so a repeated index 0 leaves only the returned object.
                    repeatRepeat = compositeDecoder.y(descriptor, 0, RepeatRepeatSerializer, repeatRepeat)
                    seen = seen or 1
                }

                1 -> {
                    repeatDayOfWeek = compositeDecoder.y(descriptor, 1, RepeatDayOfWeekSerializer, repeatDayOfWeek)
                    seen = seen or 2
                }

                else -> {
                    throw j_2(index)
                }
            }
        }
        compositeDecoder.a(descriptor)
        // Missing nested objects stay null. For example, only dayOfWeek present gives seen = 2
        // with repeatRepeat null.
        return RepeatWeekly(seen, repeatRepeat, repeatDayOfWeek, null)
    }

    public override fun serialize(encoder: Encoder, obj: RepeatWeekly) {
        val descriptor: SerialDescriptor = this.descriptor
        val compositeEncoder = encoder.c(descriptor)
        RepeatWeekly.`write$Self$app_prodRelease`(obj, compositeEncoder, descriptor)
        compositeEncoder.a(descriptor)
    }
}
