/*
 * Bundles many unrelated suspend blocks into one invokable class. A caller builds an AdRenderTask
 * with up to three captured values and an integer kind, then passes it wherever a suspend (Any?)
 * -> Any? is expected. invoke switches on kind to run one private block. Only some kinds use the
 * value the task is invoked with, casting it to a database, a coroutine scope, a writer scope, a
 * flow collector, a producer scope or a pointer input scope. Kind 12 builds kind 11 tasks and kind
 * 28 builds a kind 27 task, so one task can start others. Kinds 5, 11, 12 and the default return a
 * computed value; kind 19 never returns; the rest return Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package common

import ads_mobile_sdk.ac2
import ads_mobile_sdk.b01
import ads_mobile_sdk.be0
import ads_mobile_sdk.be_2
import ads_mobile_sdk.c63
import ads_mobile_sdk.cg2
import ads_mobile_sdk.e2_2
import ads_mobile_sdk.f01
import ads_mobile_sdk.f6_2
import ads_mobile_sdk.g83
import ads_mobile_sdk.gp3
import ads_mobile_sdk.h41
import ads_mobile_sdk.hf_2
import ads_mobile_sdk.hs3
import ads_mobile_sdk.i01
import ads_mobile_sdk.i21
import ads_mobile_sdk.id2
import ads_mobile_sdk.ix1
import ads_mobile_sdk.je2
import ads_mobile_sdk.kd2
import ads_mobile_sdk.l40
import ads_mobile_sdk.lc2
import ads_mobile_sdk.le_2
import ads_mobile_sdk.p9_2
import ads_mobile_sdk.px2
import ads_mobile_sdk.q01
import ads_mobile_sdk.r31
import ads_mobile_sdk.s11
import ads_mobile_sdk.sb2
import ads_mobile_sdk.tk0
import ads_mobile_sdk.tp_2
import ads_mobile_sdk.u3
import ads_mobile_sdk.v3_2
import ads_mobile_sdk.w01
import ads_mobile_sdk.wz0
import ads_mobile_sdk.x91
import ads_mobile_sdk.xh2
import ads_mobile_sdk.xs3
import ads_mobile_sdk.zo_2
import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.graphics.Rect
import android.net.Uri
import android.os.StatFs
import android.view.View
import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.VisibilityChangeCollector
import app.ui.internal.ComposeNodeCalls
import com.fenbevik.my.calendar.arch.model.EventColor
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.l0_2
import com.moloco.sdk.internal.m0_2
import com.moloco.sdk.internal.publisher.e1_2
import com.moloco.sdk.internal.publisher.h1_2
import com.moloco.sdk.internal.publisher.q0_2
import com.moloco.sdk.publisher.createAdInfo
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.d1_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.p0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.r0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidBridge
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastActivity
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastShowBlock
import io.ktor.utils.io.ByteReadChannel as u0_2
import java.net.URL
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import org.json.JSONObject
import workflow.WorkflowBodyResolver

/**
 * Suspend blocks used by several callers, chosen by [kind]. Each block works on up to three
 * captured values and on the value it is invoked with.
 */
@Suppress("UNCHECKED_CAST")
class AdRenderTask : suspend (Any?) -> Any? {

    /**
     * Selects the block run by invoke. Each of 0 to 28 maps to a case, and every other value falls
     * through to updateFromBid.
     */
    val kind: Int
    /**
     * The types of first, second and third depend on kind and are recovered by unchecked casts
     * inside each block. A value of the wrong type for its kind fails with ClassCastException only
     * when the task runs, not when it is built.
     */
    val first: Any?
    val second: Any?
    val third: Any?

    constructor(third: Any?, kind: Int) {
        // first and second stay null here, so this form only suits kinds whose block reads nothing
        // but third or accepts null in the other slots.
        this.kind = kind
        this.first = null
        this.second = null
        this.third = third
    }

    /**
     * Leaves first null. resolveWorkflowBodies uses this form for kind 11, with the workflow name
     * in second and the resolver in third.
     */
    constructor(second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.first = null
        this.second = second
        this.third = third
    }

