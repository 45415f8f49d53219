/*
 * Converts DebugImage to and from a two-element structure, "type" and "uuid", for
 * kotlinx.serialization. Decoding reads elements in whatever order the decoder reports them into a
 * temporary array and records each element it sees in a bit mask. It then checks the mask, so an
 * absent "uuid" fails while an absent "type" falls back to DebugImage.PROGUARD_TYPE. Encoding
 * opens the structure, hands the writing of elements to DebugImage.writeSelf, and closes it.
 */
package com.moloco.sdk.internal.error.crash.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Serializer for [DebugImage]; "type" is optional, "uuid" is required.
 */
@Suppress("DuplicatedCode")
@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
internal object DebugImageSerializer : GeneratedSerializer<DebugImage> {

    /**
     * The order of addElement calls fixes indices 0 and 1, which deserialize switches on; the
     * boolean marks whether the element may be left out of the input.
     */
    private val DESCRIPTOR: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.moloco.sdk.internal.error.crash.model.DebugImage", this, 2).apply {
            addElement("type", true)
            addElement("uuid", false)
        }

    override val descriptor: SerialDescriptor
        get() = DESCRIPTOR

    override fun childSerializers(): Array<KSerializer<*>> =
        kotlin.arrayOf(
            String.serializer(),
            String.serializer(),
        )

    override fun deserialize(decoder: Decoder): DebugImage {
        val descriptor: SerialDescriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        val tmpArray = kotlin.arrayOfNulls<Any?>(2)
        var decoderCondition = true
        // Bit mask of the elements that were read
        var decoderInput = 0
        var index = 0

        while (decoderCondition) {
            index = compositeDecoder.decodeElementIndex(descriptor)
            when (index) {
                DECODE_DONE -> decoderCondition = false
                0 -> {
                    tmpArray[0] =
                        compositeDecoder.decodeStringElement(
                            descriptor,
                            0,
                        )
                    // Bit 1 records that "type" was read.
                    decoderInput = decoderInput or 1
                }
                1 -> {
                    tmpArray[1] =
                        compositeDecoder.decodeStringElement(
                            descriptor,
                            1,
                        )
                    // Bit 2 records that "uuid" was read.
                    decoderInput = decoderInput or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // Only bit 2 is required: with just "uuid" the mask is 2 and the check passes, but with
        // just "type" the mask is 1, 1 and 2 gives 0, and the missing-field exception is thrown.
        if ((decoderInput and 2) != 2) {
            throwMissingFieldException(decoderInput, 2, descriptor)
        }
        // A null slot 0 means "type" never appeared, so the companion default fills it; slot 1
        // cannot be null here because the mask check passed.
        return DebugImage(
            type = (tmpArray[0] ?: DebugImage.PROGUARD_TYPE) as kotlin.String,
            uuid = tmpArray[1] as kotlin.String,
        )
    }

    /**
     * writeSelf runs between beginStructure and endStructure, which frame the elements it emits.
     */
    override fun serialize(encoder: Encoder, value: DebugImage) {
        val descriptor: SerialDescriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)

        DebugImage.writeSelf(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }
}
