/*
 * Serializes PartialButtonComponent, whose single element is a nullable Boolean "visible", with
 * library-internal kotlinx.serialization types that the file suppression makes reachable. Encoding
 * wraps the component's write$Self call in one structure. Decoding reads element indexes until
 * done, then builds the component from the value and a presence mask. Index 0 means "visible" in
 * the descriptor, in childSerializers and in the decode loop alike.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.revenuecat.purchases.paywalls.components

import com.revenuecat.purchases.InternalRevenueCatAPI
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalRevenueCatAPI::class, InternalSerializationApi::class)
internal object PartialButtonComponentSerializer : GeneratedSerializer<PartialButtonComponent> {
    // The single "visible" element is optional.
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.revenuecat.purchases.paywalls.components.PartialButtonComponent", this, 1).apply {
            // true marks the element optional, so input lacking "visible" still decodes.
            addElement("visible", true)
        }

    /**
     * The nullable wrapper lets an explicit null "visible" through.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        BooleanSerializer.nullable,
    )

    override fun serialize(encoder: Encoder, value: PartialButtonComponent) {
        val __descriptor = descriptor
        val __compositeEncoder = encoder.beginStructure(__descriptor)

        PartialButtonComponent.`write$Self`(value, __compositeEncoder, __descriptor)
        __compositeEncoder.endStructure(__descriptor)
    }

    override fun deserialize(decoder: Decoder): PartialButtonComponent {
        val __descriptor = descriptor
        val __compositeDecoder = decoder.beginStructure(__descriptor)

        var `visible`: Boolean? = null
        var __seenField0 = 0

        var __loopCounter = 1
        // Repeats until DECODE_DONE sets the counter to 0; a repeated "visible" key just replaces
        // the earlier value.
        loop@ while (__loopCounter != 0) {
            // Any other index, such as CompositeDecoder.UNKNOWN_NAME, throws
            // UnknownFieldException.
            when (val `index` = __compositeDecoder.decodeElementIndex(__descriptor)) {
                CompositeDecoder.DECODE_DONE -> __loopCounter = 0
                0 -> {
                    `visible` = __compositeDecoder.decodeNullableSerializableElement(
                        __descriptor,
                        0,
                        BooleanSerializer,
                        `visible`,
                    )
                    // Bit 0 records presence: {} yields mask 0 and null, while {"visible":false}
                    // yields mask 0x1 and false.
                    __seenField0 = 0x1
                }

                else -> throw UnknownFieldException(`index`)
            }
        }

        __compositeDecoder.endStructure(__descriptor)
        return PartialButtonComponent(
            __seenField0,
            `visible`,
            null,
        )
    }

    /**
     * Empty because the class takes no type parameters.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