    /**
     * Full form for blocks that need all three values. Kind 28 uses it to build a kind 27 task
     * with its own invoke argument moved into second.
     */
    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Fixes kind 3. The name is only used in the log text, and the listener is cast to f6_2 at run
     * time, so the object passed here must also be an f6_2.
     */
    constructor(listenerName: String, listener: le_2, headers: Map<*, *>) {
        this.kind = 3
        this.first = listenerName
        this.second = listener
        this.third = headers
    }

    /**
     * Fixes kind 6 and stores the ad in second and the session in third, the reverse of the
     * argument order, which is where startOmidSession reads them.
     */
    constructor(session: je2, ad: h41) {
        this.kind = 6
        this.first = null
        this.second = ad
        this.third = session
    }

    /**
     * The argument is the receiver for kinds that cast it, so it must match the type that kind
     * expects; all other kinds ignore it.
     */
    override suspend fun invoke(receiver: Any?): Any? = when (kind) {
        0 -> refreshRecentColors()
        1 -> bufferOfflinePing(receiver as SQLiteDatabase)
        2 -> resizeAd()
        3 -> notifyResponseHeaders()
        4 -> forwardMessage()
        5 -> loadAdWithTrace()
        6 -> startOmidSession()
        7 -> handleCachedEntry()
        8 -> loadWithDependencies()
        9 -> pingUrl()
        10 -> runWorkflow()
        11 -> resolveNamedWorkflowBody()
        12 -> resolveWorkflowBodies(receiver as CoroutineScope)
        13 -> copyToWriter(receiver as io.ktor.utils.io.WriterScope)
        14 -> dispatchPress()
        15 -> reportIlrdLocked()
        16 -> trackShowAndHide()
        17 -> observeRenderer(receiver as CoroutineScope)
        18 -> showVastAd()
        19 -> emitVisibility(receiver as FlowCollector<Boolean>)
        20 -> collectVisibilityChanges(receiver as ProducerScope<*>)
        21 -> completeMraidCall()
        22 -> renderStaticAd()
        23 -> collectPlaylistEvents()
        24 -> {
            // Kinds 24 to 26 pass the receiver, as a PointerInputScope, to c_2.j with a block
            // built from a tag (3, 4 or 5) and the two captured values. They differ only in the
            // tag and in whether the Function0 sits in second or third.
            android.support.v4.media.session.c_2.j(
                receiver as PointerInputScope,
                com.moloco.sdk.internal.k(
                    3,
                    second as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.g_2,
                    third as Function0<*>,
                ),
            )
            // The result of j is dropped so that this kind yields Unit like the other side-effect
            // blocks.
            Unit
        }
        25 -> {
            android.support.v4.media.session.c_2.j(
                receiver as PointerInputScope,
                com.moloco.sdk.internal.k(
                    4,
                    second as Function0<*>,
                    third as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec.b_2,
                ),
            )
            Unit
        }
        26 -> {
            android.support.v4.media.session.c_2.j(
                receiver as PointerInputScope,
                com.moloco.sdk.internal.k(
                    5,
                    second as Function0<*>,
                    third as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.e_2,
                ),
            )
            Unit
        }
        27 -> awaitPress()
        28 -> {
            // Runs awaitPress in a child scope with this task's receiver as second, so kind 28
            // must be invoked with a PointerInputScope. coroutineScope returns only after
            // awaitPress and any children it starts have finished.
            coroutineScope(AdRenderTask(second, receiver, third, 27))
            Unit
        }
        else -> updateFromBid()
    }

    /**
     * Refreshes the recent-color list after a pick. Each listed color is replaced by the stored
     * color with the same id, and the picked color moves to the front.
     */
    private suspend fun refreshRecentColors(): Any? {
        val selector = first as app.calendar.input.EventEditViewModel
        val recentColors = selector.recentColors
        val colorsById = selector.preferences.getEventColors().associateBy { it.id }
        // Entries are matched by id, so a color whose stored value changed keeps its slot but
        // takes the new value. An id missing from the stored colors keeps its old entry.
        val updated = recentColors.value.map { colorsById[it.id] ?: it }.toMutableList()
        // The id in second wins and third is only the fallback. When both are missing, the list is
        // emitted with refreshed values but in the same order.
        val selected = colorsById[second as Int] ?: third as EventColor?
        if (selected != null) {
            // The list keeps its size: a color not yet listed replaces the last entry.
            if (updated.contains(selected)) {
                // Example: [A, B, C] with B picked becomes [A, C] here and [B, A, C] after the
                // insert below.
                updated.remove(selected)
            } else {
                // Example: [A, B, C] with a new color D drops C here and becomes [D, A, B] after
                // the insert.
                updated.removeLast()
            }
            updated.add(0, selected)
        }
        // Emits even when nothing was picked, so observers still receive the refreshed color
        // values.
        recentColors.emit(updated)
        return Unit
    }

