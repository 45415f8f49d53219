/*
 * Converts DebugMeta, whose single required element is "images", to and from kotlinx.serialization
 * structures. Both childSerializers and deserialize take the element serializer from
 * DebugMeta.childSerializers[0], so reading and writing use the same serializer. Decoding loops
 * over the reported indices and stores the list in a one-slot array. It fails with a missing-field
 * exception if "images" never appeared. Encoding hands the writing of elements to
 * DebugMeta.writeSelf inside the opened structure.
 */
package com.moloco.sdk.internal.error.crash.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Serializer for [DebugMeta]; "images" is required.
 */
@Suppress("DuplicatedCode")
@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
internal object DebugMetaSerializer : GeneratedSerializer<DebugMeta> {

    /**
     * The single element at index 0 is marked as not optional, which matches the mask check after
     * decoding.
     */
    private val DESCRIPTOR: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.moloco.sdk.internal.error.crash.model.DebugMeta", this, 1).apply {
            addElement("images", false)
        }

    override val descriptor: SerialDescriptor
        get() = DESCRIPTOR

    override fun childSerializers(): Array<KSerializer<*>> =
        kotlin.arrayOf(
            DebugMeta.childSerializers[0],
        )

    override fun deserialize(decoder: Decoder): DebugMeta {
        val descriptor: SerialDescriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        val tmpArray = kotlin.arrayOfNulls<Any?>(1)
        var decoderCondition = true
        // Bit mask of the elements that were read
        var decoderInput = 0
        var index = 0

        while (decoderCondition) {
            index = compositeDecoder.decodeElementIndex(descriptor)
            when (index) {
                DECODE_DONE -> decoderCondition = false
                0 -> {
                    // The current slot value is passed as the previous value, so a repeated
                    // "images" key is decoded with the earlier list handed to the serializer.
                    tmpArray[0] =
                        compositeDecoder.decodeSerializableElement(
                            descriptor,
                            0,
                            DebugMeta.childSerializers[0],
                            tmpArray[0],
                        )
                    // A plain assignment is enough because 1 is the only bit in use.
                    decoderInput = 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // If the input never named "images", the mask stays 0 and the exception reports element 0
        // as missing.
        if ((decoderInput and 1) != 1) {
            throwMissingFieldException(decoderInput, 1, descriptor)
        }
        // The unchecked cast holds only while the element serializer produces a list of
        // DebugImage.
        return DebugMeta(images = tmpArray[0] as kotlin.collections.List<com.moloco.sdk.internal.error.crash.model.DebugImage>)
    }

    override fun serialize(encoder: Encoder, value: DebugMeta) {
        val descriptor: SerialDescriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)

        DebugMeta.writeSelf(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }
}
