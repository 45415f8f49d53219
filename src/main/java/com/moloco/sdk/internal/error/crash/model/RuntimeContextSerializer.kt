/*
 * Reads and writes RuntimeContext as a structure of two optional elements, name and version.
 * Decoding stores each element as the decoder reports its index and stops at -1; a repeated key
 * overwrites the earlier value. Encoding wraps RuntimeContext.writeSelf in beginStructure and
 * endStructure.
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

// Serializer for RuntimeContext; both elements are optional and fall back to the class defaults.
@OptIn(InternalSerializationApi::class)
internal object RuntimeContextSerializer : GeneratedSerializer<RuntimeContext> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.moloco.sdk.internal.error.crash.model.RuntimeContext", this, 2).also {
            it.addElement("name", true)
            it.addElement("version", true)
        }

    /**
     * The order must match the descriptor indices: 0 is the non-null name and 1 is the nullable
     * version.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            String.serializer(),
            String.serializer().nullable,
        )

    override fun deserialize(decoder: Decoder): RuntimeContext {
        val desc = descriptor
        val dec = decoder.beginStructure(desc)
        var name: String? = null
        var version: String? = null
        var done = false
        while (!done) {
            when (val index = dec.decodeElementIndex(desc)) {
                -1 -> done = true
                // This is a non-null read, so name is null afterward only when the key never
                // appeared.
                0 -> name = dec.decodeStringElement(desc, 0)
                1 -> version = dec.decodeNullableSerializableElement(desc, 1, String.serializer(), version)
                else -> throw UnknownFieldException(index)
            }
        }
        dec.endStructure(desc)
        // name is passed only when it was decoded, so RuntimeContext's default fills it otherwise.
        // version is always passed and is null when absent.
        return if (name != null) {
            RuntimeContext(
                name = name,
                version = version,
            )
        } else {
            // Example: {"version":"2.1"} reaches here and yields version "2.1" with the default
            // name.
            RuntimeContext(
                version = version,
            )
        }
    }

    override fun serialize(encoder: Encoder, value: RuntimeContext) {
        val out = encoder.beginStructure(descriptor)
        RuntimeContext.writeSelf(value, out, descriptor)
        out.endStructure(descriptor)
    }
}