    /**
     * Writes one ping into offline_buffered_pings through the receiver database, then passes
     * second's c value to lc2.a.
     */
    private suspend fun bufferOfflinePing(db: SQLiteDatabase): Any? {
        val ping = third as sb2
        val values = ContentValues()
        values.put("timestamp", ping.a)
        values.put("gws_query_id", ping.b)
        values.put("url", ping.c)
        // Ready to ping.
        values.put("event_state", 1)
        // Uses a null column hack, which is allowed because ContentValues here always holds four
        // columns.
        db.insert("offline_buffered_pings", null, values)
        lc2.a((second as ac2).c)
        return Unit
    }

    private suspend fun resizeAd(): Any? {
        val message = first as String
        xs3.a(6, message, null)
        // The same message in first feeds both calls, going to ix1.a together with the target in
        // third and the label resize.
        ix1.a(third as r31, message, "resize")
        return Unit
    }

    /**
     * Logs which listener is being called, then hands it the headers map from third.
     */
    private suspend fun notifyResponseHeaders(): Any? {
        ads_mobile_sdk.n_2.A(
            "Invoking function [onAdResponseHeaders] asynchronously on listener [",
            first as String,
            "]",
            null,
        )
        (second as f6_2).a(third as Map<*, *>)
        return Unit
    }

    private suspend fun forwardMessage(): Any? {
        (first as gp3).c.a(second as String, third as String)
        return Unit
    }

    /**
     * Runs the request in third inside a trace and maps failures to request errors. The trace
     * comes from hs3 when hs3.b().a is set; otherwise g83 builds one tagged with the request's g
     * value. Before request.a() runs, the request config is filled from the request. The result is
     * returned unchanged, and an i01 result is also passed to xs3.a.
     */
    private suspend fun loadAdWithTrace(): Any? {
        val request = third as px2
        val tracer = request.e
        val eventName = s11.CUI_NAME_ADREQUEST
        val tags = listOf(request.g.toString())
        val metrics = request.c
        val trace = if (hs3.b().a != null) {
            hs3.a(eventName, emptyList(), true)
        } else {
            g83.a(tracer, eventName, tags, metrics)
        }
        // use closes the trace when the block ends, whether it returns a value or throws after the
        // catch below.
        return trace.use {
            try {
                val requestConfig = request.c.a
                requestConfig.a = request.f
                requestConfig.c = request.g
                // A null h or a null m() both become an empty string, so b is never null.
                requestConfig.b = request.h?.m() ?: ""
                requestConfig.f = false
                val result = request.a()
                if (result is i01) {
                    xs3.a(result, false)
                }
                result
            } catch (e: Throwable) {
                // Every failure goes to trace.b first. tp_2 is rethrown straight away. trace.a
                // then sees only failures that are neither c2_2 nor cancellation.
                trace.b(e)
                if (e is tp_2) {
                    throw e
                }
                if (e !is zr.c2_2 && e !is CancellationException) {
                    trace.a(e)
                }
                // Mapping: c2_2 becomes i21, cancellation becomes wz0, w01 is rethrown as it is,
                // and any other type is wrapped in b01 after also reaching trace.a.
                if (e is zr.c2_2) {
                    throw i21(e)
                }
                if (e is CancellationException) {
                    // Cancellation is converted, not rethrown, so callers receive wz0 instead of
                    // CancellationException.
                    throw wz0(e)
                }
                if (e is w01) {
                    throw e
                }
                throw b01(e)
            }
        }
    }

