/*
 * Reads and writes SizeConstraint.Fit as a structure with one optional, nullable UInt element
 * named default. Decoding loops over element indices until the decoder reports done, keeps the
 * value read, and passes a presence mask to Fit's serialization constructor. Encoding always
 * writes that single element, including when it is null.
 */
package com.revenuecat.purchases.paywalls.components.properties

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
internal object SizeConstraintFitSerializer : GeneratedSerializer<SizeConstraint.Fit> {
    /**
     * Element index 0 is default; deserialize and serialize both address it by that index, so the
     * order here must not change.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.revenuecat.purchases.paywalls.components.properties.SizeConstraint.Fit",
        generatedSerializer = this,
        elementsCount = 1,
    ).apply {
        addElement("default", isOptional = true)
    }

    override fun childSerializers(): Array<KSerializer<out Any?>> {
        // One entry per descriptor element, in the same order: the nullable UInt for default.
        return arrayOf(UInt.serializer().nullable)
    }

    override fun deserialize(decoder: Decoder): SizeConstraint.Fit {
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        // Passed as seen1 so the constructor learns which elements were present; for input with no
        // default key it stays 0.
        var seenMask = 0
        var index: Int
        var defaultValue: UInt? = null
        // The loop runs while this is true, and DECODE_DONE sets it false to end reading.
        var isDone = true
        while (isDone) {
            index = compositeDecoder.decodeElementIndex(descriptor)
            // Any index other than 0 or DECODE_DONE throws UnknownFieldException, so unrecognised
            // elements stop decoding.
            when (index) {
                CompositeDecoder.DECODE_DONE -> {
                    isDone = false
                }

                0 -> {
                    // A null in the input yields null; if the key appears twice, the later value
                    // wins.
                    defaultValue = compositeDecoder.decodeNullableSerializableElement<UInt>(
                        descriptor = descriptor,
                        index = 0,
                        deserializer = UInt.serializer(),
                        previousValue = defaultValue,
                    )
                    seenMask = 1
                }

                else -> throw UnknownFieldException(index)
            }
        }
        // Called after the loop so the decoder can finish the structure before the Fit is built.
        compositeDecoder.endStructure(descriptor)
        return SizeConstraint.Fit(
            seen1 = seenMask,
            default = defaultValue,
            serializationConstructorMarker = null,
        )
    }

    override fun serialize(encoder: Encoder, value: SizeConstraint.Fit) {
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        // Written unconditionally, so a null default is still encoded as element 0.
        compositeEncoder.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 0,
            serializer = UInt.serializer(),
            value = value.default,
        )
        compositeEncoder.endStructure(descriptor)
    }

    /**
     * Fit has no type parameters, so there are no serializers to supply.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
