/*
 * Serializes RepeatRepeat through a four-element descriptor. oneTimeStringId, everyTimeStringId
 * and value are Int locals at indices 0 to 2, and startBy is a String at index 3. deserialize
 * takes indices from the composite decoder until -1, routes each to one read, and marks it in a
 * bit mask passed to the constructor. serialize hands field output to RepeatRepeat's write$Self
 * method. RepeatWeeklySerializer and RepeatYearlySerializer both use this object for their repeat
 * element.
 */
package app.calendar.data

import com.fenbevik.my.calendar.arch.model.RepeatRepeat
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

object RepeatRepeatSerializer : e0_2<RepeatRepeat> {
    override val descriptor: SerialDescriptor =
        d1_2("com.fenbevik.my.calendar.arch.model.RepeatRepeat", this, 4).apply {
            j("oneTimeStringId", false)
            j("everyTimeStringId", false)
            j("value", true)
            j("startBy", true)
        }

    public override fun typeParametersSerializers(): Array<KSerializer<*>> = b1_2.b

    /**
     * Order matches the descriptor: three Int entries for indices 0 to 2, then the String entry
     * for startBy at index 3.
     */
    public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(l0_2.a, l0_2.a, l0_2.a, q1_2.a)

    public override fun deserialize(decoder: Decoder): RepeatRepeat {
        val descriptor: SerialDescriptor = this.descriptor
        val compositeDecoder: a_2 = decoder.c(descriptor)
        var decoding: Boolean = true
        var seen: Int = 0
        var oneTimeStringId: Int = 0
        var everyTimeStringId: Int = 0
        var repeatValue: Int = 0
        var startBy: String? = null
        while (decoding) {
            val index: Int = compositeDecoder.u(descriptor)
            // The nested ifs work as a switch: -1 stops the loop and 0 to 3 each fill one local.
            // Any other index throws j_2 with that index before the closing call is reached.
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            if (index != 3) {
                                throw j_2(index)
                            }
                            startBy = compositeDecoder.s(descriptor, 3)
                            seen = seen or 8
                        } else {
                            repeatValue = compositeDecoder.n(descriptor, 2)
                            seen = seen or 4
                        }
                    } else {
                        everyTimeStringId = compositeDecoder.n(descriptor, 1)
                        seen = seen or 2
                    }
                } else {
                    oneTimeStringId = compositeDecoder.n(descriptor, 0)
                    seen = seen or 1
                }
            } else {
                decoding = false
            }
        }
        compositeDecoder.a(descriptor)
        // There is one bit per index: 1, 2, 4 and 8. For example, both string ids plus startBy
        // give 1 or 2 or 8 = 11, and repeatValue stays 0. Unread Ints stay 0 and an unread startBy
        // stays null.
        return RepeatRepeat(seen, oneTimeStringId, everyTimeStringId, repeatValue, startBy, null)
    }

    public override fun serialize(encoder: Encoder, obj: RepeatRepeat) {
        val descriptor: SerialDescriptor = this.descriptor
        val compositeEncoder = encoder.c(descriptor)
        RepeatRepeat.`write$Self$app_prodRelease`(obj, compositeEncoder, descriptor)
        compositeEncoder.a(descriptor)
    }
}
