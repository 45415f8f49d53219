/*
 * Converts DeviceContext to and from a seven-element structure in which any element may be absent
 * or explicitly null. Decoding fills a seven-slot array by element index as the decoder reports
 * the elements. It uses nullable element reads, so an explicit null and a missing key both end as
 * null, and it needs no bit mask because no element is required. The array slots are then cast to
 * the constructor parameters in descriptor order. Encoding frames DeviceContext.writeSelf between
 * beginStructure and endStructure.
 */
package com.moloco.sdk.internal.error.crash.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for [DeviceContext]; every element is optional and nullable.
 */
@Suppress("DuplicatedCode")
@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
internal object DeviceContextSerializer : GeneratedSerializer<DeviceContext> {

    /**
     * These index positions must match the when branches, the tmpArray slots and the constructor
     * mapping in deserialize; reordering one without the others would put a value into the wrong
     * property or make a cast fail.
     */
    private val DESCRIPTOR: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.moloco.sdk.internal.error.crash.model.DeviceContext", this, 7).apply {
            addElement("model", true)
            addElement("family", true)
            addElement("arch", true)
            addElement("locale", true)
            addElement("screen_height_pixels", true)
            addElement("screen_width_pixels", true)
            addElement("simulator", true)
        }

    override val descriptor: SerialDescriptor
        get() = DESCRIPTOR

    /**
     * The serializers are listed in the same index order as the descriptor, and each is wrapped as
     * nullable because every property accepts null.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        kotlin.arrayOf(
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            Int.serializer().nullable,
            Int.serializer().nullable,
            Boolean.serializer().nullable,
        )

    override fun deserialize(decoder: Decoder): DeviceContext {
        val descriptor: SerialDescriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Every slot starts as null, which is the value a property keeps when its key never
        // appears.
        val tmpArray = kotlin.arrayOfNulls<Any?>(7)
        var decoderCondition = true
        var index = 0

        // The loop runs until the decoder reports DECODE_DONE; any index outside 0 to 6 ends
        // decoding with UnknownFieldException.
        while (decoderCondition) {
            index = compositeDecoder.decodeElementIndex(descriptor)
            when (index) {
                DECODE_DONE -> decoderCondition = false
                // The non-null String serializer is given to a nullable read, which yields null
                // for an explicit null in the input instead of calling the serializer.
                0 ->
                    tmpArray[0] =
                        compositeDecoder.decodeNullableSerializableElement(
                            descriptor,
                            0,
                            String.serializer(),
                            tmpArray[0],
                        )
                1 ->
                    tmpArray[1] =
                        compositeDecoder.decodeNullableSerializableElement(
                            descriptor,
                            1,
                            String.serializer(),
                            tmpArray[1],
                        )
                2 ->
                    tmpArray[2] =
                        compositeDecoder.decodeNullableSerializableElement(
                            descriptor,
                            2,
                            String.serializer(),
                            tmpArray[2],
                        )
                3 ->
                    tmpArray[3] =
                        compositeDecoder.decodeNullableSerializableElement(
                            descriptor,
                            3,
                            String.serializer(),
                            tmpArray[3],
                        )
                // Indices 4 and 5 carry pixel counts as Int, so the Int? casts below hold only if
                // these branches keep Int.serializer().
                4 ->
                    tmpArray[4] =
                        compositeDecoder.decodeNullableSerializableElement(
                            descriptor,
                            4,
                            Int.serializer(),
                            tmpArray[4],
                        )
                5 ->
                    tmpArray[5] =
                        compositeDecoder.decodeNullableSerializableElement(
                            descriptor,
                            5,
                            Int.serializer(),
                            tmpArray[5],
                        )
                // Index 6 reads a Boolean; for an input with only "simulator": true, the other six
                // slots stay null.
                6 ->
                    tmpArray[6] =
                        compositeDecoder.decodeNullableSerializableElement(
                            descriptor,
                            6,
                            Boolean.serializer(),
                            tmpArray[6],
                        )
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // With an empty object as input, every slot is null and all seven properties are built as
        // null.
        return DeviceContext(
            model = tmpArray[0] as kotlin.String?,
            family = tmpArray[1] as kotlin.String?,
            arch = tmpArray[2] as kotlin.String?,
            locale = tmpArray[3] as kotlin.String?,
            screenHeightPixels = tmpArray[4] as kotlin.Int?,
            screenWidthPixels = tmpArray[5] as kotlin.Int?,
            simulator = tmpArray[6] as kotlin.Boolean?,
        )
    }

    /**
     * Writing the elements is handed to DeviceContext.writeSelf, which must run inside the opened
     * structure.
     */
    override fun serialize(encoder: Encoder, value: DeviceContext) {
        val descriptor: SerialDescriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)

        DeviceContext.writeSelf(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }
}
