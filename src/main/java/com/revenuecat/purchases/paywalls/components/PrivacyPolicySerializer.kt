/*
 * Reads and writes a PrivacyPolicy button destination as a structure of two required elements,
 * urlLid and method, at indexes 0 and 1 of the descriptor. deserialize maps those indexes to
 * LocalizationKeySerializer and UrlMethodSerializer, in the same order childSerializers returns
 * them. serialize hands the writing of the fields to the class's own write$Self, using the same
 * descriptor, between beginStructure and endStructure.
 */
package com.revenuecat.purchases.paywalls.components

import com.revenuecat.purchases.paywalls.components.common.LocalizationKey
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import localization.LocalizationKeySerializer

@OptIn(InternalSerializationApi::class)
internal object PrivacyPolicySerializer : GeneratedSerializer<ButtonComponent.Destination.PrivacyPolicy> {
    override val descriptor: SerialDescriptor =
        run {
            val elementsCount = 2
            PluginGeneratedSerialDescriptor(
                serialName = "com.revenuecat.purchases.paywalls.components.ButtonComponent.Destination.PrivacyPolicy",
                generatedSerializer = this,
                elementsCount = elementsCount
            ).apply {
                addElement("urlLid", isOptional = false)
                addElement("method", isOptional = false)
            }
        }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun deserialize(decoder: Decoder): ButtonComponent.Destination.PrivacyPolicy {
        val input = decoder.beginStructure(descriptor)
        // Bit mask of the elements read so far: 0b0001 marks urlLid and 0b0010 marks method, so a
        // repeated element only sets its bit again.
        var seen: Int = 0
        var urlLid: LocalizationKey? = null
        var method: ButtonComponent.UrlMethod? = null
        while (true) {
            // Elements may arrive in any order, and the loop runs until the decoder reports
            // DECODE_DONE; any index other than 0 or 1 throws UnknownFieldException.
            var index: Int = input.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> {
                    urlLid = input.decodeSerializableElement(descriptor, index, LocalizationKeySerializer, urlLid)
                    seen = seen.or(0b0001)

                }
                1 -> {
                    method = input.decodeSerializableElement(descriptor, index, UrlMethodSerializer, method)
                    seen = seen.or(0b0010)

                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // both elements are required
        if (seen.and(0b0011) != 0b0011) throwMissingFieldException(seen, 0b0011, descriptor)
        // Both casts rely on the mask check above having confirmed that each element was decoded.
        return ButtonComponent.Destination.PrivacyPolicy(
            urlLid = urlLid as LocalizationKey,
            method = method as ButtonComponent.UrlMethod
        )

    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            LocalizationKeySerializer,
            UrlMethodSerializer
        )

    override fun serialize(encoder: Encoder, value: ButtonComponent.Destination.PrivacyPolicy) {
        var output: CompositeEncoder = encoder.beginStructure(descriptor)
        ButtonComponent.Destination.PrivacyPolicy.`write$Self`(value, output, descriptor)
        output.endStructure(descriptor)
    }
}
