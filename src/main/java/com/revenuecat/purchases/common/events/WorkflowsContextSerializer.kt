/*
 * Converts BackendEvent.Workflows.Context, the platform, sdk_version and locale details of a
 * workflows event, to and from a three-element structure. Decoding records which elements appeared
 * in a bit mask and gives that mask to the constructor together with the values it read. Encoding
 * writes through the Context class's write$Self$purchases_defaultsRelease inside one structure.
 * Element indexes 0 to 2 in the descriptor, the branches in deserialize, and the childSerializers
 * entries must all stay in the same order.
 */
package com.revenuecat.purchases.common.events

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object WorkflowsContextSerializer : GeneratedSerializer<BackendEvent.Workflows.Context> {
    override fun deserialize(decoder: Decoder): BackendEvent.Workflows.Context {
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Bit mask of the elements present in the input, one bit per element index.
        var seen = 0
        var platform: String? = null
        var sdkVersion: String? = null
        var locale: String? = null
        var eof = false
        // Keys are taken in input order, and the loop ends only when the decoder reports
        // DECODE_DONE.
        while (!eof) {
            val index = compositeDecoder.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> eof = true
                0 -> {
                    // platform and sdk_version are read as plain strings, so an explicit null is
                    // not accepted for them.
                    platform = compositeDecoder.decodeStringElement(descriptor, 0)
                    seen = seen or 0x1
                }
                1 -> {
                    sdkVersion = compositeDecoder.decodeStringElement(descriptor, 1)
                    seen = seen or 0x2
                }
                2 -> {
                    // locale is the only element decoded as nullable, so an explicit null is kept
                    // as null and still sets its bit.
                    locale = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        2,
                        String.serializer(),
                        locale
                    )
                    seen = seen or 0x4
                }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // The mask records presence, not values. For example, input with platform and sdk_version
        // but no locale gives 0x1 or 0x2 = 0x3, with the locale bit 0x4 clear and locale null.
        return BackendEvent.Workflows.Context(seen, platform, sdkVersion, locale, null)
    }

    override fun serialize(encoder: Encoder, value: BackendEvent.Workflows.Context) {
        val compositeOutput = encoder.beginStructure(descriptor)
        BackendEvent.Workflows.Context.`write$Self$purchases_defaultsRelease`(value, compositeOutput, descriptor)
        compositeOutput.endStructure(descriptor)
    }

    /**
     * All three elements are marked optional, so a missing element only leaves its bit clear in
     * the mask.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.revenuecat.purchases.common.events.BackendEvent.Workflows.Context") {
        element("platform", String.serializer().descriptor, isOptional = true)
        element("sdk_version", String.serializer().descriptor, isOptional = true)
        element("locale", String.serializer().nullable.descriptor, isOptional = true)
    }

    /**
     * The entries follow descriptor index order: two non-null string serializers, then the
     * nullable one for locale.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer(), String.serializer(), String.serializer().nullable)
    }
}
