/*
 * Converts Audience values to and from a serialized form with two elements: id at index 0 and
 * rules at index 1. Deserializing reads element indices until -1 and records each field it saw as
 * one bit in a mask. It then passes that mask and the values to the Audience constructor.
 * Serializing hands the field writing to Audience's own write method.
 */
package app.audience

import com.revenuecat.purchases.common.audiences.Audience
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import ns.j_2
import rs.b1_2
import rs.d1_2
import rs.e0_2
import rs.q1_2

public object AudienceSerializer : e0_2<Audience> {
    /**
     * The elements are declared in index order, so the indices 0 and 1 used in deserialize must
     * stay in step with this list.
     */
    override val descriptor: SerialDescriptor = d1_2("com.revenuecat.purchases.common.audiences.Audience", this, 2).apply {
        j("id", false)
        j("rules", false)
    }
    
    /**
     * This array follows the same index order: index 0 for id, and index 1 for rules through
     * StringListSerializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(q1_2.a, StringListSerializer)

    override fun deserialize(decoder: Decoder): Audience {
        val c = decoder.c(descriptor)
        // Bit 0 marks that id was read, and bit 1 marks that rules was read. For example, both
        // fields give 3 and id alone gives 1.
        var bitMask0 = 0
        var id: String? = null
        var rules: String? = null
        
        var shouldContinue = true
        while (shouldContinue) {
            when (val idx = c.u(descriptor)) {
                // no more elements to read
                -1 -> shouldContinue = false
                0 -> {
                    id = c.s(descriptor, 0)
                    bitMask0 = bitMask0 or (1 shl 0)
                }
                1 -> {
                    // The current rules value is passed along as the previous value for this
                    // element.
                    rules = c.y(descriptor, 1, StringListSerializer, rules)
                    bitMask0 = bitMask0 or (1 shl 1)
                }
                else -> throw j_2(idx)
            }
        }
        
        c.a(descriptor)
        // The mask tells the constructor which of id and rules were actually present in the input.
        return Audience(bitMask0, id, rules, null)
    }

    override fun serialize(encoder: Encoder, value: Audience) {
        val c = encoder.c(descriptor)
        Audience.`write$Self$purchases_defaultsRelease`(value, c, descriptor)
        c.a(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = b1_2.b
}
