package app.serialization

import app.model.StoreReplacementMode
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * For unknown values, it returns the provided default value.
 * Serialization is not supported.
 *
 * @param serialName to create distinct SerialDescriptors if same enum has multiple serializers.
 * @param defaultValue to be used if the incoming value is unknown.
 * @param keyOf The function to transform the value into the map key.
 */
internal abstract class DefaultingSerializer<T> : KSerializer<T> {

    private val lookup: Map<Any?, T>
    private val defaultValue: T
    final override val descriptor: SerialDescriptor

    constructor(
        serialName: String,
        defaultValue: Enum<*>,
        keyOf: (Any?) -> Any?
    ) {
        // Keys are keyOf applied to every constant of the default's enum class. Deserialize looks
        // them up by the decoded string, so keyOf must return that string; a duplicate key keeps
        // the last constant.
        @Suppress("UNCHECKED_CAST")
        this.lookup = defaultValue::class.java.enumConstants.associateBy(
            keyOf
        ) as Map<Any?, T>
        @Suppress("UNCHECKED_CAST")
        this.defaultValue = defaultValue as T
        this.descriptor = PrimitiveSerialDescriptor(
            serialName = serialName,
            kind = PrimitiveKind.STRING
        )
    }

    constructor(
        defaultValue: StoreReplacementMode,
        keyOf: (Any?) -> Any?
    ) {
        @Suppress("UNCHECKED_CAST")
        this.defaultValue = defaultValue as T
        // Only these five constants can be decoded; any other input yields the default.
        @Suppress("UNCHECKED_CAST")
        this.lookup = listOf(
            StoreReplacementMode.FIRST,
            StoreReplacementMode.SECOND,
            StoreReplacementMode.THIRD,
            StoreReplacementMode.FOURTH,
            StoreReplacementMode.FIFTH
        ).associateBy(keyOf) as Map<Any?, T>
        this.descriptor = PrimitiveSerialDescriptor(
            serialName = "StoreReplacementMode",
            kind = PrimitiveKind.STRING
        )
    }

    /**
     * Always throws; use this serializer only for decoding.
     */
    override fun serialize(encoder: Encoder, value: T) {
        throw NotImplementedError("Serialization is not implemented because it is not needed.")
    }

    /**
     * An unknown or unmapped string falls back to defaultValue instead of failing.
     */
    override fun deserialize(decoder: Decoder): T {
        return lookup[decoder.decodeString()] ?: defaultValue
    }
}
