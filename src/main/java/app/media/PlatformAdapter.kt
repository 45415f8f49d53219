/*
 * Gathers unrelated platform hooks in one class that serves as a codec provider, coroutine key,
 * parcelable, shape factory and buffer reader, with an integer variant that only changes its
 * string form. The companion holds stateless helpers: merging two nullable lists, looking up
 * strings in a keyed map, and parsing JSON arrays of assets and event trackers into model objects.
 * Codec counts and infos pass straight through to MediaCodecList, while the capability checks
 * return fixed answers. A crash report database is built lazily and cached in a static field
 * shared by all callers, guarded by a double-checked lock on the adapter.
 */
package app.media

import android.content.Context
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import app.cache.sync.TaggedHolder
import app.dispatch.CodecProvider
import app.font.cache.GenericOutline
import app.font.cache.Outline2
import app.font.cache.ShapeFactory
import buffer.BufferFlags
import com.google.protobuf.a0_2
import com.moloco.sdk.internal.error.crash.data.local.CrashReportDb
import com.moloco.sdk.internal.publisher.nativead.model.a_2
import com.moloco.sdk.internal.publisher.nativead.model.b_2
import com.moloco.sdk.internal.publisher.nativead.model.c_2
import com.moloco.sdk.internal.publisher.nativead.model.d_2
import com.moloco.sdk.internal.publisher.nativead.model.e_2
import com.moloco.sdk.internal.publisher.nativead.model.f_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.b0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.c0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.w1_2
import coroutines.CoroutineKey
import geometry.PxSize
import org.json.JSONArray
import org.json.JSONException
import parcel.Parcelable2

/**
 * The variant is read only by toString here; any value other than 29 keeps the default object
 * string.
 */
class PlatformAdapter(@JvmField val variant: Int) : CodecProvider, CoroutineKey, Parcelable2, a0_2, ShapeFactory {

