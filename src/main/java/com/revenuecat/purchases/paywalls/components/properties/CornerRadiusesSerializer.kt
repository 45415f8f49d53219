/*
 * Lets any CornerRadiuses be read by handing the whole input to the Dp subtype's serializer, so
 * every decoded value is a CornerRadiuses.Dp.
 */
package com.revenuecat.purchases.paywalls.components.properties

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Deserializes a CornerRadiuses from its Dp form.
 *
 * Serializing writes nothing.
 */
internal object CornerRadiusesSerializer : KSerializer<CornerRadiuses> {
    /**
     * Held once and shared by descriptor and deserialize, so both describe the same Dp structure.
     */
    private val dpSerializer = CornerRadiuses.Dp.serializer()

    /**
     * Formats therefore see exactly the Dp shape.
     */
    override val descriptor: SerialDescriptor
        get() = dpSerializer.descriptor

    override fun deserialize(decoder: Decoder): CornerRadiuses {
        return decoder.decodeSerializableValue(dpSerializer)
    }

    override fun serialize(encoder: Encoder, value: CornerRadiuses) {
        return
    }
}
