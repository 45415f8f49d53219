/*
 * Converts BackendStoredEvent.Checkpoint to and from a structure with a single required element,
 * "event", which CheckpointSerializer handles. Decoding collects that element while the decoder
 * reports indexes and then builds the Checkpoint with a presence flag. Encoding delegates to the
 * Checkpoint class's write$Self$purchases_defaultsRelease between beginStructure and endStructure,
 * so both directions use the same descriptor.
 */
package com.revenuecat.purchases.common.events

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object StoredCheckpointSerializer : GeneratedSerializer<BackendStoredEvent.Checkpoint> {
    override fun deserialize(decoder: Decoder): BackendStoredEvent.Checkpoint {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var eof = false
        // Set to 1 once the single "event" element has been read.
        var seen = 0
        var event: BackendEvent.Checkpoint? = null
        var index = 0
        // The loop does not assume an order. It keeps taking indexes until the decoder signals
        // DECODE_DONE.
        while (!eof) {
            index = compositeDecoder.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> eof = true
                0 -> {
                    // If the key repeats, the checkpoint decoded first is offered back as
                    // previousValue, and the value from the last occurrence is the one kept.
                    event = compositeDecoder.decodeSerializableElement(
                        descriptor,
                        0,
                        CheckpointSerializer,
                        event
                    )
                    seen = 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // seen is 1 only when "event" was read. With empty input, the constructor receives 0 and a
        // null event, and its final argument is null.
        return BackendStoredEvent.Checkpoint(
            seen,
            event,
            null
        )
    }

    override fun serialize(encoder: Encoder, value: BackendStoredEvent.Checkpoint) {
        val compositeOutput = encoder.beginStructure(descriptor)
        BackendStoredEvent.Checkpoint.`write$Self$purchases_defaultsRelease`(value, compositeOutput, descriptor)
        compositeOutput.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            CheckpointSerializer,
        )
    }

    /**
     * The descriptor name "checkpoint" becomes this subclass's name in the sealed serializer. The
     * single element keeps index 0, which matches the branch in deserialize and the one entry in
     * childSerializers.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("checkpoint") {
        element("event", CheckpointSerializer.descriptor, isOptional = false)
    }
}
