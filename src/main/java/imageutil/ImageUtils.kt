/*
 * Collects standalone helpers: bitmap config constants, quiet closing, MIME type lookup from a
 * URL, a per-ImageView RequestManager, asset URI detection, and mapping a Dimension to an Int.
 */
package imageutil

import android.content.ContentResolver
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.MimeTypeMap
import android.widget.ImageView
import ads_mobile_sdk.i4_2
import ads_mobile_sdk.n_2
import app.size.PixelDimension
import app.support.Dimension
import com.fenbevik.minimal.calendar.R
import imagerequest.RequestManager
import java.io.Closeable
import values.StringValues

object ImageUtils {
    val allowedConfigs: Array<Bitmap.Config> =
        arrayOf(Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16)

    val hardwareConfig: Bitmap.Config = Bitmap.Config.HARDWARE

    val emptyStrings: StringValues = StringValues(emptyArray<String>())

    /**
     * RuntimeExceptions still propagate; only checked exceptions from close are dropped.
     */
    fun closeQuietly(closeable: Closeable) {
        try {
            closeable.close()
        } catch (thrown: RuntimeException) {
            throw thrown
        } catch (_: Exception) {
        }
    }

    fun getMimeType(mimeTypeMap: MimeTypeMap, url: String?): String? {
        // Remove the fragment first so we don't get an incorrect mime type for urls like
        // `https://example.com/image.svg#fragment`.
        val urlNoFragment = url?.takeUnless { it.isBlank() }?.substringBefore('#')
        val extension = urlNoFragment
            ?.substringBefore('?')
            ?.substringAfterLast('/')
            ?.substringAfterLast('.', "")

        // Null only when url is null or blank.
        if (extension == null) return null
        return mimeTypeMap.getMimeTypeFromExtension(extension)
    }

    fun ImageView.requestManagerOf(): RequestManager {
        (this.getTag(R.id.coil_request_manager) as? RequestManager)
            ?.let { return it }

        // Synchronizing on the view makes concurrent first calls share one manager; it is added as
        // an attach-state listener so it receives the view's attach and detach events.
        synchronized(this) {
            // Check the tag again as another thread might have set it.
            val manager = getTag(R.id.coil_request_manager) as? RequestManager
                ?: RequestManager().also { manager ->
                    addOnAttachStateChangeListener(manager)
                    setTag(R.id.coil_request_manager, manager)
                }
            return manager
        }
    }

    fun Uri.isAssetUri(): Boolean {
        return scheme == ContentResolver.SCHEME_FILE && pathSegments.firstOrNull() == "android_asset"
    }


    fun Dimension.toDimension(kind: Int): Int {
        // Pixel dimensions return their value directly; otherwise n_2.F(kind) gives Int.MIN_VALUE
        // for 0 and Int.MAX_VALUE for 1, and any other result throws i4_2.
        if (this is PixelDimension) return px

        return when (n_2.F(kind)) {
            0 -> Int.MIN_VALUE
            1 -> Int.MAX_VALUE
            else -> throw i4_2(0, 0)
        }
    }
}
