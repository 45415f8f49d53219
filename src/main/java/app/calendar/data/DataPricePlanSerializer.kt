/*
 * Reads and writes DataPricePlan with a four-element descriptor: price, formatPrice,
 * priceCurrencyCode and freeTrialDay at indices 0 to 3. Decoding loops over the indices the
 * decoder reports. It reads a Double for price, Strings for the two text fields and an Int for
 * freeTrialDay, and records each hit in a bit mask. Encoding defers field output to
 * DataPricePlan's write$Self method, between opening and closing the composite encoder.
 */
package app.calendar.data

import com.fenbevik.my.calendar.arch.model.DataPricePlan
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
import rs.v_2

object DataPricePlanSerializer : e0_2<DataPricePlan> {
    override val descriptor: SerialDescriptor =
        d1_2("com.fenbevik.my.calendar.arch.model.DataPricePlan", this, 4).apply {
            j("price", true)
            j("formatPrice", true)
            j("priceCurrencyCode", true)
            j("freeTrialDay", true)
        }

    public override fun typeParametersSerializers(): Array<KSerializer<*>> = b1_2.b

    /**
     * Entries follow descriptor order, Double, String, String, Int for indices 0 to 3, so position
     * i must stay aligned with the field decoded at index i.
     */
    public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(v_2.a, q1_2.a, q1_2.a, l0_2.a)

    public override fun deserialize(decoder: Decoder): DataPricePlan {
        val descriptor: SerialDescriptor = this.descriptor
        val compositeDecoder: a_2 = decoder.c(descriptor)
        var decoding: Boolean = true
        var seen: Int = 0
        var freeTrialDay: Int = 0
        var price: Double = 0.0
        var priceCurrencyCode: String? = null
        var formatPrice: String? = null
        while (decoding) {
            val index: Int = compositeDecoder.u(descriptor)
            // The nested checks act as a switch on index: -1 ends the loop, 0 to 3 each read one
            // field, and anything else throws j_2 carrying the index. A repeated index simply
            // overwrites the earlier value.
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            if (index != 3) {
                                throw j_2(index)
                            }
                            freeTrialDay = compositeDecoder.n(descriptor, 3)
                            seen = seen or 8
                        } else {
                            priceCurrencyCode = compositeDecoder.s(descriptor, 2)
                            seen = seen or 4
                        }
                    } else {
                        formatPrice = compositeDecoder.s(descriptor, 1)
                        seen = seen or 2
                    }
                } else {
                    price = compositeDecoder.x(descriptor, 0)
                    seen = seen or 1
                }
            } else {
                decoding = false
            }
        }
        // Reached only after index -1 arrives, because a throw inside the loop skips this call.
        compositeDecoder.a(descriptor)
        // Bits run 1, 2, 4, 8 for indices 0 to 3. For example, input with only price and
        // freeTrialDay gives seen = 1 or 8 = 9, and formatPrice and priceCurrencyCode stay null.
        return DataPricePlan(seen, price, formatPrice, priceCurrencyCode, freeTrialDay, null)
    }

    public override fun serialize(encoder: Encoder, obj: DataPricePlan) {
        val descriptor: SerialDescriptor = this.descriptor
        val compositeEncoder = encoder.c(descriptor)
        DataPricePlan.`write$Self$app_prodRelease`(obj, compositeEncoder, descriptor)
        compositeEncoder.a(descriptor)
    }
}
