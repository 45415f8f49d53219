/*
 * Converts BackendEvent.Workflows.Properties, the workflow and step details of a workflows event,
 * to and from an eleven-element structure. Decoding fills one local per element and sets one bit
 * per element index in a presence mask. It then calls the constructor with the mask followed by
 * the values in element index order. Encoding delegates the writes to the Properties class's
 * write$Self$purchases_defaultsRelease inside a single structure. The descriptor declares
 * workflow_id and step_id as required and the other nine elements as optional and nullable, and
 * childSerializers repeats that same order and nullability.
 */
package com.revenuecat.purchases.common.events

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object WorkflowsPropertiesSerializer : GeneratedSerializer<BackendEvent.Workflows.Properties> {
    override fun deserialize(decoder: Decoder): BackendEvent.Workflows.Properties {
        val compositeDecoder = decoder.beginStructure(descriptor)
        // These locals are declared in a different order from the elements, so do not copy their
        // order when editing the constructor call. The constructor call follows element indexes 0
        // to 10.
        var experimentVariant: String? = null
        var blobRef: String? = null
        var workflowId: String? = null
        var stepId: String? = null
        var traceId: String? = null
        var fromStepId: String? = null
        var toStepId: String? = null
        var entryReason: String? = null
        var isFirstStep: Boolean? = null
        var isLastStep: Boolean? = null
        var experimentId: String? = null
        // Bit mask of the elements present in the input, one bit per element index.
        var seen = 0
        var eof = false
        while (!eof) {
            // The decoder may report elements in any order and may skip absent ones. Each branch
            // handles only its own index.
            val index = compositeDecoder.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> eof = true
                0 -> {
                    // workflow_id and step_id, the two non-optional elements, are read as plain
                    // strings without null support.
                    workflowId = compositeDecoder.decodeStringElement(descriptor, 0)
                    seen = seen or 0x1
                }
                1 -> {
                    stepId = compositeDecoder.decodeStringElement(descriptor, 1)
                    seen = seen or 0x2
                }
                2 -> {
                    // From here on, every element goes through the nullable decode. An explicit
                    // null is accepted and still marks the element as present, and a repeated key
                    // gets the earlier value as previousValue.
                    traceId = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        2,
                        String.serializer(),
                        traceId
                    )
                    seen = seen or 0x4
                }
                3 -> {
                    fromStepId = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        3,
                        String.serializer(),
                        fromStepId
                    )
                    seen = seen or 0x8
                }
                4 -> {
                    toStepId = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        4,
                        String.serializer(),
                        toStepId
                    )
                    seen = seen or 0x10
                }
                5 -> {
                    entryReason = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        5,
                        String.serializer(),
                        entryReason
                    )
                    seen = seen or 0x20
                }
                6 -> {
                    // The step flags are nullable Booleans, so an absent element or an explicit
                    // null leaves them null rather than false.
                    isFirstStep = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        6,
                        Boolean.serializer(),
                        isFirstStep
                    )
                    seen = seen or 0x40
                }
                7 -> {
                    isLastStep = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        7,
                        Boolean.serializer(),
                        isLastStep
                    )
                    seen = seen or 0x80
                }
                8 -> {
                    // Each bit is 1 shl index, so index 8 sets 0x100, index 9 sets 0x200 and index
                    // 10 sets 0x400.
                    experimentId = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        8,
                        String.serializer(),
                        experimentId
                    )
                    seen = seen or 0x100
                }
                9 -> {
                    experimentVariant = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        9,
                        String.serializer(),
                        experimentVariant
                    )
                    seen = seen or 0x200
                }
                10 -> {
                    blobRef = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        10,
                        String.serializer(),
                        blobRef
                    )
                    seen = seen or 0x400
                }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // Worked example: input with only workflow_id, step_id and is_last_step gives the mask 0x1
        // or 0x2 or 0x80 = 0x83. The constructor then receives the two ids, is_last_step, and null
        // for the other eight values.
        return BackendEvent.Workflows.Properties(
            seen,
            workflowId,
            stepId,
            traceId,
            fromStepId,
            toStepId,
            entryReason,
            isFirstStep,
            isLastStep,
            experimentId,
            experimentVariant,
            blobRef,
            null
        )
    }

    override fun serialize(encoder: Encoder, value: BackendEvent.Workflows.Properties) {
        val compositeOutput = encoder.beginStructure(descriptor)
        BackendEvent.Workflows.Properties.`write$Self$purchases_defaultsRelease`(value, compositeOutput, descriptor)
        compositeOutput.endStructure(descriptor)
    }

    /**
     * The order of the elements here defines indexes 0 to 10. A new element must go at the end, or
     * else the deserialize branches, the mask bits, the constructor arguments and childSerializers
     * must all shift with it.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.revenuecat.purchases.common.events.BackendEvent.Workflows.Properties") {
        element("workflow_id", String.serializer().descriptor, isOptional = false)
        element("step_id", String.serializer().descriptor, isOptional = false)
        element("trace_id", String.serializer().nullable.descriptor, isOptional = true)
        element("from_step_id", String.serializer().nullable.descriptor, isOptional = true)
        element("to_step_id", String.serializer().nullable.descriptor, isOptional = true)
        element("entry_reason", String.serializer().nullable.descriptor, isOptional = true)
        element("is_first_step", Boolean.serializer().nullable.descriptor, isOptional = true)
        element("is_last_step", Boolean.serializer().nullable.descriptor, isOptional = true)
        element("experiment_id", String.serializer().nullable.descriptor, isOptional = true)
        element("experiment_variant", String.serializer().nullable.descriptor, isOptional = true)
        element("blob_ref", String.serializer().nullable.descriptor, isOptional = true)
    }

    /**
     * Positions match the descriptor: two non-null strings first, then nullable strings, except
     * for the two nullable Booleans at indexes 6 and 7.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(),
            String.serializer(),
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            Boolean.serializer().nullable,
            Boolean.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
        )
    }
}
