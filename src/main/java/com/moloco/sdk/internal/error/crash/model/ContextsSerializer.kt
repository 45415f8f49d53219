/*
 * Converts a CrashReport to and from a structure of five optional elements: app, device, os,
 * runtime and trace. deserialize reads whichever elements the input holds, in any order, by index.
 * It hands each element to its nullable child serializer and builds CrashReport from the results.
 * serialize opens the structure, lets CrashReport.write emit the fields and then closes it. The
 * init block builds the descriptor, and the element order there must match the indices used in
 * childSerializers and deserialize.
 */
package com.moloco.sdk.internal.error.crash.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
internal object ContextsSerializer : GeneratedSerializer<CrashReport> {
    /**
     * Assigned exactly once, in the init block at the bottom of the object.
     */
    override val descriptor: SerialDescriptor
    override fun childSerializers(): Array<KSerializer<*>> {
        // Array position is the element index, so app is 0 through trace at 4; each serializer is
        // wrapped as nullable so an explicit null decodes as null.
        return arrayOf(
            AppContextSerializer.nullable,
            DeviceContextSerializer.nullable,
            OsContextSerializer.nullable,
            RuntimeContextSerializer.nullable,
            TraceContextSerializer.nullable
        )
    }

    override fun deserialize(decoder: Decoder): CrashReport {
        val d = descriptor
        val dec = decoder.beginStructure(d)

        // Every element is optional, so any element absent from the input leaves its variable null
        // and it reaches CrashReport as null.
        var app: AppContext? = null
        var device: SentryDevice? = null
        var os: SentryOs? = null
        var runtime: RuntimeInfo? = null
        var trace: TraceContext? = null

        loop@ while (true) {
            // decodeElementIndex returns the index of the next element present in the input, or
            // DECODE_DONE once the structure is exhausted.
            when (val index = dec.decodeElementIndex(d)) {
                CompositeDecoder.DECODE_DONE -> {
                    break@loop
                }
                // The current value is passed as the previous value, so a repeated key is handled
                // by the decoder rather than by this code.
                0 -> app = dec.decodeNullableSerializableElement(d, 0, AppContextSerializer, app)
                1 -> device = dec.decodeNullableSerializableElement(d, 1, DeviceContextSerializer, device)
                2 -> os = dec.decodeNullableSerializableElement(d, 2, OsContextSerializer, os)
                3 -> runtime = dec.decodeNullableSerializableElement(d, 3, RuntimeContextSerializer, runtime)
                4 -> trace = dec.decodeNullableSerializableElement(d, 4, TraceContextSerializer, trace)
                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure must follow the loop so the decoder finishes this nested structure before
        // the caller continues.
        dec.endStructure(d)
        return CrashReport(app, device, os, runtime, trace)
    }

    override fun serialize(encoder: Encoder, value: CrashReport) {
        val d = descriptor
        val output = encoder.beginStructure(d)
        // The structure is opened and closed here, while CrashReport.write emits the individual
        // elements between those two calls.
        CrashReport.write(value, output, d)
        output.endStructure(d)
    }

    init {
        // The count 5 must equal the number of addElement calls that follow.
        val serialDesc = PluginGeneratedSerialDescriptor("com.moloco.sdk.internal.error.crash.model.Contexts", this, 5)
        serialDesc.addElement("app", isOptional = true)
        serialDesc.addElement("device", isOptional = true)
        serialDesc.addElement("os", isOptional = true)
        serialDesc.addElement("runtime", isOptional = true)
        serialDesc.addElement("trace", isOptional = true)
        descriptor = serialDesc
    }
}