    /**
     * Creates a measurement session for the ad's web view from the session config, registers it,
     * starts it and then signals the web view. VIDEO creatives get DEFINED_BY_JAVASCRIPT
     * impressions and VIDEO media. Other creatives get HTML_DISPLAY media, with ONE_PIXEL
     * impressions when config.H is ONE_PIXEL and BEGIN_TO_RENDER otherwise.
     */
    private suspend fun startOmidSession(): Any? {
        val ad = second as h41
        val session = third as je2
        val omid = session.e
        val webView = ad.a
        val config = session.d
        val format = config.T
        val creativeType = format.a
        val eventsOwner = format.b
        val impressionType = if (creativeType == cg2.VIDEO) {
            x91.DEFINED_BY_JAVASCRIPT
        } else if (config.H == e2_2.ONE_PIXEL) {
            x91.ONE_PIXEL
        } else {
            x91.BEGIN_TO_RENDER
        }
        val mediaType = if (creativeType == cg2.VIDEO) l40.VIDEO else l40.HTML_DISPLAY
        // When kd2.a yields null the block returns early, leaving session.i unset and the web view
        // unsignalled.
        val omidSession = kd2.a(
            omid,
            webView,
            xh2.JAVASCRIPT,
            impressionType,
            mediaType,
            eventsOwner,
            config.x,
        ) as p9_2? ?: return Unit
        omid.a(omidSession, ad)
        val errorReporter = omid.f
        val start = id2(omidSession, 0)
        try {
            // A failed start is reported under StartOmidSession but does not stop the steps that
            // follow: the web view is still signalled and the session is still stored.
            start.invoke()
        } catch (e: Exception) {
            errorReporter.a("StartOmidSession", e)
        }
        webView.a(uk.t_2(), "onSdkLoaded")
        session.i = omidSession
        return Unit
    }

    private suspend fun handleCachedEntry(): Any? {
        val entry = second as Map.Entry<*, *>
        // Reads element when the task runs, not when it was built, so it uses whatever the shared
        // LongRef holds at that moment.
        hf_2.a(first as hf_2, entry.key as String, entry.value as be_2, (third as Ref.LongRef).element)
        return Unit
    }

    private suspend fun loadWithDependencies(): Any? {
        val loader = first as zo_2
        // Calls X.get() on third each time the task runs, and passes the result with the ad and
        // the loader's f value.
        ads_mobile_sdk.m0_2.a(loader, second as h41, loader.f, (third as be0).X.get() as tk0)
        return Unit
    }

    /**
     * Requests the URI in second with headers built for it, and hands only q01 responses, together
     * with third, back to the pinger. Any Exception is logged with the URI and its message, then
     * swallowed.
     */
    private suspend fun pingUrl(): Any? {
        val pinger = first as c63
        val uri = second as Uri
        try {
            val headers = pinger.g.a(uri)
            // URL throws MalformedURLException for a URI that is not a valid URL, and that
            // exception lands in the catch below.
            val response = u3.b(pinger.e, URL(uri.toString()), headers, 26)
            if (response is q01) {
                pinger.a(uri, response, third as v3_2)
            }
        } catch (e: Exception) {
            f01.b("Error while pinging URL: $uri: ${e.message}", null)
        }
        return Unit
    }

    private suspend fun runWorkflow(): Any? {
        val runner = first as suspend (String, suspend (String) -> Any?) -> Any?
        runner(second as String, (third as WorkflowBodyResolver)::resolveWorkflowBody)
        return Unit
    }

    private suspend fun resolveNamedWorkflowBody(): Any? {
        val name = second as String
        // Pairs the name with its body so that results from parallel lookups stay matched to their
        // names.
        return name to (third as WorkflowBodyResolver).resolveWorkflowBody(name)
    }

    private suspend fun resolveWorkflowBodies(scope: CoroutineScope): Any? {
        // distinct keeps first-seen order, so [a, b, a] starts two lookups and returns [(a,
        // bodyA), (b, bodyB)]. An empty list returns an empty list, and a failed lookup makes
        // awaitAll throw.
        val names = (second as ArrayList<*>).distinct() as Iterable<String>
        val resolver = third as WorkflowBodyResolver
        return names.map { name -> scope.async(block = AdRenderTask(name, resolver, 11)) }.awaitAll()
    }

