// Stand-in for the Five ad SDK's HTTP opener (not served). Ads stand-ins do no network work, so open
// always answers the failure case (c false, b the error) and no ResponseReader is made.
package http

import app.cache.sync.Dispatcher
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.s_2

object HttpClient {
    @JvmStatic
    fun open(
        url: String, method: String, body: String?, headers: Any?, acceptEncoding: String?,
        contentType: String?, userAgent: String?, connectTimeout: Int, readTimeout: Int
    ): s_2 = s_2(false, Dispatcher(24, null, "network not available in the stand-in", null), null)
}
