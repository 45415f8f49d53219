/*
 * Gives one type many jobs by pairing a fixed kind tag with four untyped slots: each constructor
 * fills the slots with the objects one job needs, and the methods cast them back to those types.
 * The jobs include chunked media downloading and crash-upload result mapping, Tink AES parameter
 * and key building, consent-response parsing, a Room lookup and insert for SystemIdInfo, a
 * RevenueCat purchase flow, media3 event forwarding for a child source, a PGS subtitle parser,
 * support action-mode wrapping, soft-keyboard command handling and HSDP shim callbacks. Companion
 * functions take the instance as an argument and read its slots in the same way. Calling a method
 * on an instance built for another job fails at the first cast. Several methods rewrite the slots
 * as they run, such as the cached event dispatchers, the lazily made Inflater and the flushed URL
 * list, so an instance carries that state from one call to the next.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package i8

import ads_mobile_sdk.ax1
import ads_mobile_sdk.do0
import ads_mobile_sdk.fi_2
import ads_mobile_sdk.h9
import ads_mobile_sdk.id0
import ads_mobile_sdk.iq_2
import ads_mobile_sdk.j53
import ads_mobile_sdk.md0
import ads_mobile_sdk.qn_2

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.util.Pair
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.view.SupportActionModeWrapper
import androidx.appcompat.view.menu.MenuItemWrapperICS
import androidx.appcompat.view.menu.MenuWrapperICS
import androidx.core.internal.view.SupportMenu
import androidx.core.internal.view.SupportMenuItem

import androidx.media3.common.text.Cue
import androidx.media3.common.util.Consumer
import androidx.media3.common.util.ParsableByteArray
import androidx.media3.common.util.Util
import androidx.media3.extractor.text.CuesWithTiming
import androidx.media3.extractor.text.SubtitleParser

import androidx.work.impl.WorkDatabase_Impl
import androidx.work.impl.model.SystemIdInfo as f_2
import androidx.work.impl.model.WorkGenerationalId as h_2

import app.io.PurchaseTask as c0_2

import androidx.room.RoomSQLiteQuery as p0_2
import app.task.v_2

import androidx.media3.exoplayer.source.CompositeMediaSource
import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId
import androidx.media3.exoplayer.source.TrackGroupArray as f1_2
import androidx.media3.exoplayer.source.MediaSourceEventListener.EventDispatcher as g0_2
import androidx.media3.exoplayer.source.MediaSourceEventListener as h0_2

import com.google.android.gms.internal.consent_sdk.zzao
import com.google.android.gms.internal.consent_sdk.zzaq
import com.google.android.gms.internal.consent_sdk.zzbs
import com.google.android.gms.internal.consent_sdk.zzc
import com.google.android.gms.internal.consent_sdk.zzcm
import com.google.android.gms.internal.consent_sdk.zzcn
import com.google.android.gms.internal.consent_sdk.zzcr
import com.google.android.gms.internal.consent_sdk.zzd
import com.google.android.gms.internal.consent_sdk.zze
import com.google.android.gms.internal.consent_sdk.zzg
import com.google.android.gms.internal.measurement.t4_2
import com.google.android.gms.internal.measurement.u0_2
import com.google.android.gms.internal.measurement.u4_2
import com.google.android.gms.internal.measurement.zztp
import com.google.android.gms.internal.measurement.zzui
import com.google.android.gms.internal.measurement.zzvy
import com.google.android.gms.internal.measurement.zzwy
import com.google.android.play.core.hsdp.service.HsdpShimActivity
import com.google.android.ump.ConsentInformation
import com.google.common.util.concurrent.ListenableFuture
import com.fenbevik.my.calendar.arch.model.DataPricePlan
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.publisher.m0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.l1_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.m1_2

import util.concurrent.z_2

import app.analytics.BillingPeriods
import app.analytics.OfferingsCallback
import app.analytics.PurchaseResultCallback as PurchaseCallback
import app.analytics.PurchaseCoroutine
import app.analytics.PurchaseCallbacks as PurchaseListener
import app.analytics.PurchaseState
import app.analytics.PurchaseStatusCoroutine

import io.ktor.utils.io.ByteWriteChannel as n0_2
import io.ktor.utils.io.copyAndClose
import io.ktor.utils.io.readRemaining
import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsChannel
import io.ktor.client.statement.request
import io.ktor.http.HttpMethod
import io.ktor.http.contentLength
import io.ktor.util.cio.writeChannel
import kotlinx.io.readByteArray

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Date
import java.util.Locale
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.zip.DataFormatException
import java.util.zip.GZIPOutputStream
import java.util.zip.Inflater

import com.revenuecat.purchases.common.LogIntent as e0_2
import com.revenuecat.purchases.common.Dispatcher.AsyncCall as q_2

import kotlin.jvm.internal.Ref
import app.ui.internal.ComposeNodeCalls

import net.jalvovia.e1_2

import com.revenuecat.purchases.models.PricingPhase as r_2
import com.revenuecat.purchases.models.RecurrenceMode as w_2
import com.revenuecat.purchases.models.StoreProduct as y_2

import ads.loader.d0_2

import com.google.crypto.tink.internal.OutputPrefixUtil as b0_2
import io.ktor.client.statement.HttpStatement as o0_2
import com.google.crypto.tink.aead.AesCtrHmacAeadKey
import com.google.crypto.tink.aead.AesCtrHmacAeadParameters
import com.google.crypto.tink.aead.AesEaxParameters
import com.google.crypto.tink.aead.AesGcmParameters
import com.google.crypto.tink.util.SecretBytes

import calendar.settings.SettingsStore as AppPreferences

import sp.q0_2

import androidx.collection.SimpleArrayMap as u_2

import com.revenuecat.purchases.interfaces.PurchaseCallback as b2_2
import com.revenuecat.purchases.PurchasesState as f2_2
import zm.k0
import zm.q1_2
import zm.r1_2

/**
 * kind is set once by the primary constructor and never changes; call() is the only method here
 * that branches on it (6 takes one future chain, any other value the second).
 */
