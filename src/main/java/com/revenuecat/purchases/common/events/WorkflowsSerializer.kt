/*
 * Converts BackendEvent.Workflows, the top-level workflows event, to and from a structure of six
 * scalar header elements plus nested context and properties objects. Decoding reads the scalars
 * directly and passes the two nested objects to WorkflowsContextSerializer and
 * WorkflowsPropertiesSerializer. It sets a bit per element index and passes that mask to the
 * constructor. Encoding delegates to the Workflows class's write$Self$purchases_defaultsRelease
 * between beginStructure and endStructure. The descriptor, the deserialize branches and
 * childSerializers share the same index order 0 to 7.
 */
package com.revenuecat.purchases.common.events

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object WorkflowsSerializer : GeneratedSerializer<BackendEvent.Workflows> {
    override fun deserialize(decoder: Decoder): BackendEvent.Workflows {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var context: BackendEvent.Workflows.Context? = null
        var id: String? = null
        var type: String? = null
        var eventName: String? = null
        var appUserId: String? = null
        // timestampMs and version start at 0 and stay 0 if their elements are missing. Only the
        // mask bits show whether they were actually read.
        var timestampMs = 0L
        // Bit mask of the elements present in the input, one bit per element index.
        var seen = 0
        var version = 0
        var eof = false
        var properties: BackendEvent.Workflows.Properties? = null
        while (!eof) {
            val index = compositeDecoder.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> eof = true
                0 -> {
                    // Indexes 0 to 5 are the required header elements, decoded as a non-null
                    // String, Int or Long.
                    id = compositeDecoder.decodeStringElement(descriptor, 0)
                    seen = seen or 0x1
                }
                1 -> {
                    version = compositeDecoder.decodeIntElement(descriptor, 1)
                    seen = seen or 0x2
                }
                2 -> {
                    type = compositeDecoder.decodeStringElement(descriptor, 2)
                    seen = seen or 0x4
                }
                3 -> {
                    eventName = compositeDecoder.decodeStringElement(descriptor, 3)
                    seen = seen or 0x8
                }
                4 -> {
                    timestampMs = compositeDecoder.decodeLongElement(descriptor, 4)
                    seen = seen or 0x10
                }
                5 -> {
                    appUserId = compositeDecoder.decodeStringElement(descriptor, 5)
                    seen = seen or 0x20
                }
                6 -> {
                    // The nested context is decoded by WorkflowsContextSerializer, which keeps its
                    // own presence mask. Offering the earlier context as previousValue matters
                    // only if the key repeats.
                    context = compositeDecoder.decodeSerializableElement(
                        descriptor,
                        6,
                        WorkflowsContextSerializer,
                        context
                    )
                    seen = seen or 0x40
                }
                7 -> {
                    // properties is decoded the same way through WorkflowsPropertiesSerializer.
                    // Unlike context, it is a required element in the descriptor.
                    properties = compositeDecoder.decodeSerializableElement(
                        descriptor,
                        7,
                        WorkflowsPropertiesSerializer,
                        properties
                    )
                    seen = seen or 0x80
                }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // With all eight elements present, the mask is 0xFF. If context is left out, bit 0x40
        // stays clear, giving 0xBF, and context is passed as null.
        return BackendEvent.Workflows(
            seen,
            id,
            version,
            type,
            eventName,
            timestampMs,
            appUserId,
            context,
            properties,
            null
        )
    }

    override fun serialize(encoder: Encoder, value: BackendEvent.Workflows) {
        val compositeOutput = encoder.beginStructure(descriptor)
        BackendEvent.Workflows.`write$Self$purchases_defaultsRelease`(value, compositeOutput, descriptor)
        compositeOutput.endStructure(descriptor)
    }

    /**
     * "workflows" is the name BackendStoredEventSerializerFactory associates with this event's
     * stored wrapper type through its serializer. context is the only optional element here.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("workflows") {
        element("id", String.serializer().descriptor, isOptional = false)
        element("version", Int.serializer().descriptor, isOptional = false)
        element("type", String.serializer().descriptor, isOptional = false)
        element("event_name", String.serializer().descriptor, isOptional = false)
        element("timestamp_ms", Long.serializer().descriptor, isOptional = false)
        element("app_user_id", String.serializer().descriptor, isOptional = false)
        element("context", WorkflowsContextSerializer.descriptor, isOptional = true)
        element("properties", WorkflowsPropertiesSerializer.descriptor, isOptional = false)
    }

    /**
     * Entries follow descriptor indexes 0 to 7, so the nested serializers sit at positions 6 and
     * 7.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(),
            Int.serializer(),
            String.serializer(),
            String.serializer(),
            Long.serializer(),
            String.serializer(),
            WorkflowsContextSerializer,
            WorkflowsPropertiesSerializer
        )
    }
}
