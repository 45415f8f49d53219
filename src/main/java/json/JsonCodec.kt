package json

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

/**
 * The app's JSON text for fragment results, bundles and stored colours, over kotlinx Json (unknown
 * keys ignored, defaults written). The JsonCodec imports of serialization., app.json., app.common.
 * and codec. point here; callers reach it as JsonCodec, JsonCodec.instance or JsonCodec.Default.
 */
object JsonCodec {
    val json: Json = Json {
        ignoreUnknownKeys = true
        encodeDefaults = true
    }

    val instance: JsonCodec get() = this
    val Default: JsonCodec get() = this

    fun <T> encode(serializer: SerializationStrategy<T>, value: T): String = json.encodeToString(serializer, value)

    fun <T> decode(string: String, deserializer: DeserializationStrategy<T>): T = json.decodeFromString(deserializer, string)

    fun <T> encodeToJsonElement(serializer: SerializationStrategy<T>, value: T): JsonElement =
        json.encodeToJsonElement(serializer, value)
}