    private suspend fun copyToWriter(writer: io.ktor.utils.io.WriterScope): Any? {
        // Reads from the channel in third through a scanner looking for the byte string in second,
        // writing into the writer's channel. findNext(true) is called once.
        io.ktor.utils.io.ByteChannelScanner(third as u0_2, second as kotlinx.io.bytestring.ByteString, writer.channel, 8193L).findNext(true)
        // Closes the output after that single scan so readers see the end of the data.
        writer.channel.flushAndClose()
        return Unit
    }

    private suspend fun dispatchPress(): Any? {
        val onPress = first as suspend (PressGestureScope, Offset) -> Unit
        // The pointer position is read when the task runs, so it reflects the change as it stands
        // at that moment.
        onPress(second as PressGestureScope, (third as PointerInputChange).position)
        return Unit
    }

    private suspend fun reportIlrdLocked(): Any? {
        val reporter = third as com.moloco.sdk.internal.ilrd.f_2
        val mutex = reporter.p
        // Holding the reporter's mutex makes concurrent tasks on the same reporter run c one at a
        // time. finally releases the lock even if c throws.
        mutex.lock()
        try {
            com.moloco.sdk.internal.ilrd.f_2.c(reporter)
        } finally {
            mutex.unlock(null)
        }
        return Unit
    }

    private suspend fun trackShowAndHide(): Any? {
        // Reports a show and then a hide. Each emit on the ad's l flow comes before its listener
        // call, so flow observers see the state before the listener is told. With no listener,
        // both states are still emitted.
        val placementId = (third as h1_2).d
        val listener = second as com.moloco.sdk.internal.publisher.a_2?
        val ad = first as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.p_2
        ad.l().emit(q0_2(2, null, 2))
        listener?.h(createAdInfo(placementId), null)
        ad.l().emit(q0_2(2, null, 3))
        listener?.onAdHidden(createAdInfo(placementId))
        return Unit
    }

    private suspend fun observeRenderer(scope: CoroutineScope): Any? {
        val renderer = second as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.m_2
        val target = third as ni.o0_2
        // The four jobs, for variants 0 to 3 of the l block, start as children of the receiver
        // scope, so cancelling that scope cancels all of them.
        val jobs = listOf(
            *arrayOf(
                scope.launch(block = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.l(renderer, target, null, 0)),
                scope.launch(block = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.l(renderer, target, null, 1)),
                scope.launch(block = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.l(renderer, target, null, 2)),
                scope.launch(block = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.l(renderer, target, null, 3)),
            ),
        )
        // Passes renderer.e.d and a RendererJobsAction holding the four jobs to cs.b1_2.k after
        // all four have been launched.
        cs.b1_2.k(renderer.e.d, com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.RendererJobsAction(jobs, renderer, null, 9))
        return Unit
    }

