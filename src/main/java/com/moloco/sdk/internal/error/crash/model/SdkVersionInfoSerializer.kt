/*
 * Converts SdkInfo to and from a structure of two string elements: an optional name and a required
 * version. deserialize collects both by index. It substitutes SdkInfo.DEFAULT_NAME when name is
 * absent and fails when version is absent. serialize opens the structure and lets
 * SdkInfo.writeSelf emit the fields.
 */
package com.moloco.sdk.internal.error.crash.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
internal object SdkVersionInfoSerializer : GeneratedSerializer<SdkInfo> {
    override val descriptor: SerialDescriptor
    override fun childSerializers(): Array<KSerializer<*>> {
        // Index 0 is name and index 1 is version, in the same order as the descriptor elements
        // added in init.
        return arrayOf(String.serializer(), String.serializer())
    }

    override fun deserialize(decoder: Decoder): SdkInfo {
        val d = descriptor
        val dec = decoder.beginStructure(d)
        // Both start null so that absence can be detected after the loop.
        var name: String? = null
        var version: String? = null
        while (true) {
            val index = dec.decodeElementIndex(d)
            when (index) {
                CompositeDecoder.DECODE_DONE -> {
                    break
                }
                0 -> name = dec.decodeStringElement(d, 0)
                1 -> version = dec.decodeStringElement(d, 1)
                else -> throw UnknownFieldException(index)
            }
        }
        dec.endStructure(d)
        // Input holding only version "2.0" yields SdkInfo(DEFAULT_NAME, "2.0"); input holding only
        // name throws MissingFieldException naming "version" with this descriptor's serial name.
        return SdkInfo(name ?: SdkInfo.DEFAULT_NAME, version ?: throw MissingFieldException(listOf("version"), d.serialName))
    }

    override fun serialize(encoder: Encoder, value: SdkInfo) {
        val d = descriptor
        val output = encoder.beginStructure(d)
        SdkInfo.writeSelf(value, output, d)
        output.endStructure(d)
    }

    init {
        val serialDesc = PluginGeneratedSerialDescriptor("com.moloco.sdk.internal.error.crash.model.SdkVersionInfo", this, 2)
        serialDesc.addElement("name", isOptional = true)
        // Marked required in the descriptor; deserialize enforces this itself with the elvis
        // throw.
        serialDesc.addElement("version", isOptional = false)
        descriptor = serialDesc
    }
}