class g_2(@JvmField val kind: Int) :
    iq_2,
    h0_2,
    y4.e_2,
    z_2,
    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.o_2,
    SubtitleParser,
    jh.a_2,
    d0_2,
    androidx.media3.exoplayer.drm.DrmSessionEventListener,
    androidx.appcompat.view.ActionMode.Callback
{

    // The four slots hold whatever the chosen constructor stored, and their meaning changes with
    // it: for the media downloader, first is the media config and fourth the HttpClient; for the
    // Tink builders, they hold key size, IV size, tag size and variant.
    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    @JvmField
    var third: Any? = null

    @JvmField
    var fourth: Any? = null

    companion object {
        /**
         * Shared by every instance: the constructor taking a PurchaseListener launches the
         * purchase coroutine right away only when both are non-null, and purchase() picks one of
         * them by preferPrimary.
         */
        @JvmField
        var primaryProduct: y_2? = null

        @JvmField
        var secondaryProduct: y_2? = null

        @JvmStatic
        fun gzip(instance: g_2, data: ByteArray): ByteArray {
            // The initial capacity of half the input size is only a starting guess;
            // ByteArrayOutputStream grows past it when the compressed output is larger.
            val stream = ByteArrayOutputStream(data.size / 2)
            // use closes the GZIP stream before toByteArray runs; closing is what writes the gzip
            // trailer, so reading the buffer inside the block would give truncated output.
            GZIPOutputStream(stream).use { it.write(data) }
            return stream.toByteArray()
        }

        /**
         * Turns a store product into a DataPricePlan (decimal price, formatted price, currency
         * code and trial length in days) and saves it as JSON in the third slot's SettingsStore
         * under localSubscriptionId.
         */
        @JvmStatic
        fun savePricePlan(
            instance: g_2,
            offering: y_2,
            localSubscriptionId: String,
        ) {
            // amountMicros counts millionths of the currency unit, so 4,990,000 micros becomes
            // 4.99.
            val price = offering.price.amountMicros / 1E06
            val legacySubscriptionGroupResponse = offering.defaultOption

            // Takes the first FINITE_RECURRING phase of the default option; with no default
            // option, or no such phase, planResponse is null and the trial length below works out
            // to 0.
            val planResponse =
                legacySubscriptionGroupResponse?.pricingPhases?.firstOrNull {
                    (it as r_2).recurrenceMode == w_2.FINITE_RECURRING
                } as r_2?
            val billingPeriodUnits = planResponse?.billingPeriod?.unit
            // The trial's days: the unit's days times the period's count (P3D is 3). A missing or
            // unmapped unit stores 0.
            val periodType = ((BillingPeriods.periodValues as Map<*, *>)[billingPeriodUnits] as Int? ?: 0) *
                (planResponse?.billingPeriod?.value ?: 0)

            // The encoded plan is written with apply(), so the write happens in the background,
            // and saving again under the same localSubscriptionId replaces the earlier plan.
            val decoratedOffering =
                DataPricePlan(
                    price,
                    offering.price.formatted,
                    offering.price.currencyCode,
                    periodType,
                )

            (instance.third as AppPreferences).sharedPreferences.edit()
                .putString(localSubscriptionId, kotlinx.serialization.json.Json.encodeToString(DataPricePlan.serializer(), decoratedOffering))
                ?.apply()
        }

        // Reads the body chunk by chunk and appends every chunk to the file.
        @JvmStatic
        @Throws(IOException::class)
        suspend fun appendChunks(instance: g_2, file: File, response: HttpResponse) {
            val channel = response.bodyAsChannel()
            // Keeps reading until the response body channel reports it is closed for read, so the
            // loop ends only once the server has sent the whole body.
            while (!channel.isClosedForRead) {
                // Each read takes at most twice the config's a value in bytes: with a = 512, a
                // packet holds up to 1,024 bytes.
                val limit = (instance.first as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.k).a * 2L
                val packet = channel.readRemaining(limit)
                // Drains the packet fully before the next read; appendBytes opens and closes the
                // file for every chunk, and the file length is logged after each append.
                while (!packet.exhausted()) {
                    val bytes = packet.readByteArray()
                    file.appendBytes(bytes)
                    MolocoLogger.info(
                        "ChunkedMediaDownloader",
                        "dst file length: " + file.length() + " bytes",
                    )
                }
            }
        }

        /**
         * The ETag sidecar sits beside the media file with ".etag" appended, e.g. video.mp4 gets
         * video.mp4.etag in the same folder.
         */
        @JvmStatic
        fun getEtagFile(file: File): File = File(file.parent, file.name + ".etag")

        @JvmStatic
        internal fun enqueue(task: q_2, dispatcher: com.revenuecat.purchases.common.Dispatcher, delay: com.revenuecat.purchases.common.Delay) {
            // Reads the dispatcher's executorService through ComposeNodeCalls.getField and tests
            // isShutdown while holding that service's monitor.
            val shutdown = synchronized(ComposeNodeCalls.getField(dispatcher, "executorService") as ExecutorService) {
                (ComposeNodeCalls.getField(dispatcher, "executorService") as ExecutorService).isShutdown
            }
            // A shut-down dispatcher drops the task: the error is logged, nothing is thrown, and
            // the task's callbacks never run.
            if (shutdown) {
                Log.e("[Purchases] - ERROR", "Enqueuing operation in closed dispatcher.")
                return
            }
            dispatcher.enqueue(task, delay)
        }

        /**
         * The ".range" sidecar beside the media file marks a download as partial;
         * isDownloadComplete treats a media file without it as complete.
         */
        @JvmStatic
        fun getRangeFile(file: File): File = File(file.parent, file.name + ".range")

        /**
         * Maps a crash-upload response status to its outcome: 200–299 delivered, 429 retry later,
         * any other 400–499 rejected, and every other status, 5xx, 1xx and 3xx included, server
         * error.
         */
        @JvmStatic
        fun toUploadResult(
            instance: g_2,
            response: HttpResponse,
        ): com.moloco.sdk.internal.error.crash.data.network.UploadResult {
            val status = response.status.value
            if (status in 200..299) {
                return com.moloco.sdk.internal.error.crash.data.network.Delivered
            }
            if (status == 429) {
                val retryAfter = response.headers.get("Retry-After")
                var value: String? = retryAfter?.trim()
                // A missing or blank Retry-After header leaves the delay null, so a 429 without a
                // usable header still yields RetryAfter(null).
                if (value == null || value.length == 0) {
                    value = null
                }
                var delayMillis: Long? = null
                if (value != null) {
                    // A numeric header is read as seconds and may be fractional: "2.5" gives 2,500
                    // ms, and a negative value such as "-3" is clamped to 0.
                    val seconds = value.toDoubleOrNull()
                    if (seconds != null) {
                        val millis = (seconds * 1000).toLong()
                        delayMillis = if (millis >= 0L) millis else 0L
                    } else {
                        // Retry-After may also be an HTTP date.
                        try {
                            // For a date header the delay is the date minus the current time,
                            // which the Function0 held in the third slot supplies; a date in the
                            // past clamps to 0, and a parse failure is swallowed so the delay
                            // stays null.
                            val date = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US).parse(value)
                            if (date != null) {
                                val now = ((instance.third as Function0<*>).invoke() as Number).toLong()
                                val millis = date.time - now
                                delayMillis = if (millis >= 0L) millis else 0L
                            }
                        } catch (e: Exception) {
                        }
                    }
                }
                return com.moloco.sdk.internal.error.crash.data.network.RetryAfter(delayMillis)
            }
            // Checked after the 429 branch, so this branch covers every 4xx except 429.
            if (status in 400..499) {
                return com.moloco.sdk.internal.error.crash.data.network.Rejected()
            }
            return com.moloco.sdk.internal.error.crash.data.network.ServerError
        }

        /**
         * Finishes a download that needs no further chunks: the ETag and range sidecars are
         * deleted so isDownloadComplete later sees the file as complete, then a writer for the
         * file is stored in onDownloadFinish's field a and handed to its d callback when d is set.
         */
        @JvmStatic
        fun initStreamResult(
            instance: g_2,
            partialDownload: File,
            onDownloadFinish: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.c_2,
        ): com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.h_2 {
            getEtagFile(partialDownload).delete()
            getRangeFile(partialDownload).delete()
            val mediaWriter = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.d_2(partialDownload)
            onDownloadFinish.a = mediaWriter
            onDownloadFinish.d?.invoke(mediaWriter)
            return com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.h_2(partialDownload)
        }

        @JvmStatic
        fun checkResponseStatus(
            instance: g_2,
            mediaFile: File,
            response: HttpResponse,
            onDownloadFinish: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.c_2,
        ): com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.i_2 {
            val serverError = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.f_2.h
            val clientError = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.f_2.e
            val status = response.status.value
            // Client errors log the URL and status, send an error result wrapping f_2.e to
            // onDownloadFinish, and return that same value so caller and callback agree.
            if (status in 400..499) {
                MolocoLogger.error(
                    "ChunkedMediaDownloader",
                    "Failed to fetch media from url: " + response.request.url + ", status: " + response.status,
                )
                onDownloadFinish.a(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.e_2(clientError))
                return clientError
            }
            // Server errors go down the same path with f_2.h; any other status, 1xx and 3xx
            // included, falls through to the success result for mediaFile without calling
            // onDownloadFinish.
            if (status in 500..599) {
                MolocoLogger.error(
                    "ChunkedMediaDownloader",
                    "Failed to fetch media from url: " + response.request.url + ", status: " + response.status,
                )
                onDownloadFinish.a(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.e_2(serverError))
                return serverError
            }
            return com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.h_2(mediaFile)
        }

        @JvmStatic
        suspend fun downloadFullFile(instance: g_2, file: File, response: HttpResponse) {
            MolocoLogger.info("ChunkedMediaDownloader", "Range header not supported, downloading full file")
            // The server ignored the range request, so any earlier partial copy is deleted and the
            // whole body is written again from the start.
            if (file.exists()) {
                MolocoLogger.info("ChunkedMediaDownloader", "Deleting existing file and fully re-downloading it")
                file.delete()
            }
            val channel = response.bodyAsChannel()
            val fileChannel: n0_2 = file.writeChannel()
            // copyAndClose closes the file channel when the copy ends; the logged contentLength()
            // is null when the response has no Content-Length header.
            val written = channel.copyAndClose(fileChannel).toLong()
            MolocoLogger.info(
                "ChunkedMediaDownloader",
                "Downloaded full response: " + response.contentLength() + " and saved to disk: " + written +
                    " bytes, file size: " + file.length(),
            )
        }

        /**
         * Sends a GET for one chunk with the fourth slot's HttpClient; the two configuration calls
         * apply a block built from this instance and a block carrying rangeStart, chunk and eTag,
         * and the executed response is returned as Any?.
         */
        @JvmStatic
        suspend fun fetchMedia(
            instance: g_2,
            url: String,
            rangeStart: Long,
            chunk: Int,
            eTag: String?,
        ): Any? {
            val client = instance.fourth as HttpClient
            val builder = HttpRequestBuilder()
            builder.url(url)
            q0_2.a(builder, v_2(instance, 8))
            vp.e_2.a(
                builder,
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.a_2(rangeStart, instance, chunk, eTag),
            )
            builder.method = HttpMethod.Get
            return HttpStatement(builder, client).execute()
        }

        @JvmStatic
        @Throws(IOException::class)
        fun saveEtag(instance: g_2, media: File, response: HttpResponse) {
            val etag = response.headers.get("ETag")
            // A present ETag overwrites the sidecar; a missing one deletes any old sidecar, so a
            // later resume never pairs this file with a stale tag.
            if (etag != null) {
                MolocoLogger.info("ChunkedMediaDownloader", "ETag: $etag")
                getEtagFile(media).writeText(etag)
                return
            }
            MolocoLogger.warn("ChunkedMediaDownloader", "No ETag in header")
            getEtagFile(media).delete()
        }
    }

    // Fills the slots with four WorkManager constraint trackers in a fixed order (battery
    // charging, battery not low, network state, storage not low), all built on the application
    // context and the given task executor.
    constructor(context: Context, taskExecutor: androidx.work.impl.utils.taskexecutor.TaskExecutor) : this(15) {
        val applicationContext = context.applicationContext
        val firstTracker = androidx.work.impl.constraints.trackers.BatteryChargingTracker(applicationContext, taskExecutor)
        val secondTracker = androidx.work.impl.constraints.trackers.BatteryNotLowTracker(context.applicationContext, taskExecutor)
        val thirdTracker = androidx.work.impl.constraints.trackers.NetworkStateTracker(context.applicationContext, taskExecutor)
        val fourthTracker = androidx.work.impl.constraints.trackers.StorageNotLowTracker(context.applicationContext, taskExecutor)
        first = firstTracker
        second = secondTracker
        third = thirdTracker
        fourth = fourthTracker
    }

    // General constructor: the caller picks the kind and fills all four slots directly, which is
    // how the destroy() and call() layouts are set up.
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, kind: Int) : this(kind) {
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    // Slots for b(): the app state, the request type and two flags; b() decrements a counter only
    // for a flag that is still true.
    constructor(appState: qn_2, requestType: j53, isLoaded: AtomicBoolean, isShowing: AtomicBoolean) : this(1) {
        first = appState
        second = requestType
        third = isLoaded
        fourth = isShowing
    }

    // Slots for the HSDP callbacks: first and second are the two strings and third the map passed
    // again on error, and fourth is the shim activity the callbacks update and finish.
    constructor(activity: HsdpShimActivity, firstValue: String, secondValue: String, extras: HashMap<*, *>) : this(25) {
        first = firstValue
        second = secondValue
        third = extras
        fourth = activity
    }

    // Slots for the chunked media downloader: the first slot's config sets the read size in
    // appendChunks, and fetchMedia sends its requests through the fourth slot's HttpClient.
    constructor(
        mediaConfig: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.k,
        connectivityService: com.moloco.sdk.internal.services.z_2,
        errorReportingService: com.moloco.sdk.internal.error.b_2,
        httpClient: HttpClient,
    ) : this(10) {
        first = mediaConfig
        second = connectivityService
        third = errorReportingService
        fourth = httpClient
    }

    // fourth starts as an empty LinkedHashSet, which keeps its items in the order they were added.
    constructor(
        firstList: List<*>,
        secondList: List<*>,
        transport: com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.k,
    ) : this(9) {
        first = firstList
        second = secondList
        third = transport
        fourth = LinkedHashSet<Any?>()
    }

    // Slots for flushTrackers: first holds the URL list sent on flush, and fourth the tracker
    // object from m1_2.a() that the send uses.
    constructor(firstList: List<*>, secondList: List<*>, thirdList: List<*>) : this(11) {
        val vastTracker = m1_2.a()
        first = firstList
        second = secondList
        third = thirdList
        fourth = vastTracker
    }

    // Slots for performRequest: the dispatcher that runs tasks, the app config, the HTTP client,
    // and a header map whose only entry is "Authorization: Bearer <apiKey>".
    internal constructor(
        apiKey: String,
        dispatcher: com.revenuecat.purchases.common.Dispatcher,
        appConfig: com.revenuecat.purchases.common.AppConfig,
        signing: com.revenuecat.purchases.common.HTTPClient,
    ) : this(26) {
        first = dispatcher
        second = appConfig
        third = signing
        fourth = mapOf("Authorization" to "Bearer " + apiKey)
    }

    // Slots for toUploadResult: the client and URL, then the third slot's time source, which
    // toUploadResult calls as a Function0 to get the current time in milliseconds for Retry-After
    // dates.
    constructor(httpClient: HttpClient, url: String) : this(8) {
        val converter = com.moloco.sdk.internal.error.crash.data.network.CurrentTimeMillisProvider
        val clock = ah.e_2(23)
        first = httpClient
        second = url
        third = converter
        fourth = clock
    }

    // Slots for the SystemIdInfo queries: the database and three helpers built on it;
    // insertSystemIdInfo uses only the first helper (second slot).
    constructor(database: WorkDatabase_Impl) : this(0) {
        first = database
        second = com.moloco.sdk.acm.db.d_2(database, 5)
        third = com.moloco.sdk.acm.db.e_2(database, 7)
        fourth = com.moloco.sdk.acm.db.e_2(database, 8)
    }

    constructor(context: Context, listener: PurchaseListener, preferences: AppPreferences) : this(24) {
        first = context
        second = listener
        third = preferences
        // The scope runs on the main dispatcher and must be stored in fourth before the launch
        // below, because the launched coroutine and purchase() both read it from there.
        val scope = zr.d0_2.c(kotlinx.coroutines.Dispatchers.Main.plus(zr.d0_2.e()))
        fourth = scope
        // With both products already cached by an earlier instance, the purchase coroutine starts
        // at once; otherwise the products are fetched from the shared Purchases instance and
        // OfferingsCallback handles the result.
        if (primaryProduct != null && secondaryProduct != null) {
            zr.d0_2.A(scope, null, null, PurchaseCoroutine(this, null, 0), 3)
        } else {
            com.revenuecat.purchases.Purchases.sharedInstance.getOfferings(OfferingsCallback(this, 0))
        }
    }

    // Slots for parse(): first holds the incoming data, second the inflated copy, third the PGS
    // decoding state; fourth stays null until parse() first meets zlib data and creates the
    // Inflater.
    constructor() : this(20) {
        first = ParsableByteArray()
        second = ParsableByteArray()
        third = i6.a_2(0)
    }

    internal constructor(view: androidx.compose.ui.platform.AndroidComposeView) : this(13) {
        val context = view.context
        val controller = ch.f_2()
        // The InputMethodManager is fetched from the context only when a command first needs it;
        // NONE mode skips locking, so the lazy is meant for one thread.
        controller.a = lazy(LazyThreadSafetyMode.NONE) { context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager }
        first = view
        second = controller
        androidx.compose.ui.text.input.TextFieldValue(androidx.compose.ui.text.AnnotatedString(""), androidx.compose.ui.text.TextRange.Zero)
        // The input connection is created lazily and reads the view from the first slot, so first
        // must be set before the lazy is first used.
        third = lazy(LazyThreadSafetyMode.NONE) { android.view.inputmethod.BaseInputConnection(first as View, false) }
        // An unbounded channel (capacity Int.MAX_VALUE) never suspends senders;
        // processKeyboardCommands is what drains it.
        fourth = kotlinx.coroutines.channels.Channel<e2.e_2>(Int.MAX_VALUE)
    }

    // Slots for the action-mode bridge: first is the framework callback to forward to, second the
    // context for the wrappers, third the list of action-mode wrappers, fourth the cache from menu
    // to wrapped menu.
    constructor(context: Context, callback: ActionMode.Callback) : this(29) {
        second = context
        first = callback
        third = ArrayList<SupportActionModeWrapper?>()
        fourth = u_2<Menu, Menu>(0)
    }

    // The two dispatchers start at window 0 with no period; prepareEventDispatchers replaces them
    // when an event arrives for another window or period.
    constructor(source: CompositeMediaSource<Any?>, childId: Any?) : this(3) {
        fourth = source
        second = source.createEventDispatcher(0, null)
        third = source.createDrmEventDispatcher(0, null)
        first = childId
    }

    internal constructor(source: androidx.compose.foundation.text.TextDelegate, value: Long) : this(16) {
        first = source
        second = { _: androidx.compose.ui.text.TextLayoutResult -> }
        fourth = androidx.compose.runtime.mutableStateOf(Unit, androidx.compose.runtime.neverEqualPolicy())
    }

    // Legacy counterpart of the media-source constructor: the two starting dispatchers are copied
    // from the source list's h and i fields, and holder supplies the period list and window offset
    // used by prepareLegacyEventDispatchers.
    constructor(sourceList: ah.l, holder: e1_2) : this(27) {
        fourth = sourceList
        second = sourceList.h as nd.c0_2
        third = sourceList.i as nd.c0_2
        first = holder
    }

    // second refers to this instance itself, and two provider chains are built from the
    // component's fields; the second chain takes the first provider and md0(this), so it depends
    // on both.
    constructor(component: id0) : this(2) {
        second = this
        first = component
        val baseProvider = do0(h9.d)
        val firstFactory = ax1(component.b, component.d, component.B, baseProvider, component.D, component.s, component.j)
        val firstProvider = do0(firstFactory)
        third = firstProvider
        val extraProvider = do0(fi_2.f)
        val selfProvider = md0(this)
        val secondFactory = ax1(component.d, firstProvider, component.B, component.A, extraProvider, selfProvider, component.j)
        fourth = do0(secondFactory)
    }

    // third and fourth start as all-false arrays with one entry per track group in tracks.
    constructor(tracks: f1_2, flags: BooleanArray) : this(4) {
        first = tracks
        second = flags
        val length = tracks.length
        third = BooleanArray(length)
        fourth = BooleanArray(length)
    }

    override fun call(): ListenableFuture<*> {
        val directExecutor = fi.f0_2.INSTANCE
        // Both branches chain futures through fi.o0_2.i; kind 6 transforms the second slot's
        // future, chains the third slot's step on the fourth slot's executor, then combines the
        // results, while every other kind chains a combiner straight onto the second slot.
        when (kind) {
            6 -> {
                val source = first as zzui
                val transform = t4_2(source, 0)
                val transformed = fi.o0_2.i(second as ListenableFuture<*>, transform, directExecutor)
                val chained = fi.o0_2.i(transformed, third as zzwy, fourth as Executor)
                val combiner = u4_2(0, source, transformed, chained)
                val scope = zzvy.a()
                return fi.o0_2.i(chained, zzwy(scope, combiner), directExecutor)
            }

            else -> {
                val combiner = u4_2(1, first as zztp, third as zzwy, fourth as Executor)
                val scope = zzvy.a()
                return fi.o0_2.i(second as fi.r_2, zzwy(scope, combiner), directExecutor)
            }
        }
    }

    // AES keys may be 16, 24 or 32 bytes (AES-128, -192, -256); any other size is rejected before
    // the slot is written.
    @Throws(InvalidAlgorithmParameterException::class)
    fun setKeySize(keySize: Int) {
        if (keySize != 16 && keySize != 24 && keySize != 32) {
            throw java.security.InvalidAlgorithmParameterException(
                java.lang.String.format(
                    "Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported",
                    keySize,
                ),
            )
        }
        this.first = keySize
    }

    // The default IV is 12 bytes; setIvSize also allows 16.
    fun setDefaultIvSize() {
        second = 12
    }

    // Only 12- and 16-byte IVs pass; the check runs before the slot is written, so a rejected call
    // leaves the previous value in place.
    @Throws(GeneralSecurityException::class)
    fun setIvSize(ivSize: Int) {
        if (ivSize != 12 && ivSize != 16) {
            throw java.security.GeneralSecurityException(
                java.lang.String.format(
                    "Invalid IV size in bytes %d; acceptable values have 12 or 16 bytes",
                    ivSize,
                ),
            )
        }
        this.second = ivSize
    }

    // The default tag is 16 bytes, the full AES block.
    fun setDefaultTagSize() {
        third = 16
    }

    // All four slots must be set first (key size, IV size, tag size, variant); the checks run in
    // the order key, variant, IV, tag, so the first unset value named in the message is the first
    // to fail.
    @Throws(GeneralSecurityException::class)
    fun buildAesEaxParameters(): AesEaxParameters {
        if (first == null) {
            throw java.security.GeneralSecurityException("Key size is not set")
        }
        if (fourth == null) {
            throw java.security.GeneralSecurityException("Variant is not set")
        }
        if (second == null) {
            throw java.security.GeneralSecurityException("IV size is not set")
        }
        if (third == null) {
            throw java.security.GeneralSecurityException("Tag size is not set")
        }

        // The parameters' constructor is private to Tink: its builder makes them.
        return AesEaxParameters.builder().setKeySizeBytes(
            first as Int).setIvSizeBytes(
            second as Int).setTagSizeBytes(
            third as Int).setVariant(
            fourth as AesEaxParameters.Variant,
        ).build()
    }

    // Same check as for EAX in the order key, IV, variant, tag; the builder may still reject a
    // value that passed the setters.
    @Throws(GeneralSecurityException::class)
    fun buildAesGcmParameters(): AesGcmParameters {
        if (first == null) {
            throw java.security.GeneralSecurityException("Key size is not set")
        }
        if (second == null) {
            throw java.security.GeneralSecurityException("IV size is not set")
        }
        if (fourth == null) {
            throw java.security.GeneralSecurityException("Variant is not set")
        }
        if (third == null) {
            throw java.security.GeneralSecurityException("Tag size is not set")
        }

        return AesGcmParameters.builder().setKeySizeBytes(first as Int).setIvSizeBytes(second as Int).setTagSizeBytes(third as Int).setVariant(fourth as AesGcmParameters.Variant).build()
    }

    // Turns a server consent response into a consent result, and along the way saves the
    // misconfiguration flag and stored info, updates the fourth slot's holder, and sends pixel
    // requests on the first slot's executor.
    fun parseConsentResponse(zzcn: zzcn): com.google.android.gms.internal.consent_sdk.a_2 {
        val zzds = third as zzaq
        val zzdt = fourth as zzcr
        val status = zzcn.g
        // Written before the status is validated, so the flag is saved even when the status below
        // raises an error; commit() writes synchronously.
        zzds.b.edit().putBoolean("is_pub_misconfigured", status == 8).commit()

        // A status of 0 means unset and fails at once with NullPointerException, before any
        // mapping.
        if (status == 0) {
            throw NullPointerException()
        }
        // The status is shifted down by one before matching: status 2, 3 or 4 gives consent status
        // 3, 5 gives 2, 6 gives 1, 7 is an invalid response, 8 a publisher misconfiguration, and 1
        // or anything above 8 an invalid response.
        val consentStatus: Int =
            when (status - 1) {
                1, 2, 3 -> 3

                4 -> 2

                5 -> 1

                6 -> throw zzg(1, "Invalid response from server: " + zzcn.c)

                7 -> throw zzg(3, "Publisher misconfiguration: " + zzcn.c)

                else -> throw zzg(
                    1,
                    "Invalid response from server.",
                )
            }

        // The form requirement uses the same shifted scheme: 2 means privacy options are required,
        // 3 not required, 0 raises NullPointerException, and every other value an invalid response
        // error.
        if (zzcn.h == 0) {
            throw NullPointerException()
        }
        val formStatus =
            when (zzcn.h - 1) {
                1 -> ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED

                2 -> ConsentInformation.PrivacyOptionsRequirementStatus.NOT_REQUIRED
                else -> throw zzg(
                    1,
                    "Invalid response from server.",
                )
            }

        // Pub data is built only when zzcn.a is present; otherwise the result carries null.
        val consentPubData = zzcn.a?.let { zzbs(zzcn.b, it) }

        zzdt.a.set(zzcn.f)
        // The stored info is copied into a new HashSet before storing, so later changes to zzcn.d
        // do not reach the saved set.
        zzds.b.edit().putStringSet("stored_info", HashSet(zzcn.d)).commit()

        // Every entry is checked in order, and a bad entry throws partway through, after earlier
        // entries' pixels were already queued.
        for (zzcm in zzcn.e as List<zzcm>) {
            if (zzcm.b == 0) {
                throw NullPointerException()
            }
            // Shifted again: 1 means no pixel, 2 a "write" pixel, 3 a "clear" pixel; 0 raises
            // NullPointerException and any other value a RuntimeException.
            val consentSDKPixel =
                when (zzcm.b - 1) {
                    0 -> null

                    1 -> "write"

                    2 -> "clear"
                    else -> throw RuntimeException(null as String?, null as Throwable?)
                }
            consentSDKPixel?.let {
                (first as zze).a.execute(
                    zzc(
                        it,
                        zzcm.a,
                        arrayOf<zzd>(second as zzao),
                    ),
                )
            }
        }

        return com.google.android.gms.internal.consent_sdk.a_2(
            consentStatus,
            formStatus,
            consentPubData,
        )
    }

    // Builds an AES-CTR-HMAC AEAD key from parameters (first), AES key bytes (second), HMAC key
    // bytes (third) and an optional ID requirement (fourth).
    @Throws(GeneralSecurityException::class)
    fun buildAesCtrHmacAeadKey(): AesCtrHmacAeadKey {
        if (first == null) {
            throw java.security.GeneralSecurityException("Cannot build without parameters")
        }
        if (second == null) {
            throw java.security.GeneralSecurityException("Cannot build without key material")
        }
        if (third == null) {
            throw java.security.GeneralSecurityException("Cannot build without key material")
        }

        val p = first as AesCtrHmacAeadParameters
        val aesKeyMaterial = second as SecretBytes
        val hmacKeyMaterial = third as SecretBytes

        // Each key's length must equal the size the parameters declare: 16-byte AES parameters
        // with 32 bytes of AES material fail with "AES key size mismatch".
        var numAesKeyBytes: Int? = p.aesKeySizeBytes
        val value: Int = aesKeyMaterial.size()
        if (numAesKeyBytes != value) {
            throw java.security.GeneralSecurityException("AES key size mismatch")
        }

        numAesKeyBytes = p.hmacKeySizeBytes
        val value2: Int = hmacKeyMaterial.size()
        if (numAesKeyBytes != value2) {
            throw java.security.GeneralSecurityException("HMAC key size mismatch")
        }

        // The ID requirement must be set exactly when the parameters demand one: with it missing
        // the build fails, and with parameters that have none, any value set is rejected.
        if (p.hasIdRequirement()) {
            if (fourth == null) {
                throw java.security.GeneralSecurityException(
                    "Cannot create key without ID requirement with parameters with ID requirement",
                )
            }
        } else if (fourth != null) {
            throw java.security.GeneralSecurityException(
                "Cannot create key with ID requirement with parameters without ID requirement",
            )
        }

        // An unknown variant fails here with IllegalStateException before the builder runs.
        val idRequirement =
            when (p.variant) {
                AesCtrHmacAeadParameters.Variant.NO_PREFIX -> b0_2.EMPTY_PREFIX
                AesCtrHmacAeadParameters.Variant.TINK -> b0_2.getTinkOutputPrefix(fourth as Int)
                AesCtrHmacAeadParameters.Variant.CRUNCHY -> b0_2.getLegacyOutputPrefix(fourth as Int)
                else -> throw java.lang.IllegalStateException(
                    "Unknown AesCtrHmacAeadParameters.Variant: " + p.variant,
                )
            }

        // The key's constructor is private to Tink: its builder makes the key (and the same prefix).
        return AesCtrHmacAeadKey.builder().setParameters(p).setAesKeyBytes(aesKeyMaterial).setHmacKeyBytes(hmacKeyMaterial).setIdRequirement(fourth as Int?).build()
    }

    // Sends the first slot's URLs once, then clears the slot, so later calls do nothing until a
    // new list is stored.
    fun flushTrackers() {
        val urls = first as List<*>?
        if (urls != null) {
            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.w_2.g(fourth as l1_2, urls, null, 14)
            first = null
        }
    }

    // A download counts as complete only when the media file exists and its ".range" sidecar does
    // not.
    fun isDownloadComplete(file: File): Boolean {
        return file.exists() && !getRangeFile(file).exists()
    }

    // Returns the existing wrapper for this mode if one is cached, else makes one with the stored
    // context and caches it; this keeps the framework callback seeing the same wrapper object
    // across create, prepare, click and destroy.
    fun getActionModeWrapper(mode: androidx.appcompat.view.ActionMode): SupportActionModeWrapper {
        val wrappers = third as ArrayList<SupportActionModeWrapper?>
        val size = wrappers.size
        for (i in 0 until size) {
            val wrapper = wrappers[i]
            if (wrapper != null && wrapper.mWrappedObject == mode) {
                return wrapper
            }
        }
        val wrapper = SupportActionModeWrapper(second as Context, mode)
        wrappers.add(wrapper)
        return wrapper
    }

    fun getSystemIdInfo(id: h_2): f_2? {
        val workSpecId = id.workSpecId
        val generation = id.generation
        val database = first as WorkDatabase_Impl
        // The query has two placeholders: 1 takes the work spec id (bound as NULL when null) and 2
        // the generation.
        val statement = p0_2.acquire("SELECT * FROM SystemIdInfo WHERE work_spec_id=? AND generation=?", 2)
        if (workSpecId == null) {
            statement.bindNull(1)
        } else {
            statement.bindString(1, workSpecId)
        }
        statement.bindLong(2, generation.toLong())
        // Room rejects this blocking query from inside a suspending transaction, and the assertion
        // fails it early there.
        database.assertNotSuspendingTransaction()
        val cursor = m0_2.I(database, statement)
        try {
            val workSpecIdIndex = androidx.room.util.getColumnIndexOrThrow(cursor, "work_spec_id")
            val generationIndex = androidx.room.util.getColumnIndexOrThrow(cursor, "generation")
            val systemIdIndex = androidx.room.util.getColumnIndexOrThrow(cursor, "system_id")
            // Only the first matching row is read; with no row the result is null, and the finally
            // block still closes the cursor and releases the statement.
            if (!cursor.moveToFirst()) {
                return null
            }
            val storedId = if (!cursor.isNull(workSpecIdIndex)) cursor.getString(workSpecIdIndex) else null
            val storedGeneration = cursor.getInt(generationIndex)
            val systemId = cursor.getInt(systemIdIndex)
            // A row whose work_spec_id column is NULL makes !! throw NullPointerException.
            return f_2(storedId!!, storedGeneration, systemId)
        } finally {
            cursor.close()
            statement.release()
        }
    }

    fun insertSystemIdInfo(info: f_2) {
        val database = first as WorkDatabase_Impl
        database.assertNotSuspendingTransaction()
        // The insert runs in its own transaction; if the helper throws, setTransactionSuccessful
        // is skipped and endTransaction rolls it back.
        database.beginTransaction()
        try {
            (second as com.moloco.sdk.acm.db.d_2).w(info)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    // Starts or checks a purchase: action 5 launches the status coroutine, any action other than 1
    // or 5 does nothing, and action 1 buys the chosen product unless the user already has premium.
    fun purchase(activity: androidx.fragment.app.FragmentActivity, preferPrimary: Boolean?, action: Int) {
        val scope = fourth as kotlinx.coroutines.CoroutineScope
        val purchaseStatus = (third as AppPreferences).getPremiumState()
        val checkedPurchased = PurchaseState.CHECKED_PURCHASED
        // Premium state 2 is the only value treated as purchased here.
        val isPurchased = purchaseStatus == 2
        if (action != 1) {
            if (action == 5) {
                zr.d0_2.A(scope, null, null, PurchaseStatusCoroutine(this, isPurchased, null, 2), 3)
                return
            }
            return
        }
        // An already purchased user never reaches the store; the coroutine launched instead
        // handles that case.
        if (isPurchased) {
            zr.d0_2.A(scope, null, null, PurchaseCoroutine(this, null, 2), 3)
            return
        }
        val product = if (preferPrimary == true) primaryProduct else secondaryProduct
        // With no cached product for the chosen side, the call returns silently and no callback
        // fires.
        if (product == null) {
            return
        }
        val purchasingData = product.purchasingData
        val presentedOffering = product.presentedOfferingContext
        val purchases = com.revenuecat.purchases.Purchases.sharedInstance
        val resultCallback = PurchaseCallback(this, product)
        var callback: Any = resultCallback
        val impl = purchases.purchasesOrchestrator
        zo.l(Unit)

        val purchaseIntent = e0_2.PURCHASE
        val purchaseMessage = c0_2(25, purchaseIntent, purchasingData, presentedOffering)
        // RevenueCat's when-mapping of LogIntent: case number = ordinal + 1 (the order of LogIntent's entries).
        val intentMapping = IntArray(e0_2.values().size) { it + 1 }
        // The table maps each LogIntent to its ordinal plus one, so an intent's case number
        // follows its place in the enum; the matching case picks debug, error, warn or info, and
        // every level except error is also held back by the minimum level in jn.m_2.a.
        when (intentMapping[purchaseIntent.ordinal]) {
            1, 5, 8, 9 -> {
                val level = k0.DEBUG
                if (jn.m_2.a.compareTo(level) <= 0) {
                    val tag = u0_2.p(level, StringBuilder("[Purchases] - "))
                    Log.d(tag, purchaseMessage.invoke() as String)
                }
            }

            2, 6, 12, 14 -> Log.e("[Purchases] - ERROR", purchaseMessage.invoke() as String)

            3, 10, 11, 13 -> {
                val level = k0.WARN
                if (jn.m_2.a.compareTo(level) <= 0) {
                    val tag = u0_2.p(level, StringBuilder("[Purchases] - "))
                    Log.w(tag, purchaseMessage.invoke() as String)
                }
            }

            4, 7 -> {
                val level = k0.INFO
                if (jn.m_2.a.compareTo(level) <= 0) {
                    val tag = u0_2.p(level, StringBuilder("[Purchases] - "))
                    Log.i(tag, purchaseMessage.invoke() as String)
                }
            }
        }

        val productId = purchasingData.productId
        val productType = purchasingData.productType
        // The diagnostics tracker is read through ComposeNodeCalls and is null when diagnostics
        // are off; only then are the started event and the wrapping of the callback skipped.
        val tracker = ComposeNodeCalls.getField(impl, "diagnosticsTrackerIfEnabled") as com.revenuecat.purchases.common.diagnostics.DiagnosticsTracker?
        if (tracker != null) {
            // The tracker's own call: a PURCHASE_STARTED entry with product_id and product_type.
            tracker.trackPurchaseStarted(
                productId, productType,
            )
        }
        val date = Date()
        if (tracker != null) {
            // When tracking is on, the result callback is swapped for one built by the
            // orchestrator from the callback, the purchasing data and the start time, and that one
            // is registered or handed the error below.
            callback = ComposeNodeCalls.invoke(impl, "createCallbackWithDiagnosticsIfNeeded", arrayOf(com.revenuecat.purchases.interfaces.PurchaseCallback::class.java, com.revenuecat.purchases.models.PurchasingData::class.java, Date::class.java), resultCallback, purchasingData, date)
        }
        // Registering the callback and reading the user id happen under the orchestrator's lock,
        // so two concurrent purchases of the same product cannot both pass the pending check.
        val receiptId = synchronized(impl) {
            // When finishTransactions is off, a warning about the setting is logged through the
            // same intent table; the purchase still goes ahead.
            if (!(ComposeNodeCalls.getField(impl, "appConfig") as com.revenuecat.purchases.common.AppConfig).finishTransactions) {
                val warningIntent = e0_2.WARNING
                val warningMessage = { com.revenuecat.purchases.strings.PurchaseStrings.PURCHASE_FINISH_TRANSACTION_FALSE }
                when (intentMapping[warningIntent.ordinal]) {
                    1, 5, 8, 9 -> {
                        val level = k0.DEBUG
                        if (jn.m_2.a.compareTo(level) <= 0) {
                            val tag = "[Purchases] - " + level.name
                            Log.d(tag, warningMessage.invoke() as String)
                        }
                    }

                    2, 6, 12, 14 -> Log.e("[Purchases] - ERROR", warningMessage.invoke() as String)

                    3, 10, 11, 13 -> {
                        val level = k0.WARN
                        if (jn.m_2.a.compareTo(level) <= 0) {
                            val tag = "[Purchases] - " + level.name
                            Log.w(tag, warningMessage.invoke() as String)
                        }
                    }

                    4, 7 -> {
                        val level = k0.INFO
                        if (jn.m_2.a.compareTo(level) <= 0) {
                            val tag = "[Purchases] - " + level.name
                            Log.i(tag, warningMessage.invoke() as String)
                        }
                    }
                }
            }
            // Only one purchase per product may be pending at a time.
            if (!impl.state.purchaseCallbacksByProductId.containsKey(purchasingData.productId)) {
                val key = purchasingData.productId
                val pending = mapOf(key to callback)
                impl.state = impl.state.copy(purchaseCallbacksByProductId = impl.state.purchaseCallbacksByProductId + (pending as Map<String, com.revenuecat.purchases.interfaces.PurchaseCallback>))
                (ComposeNodeCalls.getField(impl, "identityManager") as com.revenuecat.purchases.identity.IdentityManager).currentAppUserID
            } else {
                null
            }
        }
        // The value is the current app user id, returned only when this call registered the
        // callback; it is passed on to the billing layer to start the store flow.
        if (receiptId != null) {
            (ComposeNodeCalls.getField(impl, "billing") as com.revenuecat.purchases.common.BillingAbstract).makePurchaseAsync(activity, receiptId, purchasingData, null, presentedOffering, null)
        } else {
            // A product that already has a pending purchase gets OperationAlreadyInProgressError,
            // sent through the orchestrator's dispatch to the same callback, and no store flow
            // starts.
            val error = q1_2(r1_2.OperationAlreadyInProgressError, null)
            m0_2.s(error)
            ComposeNodeCalls.invoke(impl, "dispatch", arrayOf(com.revenuecat.purchases.interfaces.PurchaseErrorCallback::class.java, q1_2::class.java), callback, error)
        }
    }

    // Maps a child event's window and period into the composite's space and refreshes the cached
    // dispatchers; false means the period has no mapping and the event must be dropped.
    fun prepareEventDispatchers(windowIndex: Int, mediaPeriodId: MediaPeriodId?): Boolean {
        val childId = first
        val source = fourth as CompositeMediaSource<Any?>
        val childPeriodId: MediaPeriodId?
        if (mediaPeriodId != null) {
            childPeriodId = source.getMediaPeriodIdForChildMediaPeriodId(childId, mediaPeriodId)
            if (childPeriodId == null) {
                return false
            }
        } else {
            childPeriodId = null
        }
        // The window index is always remapped, even for events without a period.
        val index = source.getWindowIndexForChildWindowIndex(childId, windowIndex)
        val eventDispatcher = second as g0_2
        // A dispatcher is rebuilt only when its window or period differs from the mapped pair, so
        // a run of events for the same period reuses the same two objects.
        if (eventDispatcher.windowIndex != index || !Util.areEqual(eventDispatcher.mediaPeriodId, childPeriodId)) {
            second = source.createEventDispatcher(index, childPeriodId)
        }
        val drmDispatcher = third as androidx.media3.exoplayer.drm.DrmSessionEventListener.EventDispatcher
        if (drmDispatcher.windowIndex != index || !Util.areEqual(drmDispatcher.mediaPeriodId, childPeriodId)) {
            third = source.createDrmEventDispatcher(index, childPeriodId)
        }
        return true
    }

    // Legacy counterpart of prepareEventDispatchers: the period is accepted only if holder.c holds
    // an entry with the same d, and the result wraps the holder's b and the period's uid in a
    // Pair.
    fun prepareLegacyEventDispatchers(windowIndex: Int, mediaPeriodId: nd.y_2?): Boolean {
        val sourceList = fourth as ah.l
        val holder = first as e1_2
        var childPeriodId: nd.y_2? = null
        if (mediaPeriodId != null) {
            for (i in 0 until holder.c.size) {
                if ((holder.c[i] as nd.y_2).d == mediaPeriodId.d) {
                    val periodUid = mediaPeriodId.a
                    childPeriodId = mediaPeriodId.b(Pair.create(holder.b, periodUid))
                    break
                }
            }
            if (childPeriodId == null) {
                return false
            }
        }
        // The holder's d is added as a window offset: window 2 with d = 5 is reported as window 7.
        val index = windowIndex + holder.d
        val eventDispatcher = second as nd.c0_2
        if (eventDispatcher.a != index || !Util.areEqual(eventDispatcher.b, childPeriodId)) {
            second = nd.c0_2((sourceList.h as nd.c0_2).c, index, childPeriodId)
        }
        val drmDispatcher = third as nd.c0_2
        // The DRM dispatcher is kept when already on this window and period; either way the call
        // returns true.
        if (drmDispatcher.a == index && Util.areEqual(drmDispatcher.b, childPeriodId)) {
            return true
        }
        third = nd.c0_2((sourceList.i as nd.c0_2).c, index, childPeriodId)
        return true
    }

    // Maps the load's start and end media times into the composite's timeline.
    fun adjustMediaLoadData(mediaLoadData: MediaLoadData, mediaPeriodId: MediaPeriodId?): MediaLoadData {
        val source = fourth as CompositeMediaSource<Any?>
        val childId = first
        val startTime = mediaLoadData.mediaStartTimeMs
        val adjustedStart = source.getMediaTimeForChildMediaTime(childId, startTime, mediaPeriodId)
        val endTime = mediaLoadData.mediaEndTimeMs
        val adjustedEnd = source.getMediaTimeForChildMediaTime(childId, endTime, mediaPeriodId)
        // When neither time changes, the same object is returned, so nothing is allocated for the
        // common case.
        if (adjustedStart == startTime && adjustedEnd == endTime) {
            return mediaLoadData
        }
        return MediaLoadData(mediaLoadData.dataType, mediaLoadData.trackType, mediaLoadData.trackFormat, mediaLoadData.trackSelectionReason, mediaLoadData.trackSelectionData, adjustedStart, adjustedEnd)
    }

    // Wraps the endpoint, body and callbacks in a task and queues it on the first slot's
    // dispatcher; if that dispatcher is shut down, enqueue drops the task and neither callback
    // runs.
    internal fun performRequest(endpoint: com.revenuecat.purchases.common.networking.Endpoint, body: Map<*, *>?, delay: com.revenuecat.purchases.common.Delay, onSuccess: nr.e_2, onError: nr.h_2) {
        enqueue(jn.g_2(this, endpoint, body, onSuccess, onError), first as com.revenuecat.purchases.common.Dispatcher, delay)
    }

    // Applies queued show/hide/restart commands while the view has focus; otherwise drops them.
    suspend fun processKeyboardCommands() {
        // Suspends waiting for each next command and ends only when the channel is closed.
        val iterator = (fourth as kotlinx.coroutines.channels.Channel<*>).iterator()
        while (iterator.hasNext()) {
            var command = iterator.next() as e2.e_2?
            val view: View = first as androidx.compose.ui.platform.AndroidComposeView
            val controller = second as ch.f_2
            val channel = fourth as kotlinx.coroutines.channels.Channel<*>
            // Commands are merged only while the view has focus; every command that follows is
            // pulled with tryReceive, so a burst collapses into a single action.
            if (view.isFocused) {
                var restart: Boolean? = null
                var show: Boolean? = null
                // Ordinal 0 sets restart and show to true, ordinal 1 sets both to false; ordinals
                // 2 and 3 change show only while restart is not false, so after an ordinal-1
                // command a later show or hide is ignored.
                while (command != null) {
                    val ordinal = command.ordinal
                    if (ordinal == 0) {
                        restart = true
                        show = restart
                    } else if (ordinal == 1) {
                        restart = false
                        show = restart
                    } else if ((ordinal == 2 || ordinal == 3) && restart != false) {
                        show = command == e2.e_2.ShowKeyboard
                    }
                    command = channel.tryReceive().getOrNull() as e2.e_2?
                }
                // A restart requested as true runs before showing the keyboard, so the keyboard
                // attaches to a fresh input connection.
                if (restart == true) {
                    ((controller.a as Lazy<*>).value as InputMethodManager).restartInput(view)
                }
                if (show != null) {
                    if (show) {
                        ((controller.a as Lazy<*>).value as InputMethodManager).showSoftInput(view, 0)
                    } else {
                        val windowToken = view.windowToken
                        ((controller.a as Lazy<*>).value as InputMethodManager).hideSoftInputFromWindow(windowToken, 0)
                    }
                }
                // A restart requested as false runs after the show or hide call.
                if (restart == false) {
                    ((controller.a as Lazy<*>).value as InputMethodManager).restartInput(view)
                }
            } else {
                // Without focus every command already queued is thrown away; nothing is replayed
                // when focus returns.
                while (channel.tryReceive().isSuccess) {
                }
            }
        }
    }

    // Each media3 listener callback below follows this pattern: remap the window and period, then
    // forward on the cached dispatcher with times adjusted, or drop the event when the period
    // cannot be mapped.
    override fun onDownstreamFormatChanged(windowIndex: Int, mediaPeriodId: MediaPeriodId?, mediaLoadData: MediaLoadData) {
        if (prepareEventDispatchers(windowIndex, mediaPeriodId)) {
            (second as g0_2).downstreamFormatChanged(adjustMediaLoadData(mediaLoadData, mediaPeriodId))
        }
    }

    override suspend fun b() {
        val requestType = second as j53
        val appState = first as qn_2
        // getAndSet(false) lets each flag decrement its counter once at most, so calling b() twice
        // does not lower the count twice; a missing counter for the request type is skipped.
        if ((third as AtomicBoolean).getAndSet(false)) {
            (appState.d.get(requestType) as AtomicInteger?)?.decrementAndGet()
        }
        if ((fourth as AtomicBoolean).getAndSet(false)) {
            (appState.e.get(requestType) as AtomicInteger?)?.decrementAndGet()
        }
    }

    // c, d, h, m and n forward legacy events the same way: remap through
    // prepareLegacyEventDispatchers, then call the matching method on the rebuilt dispatcher.
    override fun c(windowIndex: Int, mediaPeriodId: nd.y_2?, loadEventInfo: nd.o_2, mediaLoadData: nd.t_2) {
        if (prepareLegacyEventDispatchers(windowIndex, mediaPeriodId)) {
            (second as nd.c0_2).c(loadEventInfo, mediaLoadData)
        }
    }

    override fun d(windowIndex: Int, mediaPeriodId: nd.y_2?, loadEventInfo: nd.o_2, mediaLoadData: nd.t_2) {
        if (prepareLegacyEventDispatchers(windowIndex, mediaPeriodId)) {
            (second as nd.c0_2).d(loadEventInfo, mediaLoadData)
        }
    }

    // Tears down what the four refs hold: removes the entry registered under the first slot's id,
    // destroys both controllers, cancels the scope, and nulls every ref so a second call finds
    // nothing left to release.
    public override fun destroy() {
        val closeActionRef = fourth as Ref.ObjectRef<Any?>
        val navControllerRef = third as Ref.ObjectRef<Any?>
        val navHostControllerRef = second as Ref.ObjectRef<Any?>
        val destroyContext = first as Int?

        if (destroyContext != null) {
            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.z_2.a.remove(destroyContext)
        }

        (navHostControllerRef.element as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.r_2?)?.destroy()
        navHostControllerRef.element = null
        (navControllerRef.element as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.m0_2?)?.destroy()
        navControllerRef.element = null
        val scope = closeActionRef.element as zr.b0_2?
        if (scope != null) {
            zr.d0_2.h(scope, null)
        }
        closeActionRef.element = null
    }

    override fun parse(data: ByteArray, offset: Int, length: Int, outputOptions: SubtitleParser.OutputOptions, output: Consumer<CuesWithTiming>) {
        val cueBuilder = third as i6.a_2
        val buffer = first as ParsableByteArray
        // The buffer is reset to cover the bytes up to offset + length, then positioned at offset,
        // so parsing sees exactly the given range.
        buffer.reset(data, offset + length)
        buffer.setPosition(offset)
        val inflatedBuffer = second as ParsableByteArray
        // Zlib-compressed data starts with 0x78.
        if (buffer.bytesLeft() > 0 && (buffer.data[buffer.position].toInt() and 0xff) == 120) {
            // One Inflater is created on first use and kept in the fourth slot for later calls.
            if (fourth as Inflater? == null) {
                fourth = Inflater()
            }
            var inflater = fourth as Inflater?
            if (buffer.bytesLeft() > 0) {
                // The inflated buffer starts at twice the compressed size when too small and
                // doubles whenever it fills up.
                if (inflatedBuffer.data.size < buffer.bytesLeft()) {
                    inflatedBuffer.ensureCapacity(buffer.bytesLeft() * 2)
                }
                if (inflater == null) {
                    inflater = Inflater()
                }
                inflater.setInput(buffer.data, buffer.position, buffer.bytesLeft())
                var inflatedLength = 0
                var inflated = false
                try {
                    while (true) {
                        val output1 = inflatedBuffer.data
                        inflatedLength += inflater.inflate(output1, inflatedLength, output1.size - inflatedLength)
                        if (inflater.finished()) {
                            inflatedBuffer.setLimit(inflatedLength)
                            inflated = true
                            break
                        }
                        // A stream that needs a dictionary or more input stops the loop without
                        // being marked inflated, so the compressed bytes are parsed as they are.
                        if (inflater.needsDictionary() || inflater.needsInput()) {
                            break
                        }
                        val current = inflatedBuffer.data
                        if (inflatedLength == current.size) {
                            inflatedBuffer.ensureCapacity(current.size * 2)
                        }
                    }
                } catch (e: DataFormatException) {
                } finally {
                    // The inflater is reset even after a DataFormatException, which is swallowed,
                    // so it is ready for the next call.
                    inflater.reset()
                }
                // Only a fully inflated stream replaces the input; parsing then runs over the
                // inflated bytes.
                if (inflated) {
                    buffer.reset(inflatedBuffer.data, inflatedBuffer.limit())
                }
            }
        }
        // All decoding state is cleared before each call, so a display set split across two calls
        // is not joined.
        cueBuilder.c = 0
        val palette = cueBuilder.a
        val bitmapData = cueBuilder.i as ParsableByteArray
        cueBuilder.d = 0
        cueBuilder.e = 0
        cueBuilder.f = 0
        cueBuilder.g = 0
        cueBuilder.h = 0
        bitmapData.reset(0)
        cueBuilder.b = false
        val cues = ArrayList<Cue>()
        // Every section starts with a 3-byte header (type, then a 2-byte length); fewer than 3
        // bytes left ends the loop.
        while (buffer.bytesLeft() >= 3) {
            val limit = buffer.limit()
            val sectionType = buffer.readUnsignedByte()
            val sectionLength = buffer.readUnsignedShort()
            val nextSectionPosition = buffer.position + sectionLength
            var cue: Cue?
            if (nextSectionPosition > limit) {
                buffer.setPosition(limit)
                cue = null
            } else {
                if (sectionType != 128) {
                    when (sectionType) {
                        // Palette sections must be 2 bytes plus 5 per entry; a length of 12 gives
                        // 12 / 5 = 2 entries, and any other length skips the section.
                        20 -> if (sectionLength % 5 == 2) {
                            buffer.skipBytes(2)
                            // The palette is cleared first, so indexes the section does not list
                            // stay transparent black (0).
                            Arrays.fill(palette, 0)
                            val entryCount = sectionLength / 5
                            for (i in 0 until entryCount) {
                                val entryId = buffer.readUnsignedByte()
                                val luma = buffer.readUnsignedByte()
                                val chromaRed = buffer.readUnsignedByte()
                                val chromaBlue = buffer.readUnsignedByte()
                                val alpha = buffer.readUnsignedByte()
                                val y = luma.toDouble()
                                val cr = (chromaRed - 128).toDouble()
                                val cb = (chromaBlue - 128).toDouble()
                                // Converts YCbCr to ARGB with each channel clamped to 0–255: Y =
                                // 128 with Cr = Cb = 128 gives cr = cb = 0, so R = G = B = 128.
                                palette[entryId] = (Util.constrainValue((1.402 * cr + y).toInt(), 0, 255) shl 16) or
                                    (alpha shl 24) or
                                    (Util.constrainValue((y - 0.34414 * cb - cr * 0.71414).toInt(), 0, 255) shl 8) or
                                    Util.constrainValue((cb * 1.772 + y).toInt(), 0, 255)
                            }
                            cueBuilder.b = true
                        }

                        // Bitmap data may span several sections; each one adds bytes to bitmapData
                        // until it holds the declared total.
                        21 -> run section@{
                            if (sectionLength < 4) {
                                return@section
                            }
                            buffer.skipBytes(3)
                            // Bit 0x80 marks the first section of a bitmap, which also carries the
                            // total length and the width and height.
                            val isBaseSection = (0x80 and buffer.readUnsignedByte()) != 0
                            var remaining = sectionLength - 4
                            if (isBaseSection) {
                                if (remaining < 7) {
                                    return@section
                                }
                                // The 24-bit total includes the 4 bytes of width and height, so a
                                // total of 1,004 leaves a 1,000-byte bitmap; a total below 4 drops
                                // the section.
                                var totalLength = buffer.readUnsignedInt24()
                                if (totalLength < 4) {
                                    return@section
                                }
                                cueBuilder.g = buffer.readUnsignedShort()
                                cueBuilder.h = buffer.readUnsignedShort()
                                totalLength -= 4
                                bitmapData.reset(totalLength)
                                // A first section spends 11 bytes on headers, so a 100-byte
                                // section adds 89 bitmap bytes.
                                remaining = sectionLength - 11
                            }
                            val position = bitmapData.position
                            val dataLimit = bitmapData.limit()
                            if (position < dataLimit && remaining > 0) {
                                // Bytes beyond the declared total are not copied; bitmapData stops
                                // filling once it reaches its limit.
                                val count = Math.min(remaining, dataLimit - position)
                                buffer.readBytes(bitmapData.data, position, count)
                                bitmapData.setPosition(position + count)
                            }
                        }

                        // Needs at least 19 bytes; plane width and height come first, then 11
                        // skipped bytes, then the bitmap's x and y on that plane.
                        22 -> if (sectionLength >= 19) {
                            cueBuilder.c = buffer.readUnsignedShort()
                            cueBuilder.d = buffer.readUnsignedShort()
                            buffer.skipBytes(11)
                            cueBuilder.e = buffer.readUnsignedShort()
                            cueBuilder.f = buffer.readUnsignedShort()
                        }
                    }
                    cue = null
                } else {
                    // An end section yields a cue only when plane size, bitmap size, a fully
                    // received bitmap and a palette are all present; otherwise it yields nothing
                    // and only clears the state.
                    if (cueBuilder.c != 0 && cueBuilder.d != 0 && cueBuilder.g != 0 && cueBuilder.h != 0 &&
                        bitmapData.limit() != 0 && bitmapData.position == bitmapData.limit() && cueBuilder.b
                    ) {
                        bitmapData.setPosition(0)
                        val pixelCount = cueBuilder.g * cueBuilder.h
                        val argb = IntArray(pixelCount)
                        var index = 0
                        while (index < pixelCount) {
                            val colorIndex = bitmapData.readUnsignedByte()
                            val next: Int
                            if (colorIndex != 0) {
                                next = index + 1
                                argb[index] = palette[colorIndex]
                            } else {
                                // After a zero index, a flag byte of 0 ends the line without
                                // writing any pixel, so the loop continues with index unchanged.
                                val flags = bitmapData.readUnsignedByte()
                                if (flags == 0) {
                                    continue
                                }
                                // Without bit 0x40 the run length is the low 6 bits; with it, the
                                // low 6 bits form the high byte of a 14-bit length: flags 0x45
                                // then 0x10 gives (5 shl 8) or 16 = 1,296 pixels.
                                val runLength =
                                    if ((flags and 0x40) == 0) flags and 0x3f else ((flags and 0x3f) shl 8) or bitmapData.readUnsignedByte()
                                // Bit 0x80 means an explicit palette index follows; without it the
                                // run uses palette entry 0.
                                val color = if ((flags and 0x80) == 0) palette[0] else palette[bitmapData.readUnsignedByte()]
                                next = runLength + index
                                Arrays.fill(argb, index, next, color)
                            }
                            index = next
                        }
                        val bitmap = Bitmap.createBitmap(argb, cueBuilder.g, cueBuilder.h, Bitmap.Config.ARGB_8888)
                        val positionX = cueBuilder.e.toFloat()
                        val planeWidth = cueBuilder.c.toFloat()
                        val positionY = cueBuilder.f.toFloat()
                        val planeHeight = cueBuilder.d.toFloat()
                        // Position and size are fractions of the plane: a 480-pixel-wide bitmap at
                        // x = 480 on a 1,920-wide plane gets position 0.25 and size 0.25.
                        val width = cueBuilder.g / planeWidth
                        val height = cueBuilder.h / planeHeight
                        cue = Cue.Builder().setBitmap(bitmap).setLine(positionY / planeHeight, 0).setLineAnchor(0)
                            .setPosition(positionX / planeWidth).setPositionAnchor(0).setSize(width).setBitmapHeight(height)
                            .build()
                    } else {
                        cue = null
                    }
                    // Each end section clears the state, so the next display set starts fresh.
                    cueBuilder.c = 0
                    cueBuilder.d = 0
                    cueBuilder.e = 0
                    cueBuilder.f = 0
                    cueBuilder.g = 0
                    cueBuilder.h = 0
                    bitmapData.reset(0)
                    cueBuilder.b = false
                }
                // Moves to the end of the section by its declared length whatever the branch read,
                // so unknown section types are skipped.
                buffer.setPosition(nextSectionPosition)
            }
            if (cue != null) {
                cues.add(cue)
            }
        }
        // All cues from this call are sent together, with start time and duration both set to
        // media3's unset-time value.
        output.accept(CuesWithTiming(cues, -9223372036854775807L, -9223372036854775807L))
    }

    // A PGS display set replaces the cues before it (Format.CUE_REPLACEMENT_BEHAVIOR_REPLACE).
    override fun getCueReplacementBehavior(): Int = 2

    // Load errors are forwarded with the error and the canceled flag unchanged; only the window,
    // period and media times are remapped.
    override fun onLoadError(
        windowIndex: Int,
        mediaPeriodId: MediaPeriodId?,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData,
        error: IOException,
        wasCanceled: Boolean,
    ) {
        if (prepareEventDispatchers(windowIndex, mediaPeriodId)) {
            (second as g0_2).loadError(loadEventInfo, adjustMediaLoadData(mediaLoadData, mediaPeriodId), error, wasCanceled)
        }
    }

    override fun onLoadCanceled(windowIndex: Int, mediaPeriodId: MediaPeriodId?, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData) {
        if (prepareEventDispatchers(windowIndex, mediaPeriodId)) {
            (second as g0_2).loadCanceled(loadEventInfo, adjustMediaLoadData(mediaLoadData, mediaPeriodId))
        }
    }

    override fun h(
        windowIndex: Int,
        mediaPeriodId: nd.y_2?,
        loadEventInfo: nd.o_2,
        mediaLoadData: nd.t_2,
        error: IOException,
        wasCanceled: Boolean,
    ) {
        if (prepareLegacyEventDispatchers(windowIndex, mediaPeriodId)) {
            (second as nd.c0_2).e(loadEventInfo, mediaLoadData, error, wasCanceled)
        }
    }

    override fun onLoadCompleted(windowIndex: Int, mediaPeriodId: MediaPeriodId?, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData) {
        if (prepareEventDispatchers(windowIndex, mediaPeriodId)) {
            (second as g0_2).loadCompleted(loadEventInfo, adjustMediaLoadData(mediaLoadData, mediaPeriodId))
        }
    }

    // A wrapped menu is made once per framework menu and cached in the fourth slot, so the
    // callback sees the same wrapped menu each time.
    override fun onPrepareActionMode(mode: androidx.appcompat.view.ActionMode, menu: Menu): Boolean {
        val callback = first as ActionMode.Callback
        val wrapper = getActionModeWrapper(mode)
        val menus = fourth as u_2<Menu, Menu>
        var wrappedMenu = menus.get(menu) as Menu?
        if (wrappedMenu == null) {
            wrappedMenu = MenuWrapperICS(second as Context, menu as SupportMenu)
            menus.put(menu, wrappedMenu)
        }
        return callback.onPrepareActionMode(wrapper, wrappedMenu)
    }

    // Unlike menus, the item wrapper is not cached; every click gets a new MenuItemWrapperICS.
    override fun onActionItemClicked(mode: androidx.appcompat.view.ActionMode, item: MenuItem): Boolean {
        return (first as ActionMode.Callback).onActionItemClicked(
            getActionModeWrapper(mode),
            MenuItemWrapperICS(second as Context, item as SupportMenuItem),
        )
    }

    override fun m(windowIndex: Int, mediaPeriodId: nd.y_2?, loadEventInfo: nd.o_2, mediaLoadData: nd.t_2) {
        if (prepareLegacyEventDispatchers(windowIndex, mediaPeriodId)) {
            (second as nd.c0_2).f(loadEventInfo, mediaLoadData)
        }
    }

    override fun n(windowIndex: Int, mediaPeriodId: nd.y_2?, mediaLoadData: nd.t_2) {
        if (prepareLegacyEventDispatchers(windowIndex, mediaPeriodId)) {
            (second as nd.c0_2).b(mediaLoadData)
        }
    }

    // The mode's wrapper is looked up or created here; it stays in the third slot's list after the
    // mode is destroyed.
    override fun onDestroyActionMode(mode: androidx.appcompat.view.ActionMode) {
        (first as ActionMode.Callback).onDestroyActionMode(getActionModeWrapper(mode))
    }

    // Sets the shim's b flag, which onDismissed checks before finishing the activity.
    override fun onShown(uiShown: Bundle) {
        Log.i("HsdpShimActivity", "HSDP service based UI shown")
        (fourth as HsdpShimActivity).b = true
    }

    override fun onDismissed(result: Bundle) {
        val shim = fourth as HsdpShimActivity
        // Level 4 is Log.INFO, so the dismiss message is written only when INFO logging is on for
        // this tag.
        if (Log.isLoggable("HsdpShimActivity", 4)) {
            Log.i(
                "HsdpShimActivity",
                "HSDP service based UI dismissed. hasBeenShown=" + shim.b,
            )
        }
        // A dismiss counts when the UI was shown or the result has "dldpRedirect" set; any other
        // dismiss is ignored and the shim stays open.
        val cancelled = result.getBoolean("dldpRedirect", false)
        if (shim.b || cancelled) {
            Log.i("HsdpShimActivity", "Finish the shim activity.")
            shim.a = null
            shim.finish()
        } else {
            Log.i("HsdpShimActivity", "Ignore dismiss before shown (likely temporary reuse cleanup)")
        }
    }

    // On error the shim starts the intent built from the two stored strings and the map, then
    // clears a, resets b and finishes itself.
    override fun onError(p0: Bundle) {
        Log.e("HsdpShimActivity", "HSDP service based UI error: $p0. Finish the shim activity.")
        val pageTitle = first as String
        val rewardSchedule = second as String
        val reward = third as Map<String?, String?>
        val localShimActivity = fourth as HsdpShimActivity
        val shimActivity = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.d_2.E0(
            pageTitle,
            rewardSchedule,
            reward,
        )
        // The intent is started before finish(), so the next activity starts from the shim before
        // it closes.
        localShimActivity.startActivityForResult(shimActivity, 0)
        localShimActivity.a = null
        localShimActivity.b = false
        localShimActivity.finish()
    }

    override fun onLoadStarted(windowIndex: Int, mediaPeriodId: MediaPeriodId?, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData) {
        if (prepareEventDispatchers(windowIndex, mediaPeriodId)) {
            (second as g0_2).loadStarted(loadEventInfo, adjustMediaLoadData(mediaLoadData, mediaPeriodId))
        }
    }

    // Creation and preparation share the menu cache, so the same wrapped menu reaches the callback
    // in both calls.
    override fun onCreateActionMode(mode: androidx.appcompat.view.ActionMode, menu: Menu): Boolean {
        val callback = first as ActionMode.Callback
        val wrapper = getActionModeWrapper(mode)
        val menus = fourth as u_2<Menu, Menu>
        // Uses the same menu cache as onPrepareActionMode().
        var wrappedMenu = menus.get(menu) as Menu?
        if (wrappedMenu == null) {
            wrappedMenu = MenuWrapperICS(second as Context, menu as SupportMenu)
            menus.put(menu, wrappedMenu)
        }
        return callback.onCreateActionMode(wrapper, wrappedMenu)
    }
}
