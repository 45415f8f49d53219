/*
 * Reads and writes WebViewComponent as a "web_view" structure of seven elements. The descriptor
 * fixes each element's index and whether it is optional, and childSerializers lists the serializer
 * for each index in that same order, taking the overrides one from
 * WebViewComponent.$childSerializers. Decoding loops over indices until DECODE_DONE, stores each
 * value in a local and sets that index's bit in a mask. It then passes the mask and the values, in
 * index order, to the serialization constructor. Encoding delegates to WebViewComponent.write$Self
 * between beginStructure and endStructure.
 */
package com.revenuecat.purchases.paywalls.components

import com.revenuecat.purchases.paywalls.components.properties.Size
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import serialization.SizeSerializer

@OptIn(InternalSerializationApi::class)
internal object WebViewComponentSerializer : GeneratedSerializer<WebViewComponent> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "web_view",
        this,
        7,
    ).apply {
        // url, id, protocol_version and size are required (false), while name, visible and
        // overrides are optional (true); indices 0 to 6 follow the order of these calls.
        addElement("url", false)
        addElement("id", false)
        addElement("name", true)
        addElement("visible", true)
        addElement("protocol_version", false)
        addElement("size", false)
        addElement("overrides", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = WebViewComponent.`$childSerializers`
        val nullableName = String.serializer().nullable
        val nullableVisible = Boolean.serializer().nullable
        // Index 6 of the component's own serializer table is reused, so overrides keep the element
        // serializer the class declares.
        val overridesSerializer = serializers[6]
        return arrayOf(
            String.serializer(),
            String.serializer(),
            nullableName,
            nullableVisible,
            Int.serializer(),
            SizeSerializer,
            overridesSerializer,
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): WebViewComponent {
        val descriptor = this.descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        val serializers = WebViewComponent.`$childSerializers`

        // Bit mask of the elements that were read, passed on to the serialization constructor
        var seen = 0
        // Int can't be null, so an absent protocol_version is tracked by bit 0x10 in seen, not by
        // this default of 0.
        var protocolVersion = 0
        var url: String? = null
        var id: String? = null
        var name: String? = null
        var visible: Boolean? = null
        var size: Size? = null
        var overrides: List<*>? = null
        var decoding = true

        while (decoding) {
            // Each index sets its own bit, 1 shl index; for example, input with only url, id,
            // protocol_version and size gives seen = 1 or 2 or 0x10 or 0x20 = 0x33.
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> decoding = false
                0 -> {
                    url = compositeDecoder.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    id = compositeDecoder.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    // A null in the input is stored as null but still marks the element as seen.
                    name = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        2,
                        String.serializer(),
                        name,
                    )
                    seen = seen or 4
                }
                3 -> {
                    visible = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        3,
                        Boolean.serializer(),
                        visible,
                    )
                    seen = seen or 8
                }
                4 -> {
                    protocolVersion = compositeDecoder.decodeIntElement(descriptor, 4)
                    seen = seen or 0x10
                }
                5 -> {
                    size = compositeDecoder.decodeSerializableElement(
                        descriptor,
                        5,
                        SizeSerializer,
                        size,
                    )
                    seen = seen or 0x20
                }
                6 -> {
                    overrides = compositeDecoder.decodeSerializableElement(
                        descriptor,
                        6,
                        serializers[6] as KSerializer<List<*>?>,
                        overrides,
                    )
                    seen = seen or 0x40
                }
                else -> throw UnknownFieldException(index)
            }
        }

        compositeDecoder.endStructure(descriptor)

        // Arguments follow descriptor index order, with protocolVersion fifth, not the order the
        // locals were declared in; the mask comes first so the constructor can tell present
        // elements from defaults.
        return WebViewComponent(
            seen,
            url,
            id,
            name,
            visible,
            protocolVersion,
            size,
            overrides,
            null,
        )
    }

    override fun serialize(encoder: Encoder, value: WebViewComponent) {
        val descriptor = this.descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        WebViewComponent.`write$Self`(
            value,
            compositeEncoder,
            descriptor,
        )
        compositeEncoder.endStructure(descriptor)
    }
}