    /**
     * Shows a loaded VAST ad or reports why it cannot. A failed load result goes straight to the
     * listener. When the media file is missing, storage, download and cache-location facts are
     * logged and sent as one event before the listener gets the file-not-exists error. Otherwise
     * the activity's static fields are set and the show block runs on the main thread.
     */
    private suspend fun showVastAd(): Any? {
        val listener = second as e1_2
        val ad = first as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.r_2
        val isShowing = ad.h
        val metrics = ad.d
        val context = ad.a
        val loader = ad.g
        val vastAd = when (val loadResult = loader.g) {
            is l0_2 -> {
                listener.c(loadResult.a as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.c_2)
                return Unit
            }
            is m0_2 -> loadResult.a as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.a_2
        }
        if (!vastAd.a.b.exists()) {
            MolocoLogger.info("VastFullscreenAdImpl", "VAST ad media file does not exist")
            val mediaFile = vastAd.a.b
            val cacheDir = context.cacheDir
            var storageInfo: com.moloco.sdk.internal.utils.c_2? = null
            try {
                // Uses the cache directory's parent when it has one. Any exception, such as
                // IllegalArgumentException from StatFs, leaves storageInfo null.
                val statFs = StatFs(cacheDir.parent ?: cacheDir.absolutePath)
                storageInfo = com.moloco.sdk.internal.utils.c_2(statFs.availableBytes, statFs.totalBytes)
            } catch (e: Exception) {
                // Without storage stats the storage bucket stays unset.
            }
            // Share of the volume in use, in whole percent. With 30 of 100 bytes available it is
            // (100 - 30) * 100 / 100 = 70; a total of zero gives null instead of dividing by zero.
            val usedPercent = storageInfo?.let { if (it.b > 0L) ((it.b - it.a) * 100 / it.b).toInt() else null }
            // Below 50 is low, 50 to 74 is medium and 75 or more is high, so 70 is medium.
            val storageBucketAtShow = when {
                usedPercent == null -> null
                usedPercent < 50 -> "low"
                usedPercent < 75 -> "medium"
                else -> "high"
            }
            val externalCacheDir = context.externalCacheDir
            val mediaPath = mediaFile.absolutePath
            // The external cache is checked first. A path under neither cache directory gives
            // null, which leaves the field out of the event.
            val cacheLocationType = if (externalCacheDir != null && mediaPath.startsWith(externalCacheDir.absolutePath)) {
                "external"
            } else if (mediaPath.startsWith(context.cacheDir.absolutePath)) {
                "internal"
            } else {
                null
            }
            val parentFile = mediaFile.parentFile
            // Reads loader.g again instead of reusing vastAd, and yields null when it is not an
            // m0_2.
            val loaded = (loader.g as? m0_2)?.a
                as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.a_2?
            val downloadPercent: Int? = if (loaded != null) {
                // d_2 counts as 100 and e_2 gives null. f_2 gives the share done, so 40 of 160
                // yields 25, while a zero total yields null.
                when (val status = loader.c.c.a(loaded.a.d)) {
                    is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.d_2 -> 100
                    is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.f_2 -> {
                        val progress = status.b
                        if (progress.b > 0L) (progress.a * 100 / progress.b).toInt() else null
                    }
                    is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.e_2 -> null
                }
            } else {
                null
            }
            // 25 falls in 0-33, 50 in 34-66 and 99 in 67-99; only 100 or more maps to 100.
            val downloadBucketAtShow = when {
                downloadPercent == null -> null
                downloadPercent <= 33 -> "0-33"
                downloadPercent <= 66 -> "34-66"
                downloadPercent < 100 -> "67-99"
                else -> "100"
            }
            MolocoLogger.info(
                "VastFullscreenAdImpl",
                """
                    ACM Event: vast_show_file_not_exists
                    - storage_bucket_at_show: $storageBucketAtShow
                    - storage_bucket_at_load: ${loader.l_2}
                    - download_bucket_at_show: $downloadBucketAtShow
                    - cache_location_type: $cacheLocationType
                    - cache_dir_exists: ${parentFile != null && parentFile.exists()}
                """.trimIndent(),
            )
            loader.k_2?.let { metrics.b(it) }
            // Only cache_dir_exists is always added. Each bucket or location is added only when
            // known, so the event carries no null values.
            val event = com.moloco.sdk.acm.d_2("vast_show_file_not_exists")
            event.a("cache_dir_exists", (parentFile != null && parentFile.exists()).toString())
            if (storageBucketAtShow != null) {
                event.a("storage_bucket_at_show", storageBucketAtShow)
            }
            val storageBucketAtLoad = loader.l_2
            if (storageBucketAtLoad != null) {
                event.a("storage_bucket_at_load", storageBucketAtLoad)
            }
            if (downloadBucketAtShow != null) {
                event.a("download_bucket_at_show", downloadBucketAtShow)
            }
            if (cacheLocationType != null) {
                event.a("cache_location_type", cacheLocationType)
            }
            metrics.a(event)
            // The listener hears of the error only after the event is recorded, and the block
            // returns without showing anything.
            listener.c(
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.l.VAST_AD_EXOPLAYER_SET_MEDIA_FILE_NOT_EXISTS_ERROR,
            )
            return Unit
        }
        try {
            val renderer = third as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.r_2
            val onClose = ad::onClose
            val options = ad.c
            val adId = ad.b.c()
            val callback = ShowAdCallback(7, ad, listener)
            // Static fields hold one ad's values at a time, so a later show replaces them. They
            // are set before the show block starts.
            VastActivity.j = options
            VastActivity.h = onClose
            VastActivity.k = metrics
            withContext(Dispatchers.Main, VastShowBlock(vastAd, renderer, callback, context, adId, null, 10))
        } finally {
            // Runs even when the show throws or is cancelled, so isShowing is reset on those paths
            // too.
            isShowing.value = false
        }
        return Unit
    }

