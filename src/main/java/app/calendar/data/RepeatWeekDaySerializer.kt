/*
 * Reads and writes RepeatWeekDay with four descriptor elements: prefix and suffix as Ints at
 * indices 0 and 1, and startByPos and startByDay as Strings at 2 and 3. Decoding loops on the
 * indices the composite decoder yields, storing each field and setting its bit in seen until -1
 * arrives, and then builds the object. Encoding defers to RepeatWeekDay's write$Self method. It
 * has the same shape as RepeatRepeatSerializer, differing only in which fields are Int and which
 * are String.
 */
package app.calendar.data

import com.fenbevik.my.calendar.arch.model.RepeatWeekDay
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
import rs.q1_2

object RepeatWeekDaySerializer : e0_2<RepeatWeekDay> {
    override val descriptor: SerialDescriptor =
        d1_2("com.fenbevik.my.calendar.arch.model.RepeatWeekDay", this, 4).apply {
            j("prefix", true)
            j("suffix", true)
            j("startByPos", true)
            j("startByDay", true)
        }

    public override fun typeParametersSerializers(): Array<KSerializer<*>> = b1_2.b

    /**
     * Entries follow descriptor indices 0 to 3, two Int entries and then two String entries,
     * matching the reads in deserialize.
     */
    public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(l0_2.a, l0_2.a, q1_2.a, q1_2.a)

    public override fun deserialize(decoder: Decoder): RepeatWeekDay {
        val descriptor: SerialDescriptor = this.descriptor
        val compositeDecoder: a_2 = decoder.c(descriptor)
        var decoding: Boolean = true
        var seen: Int = 0
        var prefix: Int = 0
        var suffix: Int = 0
        var startByPos: String? = null
        var startByDay: String? = null
        while (decoding) {
            val index: Int = compositeDecoder.u(descriptor)
            // An index outside -1 to 3 throws j_2, and a repeated index overwrites the earlier
            // read.
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            if (index != 3) {
                                throw j_2(index)
                            }
                            startByDay = compositeDecoder.s(descriptor, 3)
                            seen = seen or 8
                        } else {
                            startByPos = compositeDecoder.s(descriptor, 2)
                            seen = seen or 4
                        }
                    } else {
                        suffix = compositeDecoder.n(descriptor, 1)
                        seen = seen or 2
                    }
                } else {
                    prefix = compositeDecoder.n(descriptor, 0)
                    seen = seen or 1
                }
            } else {
                decoding = false
            }
        }
        compositeDecoder.a(descriptor)
        // Example: startByDay alone gives seen = 8, with prefix and suffix at 0 and startByPos
        // null. All four fields give 15.
        return RepeatWeekDay(seen, prefix, suffix, startByPos, startByDay, null)
    }

    public override fun serialize(encoder: Encoder, obj: RepeatWeekDay) {
        val descriptor: SerialDescriptor = this.descriptor
        val compositeEncoder = encoder.c(descriptor)
        RepeatWeekDay.`write$Self$app_prodRelease`(obj, compositeEncoder, descriptor)
        compositeEncoder.a(descriptor)
    }
}