    companion object {
        /**
         * Variant 11 is not special-cased, so this shared instance prints the default object
         * string.
         */
        @JvmField
        val DEFAULT = PlatformAdapter(11)


        @JvmStatic
        fun <T : Any> mergeLists(
            a: List<T>?,
            b: List<T>?,
        ): java.util.ArrayList<T> {
            // Items of a come before items of b in a new mutable list, and a null side adds
            // nothing, so [1, 2] with null gives [1, 2] and two nulls give an empty list.
            val out = java.util.ArrayList<T>()
            if (a != null) out.addAll(a)
            if (b != null) out.addAll(b)
            return out
        }

        @JvmStatic
        fun collectValuesFor(map: LinkedHashMap<c0_2, List<b0_2>>, key: c0_2): List<String> {
            // A missing key gives an empty list instead of throwing; otherwise each b_2 maps to
            // its b field in order.
            val items = map[key] ?: return emptyList()
            return items.map { it.b }
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun parseNativeAssets(assetsJson: JSONArray?): List<e_2> {
            // A null array gives an empty list, but any element that is not an object aborts the
            // whole parse with JSONException.
            if (assetsJson == null) return emptyList()
            val list = mutableListOf<e_2>()
            for (i in 0 until assetsJson.length()) {
                val a = assetsJson.getJSONObject(i)

                // Minimal validation
                if (!a.has("id")) continue
                val id = a.getInt("id")
                // Only the value 1 counts as required, so an absent field or 2 gives false.
                val required = a.optInt("required", 0) == 1

                // The first present object wins in the order title, img, video, data, so an asset
                // carrying both title and img becomes a c_2; with none present the result is null
                // and the entry is dropped.
                val asType: e_2? =
                    a.optJSONObject("title")?.let { title ->
                        val text = title.getString("text")
                        val len = if (title.has("len")) title.getInt("len") else null
                        c_2(text, id, required)
                    } ?: a.optJSONObject("img")?.let { img ->
                        val type = if (img.has("type")) img.getInt("type") else null
                        // getString throws when url is absent, which fails the entire array, not
                        // just this asset.
                        val url = img.getString("url")
                        val w = if (img.has("w")) img.getInt("w") else null
                        val h = if (img.has("h")) img.getInt("h") else null
                        b_2(url, id, required)
                    } ?: a.optJSONObject("video")?.let { video ->
                        val vastTag = video.getString("vasttag")
                        d_2(vastTag, id, required)
                    } ?: a.optJSONObject("data")?.let { data ->
                        val type = if (data.has("type")) data.getInt("type") else null
                        val len = if (data.has("len")) data.getInt("len") else null
                        val value = data.getString("value")
                        a_2(value, id, required)
                    }

                if (asType != null) list.add(asType)
            }
            return list
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun parseEventTrackers(trackersJson: JSONArray?): List<f_2> {
            if (trackersJson == null) return emptyList()
            val list = mutableListOf<f_2>()
            for (i in 0 until trackersJson.length()) {
                val t = trackersJson.getJSONObject(i)
                // Event and method must be present or the parse throws; only url may be missing
                // and then stays null.
                val event = t.getInt("event")
                val method = t.getInt("method")
                val url = if (t.has("url")) t.getString("url") else null
                list.add(f_2(event, method, url))
            }
            return list
        }
    }

    override fun getCodecInfoAt(index: Int): MediaCodecInfo {
        return MediaCodecList.getCodecInfoAt(index)
    }

    override fun getCodecCount(): Int {
        return MediaCodecList.getCodecCount()
    }

    override fun isSecurePlaybackSupported(feature: String, mime: String, videoCaps: MediaCodecInfo.CodecCapabilities?
    ): Boolean {

        // Both strings must match exactly; videoCaps plays no part.
        return feature == "secure-playback" && mime == "video/avc"
    }

    override fun isLowLatencySupported(): Boolean {
        return false
    }

    override fun onReset() {
    }

    override fun isAdaptivePlaybackSupported(mimeType: String, videoCaps: MediaCodecInfo.CodecCapabilities?): Boolean {
        return false
    }

    override fun isHardwareAccelerated(): Boolean {
        return true
    }

    override fun getSampleOffset(position: Long): Int {
        return 0
    }

    override fun toString(): String {
        // Variant 29 yields a fixed name instead of the default object string.
        return when (this.variant) {
            29 -> return "RectangleShape"

            else -> super.toString()
        }
    }

    override fun createOutline(
        size: Long,
        layoutDirection: k2.i_2,
        density: k2.b_2,
    ): Outline2 {
        // The path comes only from PxSize.DEFAULT and size; layoutDirection and density are not
        // consulted.
        val path = w1_2.H(PxSize.DEFAULT, size)
        return GenericOutline(path)
    }

    override fun readBufferFlags(
        holder: TaggedHolder,
        flags: BufferFlags,
        readFlags: Int,
    ): Int {
        // The result is the same for every holder and readFlags: flags set to 4 and -4 returned.
        flags.value = 4
        return -4
    }

    fun getCrashReportDb(context: Context): CrashReportDb {
        // The fast path returns an existing instance without taking the lock.
        CrashReportDb.m
            ?.let { return@getCrashReportDb it }
        // Checking again under the lock keeps two concurrent first calls from building two
        // databases.
        return synchronized(this) {
            CrashReportDb.m ?: run {
                // Using the application context means the static cache does not hold on to the
                // caller's context.
                val builder = b7.e_2.c(
                    context.applicationContext, CrashReportDb::class.java,
                    "moloco-crash-reports-db"
                )
                builder.i = true
                val database = builder.b()
                // Storing before returning lets later calls take the lock-free path.
                CrashReportDb.m = database
                database
            }
        }
    }

    /**
     * Type 7 maps to 6 and every other value to 3, so 5 gives 3.
     */
    fun mapTypeToLevel(type: Int) = if (type == 7) {
        6
    } else {
        3
    }
}
