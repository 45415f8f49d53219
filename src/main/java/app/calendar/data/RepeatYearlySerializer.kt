/*
 * Reads and writes RepeatYearly, a single-element structure whose repeat element is handled by
 * RepeatRepeatSerializer. deserialize accepts only index 0 or the -1 end marker, decodes the
 * nested RepeatRepeat and sets bit 1 in seen. serialize wraps RepeatYearly's write$Self call
 * between opening and closing the composite encoder.
 */
package app.calendar.data

import com.fenbevik.my.calendar.arch.model.RepeatRepeat
import com.fenbevik.my.calendar.arch.model.RepeatYearly
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import ns.j_2
import qs.a_2
import rs.b1_2
import rs.d1_2
import rs.e0_2

object RepeatYearlySerializer : e0_2<RepeatYearly> {
    override val descriptor: SerialDescriptor =
        d1_2("com.fenbevik.my.calendar.arch.model.RepeatYearly", this, 1).apply {
            j("repeat", true)
        }

    public override fun typeParametersSerializers(): Array<KSerializer<*>> = b1_2.b

    public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(RepeatRepeatSerializer)

    public override fun deserialize(decoder: Decoder): RepeatYearly {
        val descriptor: SerialDescriptor = this.descriptor
        val compositeDecoder: a_2 = decoder.c(descriptor)
        var decoding = true
        var seen: Int = 0
        var repeatRepeat: RepeatRepeat? = null
        while (decoding) {
            val index: Int = compositeDecoder.u(descriptor)
            if (index != -1) {
                // Any index other than 0 throws j_2 at once, so the closing call after the loop
                // runs only after a -1.
                if (index != 0) {
                    throw j_2(index)
                }
                repeatRepeat = compositeDecoder.y(descriptor, 0, RepeatRepeatSerializer, repeatRepeat)
                seen = seen or 1
            } else {
                decoding = false
            }
        }
        compositeDecoder.a(descriptor)
        // seen is 1 if repeat was read and 0 otherwise, and in the second case repeatRepeat is
        // null.
        return RepeatYearly(seen, repeatRepeat, null)
    }

    public override fun serialize(encoder: Encoder, obj: RepeatYearly) {
        val descriptor: SerialDescriptor = this.descriptor
        val compositeEncoder = encoder.c(descriptor)
        RepeatYearly.`write$Self$app_prodRelease`(obj, compositeEncoder, descriptor)
        compositeEncoder.a(descriptor)
    }
}
