/*
 * Provides static and instance helpers for codecs, text deletion, seeking, compression, a cached
 * metrics database and transactional database calls. openCodec calls createCodec, then configures
 * and starts the codec, and wraps it in MediaCodecAdapterImpl; if any step throws, it releases the
 * codec. deleteSurrounding turns before/after lengths into a range around a collapsed cursor and
 * widens that range to whole SpanMarker spans. getMetricsDb stores the database it builds in
 * MetricsDb.m and reuses it on later calls. The two transaction helpers run a Callable on the
 * calling thread when the database is already inside a transaction, and otherwise on the context
 * that m0_2.x returns.
 */
package app.core

import app.dispatch.CodecAdapter
import app.dispatch.CodecAdapterFactory
import app.dispatch.CodecConfiguration

import ad.StreamSeeker

import android.content.Context
import android.graphics.Color
import android.media.MediaCodec
import android.os.CancellationSignal
import android.os.Trace
import android.text.Editable
import android.text.Selection
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout

import b4.TextInputConnection

import app.task.CancellationCallback
import app.task.RoomDatabase
import app.task.RoomDatabaseFactory

import ads.overlay.AdRequestHelper

import com.google.api.client.util.x_2
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar
import com.moloco.sdk.acm.db.MetricsDb
import com.moloco.sdk.internal.error.crash.data.local.CrashReportDb_Impl
import com.moloco.sdk.internal.publisher.m0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastActivity

import d.CodecDefaults
import d.CodecSpec

import ej.ComponentFactory

import app.cache.sync.MediaCodecAdapterImpl

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.concurrent.Callable
import java.util.zip.GZIPOutputStream

import app.purchases.Registry
import app.purchases.Source

import ko.Component

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.math.max
import kotlin.math.min

import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

import ln.Provider

import rc.InputSource
import rc.SettingsChange
import rc.UnseekableSeekMap

import z3.SpanMarker

@Suppress("unused", "TooManyFunctions")
class AppServices() : CodecAdapterFactory, StreamSeeker, ComponentFactory, x_2 {

