/*
 * Converts BackendStoredEvent.Ad to and from a structure with one required element, "event", whose
 * content AdSerializer handles. Decoding reads element indexes from the decoder until DECODE_DONE
 * and then builds the Ad from the result. Encoding opens the structure, passes the field writing
 * to the Ad class's write$Self$purchases_defaultsRelease function, and then closes the structure.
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
object StoredAdSerializer : GeneratedSerializer<BackendStoredEvent.Ad> {
    override fun deserialize(decoder: Decoder): BackendStoredEvent.Ad {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var eof = false
        // Set to 1 once the single "event" element has been read.
        var seen = 0
        var event: BackendEvent.Ad? = null
        var index = 0
        // Elements can arrive in any order, so each pass asks the decoder for the next index, and
        // only DECODE_DONE ends the loop.
        while (!eof) {
            index = compositeDecoder.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> eof = true
                0 -> {
                    // The earlier value goes in as previousValue. It is null the first time, and
                    // it holds the last decoded event if the "event" key repeats.
                    event = compositeDecoder.decodeSerializableElement(
                        descriptor,
                        0,
                        AdSerializer,
                        event
                    )
                    seen = 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // If the input had no "event" element, seen stays 0 and event stays null, and both go to
        // the constructor. The trailing null fills the constructor's last parameter.
        return BackendStoredEvent.Ad(
            seen,
            event,
            null
        )
    }

    override fun serialize(encoder: Encoder, value: BackendStoredEvent.Ad) {
        val compositeOutput = encoder.beginStructure(descriptor)
        BackendStoredEvent.Ad.`write$Self$purchases_defaultsRelease`(value, compositeOutput, descriptor)
        compositeOutput.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            AdSerializer,
        )
    }

    /**
     * "ad" is the serial name that BackendStoredEventSerializerFactory's SealedClassSerializer
     * uses for this subclass. Index 0 of "event" is the index the deserialize loop matches.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("ad") {
        element("event", AdSerializer.descriptor, isOptional = false)
    }
}
