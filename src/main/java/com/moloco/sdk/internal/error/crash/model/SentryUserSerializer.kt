/*
 * Hand-written serializer for SentryUser with one optional element, "ip_address". Decoding builds
 * the object with the constructor default when the key is absent. Encoding always writes the
 * current value.
 */
package com.moloco.sdk.internal.error.crash.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
internal object SentryUserSerializer : GeneratedSerializer<SentryUser> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.moloco.sdk.internal.error.crash.model.SentryUser", this, 1).apply {
            addElement("ip_address", true)
        }

    /**
     * Non-null String, so an explicit JSON null for "ip_address" fails to decode instead of
     * falling back to the default.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())

    override fun deserialize(decoder: Decoder): SentryUser {
        val input = decoder.beginStructure(descriptor)
        var decoding = true
        var ipAddress: String? = null
        while (decoding) {
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> decoding = false
                // A repeated "ip_address" key overwrites the earlier value, so the last one wins.
                0 -> ipAddress = input.decodeStringElement(descriptor, 0)
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // "ip_address" is optional; the default applies when it is absent
        return if (ipAddress != null) SentryUser(ipAddress) else SentryUser()
    }

    /**
     * Unlike the other serializers here, there is no shouldEncodeElementDefault check, so
     * "ip_address" is written even when it still holds the constructor default.
     */
    override fun serialize(encoder: Encoder, value: SentryUser) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.ipAddress)
        output.endStructure(descriptor)
    }
}
