/*
 * Converts CrashEvent to and from a structured format through kotlinx.serialization, written in
 * the shape of a plugin-generated serializer. The descriptor fixes fourteen snake_case elements
 * and their indices, and childSerializers lists one serializer per index in that same order.
 * deserialize reads elements in whatever order the decoder yields them and records each seen index
 * as a bit before building a CrashEvent. serialize opens a structure on the same descriptor and
 * leaves element writing to CrashEvent.writeSelf. The file-level suppression lets the code
 * reference internal kotlinx declarations.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.moloco.sdk.internal.error.crash.model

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

@OptIn(InternalSerializationApi::class)
internal object CrashReportSerializer : GeneratedSerializer<CrashEvent> {
    /**
     * Element order here fixes the indices that deserialize matches and childSerializers must
     * follow. The second argument of addElement marks an element optional, so platform, level,
     * environment, user, threads, debug_meta, tags and extra may be absent. The 14 passed in must
     * equal the number of addElement calls.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.moloco.sdk.internal.error.crash.model.CrashEvent", this, 14).apply {
            addElement("event_id", false)
            addElement("timestamp", false)
            addElement("platform", true)
            addElement("level", true)
            addElement("environment", true)
            addElement("release", false)
            addElement("sdk", false)
            addElement("user", true)
            addElement("exception", false)
            addElement("threads", true)
            addElement("debug_meta", true)
            addElement("contexts", false)
            addElement("tags", true)
            addElement("extra", true)
        }

    /**
     * Entry i serves descriptor element i; entries 9 and 10 are wrapped in nullable to match the
     * decodeNullableSerializableElement calls for threads and debug_meta.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // tags and extra reuse CrashEvent's own serializers at indices 12 and 13, since their
        // type is Map<String, String>.
        val tags = CrashEvent.childSerializers
        return arrayOf(
            String.serializer(),
            Long.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            SdkInfo.serializer(),
            SentryUserSerializer,
            ExceptionValuesSerializer,
            ThreadValuesSerializer.nullable,
            DebugMetaSerializer.nullable,
            ContextsSerializer,
            tags[12],
            tags[13]
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): CrashEvent {
        val desc = descriptor
        // Opens the composite that the element reads below use; it must be closed with
        // endStructure once DECODE_DONE arrives.
        val input = decoder.beginStructure(desc)
        val serializers = CrashEvent.childSerializers
        var eventId: String? = null
        // timestamp is a primitive, so an absent element leaves 0L, and only bit 0x2 of mask tells
        // that apart from a real zero.
        var timestamp = 0L
        var platform: String? = null
        var level: String? = null
        var environment: String? = null
        var release: String? = null
        var sdk: SdkInfo? = null
        var user: IpAddress? = null
        var exception: SentryStackFrames? = null
        var threads: ThreadValues? = null
        var debugMeta: DebugMeta? = null
        var contexts: CrashReport? = null
        var tags: Map<String?, Any?>? = null
        var additionalTags: Map<String?, Any?>? = null
        // Bit mask of the elements found in the input
        var mask = 0
        var keepDecoding = true

        // Indices arrive in input order, so each branch stores its own variable and sets its own
        // bit. A repeated key overwrites the value, and object elements receive the earlier value
        // as their previous value.
        while (keepDecoding) {
            val index = input.decodeElementIndex(desc)
            // Any index other than DECODE_DONE or 0 to 13 raises UnknownFieldException.
            when (index) {
                DECODE_DONE -> keepDecoding = false
                0 -> {
                    eventId = input.decodeStringElement(desc, 0)
                    mask = mask or 0x1
                }
                1 -> {
                    timestamp = input.decodeLongElement(desc, 1)
                    mask = mask or 0x2
                }
                2 -> {
                    platform = input.decodeStringElement(desc, 2)
                    mask = mask or 0x4
                }
                3 -> {
                    level = input.decodeStringElement(desc, 3)
                    mask = mask or 0x8
                }
                4 -> {
                    environment = input.decodeStringElement(desc, 4)
                    mask = mask or 0x10
                }
                5 -> {
                    release = input.decodeStringElement(desc, 5)
                    mask = mask or 0x20
                }
                6 -> {
                    sdk = input.decodeSerializableElement(desc, 6, SdkInfo.serializer(), sdk) as SdkInfo?
                    mask = mask or 0x40
                }
                7 -> {
                    user = input.decodeSerializableElement(desc, 7, SentryUserSerializer, user) as IpAddress?
                    mask = mask or 0x80
                }
                8 -> {
                    exception = input.decodeSerializableElement(desc, 8, ExceptionValuesSerializer, exception) as SentryStackFrames?
                    mask = mask or 0x100
                }
                9 -> {
                    // threads and debug_meta accept an explicit null in the input, unlike the
                    // other object elements, which are read with decodeSerializableElement.
                    threads = input.decodeNullableSerializableElement(desc, 9, ThreadValuesSerializer, threads) as ThreadValues?
                    mask = mask or 0x200
                }
                10 -> {
                    debugMeta = input.decodeNullableSerializableElement(desc, 10, DebugMetaSerializer, debugMeta) as DebugMeta?
                    mask = mask or 0x400
                }
                11 -> {
                    contexts = input.decodeSerializableElement(desc, 11, ContextsSerializer, contexts) as CrashReport?
                    mask = mask or 0x800
                }
                12 -> {
                    tags = input.decodeSerializableElement(desc, 12, serializers[12], tags) as Map<String?, Any?>?
                    mask = mask or 0x1000
                }
                13 -> {
                    additionalTags = input.decodeSerializableElement(desc, 13, serializers[13], additionalTags) as Map<String?, Any?>?
                    mask = mask or 0x2000
                }

                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(desc)
        // Example: input holding only event_id, timestamp, release, sdk, exception and contexts
        // gives mask 0x1|0x2|0x20|0x40|0x100|0x800 = 0x963 and leaves the optional fields null.
        return CrashEvent(
            mask,
            eventId,
            timestamp,
            platform,
            level,
            environment,
            release,
            sdk,
            user,
            exception,
            threads,
            debugMeta,
            contexts,
            tags,
            additionalTags
        )
    }

    /**
     * writeSelf is handed the same descriptor that deserialize reads with.
     */
    override fun serialize(
        encoder: Encoder,
        value: CrashEvent,
    ) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        // CrashEvent.writeSelf emits the elements and must stay between beginStructure and
        // endStructure.
        CrashEvent.writeSelf(value, output, desc)
        output.endStructure(desc)
    }
}
