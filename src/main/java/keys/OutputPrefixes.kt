// Tink's output-prefix helper (OutputPrefixUtil in later Tink; tink-android 1.8.0 keeps it inside the
// key classes), named as the key builders in app.util4.MultiHolder call it: 5-byte prefixes, start byte
// 0 (LEGACY/CRUNCHY) or 1 (TINK), then the key id big-endian.
package keys

import com.google.crypto.tink.util.Bytes
import java.nio.ByteBuffer

object OutputPrefixes {
    @JvmField val EMPTY: Bytes = Bytes.copyFrom(ByteArray(0))

    @JvmStatic fun legacyPrefix(id: Int?): Bytes = Bytes.copyFrom(ByteBuffer.allocate(5).put(0.toByte()).putInt(id!!).array())

    @JvmStatic fun tinkPrefix(id: Int?): Bytes = Bytes.copyFrom(ByteBuffer.allocate(5).put(1.toByte()).putInt(id!!).array())
}