    /**
     * Every argument is ignored, so this builds the same object as the no-argument constructor.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(
        component: Component,
        provider: Provider,
        registry: Registry,
        source: Source
    ) : this()

    companion object {

        @JvmField
        var sharedInstance: AppServices? = null

        // @Volatile makes a write from one thread visible to readers on other threads without
        // locking.
        @Volatile
        @JvmField
        var currentInstance: AppServices? = null

        // Built once, when the class is initialised, with the no-argument constructor.
        @JvmField
        val DEFAULT = AppServices()

        @JvmStatic
        fun wrapWebView(
            context: Context,
            webView: WebView
        ): FrameLayout {
            // A View can have only one parent, so the WebView is detached first; addView would
            // otherwise throw IllegalStateException.
            val parent = webView.parent as? ViewGroup
            parent?.removeView(webView)
            webView.setBackgroundColor(Color.TRANSPARENT)
            webView.visibility = View.VISIBLE

            return FrameLayout(context).apply {
                addView(webView, ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                ))
            }
        }

        @JvmStatic
        fun gzipCompress(bytes: ByteArray): ByteArray {
            // The inner use closes the GZIP stream before toByteArray runs, which writes the gzip
            // trailer. An empty input still yields a complete, non-empty gzip stream.
            return ByteArrayOutputStream().use { baos ->
                GZIPOutputStream(baos).use { gzip ->
                    gzip.write(bytes)
                }
                baos.toByteArray()
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun createCodec(configuration: CodecConfiguration): MediaCodec {
            val codecName = configuration.codecInfo.name
            Trace.beginSection("createCodec:$codecName")
            // The codec is picked by its exact name from codecInfo; createByCodecName throws
            // IOException when that codec cannot be created.
            val mediaCodec = MediaCodec.createByCodecName(codecName)
            Trace.endSection()
            return mediaCodec
        }

        @JvmStatic
        @Suppress("LongParameterList")
        fun deleteSurrounding(
            inputConnection: TextInputConnection,
            content: Editable?,
            beforeLength: Int,
            afterLength: Int,
            inCodePoints: Boolean
        ): Boolean {
            // Returns false without changing anything when there is no text or either length is
            // negative.
            if (content == null || beforeLength < 0 || afterLength < 0) {
                return false
            }

            var startPosition = Selection.getSelectionStart(content)
            var endPosition = Selection.getSelectionEnd(content)
            // Only a collapsed cursor is handled; no selection (-1) or a non-empty selection
            // returns false.
            if (startPosition == -1 || endPosition == -1 || startPosition != endPosition) {
                return false
            }

            // Example: in "a", emoji, "b" the emoji takes two chars, so with the cursor at 3 and
            // beforeLength 1 the loop reads a low surrogate at 2 and a high one at 1, giving
            // startPosition 1 and deleting both chars as one code point.
            if (inCodePoints) {
                // Walk back over the requested code points; -1 marks a broken surrogate pair.
                var n = max(beforeLength, 0)
                var length = content.length
                if (startPosition < 0 || length < startPosition || n < 0) {
                    startPosition = -1
                } else {
                    var removeLeadingLowSurrogate = false
                    while (n != 0) {
                        startPosition--
                        if (startPosition < 0) {
                            // Running past the start clamps to 0, so asking for more code points
                            // than exist stops at the text start, unless a pair was split there.
                            startPosition = if (removeLeadingLowSurrogate) -1 else 0
                            break
                        }
                        val c = content[startPosition]
                        if (removeLeadingLowSurrogate) {
                            // A low surrogate must be preceded by a high one; anything else is a
                            // malformed pair.
                            if (!Character.isHighSurrogate(c)) {
                                startPosition = -1
                                break
                            }
                            removeLeadingLowSurrogate = false
                            n--
                        } else if (!Character.isSurrogate(c)) {
                            n--
                        } else if (Character.isHighSurrogate(c)) {
                            startPosition = -1
                            break
                        } else {
                            removeLeadingLowSurrogate = true
                        }
                    }
                }

                // Walk forward over the requested code points the same way.
                n = max(afterLength, 0)
                length = content.length
                if (endPosition < 0 || length < endPosition || n < 0) {
                    endPosition = -1
                } else {
                    var removeTrailingHighSurrogate = false
                    while (n != 0) {
                        if (endPosition >= length) {
                            // Reaching the end clamps to the text length unless the last char read
                            // was an unmatched high surrogate.
                            endPosition = if (removeTrailingHighSurrogate) -1 else length
                            break
                        }
                        val c = content[endPosition]
                        if (removeTrailingHighSurrogate) {
                            if (!Character.isLowSurrogate(c)) {
                                endPosition = -1
                                break
                            }
                            removeTrailingHighSurrogate = false
                            n--
                            endPosition++
                        } else if (!Character.isSurrogate(c)) {
                            n--
                            endPosition++
                        } else if (Character.isLowSurrogate(c)) {
                            endPosition = -1
                            break
                        } else {
                            // A high surrogate is stepped over, and the next char must then be its
                            // low surrogate for the code point to count.
                            endPosition++
                            removeTrailingHighSurrogate = true
                        }
                    }
                }

                if (startPosition == -1 || endPosition == -1) {
                    // Use default behaviour
                    return false
                }
            } else {
                // Char mode simply clamps; for example cursor 2, beforeLength 5 and afterLength 3
                // in a 4-char text give the range 0..4.
                startPosition = max(startPosition - beforeLength, 0)

                endPosition = min(endPosition + afterLength, content.length)
            }

            var paired = false

            val spans = content.getSpans(
                startPosition,
                endPosition, SpanMarker::class.java
            )

            // Text is deleted only when at least one SpanMarker overlaps the range; otherwise
            // nothing changes and false is returned.
            if (spans != null && spans.size > 0) {
                // Widen the range so that every touched span is deleted whole.
                for (span in spans) {
                    val spanStart = content.getSpanStart(span)
                    val spanEnd = content.getSpanEnd(span)
                    // Example: range 4..5 touching a span 2..8 becomes 2..8, so the span is
                    // removed whole.
                    startPosition = min(spanStart, startPosition)
                    endPosition = max(spanEnd, endPosition)
                }

                startPosition = max(startPosition, 0)
                endPosition = min(endPosition, content.length)

                // The delete is bracketed by begin/end batch-edit calls on the connection.
                inputConnection.beginBatchEdit()
                content.delete(startPosition, endPosition)
                inputConnection.endBatchEdit()

                paired = true
            }

            return paired
        }

        @JvmStatic
        fun createSpec(width: Int, height: Int): CodecSpec {
            return CodecSpec(
                width,
                height,
                0,
                CodecDefaults.DEFAULT
            )
        }

        @JvmStatic
        fun clearVastCallback() {
            val job = VastActivity.i
            // A job that is absent or no longer active leaves VastActivity.i as it is; only an
            // active one is cancelled and cleared.
            if (job != null && job.isActive) {
                VastActivity.i?.cancel(null)
                VastActivity.i = null
            }
        }
    }

    override fun getDurationUs(input: InputSource): Long {
        // Reports a duration of -1 whatever the input, and seekToTimeUs ignores every request.
        return -1
    }

    override fun seekToTimeUs(timeUs: Long) {
        // Nothing to do
    }

    override fun createUnknownSeekMap(): SettingsChange {
        // The fixed duration equals Long.MIN_VALUE + 1.
        return UnseekableSeekMap(/* durationUs= */ -9223372036854775807L)
    }

    @Throws(IOException::class)
    override fun openCodec(configuration: CodecConfiguration): CodecAdapter {
        // Nullable so the catch blocks can release a codec that was created but then failed to
        // configure or start; if createCodec itself throws, nothing is released.
        var codec: MediaCodec? = null
        try {
            codec = createCodec(configuration)
            Trace.beginSection("configureCodec")
            // Flags 0 leaves CONFIGURE_FLAG_ENCODE unset, so the codec is configured as a decoder.
            codec.configure(
                configuration.mediaFormat,
                configuration.surface,
                configuration.crypto,
                /* flags= */ 0
            )
            Trace.endSection()
            Trace.beginSection("startCodec")
            // MediaCodec must be configured before start.
            codec.start()
            Trace.endSection()
            // From here the adapter holds the started codec.
            val asynchronousMediaCodecAdapter = MediaCodecAdapterImpl(codec)
            return asynchronousMediaCodecAdapter
        } catch (e: IOException) {
            codec?.release()
            throw e
        } catch (e: RuntimeException) {
            codec?.release()
            throw e
        }
    }

    override fun toConnectorObject(container: AdRequestHelper): Any? {
        return AnalyticsConnectorRegistrar.zza(container)
    }

    /**
     * Double-checked caching: the unlocked read serves later calls, and the second check inside
     * the lock on this instance stops two threads that hold the same AppServices from both
     * building a database.
     */
    fun getMetricsDb(context: Context): MetricsDb =
        MetricsDb.m ?: synchronized(this) {
            MetricsDb.m ?: run {
                val metricsDb = try {
                    // The application context is used so that the database keeps no reference to
                    // an Activity.
                    val appContext = context.applicationContext
                    RoomDatabaseFactory
                        .createBuilder(
                            appContext,
                            MetricsDb::class.java,
                            "metrics-db"
                        )
                        .build() as MetricsDb
                } catch (e: Exception) {
                    // Any build failure is wrapped, and MetricsDb.m stays unset, so the next call
                    // tries again.
                    throw IllegalStateException("Database creation failed", e)
                }
                MetricsDb.m = metricsDb
                metricsDb
            }
        }

    suspend fun <R> runWithTransaction(
        database: RoomDatabase,
        inTransaction: Boolean,
        callable: Callable<R>
    ): R {
        // Already inside a transaction, the Callable runs at once on the caller's thread and the
        // inTransaction flag is not used.
        if (database.isOpen() && database.inTransaction()) {
            return callable.call()
        }
        val context = m0_2.x(database, inTransaction)
        return withContext(context) {
            callable.call()
        }
    }

    suspend fun <R> runWithTransactionCancellable(
        database: CrashReportDb_Impl,
        signal: CancellationSignal?,
        callable: Callable<R>
    ): R {
        if (database.isOpen() && database.inTransaction()) {
            return callable.call()
        }
        val context = m0_2.x(database, false)
        // Suspends until the job launched on the database's scope resumes the caller; cancelling
        // the caller registers a CancellationCallback built from the signal and that job.
        return suspendCancellableCoroutine { continuation ->
            val job = database.getCoroutineScope().launch(context) {
                try {
                    val result = callable.call()
                    continuation.resume(result)
                } catch (e: Throwable) {
                    continuation.resumeWithException(e)
                }
            }
            continuation.invokeOnCancellation(CancellationCallback(0, signal, job))
        }
    }
}
