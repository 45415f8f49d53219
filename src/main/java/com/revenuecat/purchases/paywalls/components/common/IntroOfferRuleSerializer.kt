/*
 * Serializes the IntroOfferRule condition as a structure of two required elements, "operator" and
 * "value". One descriptor is built lazily at object creation and shared by every begin and end
 * call. Decoding accepts the elements in any order the decoder reports them. It records each
 * element it reads in a bitmask and passes the mask along with the values to the rule's
 * constructor. Encoding opens the structure and leaves the field writing to the rule's own
 * writeSelf.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.revenuecat.purchases.paywalls.components.common

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
internal object IntroOfferRuleSerializer : GeneratedSerializer<ComponentOverride.Condition.IntroOfferRule> {
    /**
     * Built once inside run, with this object as the descriptor's serializer. The elementsCount of
     * 2 must equal the number of addElement calls below.
     */
    private val generatedDescriptor: PluginGeneratedSerialDescriptor = run {
        val serialName = "com.revenuecat.purchases.paywalls.components.common.ComponentOverride.Condition.IntroOfferRule"
        val generatedSerializer = this

        return@run PluginGeneratedSerialDescriptor(
            serialName,
            generatedSerializer,
            elementsCount = 2,
        ).apply {
            // The order of the addElement calls fixes the indices: "operator" is 0 and "value" is
            // 1. These must match the when branches in deserialize and the order in
            // childSerializers.
            addElement("operator", isOptional = false)
            addElement("value", isOptional = false)
        }
    }

    override val descriptor: SerialDescriptor
        get() = generatedDescriptor

    @SuppressWarnings("CyclomaticComplexMethod", "LongMethod")
    override fun deserialize(decoder: Decoder): ComponentOverride.Condition.IntroOfferRule {
        val generatedComposite = decoder.beginStructure(generatedDescriptor)
        // The element serializers come from the rule's companion list, and index 0 is taken as the
        // operator serializer.
        val serializers = ComponentOverride.Condition.IntroOfferRule.childSerializers

        var index: Int
        // Bit 0 marks "operator" as read, bit 1 marks "value".
        var seen1 = 0
        // These are placeholders until the elements are read. If the input has only "value": true,
        // the result is operator = null, value = true and seen1 = 2.
        var operator: ComponentOverride.EqualityOperator? = null
        var value = false

        loop@ while (true) {
            index =
                generatedComposite.decodeElementIndex(
                    generatedDescriptor,
                )

            // Any index other than 0, 1 or DECODE_DONE raises UnknownFieldException with that
            // index.
            when (index) {
                CompositeDecoder.DECODE_DONE -> break@loop

                0 -> {
                    // The current operator is passed in as the previous value. If the key is
                    // repeated, it is decoded again and bit 0 is set once more, which leaves the
                    // mask unchanged.
                    @Suppress("UNCHECKED_CAST")
                    operator = generatedComposite.decodeSerializableElement(
                        generatedDescriptor,
                        0,
                        serializers[0] as KSerializer<ComponentOverride.EqualityOperator?>,
                        operator,
                    )
                    seen1 = seen1 or 1
                }

                // The value is read as a primitive boolean and sets bit 1. When both elements
                // arrive, seen1 ends at 3.
                1 ->
                    generatedComposite.decodeBooleanElement(
                        generatedDescriptor,
                        1,
                    ).let { value = it; seen1 = seen1 or 2 }
                else ->
                    throw UnknownFieldException(
                        index,
                    )
            }
        }

        // The structure opened above is closed before the object is built, after DECODE_DONE has
        // ended the loop.
        generatedComposite.endStructure(generatedDescriptor)

        // The mask is passed first, next to the decoded values, so the constructor receives which
        // elements were actually present rather than only the defaults.
        return ComponentOverride.Condition.IntroOfferRule(
            seen1,
            operator,
            value,
            null,
        )
    }

    override fun serialize(encoder: Encoder, value: ComponentOverride.Condition.IntroOfferRule) {
        val generatedComposite = encoder.beginStructure(generatedDescriptor)

        // writeSelf writes the fields between this beginStructure and endStructure. It decides the
        // order of the output and whether any field is left out.
        ComponentOverride.Condition.IntroOfferRule.writeSelf(
            value,
            generatedComposite,
            generatedDescriptor,
        )

        generatedComposite.endStructure(generatedDescriptor)
    }

    /**
     * These follow the descriptor's element order. Index 0 reuses the companion's operator
     * serializer and index 1 is the plain boolean serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(
            ComponentOverride.Condition.IntroOfferRule.childSerializers[0],
            BooleanSerializer,
        )
    }

    /**
     * IntroOfferRule takes no type parameters, so the library's shared empty array is returned.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }
}
