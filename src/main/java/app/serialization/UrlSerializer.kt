/*
 * Serializes java.net.URL as a string primitive. Encoding writes the URL's toString() text, and
 * decoding parses that string back with the URL constructor.
 */
package app.serialization

import java.net.URL
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object UrlSerializer : KSerializer<URL> {
    override val descriptor = PrimitiveSerialDescriptor(
        serialName = "URL",
        kind = PrimitiveKind.STRING
    )

    override fun serialize(encoder: Encoder, value: URL) {
        encoder.encodeString(value.toString())
    }

    /**
     * A malformed string, or one with an unknown protocol, makes the URL constructor throw
     * MalformedURLException, which ends decoding with that error.
     */
    override fun deserialize(decoder: Decoder): URL {
        return URL(decoder.decodeString())
    }
}
