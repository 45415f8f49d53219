/*
 * Converts BackendEvent.PresentedOfferingContextData to and from any kotlinx.serialization format
 * using six snake_case keys, each optional and nullable. The descriptor fixes each element's
 * index. childSerializers must list serializers in that same order, and deserialize maps each
 * index back to a field. Decoding reads whatever keys arrive, records the ones seen in a bitmask
 * and hands that mask to the constructor. Encoding passes the writing of fields to the class's own
 * write$Self.
 */
package com.revenuecat.purchases.common.events

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

public object PresentedOfferingContextDataSerializer : GeneratedSerializer<BackendEvent.PresentedOfferingContextData> {
  /**
   * The position of each addElement is the index that deserialize matches on. The true flag marks
   * the element optional, so input may omit it.
   */
  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor("com.revenuecat.purchases.common.events.BackendEvent.PresentedOfferingContextData", this, 6).apply {
      addElement("placement_identifier", true)
      addElement("targeting_revision", true)
      addElement("targeting_rule_id", true)
      addElement("paywall_id", true)
      addElement("workflow_id", true)
      addElement("trace_id", true)
    }

  override fun childSerializers(): Array<KSerializer<*>> {
    val stringSerializer = StringSerializer
    // The order must follow the descriptor: index 1, targeting_revision, is an Int and the other
    // five are strings. Each is nullable, so an explicit null is accepted.
    val serializers: Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
      stringSerializer.nullable,
      IntSerializer.nullable,
      stringSerializer.nullable,
      stringSerializer.nullable,
      stringSerializer.nullable,
      stringSerializer.nullable
    )
    return serializers
  }

  override fun deserialize(decoder: Decoder): BackendEvent.PresentedOfferingContextData {
    // Bit i of the mask records that element i was present in the input.
    var bitMask0: Int = 0
    var _placementIdentifier: String? = null
    var _targetingRevision: Int? = null
    var _targetingRuleId: String? = null
    var _paywallId: String? = null
    var _workflowId: String? = null
    var _traceId: String? = null
    val local = descriptor
    val composite = decoder.beginStructure(local)
    var loop = true
    while (loop) {
      // Keys may arrive in any order. A repeated key overwrites the earlier one, because the
      // current value is passed back in as the previous value.
      val index = composite.decodeElementIndex(local)
      when (index) {
        -1 -> loop = false
        0 -> {
          _placementIdentifier = composite.decodeNullableSerializableElement(local, 0, StringSerializer, _placementIdentifier)
          bitMask0 = bitMask0 or 0x1
        }
        1 -> {
          _targetingRevision = composite.decodeNullableSerializableElement(local, 1, IntSerializer, _targetingRevision)
          bitMask0 = bitMask0 or 0x2
        }
        2 -> {
          _targetingRuleId = composite.decodeNullableSerializableElement(local, 2, StringSerializer, _targetingRuleId)
          bitMask0 = bitMask0 or 0x4
        }
        3 -> {
          _paywallId = composite.decodeNullableSerializableElement(local, 3, StringSerializer, _paywallId)
          bitMask0 = bitMask0 or 0x8
        }
        4 -> {
          _workflowId = composite.decodeNullableSerializableElement(local, 4, StringSerializer, _workflowId)
          bitMask0 = bitMask0 or 0x10
        }
        5 -> {
          _traceId = composite.decodeNullableSerializableElement(local, 5, StringSerializer, _traceId)
          bitMask0 = bitMask0 or 0x20
        }
        else -> throw UnknownFieldException(index)
      }
    }
    // The composite must be closed only after the loop has consumed every element.
    composite.endStructure(local)
    // If only paywall_id and trace_id are present, seen1 is 0x8 or 0x20, which is 0x28 (40). The
    // four unseen fields are passed as null.
    return BackendEvent.PresentedOfferingContextData(
      seen1 = bitMask0,
      placementIdentifier = _placementIdentifier,
      targetingRevision = _targetingRevision,
      targetingRuleId = _targetingRuleId,
      paywallId = _paywallId,
      workflowId = _workflowId,
      traceId = _traceId,
      serializationConstructorMarker = null
    )
  }

  override fun serialize(encoder: Encoder, `value`: BackendEvent.PresentedOfferingContextData) {
    val local = descriptor
    val output = encoder.beginStructure(local)
    // The same descriptor instance is used for beginStructure, write$Self and endStructure.
    BackendEvent.PresentedOfferingContextData.`write$Self`(`value`, output, local)
    output.endStructure(local)
  }

  /**
   * The class has no type parameters, so this array is empty.
   */
  override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
