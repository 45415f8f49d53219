/*
 * Reads and writes OsContext as a structure of four optional elements: name, version, build and
 * api_level. Decoding stores each element in a local as the decoder reports its index, stops at
 * -1, and then picks the constructor call. Encoding wraps OsContext.writeSelf in beginStructure
 * and endStructure.
 */
package com.moloco.sdk.internal.error.crash.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

// Serializer for OsContext; all elements are optional and fall back to the class defaults.
@OptIn(InternalSerializationApi::class)
internal object OsContextSerializer : GeneratedSerializer<OsContext> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.moloco.sdk.internal.error.crash.model.OsContext", this, 4).also {
            it.addElement("name", true)
            it.addElement("version", true)
            it.addElement("build", true)
            it.addElement("api_level", true)
        }

    /**
     * The order must match the descriptor indices: 0 is a non-null String, 1 and 2 are nullable
     * Strings, and 3 is a nullable Int.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            String.serializer(),
            String.serializer().nullable,
            String.serializer().nullable,
            Int.serializer().nullable,
        )

    override fun deserialize(decoder: Decoder): OsContext {
        val desc = descriptor
        val dec = decoder.beginStructure(desc)
        var name: String? = null
        var version: String? = null
        var build: String? = null
        var apiLevel: Int? = null
        var done = false
        while (!done) {
            when (val index = dec.decodeElementIndex(desc)) {
                -1 -> done = true
                // name is read as a non-null string, so its local stays null only when the key is
                // absent.
                0 -> name = dec.decodeStringElement(desc, 0)
                1 -> version = dec.decodeNullableSerializableElement(desc, 1, String.serializer(), version)
                2 -> build = dec.decodeNullableSerializableElement(desc, 2, String.serializer(), build)
                3 -> apiLevel = dec.decodeNullableSerializableElement(desc, 3, Int.serializer(), apiLevel)
                else -> throw UnknownFieldException(index)
            }
        }
        dec.endStructure(desc)
        // Leaving out the name argument lets OsContext supply its own default. version, build and
        // apiLevel are always passed, so any that is absent becomes null.
        return if (name != null) {
            OsContext(
                name = name,
                version = version,
                build = build,
                apiLevel = apiLevel,
            )
        } else {
            // Example: {"version":"14","api_level":34} leaves name null and lands here, giving
            // version "14", build null, apiLevel 34 and the default name.
            OsContext(
                version = version,
                build = build,
                apiLevel = apiLevel,
            )
        }
    }

    override fun serialize(encoder: Encoder, value: OsContext) {
        val out = encoder.beginStructure(descriptor)
        OsContext.writeSelf(value, out, descriptor)
        out.endStructure(descriptor)
    }
}
