/*
 * Serves as a single object that fills many callback roles and picks its behaviour from the
 * interface method called and, for c() and invoke(), from kind. Every method casts target to the
 * type it needs, so an instance works only for the role it was built for, and any other call fails
 * with a ClassCastException. The roles are: time-to-index scaling, dp-to-pixel conversion,
 * reflective instance creation, a gzipped JSON POST with its response mapped to a status result,
 * copy-on-write observer removal, player-event fan-out, and forwarding of bid-token and WebView
 * start-up results. Nothing is shared between calls apart from the two constructor values.
 */
package app.background2

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.TypedValue
import androidx.webkit.WebViewCompat
import androidx.webkit.WebViewStartUpResult
import c5.v0_2
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.mediation.rtb.SignalCallbacks
import com.moloco.sdk.publisher.MolocoAdError
import com.moloco.sdk.publisher.MolocoBidTokenListener
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.z_2
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import ui.AppHolder

class DispatchAdapter(val target: Any?, val kind: Int) :
    rc.b_2,
    p4.g_2<Any?>,
    MolocoBidTokenListener,
    m2.i_2<Any?>,
    WebViewCompat.WebViewStartUpCallback,
    wk.o_2<Any?>, c9.b_2 {

    /**
     * eventTime is accepted and then dropped, so only target and kind are kept.
     */
    constructor(eventTime: w4.a_2, target: Any?, kind: Int) : this(target, kind)

    override fun a(timeUs: Long): Long {
        val metadata = target as i5.r_2
        // Multiplying before dividing keeps sub-second precision, so timeUs 500000 with f 48000
        // gives 24000000000 / 1000000 = 24000. The product has to fit in a Long. The bounds passed
        // with it are 0 and k - 1.
        return ce.g0_2.i(timeUs * metadata.f / 1000000L, 0L, metadata.k - 1L)
    }

    fun dpToPx(dp: Int): Int {
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, and toInt() truncates the result, so 10 dp at
        // density 2.75 gives 27.5 and then 27 px.
        return TypedValue.applyDimension(
            1,
            dp.toFloat(),
            ((target as AppHolder).context as Context).resources.displayMetrics
        ).toInt()
    }

    override fun c(): Any? = when (kind) {
        // Kind 17 calls a no-argument constructor, and every other kind hands a Class to
        // wk.u_2.a.a. Each failure is rethrown unchecked with a message that names the type.
        17 -> {
            val constructor = target as Constructor<*>
            try {
                constructor.newInstance()
            } catch (e: InstantiationException) {
                throw RuntimeException(
                    "Failed to invoke constructor '" + zk.c_2.b(constructor) + "' with no args",
                    e
                )
            } catch (e: InvocationTargetException) {
                // The target's cause is passed on rather than the wrapper, so the exception thrown
                // inside the constructor shows up as the cause.
                throw RuntimeException(
                    "Failed to invoke constructor '" + zk.c_2.b(constructor) + "' with no args",
                    e.cause
                )
            } catch (e: IllegalAccessException) {
                throw RuntimeException(
                    "Unexpected IllegalAccessException occurred (Gson 2.13.2). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                    e
                )
            }
        }

        else -> {
            val rawType = target as Class<*>
            try {
                wk.u_2.a.a(rawType)
            } catch (e: Exception) {
                throw RuntimeException(
                    "Unable to create instance of " + rawType +
                        ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                    e
                )
            }
        }
    }

    /**
     * Returns a v0_2 of (status, redirect URL or null, next-request millis). Connect and encode
     * failures become synthetic 500 and 400 results instead of thrown exceptions. Failures after
     * the body is written still propagate as IOException.
     */
    @Throws(IOException::class)
    fun postRequest(request: ib.a_2): v0_2 {
        val backend = target as zb.b_2
        val uRL: URL = request.b as URL
        val name = "TRuntime." + "CctTransportBackend"
        if (Log.isLoggable(name, 4)) {
            Log.i(name, String.format("Making request to: %s", uRL))
        }
        val cStream: HttpURLConnection = uRL.openConnection() as HttpURLConnection
        cStream.connectTimeout = 30000
        cStream.readTimeout = backend.g
        cStream.doOutput = true
        // Redirects are not followed here, so 301, 302 and 307 come back with their Location and
        // the caller decides whether to retry.
        cStream.instanceFollowRedirects = false
        cStream.requestMethod = "POST"
        cStream.setRequestProperty("User-Agent", "datatransport/3.3.0 android/")
        cStream.setRequestProperty("Content-Encoding", "gzip")
        cStream.setRequestProperty("Content-Type", "application/json")
        cStream.setRequestProperty("Accept-Encoding", "gzip")
        val str: String? = request.d as String?
        if (str != null) {
            cStream.setRequestProperty("X-Goog-Api-Key", str)
        }

        try {
            // The body is JSON, gzip-compressed to match the Content-Encoding header. Flushing the
            // writer before the use blocks close the streams makes sure the buffered text reaches
            // the gzip stream.
            cStream.outputStream.use { outputStream ->
                GZIPOutputStream(outputStream).use { gzipStream ->
                    val encoder = backend.a
                    val requestBody = request.c as ac.m_2
                    val writer = BufferedWriter(OutputStreamWriter(gzipStream))
                    val config = encoder.b as zj.c_2
                    val jsonEncoder = zj.d_2(writer, config.a, config.b, config.c, config.d)
                    jsonEncoder.h(requestBody)
                    jsonEncoder.j()
                    jsonEncoder.b.flush()
                }
            }
        } catch (e: ConnectException) {
            z_2.x("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return v0_2(500, null, 0L)
        } catch (e: UnknownHostException) {
            z_2.x("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return v0_2(500, null, 0L)
        } catch (e: xj.b_2) {
            z_2.x("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return v0_2(400, null, 0L)
        } catch (e: IOException) {
            z_2.x("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return v0_2(400, null, 0L)
        }

        // Reading responseCode is the point where the response status is received, so a read
        // timeout surfaces here as an IOException.
        val responseCode: Int = cStream.responseCode
        val tag = "TRuntime." + "CctTransportBackend"
        if (Log.isLoggable(tag, 4)) {
            Log.i(tag, String.format("Status Code: %d", responseCode))
        }
        z_2.v("CctTransportBackend", "Content-Type: %s", cStream.getHeaderField("Content-Type"))
        z_2.v("CctTransportBackend", "Content-Encoding: %s", cStream.getHeaderField("Content-Encoding"))
        // Any status other than 200 and the three redirect codes returns at once, with no URL and
        // a delay of 0.
        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
            if (responseCode != 200) {
                return v0_2(responseCode, null, 0L)
            }
            cStream.inputStream.use { inputStream ->
                val responseStream = if ("gzip" == cStream.getHeaderField("Content-Encoding")) {
                    GZIPInputStream(inputStream)
                } else {
                    inputStream
                }
                responseStream.use {
                    // Only field a of the parsed response is kept, and it becomes the third value
                    // of the result.
                    val nextRequestMillis = ac.v_2.a(BufferedReader(InputStreamReader(responseStream))).a
                    return v0_2(responseCode, null, nextRequestMillis)
                }
            }
        }
        // Redirect: hand the new location back to the caller
        val headerField = cStream.getHeaderField("Location")
        // If Location is absent, URL(null) throws MalformedURLException, which is an IOException
        // and so propagates from this method.
        return v0_2(responseCode, URL(headerField), 0L)
    }

    fun removeObserver() {
        val observer = target as nr.g_2
        synchronized(w0.n_2.b) {
            // Kotlin's minus builds a new list without the first match and the field is swapped
            // under the lock. Readers still holding the old list keep iterating over an unchanged
            // copy.
            w0.n_2.g = (w0.n_2.g as Iterable<Any?>) - observer
        }
    }

    override fun f(completer: m2.h_2<Any?>): Any? {
        val deferred = target as zr.h0_2<*>
        // A handler built from the completer and the deferred is passed to deferred.w before the
        // descriptive string is returned.
        deferred.w(sn.a_2(8, completer, deferred))
        // Debug tag of the resulting future
        return "Deferred.asListenableFuture"
    }

    override fun invoke(player: Any?) {
        // Kinds 3 to 6 forward target to one listener callback each, and 13 stores it in field n.
        // Every other kind, not just one value, falls into the counter branch.
        when (kind) {
            3 -> {
                (player as m4.k0).onMediaMetadataChanged(target as m4.b0_2)
            }

            4 -> {
                (player as m4.k0).onCues(target as o4.c_2)
            }

            5 -> {
                (player as m4.k0).onMediaMetadataChanged((target as v4.m_2).a.g0)
            }

            6 -> {
                (player as m4.k0).onMetadata(target as m4.d0_2)
            }

            13 -> {
                (player as w4.g_2).n = target as m4.g0_2
            }

            else -> {
                val counters = target as pc.e_2
                val currentProps = player as w4.g_2
                // Adds h to x and f to y, so counters from several dispatches accumulate rather
                // than overwrite.
                currentProps.x = currentProps.x + counters.h
                currentProps.y = currentProps.y + counters.f
            }
        }
    }

    override fun onBidTokenResult(bidToken: String, errorType: MolocoAdError.ErrorType?) {
        val callback = target as SignalCallbacks
        // A non-null error type means failure whatever the token holds. The early return makes
        // sure the callback gets exactly one outcome.
        if (errorType != null) {
            callback.onFailure(
                AdError(
                    errorType.errorCode,
                    errorType.description,
                    "com.moloco.sdk"
                )
            )
            return
        }
        callback.onSuccess(bidToken)
    }

    override fun onSuccess(result: WebViewStartUpResult) {
        val callback = target as WebViewCompat.WebViewStartUpCallback
        // The callback runs on the main looper whatever thread reports start-up, and a new Handler
        // is created for each call.
        val mainThreadHandler = Handler(Looper.getMainLooper())
        mainThreadHandler.post { callback.onSuccess(result) }
    }
}
