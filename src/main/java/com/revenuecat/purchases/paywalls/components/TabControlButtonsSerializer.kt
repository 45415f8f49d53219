/*
 * Reads and writes TabsComponent.TabControl.Buttons as a structure named "buttons" that holds one
 * element, "stack", handled by StackComponentSerializer. Decoding walks element indices until
 * DECODE_DONE, records which elements were seen in a bit mask and hands the mask and the decoded
 * stack to the Buttons serialization constructor. Encoding delegates to Buttons.write$Self. Both
 * paths open and close the structure around the element work.
 */
package com.revenuecat.purchases.paywalls.components

import com.revenuecat.purchases.paywalls.components.TabsComponent.TabControl.Buttons
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
internal object TabControlButtonsSerializer : GeneratedSerializer<Buttons> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "buttons",
        this,
        1,
    ).apply {
        // false marks stack as required, not optional.
        addElement("stack", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            StackComponentSerializer,
        )
    }

    override fun deserialize(decoder: Decoder): Buttons {
        val descriptor = this.descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)

        var decoding = true
        // Bit mask of the elements that were read, passed on to the serialization constructor
        var seen = 0
        var stack: StackComponent? = null

        while (decoding) {
            val index = compositeDecoder.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> decoding = false
                0 -> {
                    // Passes the earlier value as the previous value, which is null unless the key
                    // repeats.
                    stack = compositeDecoder.decodeSerializableElement(
                        descriptor,
                        0,
                        StackComponentSerializer,
                        stack,
                    )
                    // Only bit 0 exists, so plain assignment equals or-ing it in, and a missing
                    // stack leaves seen at 0.
                    seen = 1
                }
                else -> {
                    throw UnknownFieldException(index)
                }
            }
        }
        // endStructure must follow the loop so the decoder can finish reading this object.
        compositeDecoder.endStructure(descriptor)
        return Buttons(seen, stack, null)
    }

    override fun serialize(encoder: Encoder, value: Buttons) {
        val descriptor = this.descriptor
        val output = encoder.beginStructure(descriptor)
        Buttons.`write$Self`(
            value,
            output,
            descriptor,
        )
        output.endStructure(descriptor)
    }
}
