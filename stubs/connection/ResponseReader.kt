// Stand-in for the Five ad SDK's response reader (not served): results are s_2 (c success, b error,
// d value). The stand-in HttpClient never makes one.
package connection

import app.cache.sync.Dispatcher
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.s_2
import java.io.InputStream
import java.net.HttpURLConnection

class ResponseReader(@JvmField var connection: HttpURLConnection?) {
    @JvmField var inputStream: InputStream? = null

    fun connect(): s_2 = s_2(false, Dispatcher(24, null, "not connected", null), null)

    fun readStatusCode(): s_2 = s_2(false, Dispatcher(24, null, "not connected", null), null)

    fun read(buffer: ByteArray): s_2 = s_2(false, Dispatcher(24, null, "not connected", null), null)
}
