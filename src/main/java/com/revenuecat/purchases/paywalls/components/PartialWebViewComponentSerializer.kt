/*
 * Maps PartialWebViewComponent to a structure with a single optional, nullable boolean element
 * named visible. serialize writes that element only when it is non-null or the format asks for
 * defaults. deserialize reads element indexes until the decoder reports the end, then builds the
 * component, leaving visible null when it is absent. The descriptor, childSerializers and both
 * index switches must agree on index 0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.revenuecat.purchases.paywalls.components

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
internal object PartialWebViewComponentSerializer : GeneratedSerializer<PartialWebViewComponent> {
    /**
     * The element count of 1 means index 0 is the only valid element index.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.revenuecat.purchases.paywalls.components.PartialWebViewComponent",
        this,
        1
    ).apply {
        // Marked optional, so input without visible still decodes.
        addElement("visible", true)
    }

    /**
     * Element serializers in index order, nullable because visible may be null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(Boolean.serializer().nullable)

    @OptIn(ExperimentalSerializationApi::class)
    override fun serialize(encoder: Encoder, value: PartialWebViewComponent) = encoder.encodeStructure(descriptor) {
        // The optional element is only written when it differs from its default.
        if (shouldEncodeElementDefault(descriptor, 0) || value.visible != null) {
            // The nullable-element call writes null itself, so the plain Boolean serializer is
            // enough.
            encodeNullableSerializableElement(
                descriptor,
                0,
                Boolean.serializer(),
                value.visible
            )
        }
    }

    @OptIn(ExperimentalSerializationApi::class)
    override fun deserialize(decoder: Decoder): PartialWebViewComponent = decoder.decodeStructure(descriptor) {
        // Stays null if the input never contains visible.
        var input0: Boolean? = null

        mainLoop@ while (true) {
            // Any index other than 0 or DECODE_DONE throws UnknownFieldException.
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@mainLoop
                0 -> input0 = decodeNullableSerializableElement(
                    descriptor,
                    index = 0,
                    Boolean.serializer(),
                    previousValue = input0
                )

                else -> throw UnknownFieldException(index)
            }
        }

        // Built only after DECODE_DONE, once every element present has been read.
        PartialWebViewComponent(
            visible = input0
        )
    }
}