    /**
     * Emits every 500 ms until the collecting coroutine is cancelled. The view counts as visible
     * only when it is shown and some part of it is on screen.
     */
    private suspend fun emitVisibility(collector: FlowCollector<Boolean>): Nothing {
        val view = third as View
        // One Rect is reused for every check, so no Rect is allocated on each tick.
        val visibleRect = Rect(0, 0, 0, 0)
        while (true) {
            collector.emit(view.isShown && view.getGlobalVisibleRect(visibleRect))
            delay(500L)
        }
    }

    private suspend fun collectVisibilityChanges(producer: ProducerScope<*>): Any? {
        val view = second as View
        val changes = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.d_2.P(
            cs.b1_2.h(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.v_2(view, null, 0)),
        )
        // Hands the view's change flow, together with a VisibilityChangeCollector for the producer
        // and the target in third, to cs.b1_2.k.
        cs.b1_2.k(
            changes,
            VisibilityChangeCollector(
                view,
                producer,
                third as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.t_2,
                null,
            ),
        )
        return Unit
    }

    private suspend fun completeMraidCall(): Any? {
        val bridge = third as MraidBridge
        // Publishes the call on the bridge's shared flow before the script is sent, so flow
        // collectors see it first.
        val call = (second as m0_2).a as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.x_2
        (bridge.c as MutableSharedFlow<Any?>).emit(call)
        // JSONObject.quote escapes the name into a JSON string literal, so a"b is sent as "a\"b"
        // inside the script.
        bridge.f("mraidbridge.nativeCallComplete(" + JSONObject.quote(call.a) + ")")
        return Unit
    }

    private suspend fun renderStaticAd(): Any? {
        val renderer = first as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.d_2
        // renderer.d and renderer.k are read when the task runs, not when it was built.
        renderer.c.a(
            second as String,
            third as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.model.a_2,
            renderer.d,
            renderer.k,
        )
        return Unit
    }

    private suspend fun collectPlaylistEvents(): Any? {
        try {
            val renderer = first as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.f_2
            // Collects the renderer's event flow with a p0_2 collector built from the renderer and
            // the two captured values. An Exception ends collection and is logged rather than
            // thrown.
            renderer.a.d.collect(
                p0_2(
                    1,
                    renderer,
                    second as ac.s_2,
                    third as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.a_2,
                ),
            )
        } catch (e: Exception) {
            MolocoLogger.info("TemplateWebView", "Error collecting playlist item displaying events", e)
        }
        return Unit
    }

    private suspend fun awaitPress(): Any? {
        val pressScope = first as PressGestureScope
        // Reset the press state before waiting for pointer events.
        (ComposeNodeCalls.getField(pressScope, "mutex") as Mutex).tryLock()
        ComposeNodeCalls.setField(pressScope, "isReleased", false)
        ComposeNodeCalls.setField(pressScope, "isCanceled", false)
        (second as PointerInputScope).awaitPointerEventScope(
            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.touch.c_2(
                pressScope,
                third as Function2<*, *, *>,
                null,
            ),
        )
        return Unit
    }

    /**
     * Asks renderData.c to update the ad in second, passing renderData.b?.i()?.e(), which is null
     * when b or i() is null. A null ad returns null at once, and any Exception returns the ad
     * unchanged.
     */
    private suspend fun updateFromBid(): Any? {
        val ad = second as r0_2? ?: return null
        val renderData = third as d1_2
        return try {
            renderData.c.c(ad, renderData.b?.i()?.e()) as r0_2
        } catch (e: Exception) {
            ad
        }
    }
}
