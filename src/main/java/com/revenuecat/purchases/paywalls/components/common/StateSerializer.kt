/*
 * Reads and writes the State condition as a structure of three required elements: an
 * EqualityOperator `operator`, a string `name` and a JSON primitive `value`. Decoding takes
 * elements in whatever order the format reports them, records each one in a bit mask, and passes
 * that mask to the State constructor. Encoding is delegated to State's own write method. The
 * file-level Suppress permits use of the library's internal serializer types.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.revenuecat.purchases.paywalls.components.common

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.JsonPrimitiveSerializer

/**
 * Serializer of [ComponentOverride.Condition.State] with the elements `operator`, `name` and `value`.
 */
internal object StateSerializer : GeneratedSerializer<ComponentOverride.Condition.State> {

    /**
     * The order of the elements fixes the indices 0, 1 and 2 used in deserialize and
     * childSerializers, and passing `this` lets the descriptor get its element descriptors from
     * childSerializers.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.revenuecat.purchases.paywalls.components.common.ComponentOverride.Condition.State",
        this,
        3,
    ).apply {
        // The false flag marks each element as not optional.
        addElement("operator", false)
        addElement("name", false)
        addElement("value", false)
    }

    /**
     * The entries must follow the descriptor's element order, and the operator's serializer comes
     * from State's shared table.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            ComponentOverride.Condition.State.`$childSerializers`[0],
            StringSerializer,
            JsonPrimitiveSerializer,
        )

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): ComponentOverride.Condition.State {
        val composite = decoder.beginStructure(descriptor)
        val serializers = ComponentOverride.Condition.State.`$childSerializers`
        // Bit mask of the elements that were read.
        var seen = 0
        var operator: ComponentOverride.EqualityOperator? = null
        var name: String? = null
        var value: JsonPrimitive? = null
        var reading = true
        while (reading) {
            // DECODE_DONE ends the loop, and any index outside 0..2 throws UnknownFieldException.
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> reading = false
                0 -> {
                    // The shared table is untyped, so its entry is cast, and the current operator
                    // is passed in as the previous value.
                    operator = composite.decodeSerializableElement(
                        descriptor,
                        0,
                        serializers[0] as KSerializer<ComponentOverride.EqualityOperator?>,
                        operator,
                    )
                    // If all three keys are present, seen ends as 1 or 2 or 4 = 7. If name is
                    // missing, it ends as 5.
                    seen = seen or 1
                }
                1 -> {
                    name = composite.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    value = composite.decodeSerializableElement(descriptor, 2, JsonPrimitiveSerializer, value)
                    seen = seen or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // This closes the structure opened before the loop, so it must run after the last element
        // has been read.
        composite.endStructure(descriptor)
        // The mask tells the State constructor which elements arrived, and the trailing null fills
        // its final parameter.
        return ComponentOverride.Condition.State(seen, operator, name, value, null)
    }

    override fun serialize(encoder: Encoder, value: ComponentOverride.Condition.State) {
        val composite = encoder.beginStructure(descriptor)
        // State's generated write method writes the elements using this same descriptor, so their
        // indices match those used when reading.
        ComponentOverride.Condition.State.`write$Self$purchases_defaultsRelease`(value, composite, descriptor)
        composite.endStructure(descriptor)
    }

    /**
     * State has no type parameters, so this returns the library's empty array.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
