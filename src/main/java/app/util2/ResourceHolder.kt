/*
 * Packs many unrelated helpers into one class: each constructor sets kind and fills some of the
 * five untyped slots source, data, target, buffer and extra, and each method casts those slots
 * back to the types one particular constructor stored. Which methods work therefore depends on how
 * the instance was built; on an instance from another constructor a method fails with a cast or
 * null error. The roles include an OkHttp request builder (kind 18), a vector path parser and
 * replayer (kind 10), two subtitle cue producers (kinds 11 and 19), a navigation deep-link builder
 * (kind 15), video cache directories, and a Play services client that returns its result through a
 * blocking queue (kind 1). The companion holds the arc-to-cubic conversion, old cache file
 * deletion and in-use path lookup, and file-level private extensions reach package-private TTML
 * members by reflection through ComposeNodeCalls.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util2

import ads_mobile_sdk.er0
import ads_mobile_sdk.fh_2
import ads_mobile_sdk.fs
import ads_mobile_sdk.gq_2
import ads_mobile_sdk.lz0
import ads_mobile_sdk.np1
import ads_mobile_sdk.pz0
import ads_mobile_sdk.qk_2
import ads_mobile_sdk.rz0
import ads_mobile_sdk.uh_2

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.os.DeadObjectException
import android.os.HandlerThread
import android.os.Parcel
import android.text.SpannableStringBuilder
import android.util.Base64
import android.util.Log
import android.util.Pair

import app.ui.internal.ComposeNodeCalls
import coil.util.toImmutableList
import com.google.android.datatransport.runtime.time.Clock
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.common.DateProvider
import com.revenuecat.purchases.common.DefaultDateProvider
import com.revenuecat.purchases.common.LocaleProvider
import com.revenuecat.purchases.common.caching.DeviceCache
import com.revenuecat.purchases.common.caching.InMemoryCachedObject
import com.revenuecat.purchases.common.caching.isCacheStale
import com.revenuecat.purchases.common.between
import com.revenuecat.purchases.common.diagnostics.DiagnosticsEntryName
import com.revenuecat.purchases.common.diagnostics.DiagnosticsTracker
import com.revenuecat.purchases.utils.filterNotNullValues
import com.bytedance.sdk.openadsdk.fpz.rz
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.internal.BaseGmsClient
import com.google.android.gms.internal.measurement.u0_2
import com.fenbevik.minimal.calendar.R
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.l1_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.m1_2
import com.bytedance.sdk.openadsdk.fpz.VideoCacheFiles as z_2

import java.io.File
import java.security.InvalidKeyException
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec
import java.util.Arrays
import java.util.Collections
import java.util.Date
import java.util.TimeZone
import java.util.TreeMap
import java.util.TreeSet
import java.util.concurrent.LinkedBlockingQueue

import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.KeyGenerator
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.SecretKeySpec

/**
 * Holds up to five untyped slots whose meaning depends on [kind].
 */
class ResourceHolder : BaseGmsClient.BaseConnectionCallbacks, BaseGmsClient.BaseOnConnectionFailedListener,
    androidx.media3.extractor.text.Subtitle, r9.a_2, pd.f_2 {

    /**
     * Set once by the constructor; only getNextEventTimeIndex, getCues and toString read it, to
     * choose between the two subtitle layouts and the font-request text.
     */
    val kind: Int
    /**
     * The meaning of this and the next four slots comes from the constructor used, e.g. the
     * request URL for kind 18 after setBaseUrl, the Context for kind 15 and the path node list for
     * kind 10.
     */
    var source: Any? = null
    var data: Any? = null
    var target: Any? = null
    var buffer: Any? = null
    var extra: Any? = null

    /**
     * Leaves all five slots null and ignores marker, so a caller must fill the slots itself before
     * any method can use them.
     */
    constructor(kind: Int, marker: Boolean) {
        this.kind = kind
    }

    /**
     * Parameter and slot names are crossed: the argument named target is stored in source and the
     * one named source in target, so callers must pass values in the order the methods read the
     * slots.
     */
    constructor(target: Any?, data: Any?, source: Any?, buffer: Any?, extra: Any?, type: Int) {
        kind = type
        this.source = target
        this.data = data
        this.target = source
        this.buffer = buffer
        this.extra = extra
    }

    /**
     * Gives kind 18 without the request-builder setup that constructor(18) performs, so extra,
     * data and target stay null here and buildRequest, addHeader or putExtraByClass would fail on
     * this instance.
     */
    constructor(marker: Boolean) {
        kind = 18
    }

    constructor(type: Int) {
        kind = type
        when (type) {
            // Vector path state: source collects the PathNode entries appended by addPathNodes,
            // and the four h1.b0_2 values are the point holders that applyPathCommands prepares
            // with a() and then updates as it replays the nodes.
            10 -> {
                source = ArrayList<Any?>()
                data = h1.b0_2()
                target = h1.b0_2()
                buffer = h1.b0_2()
                extra = h1.b0_2()
            }

            // Each of the five slots gets its own empty map, so writes to one never show up in
            // another.
            17 -> {
                source = HashMap<Void, Void>()
                data = HashMap<Void, Void>()
                target = HashMap<Void, Void>()
                buffer = HashMap<Void, Void>()
                extra = HashMap<Void, Void>()
            }

            // Request-builder defaults: no tags in extra, method GET in data and an empty header
            // builder in target; source (URL) and buffer (body) stay null until setBaseUrl and
            // setMethod fill them, and buildRequest throws while the URL is still null.
            18 -> {
                extra = LinkedHashMap<Void, Void>()
                data = "GET"
                target = okhttp3.Headers.Builder()
            }

            // The algorithm names come from lazies built by am.m_2; only the one in keyAlgorithm
            // is forced here, to generate a new 256-bit symmetric key for this instance.
            // encryptAesKey later reads source as the key-factory algorithm, data as the cipher
            // transformation and buffer as the key to wrap.
            6 -> {
                source = lazy(am.m_2(20) as () -> Any?)
                data = lazy(am.m_2(21) as () -> Any?)
                val keyAlgorithm = lazy(am.m_2(22) as () -> Any?)
                target = lazy(am.m_2(23) as () -> Any?)
                // If the name is not supported, KeyGenerator.getInstance throws
                // NoSuchAlgorithmException out of this constructor and no instance is created.
                val keyGen = KeyGenerator.getInstance(keyAlgorithm.value as String)
                keyGen.init(256)
                val rawKey = keyGen.generateKey().encoded
                buffer = SecretKeySpec(rawKey, keyAlgorithm.value as String)
                extra = lazy(am.m_2(24) as () -> Any?)
            }

            else -> {
                // Any other kind leaves every slot null, so only methods that first assign a slot,
                // such as the directory getters, can be used.
                source = null
                data = null
                target = null
                buffer = null
                extra = null
            }
        }
    }

    constructor(
        scope: kotlinx.coroutines.CoroutineScope,
        context: Context,
        ilrdService: com.moloco.sdk.internal.ilrd.f_2,
        protoMessage: com.google.protobuf.MessageLite,
    ) {
        // source holds the coroutine scope, data the service that provideBidTokenData locks and
        // queries, target a lazy created from the message, the context and this holder, and buffer
        // a synchronized set that keeps insertion order.
        kind = 4
        source = scope
        data = ilrdService
        target = lazy(com.moloco.sdk.internal.ilrd.m_2(0, protoMessage, context, this))
        buffer = Collections.synchronizedSet(LinkedHashSet<Any?>())
    }

    constructor(scope: kotlinx.coroutines.CoroutineScope, timeProvider: com.moloco.sdk.internal.services.i_2, taskName: String?) {
        // Task scheduler: scheduleTask launches in the scope held in source and logs the task name
        // from data; buffer holds the current job and starts null, so the first call has nothing
        // to cancel.
        kind = 3
        this.source = scope
        this.target = timeProvider
        this.data = taskName
        val zone = TimeZone.getDefault()
        // extra gets a 24-hour time-of-day formatter bound to the default zone read at
        // construction, so later default-zone changes do not reach it.
        this.extra = java.text.SimpleDateFormat("HH:mm:ss", java.util.Locale.getDefault()).apply { timeZone = zone }
    }

    constructor(
        customUserEventBuilderService: com.moloco.sdk.internal.services.events.c_2,
        comScoresImpressions: List<*>?,
        mergedPixelUrls: ArrayList<*>?,
    ) {
        // Click tracking: trackClickEvents reads the reporter in source, the impressions list in
        // data, the tracker in buffer and the VAST value in extra; target keeps the merged pixel
        // URLs.
        kind = 7
        val clickTracker = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.t_2()
        val vastTracker = m1_2.a()
        source = customUserEventBuilderService
        data = comScoresImpressions
        target = mergedPixelUrls
        buffer = clickTracker
        extra = vastTracker
    }

    constructor(type: String?, context: String?, line: String?, layer: Int?) {
        // data gets the device manufacturer while the four arguments go to source, target, buffer
        // and extra in order.
        kind = 9
        val manufacturer = Build.MANUFACTURER
        val release = Build.VERSION.RELEASE
        val model = Build.MODEL
        data = manufacturer
        source = type
        target = context
        buffer = line
        extra = layer
    }

    internal constructor(loader: DeviceCache, settings: LocaleProvider) {
        // Offerings cache: source is the device cache, target the date provider for
        // shouldRefreshConfig, buffer the in-memory cache with no last-update time and extra the
        // locale provider; data, the language tags to compare against, starts null, so
        // shouldRefreshConfig reports a refresh whenever the current tags are non-null.
        kind = 16
        val defaults = DefaultDateProvider()
        val cache = InMemoryCachedObject<Offerings>()
        cache.lastUpdatedAt = null
        source = loader
        target = defaults
        buffer = cache
        extra = settings
    }

    constructor(resourceClass: String, resourcePackage: String, layer: String?, signature: List<*>) {
        // Font request: toString prints data as the provider authority, source as the provider
        // package, target as the query and buffer as the certificate lists.
        kind = 8
        data = resourceClass
        source = resourcePackage
        target = layer
        buffer = signature
        // extra is the three strings joined by hyphens, e.g. ("a", "b", "q") gives "a-b-q"; a null
        // layer appears as the text null.
        extra = "$resourceClass-$resourcePackage-$layer"
    }

    constructor(context: Context, packageName: String?, clientKey: String?) {
        // Connection client whose callbacks run on its own HandlerThread's looper; this holder
        // serves as both connection and failure listener, and the callbacks deliver their result
        // through the queue in buffer.
        kind = 1
        data = packageName
        target = clientKey
        val thread = HandlerThread("GassClient")
        extra = thread
        // The thread must be running before its looper is handed to the client, otherwise there is
        // no looper to post callbacks on.
        thread.start()
        val client = lz0(9200000, context, thread.looper, this, this)
        source = client
        // The queue is assigned before checkAvailabilityAndConnect so that a callback arriving at
        // once already finds it.
        buffer = LinkedBlockingQueue<Any?>()
        client.checkAvailabilityAndConnect()
    }

    constructor(registry: coil.ComponentRegistry.Builder) {
        // Keeps the builder's lists in the order interceptors, mappers, keyers, fetcher factories
        // and decoder factories, each passed through toImmutableList.
        kind = 13
        source = registry.interceptors.toImmutableList()
        data = registry.mappers.toImmutableList()
        target = registry.keyers.toImmutableList()
        buffer = registry.fetcherFactories.toImmutableList()
        extra = registry.decoderFactories.toImmutableList()
    }

    constructor(navInflater: androidx.media3.extractor.ExtractorsFactory) {
        // source keeps the factory; data, target and buffer start as empty collections of their
        // own.
        kind = 14
        source = navInflater
        data = HashMap<Any?, Any?>()
        target = HashSet<Any?>()
        buffer = HashMap<Any?, Any?>()
    }

    constructor(graph: TtmlNodeRef, layer: HashMap<*, *>, layer1: HashMap<*, *>, backgroundRect: HashMap<*, *>) {
        // TTML subtitle: source is the root node, target the styles wrapped read-only, buffer the
        // regions and extra the image data keyed by id; getCues reads all four.
        kind = 11
        source = graph
        buffer = layer1
        extra = backgroundRect
        target = Collections.unmodifiableMap(layer)
        // A sorted set drops duplicate times and orders them, so the array below is ascending,
        // e.g. gathered times 1000, 0, 500, 500 become [0, 500, 1000]; getEventTime,
        // getEventTimeCount and getNextEventTimeIndex index that array.
        val timesUs = TreeSet<Long>()
        graph.getEventTimes(timesUs, false)
        val timesUsArr = LongArray(timesUs.size)
        var i = 0
        val iterator = timesUs.iterator()
        while (iterator.hasNext()) {
            timesUsArr[i++] = iterator.next()
        }
        data = timesUsArr
    }

    constructor(graph: wd.d_2, layer: HashMap<*, *>, layer1: HashMap<*, *>, backgroundRect: HashMap<*, *>) {
        // Same layout as kind 11 for the wd.d_2 tree, whose d call gathers the event times;
        // getCues and getNextEventTimeIndex take their non-11 branches for it.
        kind = 19
        source = graph
        buffer = layer1
        extra = backgroundRect
        target = Collections.unmodifiableMap(layer)
        val timesUs = TreeSet<Long>()
        graph.d(timesUs, false)
        val timesUsArr = LongArray(timesUs.size)
        var i = 0
        val iterator = timesUs.iterator()
        while (iterator.hasNext()) {
            timesUsArr[i++] = iterator.next()
        }
        data = timesUsArr
    }

    constructor(context: Context) {
        // Deep-link builder: source is the context, data the launch intent, buffer the destination
        // id list, extra the arguments (null until args is set) and target the graph (null until
        // setGraph).
        kind = 15
        source = context
        // Walks the ContextWrapper chain from the given context down through base contexts and
        // takes the first Activity found, or null if none of them is an Activity.
        val activity = generateSequence(context) { (it as? android.content.ContextWrapper)?.baseContext }.mapNotNull { it as? Activity }.firstOrNull()
        // With an Activity the intent targets that activity's class; otherwise it is the package's
        // launch intent, or an empty Intent when the package has none.
        val launchIntent = if (activity != null) {
            Intent(context, activity.javaClass)
        } else {
            context.packageManager
                .getLaunchIntentForPackage(context.packageName) ?: Intent()
        }
        launchIntent.addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK,
        )
        data = launchIntent
        buffer = ArrayList<Any?>()
    }

    /**
     * Caches the directory path in extra: it is built from the base path in data, the separator
     * and video_default on the first call, and the folder is created only then; later calls return
     * the cached text without checking that the folder still exists.
     */
    fun getVideoDefaultDir(): String {
        if (extra as String? == null) {
            extra = ads_mobile_sdk.n_2.t(StringBuilder().append(data as String?), File.separator, "video_default")
            val defaultDir = File((extra as String))
            if (!defaultDir.exists()) {
                defaultDir.mkdirs()
            }
        }
        return extra as String
    }

    /**
     * Builds an internal event from the given event and hands it to the runtime's scheduler: extra
     * is the runtime, source the transport context, data the transport name, buffer the payload
     * transformer and target the payload encoding.
     */
    fun processRequest(event: com.google.android.datatransport.Event<Any?>, callback: com.google.android.datatransport.TransportScheduleCallback) {
        val info = extra as com.google.android.datatransport.runtime.TransportRuntime
        val encrypter = source as com.google.android.datatransport.runtime.TransportContext
        val backend = data as String?
        val transformer = buffer as com.google.android.datatransport.Transformer<Any?, ByteArray>? ?: throw NullPointerException("Null transformer")
        val transport = target as com.google.android.datatransport.Encoding
        // The scheduler and both clocks are private runtime fields, so they are read by reflection
        // through ComposeNodeCalls.
        val transportContext = ComposeNodeCalls.getField(info, "scheduler")
        // The event's priority is applied to a copy of the transport context, which is what the
        // scheduler receives.
        val encrypted = encrypter.withPriority(event.priority)
        val builder = com.google.android.datatransport.runtime.EventInternal.builder()
        // Auto metadata is set by reflection to an empty map before building.
        ComposeNodeCalls.invoke(builder, "setAutoMetadata", arrayOf(Map::class.java), HashMap<String, String>())
        builder.setEventMillis((ComposeNodeCalls.getField(info, "eventClock") as Clock).time)
        builder.setUptimeMillis((ComposeNodeCalls.getField(info, "uptimeClock") as Clock).time)
        builder.setTransportName(backend)
        // The payload is turned into bytes by the transformer and wrapped together with the
        // encoding.
        builder.setEncodedPayload(com.google.android.datatransport.runtime.EncodedPayload(transport, transformer.apply(event.payload) as ByteArray))
        builder.setCode(null)
        val eventInternal = builder.build()
        val scheduler = transportContext as com.google.android.datatransport.runtime.scheduling.Scheduler
        scheduler.schedule(encrypted, eventInternal, callback)
    }

    fun setGraph() {
        // NavDeepLinkBuilder's private PermissiveNavigatorProvider (R8's r6.v_2): any destination
        // kind of the graph inflates without a navigator of its own.
        val inflater = androidx.navigation.NavInflater(
            source as Context,
            app.ui.internal.ComposeNodeCalls.construct("androidx.navigation.NavDeepLinkBuilder\$PermissiveNavigatorProvider", arrayOf()) as androidx.navigation.NavigatorProvider,
        )
        // The inflated graph goes into target, which findDestinationById, validateDestinations and
        // createPendingIntent need to be non-null.
        target = inflater.inflate(R.xml.nav_app)
        // Destinations set before the graph existed are checked here, because setDestination
        // validates only once a graph is present.
        validateDestinations()
    }

    /**
     * Tag map for the request: a null value removes the tag for that class, any other value is
     * stored under its class and copied into the request by buildRequest.
     */
    fun putExtraByClass(key: Class<*>, value: Any?) {
        if (value == null) {
            (extra as LinkedHashMap<Any?, Any?>).remove(key)
            return
        }

        // An empty map may be shared, so a fresh one is created before the first entry.
        if ((extra as LinkedHashMap<*, *>).isEmpty()) {
            extra = LinkedHashMap<Any?, Any?>()
        }

        val tags = extra as MutableMap<Any?, Any?>
        // Class.cast returns the value unchanged or throws ClassCastException when the value is
        // not an instance of key, so a mismatched tag never enters the map.
        val castedValue = key.cast(value)!!
        // A second value for the same class replaces the first.
        tags[key] = castedValue
    }

    /**
     * Replays the node list collected by addPathNodes onto the Android path. memo tracks the
     * current point, imagePoint the start of the current subpath, reflection the last control
     * point used for smooth curves, and line the reflected control point being computed; the path
     * is reset first, so each call draws only the current node list.
     */
    fun applyPathCommands(target: androidx.compose.ui.graphics.Path) {
        val pathWrapper = target as androidx.compose.ui.graphics.AndroidPath
        val streaming = pathWrapper.internalPath
        pathWrapper.reset()
        val memo = data as h1.b0_2
        // a() is called on each of the four holders before replay.
        memo.a()
        val reflection = this.target as h1.b0_2
        reflection.a()
        val imagePoint = buffer as h1.b0_2
        imagePoint.a()
        val line = extra as h1.b0_2
        line.a()
        val sourcePathNodes = source as ArrayList<androidx.compose.ui.graphics.vector.PathNode>
        var lastCommand: androidx.compose.ui.graphics.vector.PathNode? = null
        for (pathNode in sourcePathNodes) {
            // For the first node lastCommand is that node itself, so a leading smooth curve sees a
            // curve as its predecessor and reflects against the holders' prepared values.
            if (lastCommand == null) {
                lastCommand = pathNode
            }
            when {
                pathNode is androidx.compose.ui.graphics.vector.PathNode.Close -> {
                    // Closing returns the current point to the subpath start, and the moveTo after
                    // close makes the next subpath begin there.
                    memo.a = imagePoint.a
                    memo.b = imagePoint.b
                    reflection.a = imagePoint.a
                    reflection.b = imagePoint.b
                    streaming.close()
                    streaming.moveTo(memo.a, memo.b)
                }

                pathNode is androidx.compose.ui.graphics.vector.PathNode.RelativeMoveTo -> {
                    memo.a += pathNode.dx
                    memo.b += pathNode.dy
                    streaming.rMoveTo(pathNode.dx, pathNode.dy)
                    // A move starts a new subpath, so its end point becomes the target of a later
                    // Close.
                    imagePoint.a = memo.a
                    imagePoint.b = memo.b
                }

                pathNode is androidx.compose.ui.graphics.vector.PathNode.MoveTo -> {
                    memo.a = pathNode.x
                    memo.b = pathNode.y
                    streaming.moveTo(memo.a, memo.b)
                    imagePoint.a = memo.a
                    imagePoint.b = memo.b
                }

                // Line segments leave reflection untouched; that stale control point is never used
                // because smooth curves check lastCommand first.
                pathNode is androidx.compose.ui.graphics.vector.PathNode.RelativeLineTo -> {
                    streaming.rLineTo(pathNode.dx, pathNode.dy)
                    memo.a += pathNode.dx
                    memo.b += pathNode.dy
                }

                pathNode is androidx.compose.ui.graphics.vector.PathNode.LineTo -> {
                    streaming.lineTo(pathNode.x, pathNode.y)
                    memo.a = pathNode.x
                    memo.b = pathNode.y
                }

                pathNode is androidx.compose.ui.graphics.vector.PathNode.RelativeHorizontalTo -> {
                    streaming.rLineTo(pathNode.dx, 0f)
                    memo.a += pathNode.dx
                }

                pathNode is androidx.compose.ui.graphics.vector.PathNode.HorizontalTo -> {
                    // A horizontal line keeps the current y and a vertical one the current x.
                    streaming.lineTo(pathNode.x, memo.b)
                    memo.a = pathNode.x
                }

                pathNode is androidx.compose.ui.graphics.vector.PathNode.RelativeVerticalTo -> {
                    streaming.rLineTo(0f, pathNode.dy)
                    memo.b += pathNode.dy
                }

                pathNode is androidx.compose.ui.graphics.vector.PathNode.VerticalTo -> {
                    streaming.lineTo(memo.a, pathNode.y)
                    memo.b = pathNode.y
                }

                pathNode is androidx.compose.ui.graphics.vector.PathNode.RelativeCurveTo -> {
                    streaming.rCubicTo(
                        pathNode.dx1,
                        pathNode.dy1,
                        pathNode.dx2,
                        pathNode.dy2,
                        pathNode.dx3,
                        pathNode.dy3,
                    )
                    // The second control point is kept in absolute coordinates so a following
                    // smooth curve can reflect it.
                    reflection.a = memo.a + pathNode.dx2
                    reflection.b = memo.b + pathNode.dy2
                    memo.a += pathNode.dx3
                    memo.b += pathNode.dy3
                }

                pathNode is androidx.compose.ui.graphics.vector.PathNode.CurveTo -> {
                    streaming.cubicTo(
                        pathNode.x1,
                        pathNode.y1,
                        pathNode.x2,
                        pathNode.y2,
                        pathNode.x3,
                        pathNode.y3,
                    )
                    reflection.a = pathNode.x2
                    reflection.b = pathNode.y2
                    memo.a = pathNode.x3
                    memo.b = pathNode.y3
                }

                pathNode is androidx.compose.ui.graphics.vector.PathNode.RelativeReflectiveCurveTo -> {
                    // A relative smooth curve needs the reflected control as an offset from the
                    // current point: current minus last control, e.g. current (10, 10) and last
                    // control (8, 6) give an offset of (2, 4).
                    if (lastCommand!!.isCurve) {
                        line.a = memo.a - reflection.a
                        line.b = memo.b - reflection.b
                    } else {
                        // When the previous node was not a curve, the holder's a() call stands in
                        // for the reflected offset before it is passed on.
                        line.a()
                    }
                    streaming.rCubicTo(
                        line.a,
                        line.b,
                        pathNode.dx1,
                        pathNode.dy1,
                        pathNode.dx2,
                        pathNode.dy2,
                    )
                    reflection.a = memo.a + pathNode.dx1
                    reflection.b = memo.b + pathNode.dy1
                    memo.a += pathNode.dx2
                    memo.b += pathNode.dy2
                }

                pathNode is androidx.compose.ui.graphics.vector.PathNode.ReflectiveCurveTo -> {
                    if (lastCommand!!.isCurve) {
                        // Absolute reflection mirrors the last control point through the current
                        // point: 2 × current − control, e.g. current (10, 10) and control (8, 6)
                        // give (12, 14).
                        line.a = 2 * memo.a - reflection.a
                        line.b = 2 * memo.b - reflection.b
                    } else {
                        // Without a preceding curve the first control point coincides with the
                        // current point.
                        line.a = memo.a
                        line.b = memo.b
                    }
                    streaming.cubicTo(
                        line.a,
                        line.b,
                        pathNode.x1,
                        pathNode.y1,
                        pathNode.x2,
                        pathNode.y2,
                    )
                    reflection.a = pathNode.x1
                    reflection.b = pathNode.y1
                    memo.a = pathNode.x2
                    memo.b = pathNode.y2
                }

                pathNode is androidx.compose.ui.graphics.vector.PathNode.RelativeQuadTo -> {
                    streaming.rQuadTo(pathNode.dx1, pathNode.dy1, pathNode.dx2, pathNode.dy2)
                    reflection.a = memo.a + pathNode.dx1
                    reflection.b = memo.b + pathNode.dy1
                    memo.a += pathNode.dx2
                    memo.b += pathNode.dy2
                }

                pathNode is androidx.compose.ui.graphics.vector.PathNode.QuadTo -> {
                    streaming.quadTo(
                        pathNode.x1,
                        pathNode.y1,
                        pathNode.x2,
                        pathNode.y2,
                    )
                    reflection.a = pathNode.x1
                    reflection.b = pathNode.y1
                    memo.a = pathNode.x2
                    memo.b = pathNode.y2
                }

                pathNode is androidx.compose.ui.graphics.vector.PathNode.RelativeReflectiveQuadTo -> {
                    // Smooth quadratics reflect only after a quad; after any other node the offset
                    // comes from the holder's a() call.
                    if (lastCommand!!.isQuad) {
                        line.a = memo.a - reflection.a
                        line.b = memo.b - reflection.b
                    } else {
                        line.a()
                    }
                    streaming.rQuadTo(line.a, line.b, pathNode.dx, pathNode.dy)
                    // The control point is stored in absolute coordinates, current point plus
                    // offset, for the next smooth quad.
                    reflection.a = memo.a + line.a
                    reflection.b = memo.b + line.b
                    memo.a += pathNode.dx
                    memo.b += pathNode.dy
                }

                pathNode is androidx.compose.ui.graphics.vector.PathNode.ReflectiveQuadTo -> {
                    if (lastCommand!!.isQuad) {
                        line.a = 2 * memo.a - reflection.a
                        line.b = 2 * memo.b - reflection.b
                    } else {
                        line.a = memo.a
                        line.b = memo.b
                    }
                    streaming.quadTo(line.a, line.b, pathNode.x, pathNode.y)
                    reflection.a = line.a
                    reflection.b = line.b
                    memo.a = pathNode.x
                    memo.b = pathNode.y
                }

                pathNode is androidx.compose.ui.graphics.vector.PathNode.RelativeArcTo -> {
                    // The relative arc's end point is the current point plus the node's offsets;
                    // startX/startY hold the current point and endX/endY the computed end.
                    val startX = memo.a
                    val endX = pathNode.arcStartDx + startX
                    val startY = memo.b
                    val endY = pathNode.arcStartDy + startY
                    // The arc is approximated by cubic segments drawn straight onto target's
                    // internal path, which already ends at the start point.
                    addArcToPath(
                        target,
                        startX.toDouble(),
                        startY.toDouble(),
                        endX.toDouble(),
                        endY.toDouble(),
                        pathNode.horizontalEllipseRadius.toDouble(),
                        pathNode.verticalEllipseRadius.toDouble(),
                        pathNode.theta.toDouble(),
                        pathNode.isMoreThanHalf,
                        pathNode.isPositiveArc,
                    )
                    memo.a = endX
                    memo.b = endY
                    // After an arc the reflection point is the arc end, so a following smooth
                    // curve gets no reflected control.
                    reflection.a = endX
                    reflection.b = endY
                }

                pathNode is androidx.compose.ui.graphics.vector.PathNode.ArcTo -> {
                    addArcToPath(
                        target,
                        memo.a.toDouble(),
                        memo.b.toDouble(),
                        pathNode.arcStartX.toDouble(),
                        pathNode.arcStartY.toDouble(),
                        pathNode.horizontalEllipseRadius.toDouble(),
                        pathNode.verticalEllipseRadius.toDouble(),
                        pathNode.theta.toDouble(),
                        pathNode.isMoreThanHalf,
                        pathNode.isPositiveArc,
                    )
                    memo.a = pathNode.arcStartX
                    memo.b = pathNode.arcStartY
                    reflection.a = memo.a
                    reflection.b = memo.b
                }
            }
            // Stored after handling so each branch sees the node before it.
            lastCommand = pathNode
        }
    }

    /**
     * Synchronized so two cleanups cannot interleave on the same directories. For each of the four
     * cache directories whose listing has at least b files, keeps the newest b − 2 (never below
     * zero) and deletes older ones unless another task still uses them.
     */
    @Synchronized
    fun cleanUpOldFiles() {
        val filesInfos = listCacheFiles()
        var directories: HashSet<String>? = null
        val loadingFilesInfosIterator = filesInfos.iterator()
        while (loadingFilesInfosIterator.hasNext()) {
            val info = loadingFilesInfosIterator.next()
            // A null listing, which listFiles returns for a missing or unreadable folder, is
            // skipped.
            if (info.a != null && info.a.size >= info.b) {
                if (directories == null) {
                    // In-use paths are collected once, lazily, only if some directory actually
                    // needs trimming.
                    directories = getCachedPaths()
                }

                // E.g. b = 5 with 7 files gives 3, so the 4 oldest files are deleted unless in
                // use; b = 1 gives −1, clamped to 0, so every file not in use goes.
                var threshold = info.b - 2
                if (threshold < 0) {
                    threshold = 0
                }
                deleteOldFiles(info.a, threshold, directories)
            }
        }
    }

    fun setBaseUrl(url: String) {
        var baseUrl = url
        if (baseUrl.startsWith("ws:", true)) {
            baseUrl = "http:" + baseUrl.substring(3)
        } else if (baseUrl.startsWith("wss:", true)) {
            baseUrl = "https:" + baseUrl.substring(4)
        }

        val urlBuilder = okhttp3.HttpUrl.Builder()
        urlBuilder.parse(null, baseUrl)
        source = urlBuilder.build()
    }

    /**
     * Throws IllegalArgumentException for the first listed id not found in the graph, with its
     * display name and the graph in the message; needs the graph in target to be set.
     */
    fun validateDestinations() {
        for (destinationId in buffer as ArrayList<Int>) {
            val destination = findDestinationById(destinationId)
            if (destination == null) {
                val dest = androidx.navigation.NavDestination.getDisplayName(source as Context, destinationId)
                throw IllegalArgumentException(
                    StringBuilder("Navigation destination ").append(dest).append(" cannot be found in the navigation graph ")
                        .append(target as androidx.navigation.NavGraph?).toString(),
                )
            }
        }
    }

    /**
     * Returns the index of the first event time strictly after timeUs, or −1 when there is none.
     */
    override fun getNextEventTimeIndex(timeUs: Long): Int {
        return when (kind) {
            11 -> {
                val times = data as LongArray
                // With inclusive and stayInBounds false, e.g. times [0, 500, 1000] and timeUs 500
                // give 2, while 1000 gives 3, which the next line turns into −1.
                val i: Int = androidx.media3.common.util.Util.binarySearchCeil(times, timeUs, false, false)
                if (i >= times.size) -1 else i
            }

            else -> {
                val times = data as LongArray
                // Kind 19 uses ce.g0_2.b with the same out-of-range check.
                val i: Int = ce.g0_2.b(times, timeUs, false)
                if (i >= times.size) -1 else i
            }
        }
    }

    /**
     * Synchronized so at most one scheduled job is held: an active earlier job is cancelled and
     * logged under the task name before the new one is launched and stored in buffer.
     */
    @Synchronized
    fun scheduleTask(delayMs: Long, task: nr.e_2) {
        val currentJob: zr.p1_2? = buffer as zr.p1_2?
        if (currentJob != null) {
            if (currentJob.isActive) {
                currentJob.cancel(null)
                MolocoLogger.info(
                    "IlrdScheduler",
                    ads_mobile_sdk.n_2.t(StringBuilder("Task "), data as String?, " cancelled"),
                )
            }
        }
        val scope = source as kotlinx.coroutines.CoroutineScope
        // The delayed run of the task (R8's cm.j_2 suspend lambda).
        val delayedTask: suspend kotlinx.coroutines.CoroutineScope.() -> Unit = { kotlinx.coroutines.delay(delayMs); (task as suspend () -> Any?)() }
        // The new coroutine waits delayMs and then runs the task; the returned job replaces the
        // earlier one so the next call can cancel it.
        buffer = zr.d0_2.A(
            scope, null, null, delayedTask as Function2<*, *, *>,
            3,
        )
    }

    /**
     * Synchronized together with shouldRefreshConfig so readers see a consistent cache entry.
     */
    @Synchronized
    fun getCachedValue(): Offerings? {
        return (buffer as InMemoryCachedObject<*>).cachedInstance as Offerings?
    }

    /**
     * No bounds check: an index outside 0 until getEventTimeCount() throws
     * ArrayIndexOutOfBoundsException.
     */
    override fun getEventTime(i: Int): Long {
        return (data as LongArray)[i]
    }

    @Throws(
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        InvalidKeySpecException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class,
    )
    /**
     * Encrypts the raw bytes of this instance's symmetric key with a public key given as Base64
     * text of an X.509 encoding; each call on one instance wraps the same key, and bad Base64
     * makes Base64.decode throw IllegalArgumentException.
     */
    fun encryptAesKey(rsaPublicKey: String): ByteArray {
        val symmetricKey = buffer as SecretKeySpec
        val cipher = Cipher.getInstance((data as Lazy<*>).value as String)
        val decodedKey = Base64.decode(rsaPublicKey, Base64.DEFAULT)
        val x509 = X509EncodedKeySpec(decodedKey)
        val keyFactory = KeyFactory.getInstance((source as Lazy<*>).value as String)
        val originalPublic = keyFactory.generatePublic(x509)
        // The cipher is set up in encrypt mode with the public key, so only the matching private
        // key can recover the symmetric key.
        cipher.init(Cipher.ENCRYPT_MODE, originalPublic)
        val encryptedKey = cipher.doFinal(symmetricKey.encoded)
        return encryptedKey
    }

    /**
     * Asks for a refresh when the cached entry is stale for the date provider, or when the
     * language tags held in data differ from the current ones.
     */
    @Synchronized
    fun shouldRefreshConfig(useCachedConfig: Boolean): Boolean {
        val lastUpdate = (buffer as InMemoryCachedObject<*>).lastUpdatedAt
        // If target was never set, a new DefaultDateProvider is used for the staleness check.
        val consoleConfig = target as DateProvider?
        return lastUpdate.isCacheStale(useCachedConfig, consoleConfig ?: DefaultDateProvider()) ||
            (data as String?) != (extra as LocaleProvider).currentLocalesLanguageTags
    }

    /**
     * Builds the cues active at timeUs: image cues first, then one text cue per region in
     * region-id order from the TreeMap. Kind 11 reaches the TTML nodes by reflection, any other
     * kind uses the wd.d_2 tree directly.
     */
    override fun getCues(timeUs: Long): List<androidx.media3.common.text.Cue> {
        when (kind) {
            11 -> {
                val baseTrack = source as TtmlNodeRef
                val styles = target as Map<String, Any?>
                val regions = buffer as HashMap<String, TtmlRegionRef>
                val keyToCustomBitmap = extra as HashMap<String, String>

                val enabledObjectIds = ArrayList<Pair<String, String>>()
                // Fills enabledObjectIds with pairs whose first value is a region id and second an
                // image id, as the loop below uses them.
                baseTrack.traverseForImage(timeUs, baseTrack.regionId, enabledObjectIds)

                val regionOutputs = TreeMap<String, androidx.media3.common.text.Cue.Builder>()
                baseTrack.traverseForText(timeUs, false, baseTrack.regionId, regionOutputs)
                // Text is gathered per region first, and styles are then applied to the same
                // builders.
                baseTrack.traverseForStyle(timeUs, styles, regions, baseTrack.regionId, regionOutputs)

                val layers = ArrayList<Any?>()

                for (objectTextTrackCue in enabledObjectIds) {
                    val bitmapData = keyToCustomBitmap[objectTextTrackCue.second]
                        ?: continue

                    val bitmapBytes = Base64.decode(bitmapData, Base64.DEFAULT)
                    val bitmap = BitmapFactory.decodeByteArray(
                        bitmapBytes,
                        0,
                        bitmapBytes.size,
                    )

                    // The region must exist in the map; a missing one throws NullPointerException.
                    val region = regions[objectTextTrackCue.first]!!

                    // Image cue through Cue's private constructor: no text or alignments, the
                    // bitmap placed at the region's line, position, width and height,
                    // Int.MIN_VALUE and −Float.MAX_VALUE as Cue's unset text size type and size,
                    // and no window colour set.
                    layers.add(
                        ComposeNodeCalls.construct(
                            "androidx.media3.common.text.Cue", CUE_TYPES,
                            null,
                            null,
                            null,
                            bitmap,
                            region.line,
                            0,
                            region.lineAnchor,
                            region.position,
                            0,
                            Int.MIN_VALUE,
                            -3.4028235E38f,
                            region.width,
                            region.height,
                            false,
                            -16777216,
                            region.verticalType,
                            0f,
                        ),
                    )
                }

                for (entry in regionOutputs.entries) {
                    val region = regions[entry.key]!!
                    val cueBuilder = entry.value
                    // Every region output must carry text; a null text throws here.
                    val text = cueBuilder.text!!
                    val cueText = text as SpannableStringBuilder

                    // Drop the marker spans together with their text.
                    for (span in cueText.getSpans(0, cueText.length, DELETE_TEXT_SPAN)) {
                        cueText.replace(cueText.getSpanStart(span), cueText.getSpanEnd(span), "")
                    }

                    // Collapse runs of spaces.
                    var index = 0
                    // Each space followed by n more spaces loses n of them, e.g. "a␣␣␣b" gives
                    // "a␣b"; the delete starts at the first space, which has the same effect.
                    while (index < cueText.length) {
                        if (cueText[index] == ' ') {
                            var charIndex = index + 1
                            val firstFollowing = charIndex
                            while (charIndex < cueText.length && cueText[charIndex] == ' ') {
                                charIndex++
                            }
                            val followingSpaceCount = charIndex - firstFollowing
                            if (followingSpaceCount > 0) {
                                cueText.delete(index, followingSpaceCount + index)
                            }
                        }
                        index++
                    }

                    if (cueText.length > 0 && cueText[0] == ' ') {
                        cueText.delete(0, 1)
                    }

                    // Trim the start of each line.
                    index = 0
                    // Removes one space right after each newline; the loop stops one short of the
                    // end because it looks at the next character.
                    while (index < cueText.length - 1) {
                        if (cueText[index] == '\n') {
                            val next = index + 1
                            if (cueText[next] == ' ') {
                                cueText.delete(next, index + 2)
                            }
                        }
                        index++
                    }

                    if (cueText.length > 0 && cueText[cueText.length - 1] == ' ') {
                        cueText.delete(cueText.length - 1, cueText.length)
                    }

                    // Trim the end of each line.
                    index = 0
                    // Removes a space directly before a newline.
                    while (index < cueText.length - 1) {
                        if (cueText[index] == ' ') {
                            val next = index + 1
                            if (cueText[next] == '\n') {
                                cueText.delete(index, next)
                            }
                        }
                        index++
                    }

                    // Only one trailing newline is dropped.
                    if (cueText.length > 0 && cueText[cueText.length - 1] == '\n') {
                        cueText.delete(cueText.length - 1, cueText.length)
                    }

                    // line, lineType, textSize and textSizeType are written straight into the
                    // builder's fields by reflection; the rest go through setters.
                    ComposeNodeCalls.setField(cueBuilder, "line", region.line)
                    ComposeNodeCalls.setField(cueBuilder, "lineType", region.lineType)
                    cueBuilder.setLineAnchor(region.lineAnchor)
                    cueBuilder.setPosition(region.position)
                    cueBuilder.setSize(region.width)
                    ComposeNodeCalls.setField(cueBuilder, "textSize", region.textSize)
                    ComposeNodeCalls.setField(cueBuilder, "textSizeType", region.textSizeType)
                    cueBuilder.setVerticalType(region.verticalType)

                    layers.add(cueBuilder.build())
                }

                // The list holds only Cue values, so the unchecked cast holds.
                return layers as List<androidx.media3.common.text.Cue>
            }
        }

        // Same steps as kind 11 on the wd.d_2 tree, its regions and its builders.
        val baseTrack = source as wd.d_2
        val styles = target as Map<String, Any?>
        val regions = buffer as HashMap<String, wd.e_2>
        val keyToCustomBitmap = extra as HashMap<String, String>

        val enabledObjectIds = ArrayList<Pair<String, String>>()
        baseTrack.g(timeUs, baseTrack.h, enabledObjectIds)

        val regionOutputs = TreeMap<String, pd.a_2>()
        baseTrack.i(timeUs, false, baseTrack.h, regionOutputs)
        baseTrack.h(timeUs, styles, regions, baseTrack.h, regionOutputs)

        val layers = ArrayList<Any?>()

        for (objectTextTrackCue in enabledObjectIds) {
            val bitmapData = keyToCustomBitmap[objectTextTrackCue.second]
                ?: continue

            val bitmapBytes = Base64.decode(bitmapData, Base64.DEFAULT)
            val bitmap = BitmapFactory.decodeByteArray(
                bitmapBytes,
                0,
                bitmapBytes.size,
            )

            val region = regions[objectTextTrackCue.first]!!

            layers.add(
                pd.b_2(
                    null,
                    null,
                    null,
                    bitmap,
                    region.c,
                    0,
                    region.e,
                    region.b,
                    0,
                    Int.MIN_VALUE,
                    -3.4028235E38f,
                    region.f,
                    region.g,
                    false,
                    -16777216,
                    region.j,
                    0f,
                ),
            )
        }

        for (entry in regionOutputs.entries) {
            val region = regions[entry.key]!!
            val cueBuilder = entry.value
            val text = cueBuilder.a!!
            val cueText = text as SpannableStringBuilder

            // Drop the marker spans together with their text.
            for (span in cueText.getSpans(0, cueText.length, wd.a_2::class.java)) {
                cueText.replace(cueText.getSpanStart(span), cueText.getSpanEnd(span), "")
            }

            // Collapse runs of spaces.
            var index = 0
            while (index < cueText.length) {
                if (cueText[index] == ' ') {
                    var charIndex = index + 1
                    val firstFollowing = charIndex
                    while (charIndex < cueText.length && cueText[charIndex] == ' ') {
                        charIndex++
                    }
                    val followingSpaceCount = charIndex - firstFollowing
                    if (followingSpaceCount > 0) {
                        cueText.delete(index, followingSpaceCount + index)
                    }
                }
                index++
            }

            if (cueText.length > 0 && cueText[0] == ' ') {
                cueText.delete(0, 1)
            }

            // Trim the start of each line.
            index = 0
            while (index < cueText.length - 1) {
                if (cueText[index] == '\n') {
                    val next = index + 1
                    if (cueText[next] == ' ') {
                        cueText.delete(next, index + 2)
                    }
                }
                index++
            }

            if (cueText.length > 0 && cueText[cueText.length - 1] == ' ') {
                cueText.delete(cueText.length - 1, cueText.length)
            }

            // Trim the end of each line.
            index = 0
            while (index < cueText.length - 1) {
                if (cueText[index] == ' ') {
                    val next = index + 1
                    if (cueText[next] == '\n') {
                        cueText.delete(index, next)
                    }
                }
                index++
            }

            if (cueText.length > 0 && cueText[cueText.length - 1] == '\n') {
                cueText.delete(cueText.length - 1, cueText.length)
            }

            // Copies the region's values into the builder fields before building the cue.
            cueBuilder.e = region.c
            cueBuilder.f = region.d
            cueBuilder.g = region.e
            cueBuilder.h = region.b
            cueBuilder.l = region.f
            cueBuilder.k = region.i
            cueBuilder.j = region.h
            cueBuilder.p = region.j

            layers.add(cueBuilder.a())
        }

        return layers as List<androidx.media3.common.text.Cue>
    }

    /**
     * Reports the stored clicks once: data is cleared afterwards, so later calls do nothing.
     */
    fun trackClickEvents(lastClickPosition: com.moloco.sdk.xenoss.sdkdevkit.android.core.services.g_2) {
        val clicksData = data as List<*>?

        if (clicksData != null) {
            val callback = extra as l1_2
            val l1EventsReporter = source as com.moloco.sdk.internal.services.events.c_2

            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.w_2.h(
                callback,
                clicksData,
                (buffer as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.t_2).c(),
                l1EventsReporter,
                lastClickPosition,
            )

            data = null
        }
    }

    /**
     * Appends a pair of factory and class to the mutable list held in buffer.
     */
    fun registerHandler(handler: coil.fetch.Fetcher.Factory<*>, messageClass: Class<*>) {
        (buffer as ArrayList<Any?>).add(yq.j_2(handler, messageClass))
    }

    /**
     * Appends a pair of mapper and class to the mutable list held in data.
     */
    fun registerListener(listener: coil.map.Mapper<*, *>, messageClass: Class<*>) {
        (data as ArrayList<Any?>).add(yq.j_2(listener, messageClass))
    }

    override fun getEventTimeCount(): Int {
        return (data as LongArray).size
    }

    /**
     * Appends a value and keeps earlier values of the same header, unlike setHeaderValue.
     */
    fun addHeader(name: String, value: String) {
        (target as okhttp3.Headers.Builder).add(name, value)
    }

    /**
     * Parses one SVG path command and its numbers into nodes appended to source. Lowercase letters
     * give relative nodes, uppercase absolute; numbers are consumed in groups of the command's
     * arity, a leftover partial group is ignored, and empty args add nothing because the range is
     * empty.
     */
    fun addPathNodes(command: Char, args: FloatArray) {
        val nodes = source as ArrayList<Any?>
        val list: List<*>
        if (command == 'z' || command == 'Z') {
            list = listOf(androidx.compose.ui.graphics.vector.PathNode.Close)
        } else {
            val parsed: ArrayList<androidx.compose.ui.graphics.vector.PathNode>
            if (command == 'm') {
                // E.g. 5 numbers give the range 0..3 step 2, i.e. indices 0 and 2, so the fifth
                // number is dropped.
                val indices = (0..args.size - 2 step 2)
                parsed = ArrayList(10)
                val iterator = indices.iterator()
                while (iterator.hasNext()) {
                    val index = iterator.nextInt()
                    val values = args.copyOfRange(index, index + 2)
                    val x = values[0]
                    val y = values[1]
                    var node: androidx.compose.ui.graphics.vector.PathNode = androidx.compose.ui.graphics.vector.PathNode.RelativeMoveTo(x, y)
                    // Pairs after the first one are implicit relative line commands.
                    if (index > 0) {
                        node = androidx.compose.ui.graphics.vector.PathNode.RelativeLineTo(x, y)
                    }
                    parsed.add(node)
                }
            } else if (command == 'M') {
                val indices = (0..args.size - 2 step 2)
                parsed = ArrayList(10)
                val iterator = indices.iterator()
                while (iterator.hasNext()) {
                    val index = iterator.nextInt()
                    val values = args.copyOfRange(index, index + 2)
                    val x = values[0]
                    val y = values[1]
                    var node: androidx.compose.ui.graphics.vector.PathNode = androidx.compose.ui.graphics.vector.PathNode.MoveTo(x, y)
                    // Pairs after the first one are implicit absolute line commands.
                    if (index > 0) {
                        node = androidx.compose.ui.graphics.vector.PathNode.LineTo(x, y)
                    }
                    parsed.add(node)
                }
            } else if (command == 'l') {
                val indices = (0..args.size - 2 step 2)
                parsed = ArrayList(10)
                val iterator = indices.iterator()
                while (iterator.hasNext()) {
                    val index = iterator.nextInt()
                    val values = args.copyOfRange(index, index + 2)
                    parsed.add(androidx.compose.ui.graphics.vector.PathNode.RelativeLineTo(values[0], values[1]))
                }
            } else if (command == 'L') {
                val indices = (0..args.size - 2 step 2)
                parsed = ArrayList(10)
                val iterator = indices.iterator()
                while (iterator.hasNext()) {
                    val index = iterator.nextInt()
                    val values = args.copyOfRange(index, index + 2)
                    parsed.add(androidx.compose.ui.graphics.vector.PathNode.LineTo(values[0], values[1]))
                }
            } else if (command == 'h') {
                // h, H, v and V take one number per node.
                val indices = (0..args.size - 1 step 1)
                parsed = ArrayList(10)
                val iterator = indices.iterator()
                while (iterator.hasNext()) {
                    val index = iterator.nextInt()
                    val values = args.copyOfRange(index, index + 1)
                    parsed.add(androidx.compose.ui.graphics.vector.PathNode.RelativeHorizontalTo(values[0]))
                }
            } else if (command == 'H') {
                val indices = (0..args.size - 1 step 1)
                parsed = ArrayList(10)
                val iterator = indices.iterator()
                while (iterator.hasNext()) {
                    val index = iterator.nextInt()
                    val values = args.copyOfRange(index, index + 1)
                    parsed.add(androidx.compose.ui.graphics.vector.PathNode.HorizontalTo(values[0]))
                }
            } else if (command == 'v') {
                val indices = (0..args.size - 1 step 1)
                parsed = ArrayList(10)
                val iterator = indices.iterator()
                while (iterator.hasNext()) {
                    val index = iterator.nextInt()
                    val values = args.copyOfRange(index, index + 1)
                    parsed.add(androidx.compose.ui.graphics.vector.PathNode.RelativeVerticalTo(values[0]))
                }
            } else if (command == 'V') {
                val indices = (0..args.size - 1 step 1)
                parsed = ArrayList(10)
                val iterator = indices.iterator()
                while (iterator.hasNext()) {
                    val index = iterator.nextInt()
                    val values = args.copyOfRange(index, index + 1)
                    parsed.add(androidx.compose.ui.graphics.vector.PathNode.VerticalTo(values[0]))
                }
            } else if (command == 'c') {
                val indices = (0..args.size - 6 step 6)
                parsed = ArrayList(10)
                val iterator = indices.iterator()
                while (iterator.hasNext()) {
                    val index = iterator.nextInt()
                    val values = args.copyOfRange(index, index + 6)
                    parsed.add(androidx.compose.ui.graphics.vector.PathNode.RelativeCurveTo(values[0], values[1], values[2], values[3], values[4], values[5]))
                }
            } else if (command == 'C') {
                val indices = (0..args.size - 6 step 6)
                parsed = ArrayList(10)
                val iterator = indices.iterator()
                while (iterator.hasNext()) {
                    val index = iterator.nextInt()
                    val values = args.copyOfRange(index, index + 6)
                    parsed.add(androidx.compose.ui.graphics.vector.PathNode.CurveTo(values[0], values[1], values[2], values[3], values[4], values[5]))
                }
            } else if (command == 's') {
                val indices = (0..args.size - 4 step 4)
                parsed = ArrayList(10)
                val iterator = indices.iterator()
                while (iterator.hasNext()) {
                    val index = iterator.nextInt()
                    val values = args.copyOfRange(index, index + 4)
                    parsed.add(androidx.compose.ui.graphics.vector.PathNode.RelativeReflectiveCurveTo(values[0], values[1], values[2], values[3]))
                }
            } else if (command == 'S') {
                val indices = (0..args.size - 4 step 4)
                parsed = ArrayList(10)
                val iterator = indices.iterator()
                while (iterator.hasNext()) {
                    val index = iterator.nextInt()
                    val values = args.copyOfRange(index, index + 4)
                    parsed.add(androidx.compose.ui.graphics.vector.PathNode.ReflectiveCurveTo(values[0], values[1], values[2], values[3]))
                }
            } else if (command == 'q') {
                val indices = (0..args.size - 4 step 4)
                parsed = ArrayList(10)
                val iterator = indices.iterator()
                while (iterator.hasNext()) {
                    val index = iterator.nextInt()
                    val values = args.copyOfRange(index, index + 4)
                    parsed.add(androidx.compose.ui.graphics.vector.PathNode.RelativeQuadTo(values[0], values[1], values[2], values[3]))
                }
            } else if (command == 'Q') {
                val indices = (0..args.size - 4 step 4)
                parsed = ArrayList(10)
                val iterator = indices.iterator()
                while (iterator.hasNext()) {
                    val index = iterator.nextInt()
                    val values = args.copyOfRange(index, index + 4)
                    parsed.add(androidx.compose.ui.graphics.vector.PathNode.QuadTo(values[0], values[1], values[2], values[3]))
                }
            } else if (command == 't') {
                val indices = (0..args.size - 2 step 2)
                parsed = ArrayList(10)
                val iterator = indices.iterator()
                while (iterator.hasNext()) {
                    val index = iterator.nextInt()
                    val values = args.copyOfRange(index, index + 2)
                    parsed.add(androidx.compose.ui.graphics.vector.PathNode.RelativeReflectiveQuadTo(values[0], values[1]))
                }
            } else if (command == 'T') {
                val indices = (0..args.size - 2 step 2)
                parsed = ArrayList(10)
                val iterator = indices.iterator()
                while (iterator.hasNext()) {
                    val index = iterator.nextInt()
                    val values = args.copyOfRange(index, index + 2)
                    parsed.add(androidx.compose.ui.graphics.vector.PathNode.ReflectiveQuadTo(values[0], values[1]))
                }
            } else if (command == 'a') {
                // Arc groups follow SVG order: x radius, y radius, rotation, large-arc flag, sweep
                // flag, end x, end y; a flag counts as true when it is not exactly 0.
                val indices = (0..args.size - 7 step 7)
                parsed = ArrayList(10)
                val iterator = indices.iterator()
                while (iterator.hasNext()) {
                    val index = iterator.nextInt()
                    val values = args.copyOfRange(index, index + 7)
                    parsed.add(
                        androidx.compose.ui.graphics.vector.PathNode.RelativeArcTo(
                            values[0],
                            values[1],
                            values[2],
                            java.lang.Float.compare(values[3], 0.0f) != 0,
                            java.lang.Float.compare(values[4], 0.0f) != 0,
                            values[5],
                            values[6],
                        ),
                    )
                }
            } else {
                if (command != 'A') {
                    // Any letter other than those handled throws IllegalArgumentException before
                    // anything is added.
                    throw IllegalArgumentException(u0_2.h("Unknown command for: ", command))
                }
                val indices = (0..args.size - 7 step 7)
                parsed = ArrayList(10)
                val iterator = indices.iterator()
                while (iterator.hasNext()) {
                    val index = iterator.nextInt()
                    val values = args.copyOfRange(index, index + 7)
                    parsed.add(
                        androidx.compose.ui.graphics.vector.PathNode.ArcTo(
                            values[0],
                            values[1],
                            values[2],
                            java.lang.Float.compare(values[3], 0.0f) != 0,
                            java.lang.Float.compare(values[4], 0.0f) != 0,
                            values[5],
                            values[6],
                        ),
                    )
                }
            }
            list = parsed
        }
        nodes.addAll(list)
    }

    /**
     * Same caching scheme as getVideoDefaultDir, with video_splash and the path cached in buffer.
     */
    fun getVideoSplashDir(): String {
        if (buffer as String? == null) {
            buffer = ads_mobile_sdk.n_2.t(StringBuilder().append(data as String?), File.separator, "video_splash")
            val splashDir = File((buffer as String))
            if (!splashDir.exists()) {
                splashDir.mkdirs()
            }
        }
        return buffer as String
    }

    /**
     * Under the service's lock, calls its d() and reschedules a task on the holder in its m field;
     * then builds token data from the session in q, or logs a warning and returns null when there
     * is no session.
     */
    fun provideBidTokenData(): com.moloco.sdk.internal.services.bidtoken.providers.o_2? {
        val ilrdService = data as com.moloco.sdk.internal.ilrd.f_2
        synchronized(ilrdService) {
            ilrdService.d()
            (ilrdService.m as ResourceHolder).scheduleTask(ilrdService.d, com.moloco.sdk.internal.ilrd.c_2(ilrdService, null, 0))
        }
        val session = ilrdService.q
        if (session != null) {
            val sessionInfo = session.b()
            return com.moloco.sdk.internal.services.bidtoken.providers.o_2(
                session.c(),
                session.d,
                sessionInfo.i(),
                sessionInfo.g(),
                sessionInfo.j(),
                sessionInfo.k(),
                sessionInfo.h(),
                sessionInfo.l(),
            )
        }
        MolocoLogger.warn("IlrdService", "provideDataForBidToken() Session is null")
        return null
    }

    /**
     * Builds the OkHttp request from the slots; throws IllegalStateException with "url == null"
     * until setBaseUrl has run, and the method defaults to GET from constructor(18).
     */
    fun buildRequest(): okhttp3.Request {
        val url = checkNotNull(source as okhttp3.HttpUrl?) { "url == null" }
        val method = data as String?
        val headers = (target as okhttp3.Headers.Builder).build()
        val body = buffer as okhttp3.RequestBody?
        val tags = extra as Map<Class<*>, Any>
        // Tags are copied into a new map, so later putExtraByClass calls do not change a request
        // already built; an empty map becomes emptyMap().
        val immutableTags: Map<Class<*>, Any> = if (tags.isEmpty()) {
            emptyMap()
        } else {
            Collections.unmodifiableMap(LinkedHashMap(tags))
        }
        return okhttp3.Request(
            url,
            method!!,
            headers,
            body,
            immutableTags,
        )
    }

    /**
     * Runs on the client thread once connected: calls the remote service, puts either the parsed
     * response or a fallback value into the queue, and then disconnects and quits the thread.
     */
    override fun onConnected(connectionHint: Bundle?) {
        val handlerThread = extra as HandlerThread
        val queue = buffer as LinkedBlockingQueue<Any?>
        val engService = source as lz0?
        var responseFetcher: qk_2? = null
        // If the service is not available, or its process is gone, the interface stays null and
        // the block below is skipped.
        try {
            responseFetcher = engService!!.service as qk_2?
        } catch (e: IllegalStateException) {
        } catch (e: DeadObjectException) {
        }

        if (responseFetcher != null) {
            try {
                // The request carries the package name from data and the key from target.
                val request = pz0(1, data as String?, target as String?)

                val responseFetcherP: fs = responseFetcher as uh_2

                val obtain = Parcel.obtain()
                obtain.writeInterfaceToken(responseFetcherP.b)
                // An int of 1 before the request marks a present value in the parcel.
                obtain.writeInt(1)
                request.writeToParcel(
                    obtain,
                    0,
                )
                val reply = responseFetcherP.a(obtain, 1)

                val creator = rz0.CREATOR
                // A leading 0 in the reply means no response, which gives null and then a
                // NullPointerException below that the Throwable catch turns into the fallback
                // result.
                val response = (if (reply.readInt() == 0) null else creator.createFromParcel(reply)) as rz0?

                reply.recycle()

                // The message is parsed from the stored bytes only when not yet parsed, and the
                // bytes are then cleared; a parse error or null bytes becomes
                // IllegalStateException, which is also caught below.
                if (response!!.b == null) {
                    try {
                        val byteString = response.c
                        val extensionRegistryLite = er0.a()
                        response.b = fh_2.a(byteString, extensionRegistryLite)
                        response.c = null
                    } catch (e: np1) {
                        throw IllegalStateException(e)
                    } catch (e: NullPointerException) {
                        throw IllegalStateException(e)
                    }
                }

                response.a()

                queue.put(response.b)
            } catch (t: Throwable) {
                try {
                    val builder = fh_2.D()
                    builder.d(32768L)
                    queue.put(builder.b() as fh_2)
                } catch (e: InterruptedException) {
                }
            } finally {
                // Runs on success and on failure alike, so the client is disconnected and its
                // thread stopped after one exchange.
                if (engService != null &&
                    (engService.isConnected || engService.isConnecting)
                ) {
                    engService.disconnect()
                }
                handlerThread.quit()
            }
        }
    }

    /**
     * A suspended connection puts the same fallback value into the queue.
     */
    override fun onConnectionSuspended(cause: Int) {
        try {
            val queue = buffer as LinkedBlockingQueue<Any?>
            val builder = fh_2.D()
            builder.d(32768L)
            // put on this unbounded queue does not wait, so the InterruptedException catch should
            // not normally be reached.
            queue.put(builder.b() as fh_2)
        } catch (e: InterruptedException) {
        }
    }

    /**
     * A failed connection likewise puts the fallback value.
     */
    override fun onConnectionFailed(result: ConnectionResult) {
        try {
            val queue = buffer as LinkedBlockingQueue<Any?>
            val builder = fh_2.D()
            builder.d(32768L)
            queue.put(builder.b() as fh_2)
        } catch (e: InterruptedException) {
        }
    }

    /**
     * An empty directive string removes any Cache-Control header; otherwise the header is replaced
     * with the new value.
     */
    fun setCacheControlHeader(cacheControl: okhttp3.CacheControl) {
        val header = cacheControl.toString()
        if (header.isEmpty()) {
            (target as okhttp3.Headers.Builder).removeAll("Cache-Control")
        } else {
            setHeaderValue("Cache-Control", header)
        }
    }

    /**
     * Builds a PendingIntent that opens the deep link with its activity back stack. The request
     * code is derived from the arguments and destinations so that different links do not share one
     * PendingIntent.
     */
    fun createPendingIntent(): PendingIntent {
        val destinations = buffer as ArrayList<Int>
        val arguments = extra as Bundle?
        var requestCode: Int

        // Starts at 0 and folds in each argument value's hash as code × 31 + hash, with 0 for null
        // values.
        if (arguments != null) {
            requestCode = 0
            for (key in arguments.keySet()) {
                val argument = arguments.get(key)
                requestCode = requestCode * 31 + (argument?.hashCode() ?: 0)
            }
        } else {
            requestCode = 0
        }

        for (destinationId in destinations) {
            // E.g. no arguments and destinations [5, 7] give 0 × 31 + 5 = 5, then 5 × 31 + 7 =
            // 162.
            requestCode = requestCode * 31 + destinationId
        }

        val context = source as Context
        val intent = data as Intent?
        check(target as androidx.navigation.NavGraph? != null) {
            "You must call setGraph() before constructing the deep link"
        }
        check(!destinations.isEmpty()) {
            "You must call setDestination() or addDestination() before constructing the deep link"
        }
        val deepLinkIds = ArrayList<Int>()
        val deepLinkArgs = ArrayList<Bundle?>()
        var parent: androidx.navigation.NavDestination? = null

        for (destinationId in destinations) {
            val destination = findDestinationById(destinationId)
            if (destination == null) {
                val dest = androidx.navigation.NavDestination.getDisplayName(context, destinationId)
                throw IllegalArgumentException(
                    StringBuilder("Navigation destination ").append(dest).append(" cannot be found in the navigation graph ")
                        .append(target as androidx.navigation.NavGraph?).toString(),
                )
            }
            // Each destination's ids are built relative to the previous one, so a chain of
            // destinations yields one combined id list.
            val hierarchy = destination.buildDeepLinkIds(parent)
            for (id in hierarchy) {
                deepLinkIds.add(id)
                // One null argument bundle per id keeps the two extras the same length.
                deepLinkArgs.add(null)
            }
            parent = destination
        }
        // Extras go on the original intent before it is copied, so the copy made below carries
        // them too.
        intent!!.putExtra("android-support-nav:controller:deepLinkIds", deepLinkIds.toIntArray())
        intent.putParcelableArrayListExtra("android-support-nav:controller:deepLinkArgs", deepLinkArgs)

        val taskStackBuilder = ArrayList<Intent?>()
        val langIntent = Intent(intent)
        var parentName = langIntent.component

        if (parentName == null) {
            parentName = langIntent.resolveActivity(context.packageManager)
        }

        if (parentName != null) {
            val index = taskStackBuilder.size
            try {
                // Follows the parent-activity chain declared for each activity, inserting every
                // parent at the same index so the farthest ancestor ends up first and the deep
                // link's own intent last.
                var parentIntent = androidx.core.app.NavUtils.getParentActivityIntent(context, parentName)
                while (parentIntent != null) {
                    taskStackBuilder.add(index, parentIntent)
                    parentIntent = androidx.core.app.NavUtils.getParentActivityIntent(context, parentIntent.component!!)
                }
            } catch (e: PackageManager.NameNotFoundException) {
                Log.e("TaskStackBuilder", "Bad ComponentName while traversing activity parent metadata")
                // A component name that cannot be found ends the build with
                // IllegalArgumentException.
                throw IllegalArgumentException(e)
            }
        }

        taskStackBuilder.add(langIntent)
        for (i in 0 until taskStackBuilder.size) {
            val stackIntent = taskStackBuilder[i]
            // Each intent in the stack, the last one included, gets the original intent as an
            // extra.
            stackIntent?.putExtra("android-support-nav:controller:deepLinkIntent", intent)
        }
        check(!taskStackBuilder.isEmpty()) { "No intents added to TaskStackBuilder; cannot getPendingIntent" }
        val newIntents = taskStackBuilder.toTypedArray()
        // Only the first intent gets the flags that start a fresh task on top of home; the others
        // stack above it.
        newIntents[0] = Intent(newIntents[0]!!).addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_TASK_ON_HOME,
        )

        // FLAG_UPDATE_CURRENT replaces extras of a pending intent with the same request code, and
        // FLAG_IMMUTABLE keeps receivers from altering it.
        val resultPendingIntent = PendingIntent.getActivities(
            context,
            requestCode,
            newIntents,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
            null as Bundle?,
        )
        return resultPendingIntent!!
    }

    /**
     * Breadth-first search from the root graph held in target: returns the first destination, the
     * root itself included, whose id matches, or null; throws NullPointerException when no graph
     * is set.
     */
    fun findDestinationById(destinationId: Int): androidx.navigation.NavDestination? {
        val deque = ArrayDeque<androidx.navigation.NavDestination>()
        val rootGraph = target as androidx.navigation.NavGraph?
        deque.addLast(rootGraph!!)
        while (!deque.isEmpty()) {
            val node = deque.removeFirst()
            if (node.id == destinationId) {
                return node
            }
            // Only graphs have children; plain destinations are just compared.
            if (node is androidx.navigation.NavGraph) {
                val children = node.iterator()
                while (children.hasNext()) {
                    deque.addLast(children.next() as androidx.navigation.NavDestination)
                }
            }
        }
        return null
    }

    /**
     * Kind 8 prints the font request with every certificate Base64-encoded, one bracketed group
     * per list; other kinds use the default text.
     */
    override fun toString(): String {
        when (kind) {
            8 -> {
                val setSignatureBuilder = StringBuilder()
                setSignatureBuilder.append(
                    "FontRequest {" +
                        "mProviderAuthority: " + data as String? +
                        ", mProviderPackage: " + source as String? +
                        ", mQuery: " + target as String? +
                        ", mCertificates:",
                )

                val certificates = buffer as List<List<ByteArray>>
                for (i in certificates.indices) {
                    setSignatureBuilder.append(" [")
                    val set = certificates[i]
                    for (j in set.indices) {
                        setSignatureBuilder.append(" \"")
                        setSignatureBuilder.append(
                            Base64.encodeToString(
                                set[j],
                                Base64.DEFAULT,
                            ),
                        )
                        setSignatureBuilder.append("\"")
                    }
                    setSignatureBuilder.append(" ]")
                }
                setSignatureBuilder.append("}")
                // Appended straight after the closing brace with no separator.
                setSignatureBuilder.append("mCertificatesArray: 0")
                return setSignatureBuilder.toString()
            }

            else -> return super.toString()
        }
    }

    /**
     * The two headersOf calls only validate name and value and throw IllegalArgumentException for
     * bad characters before the builder is changed; their results are not kept.
     */
    fun setHeaderValue(name: String, value: String) {
        val headers = target as okhttp3.Headers.Builder
        okhttp3.Headers.headersOf(name, "")
        okhttp3.Headers.headersOf(name, value)
        // Any earlier values are removed so the header ends up with exactly one value.
        headers.removeAll(name)
        headers.addLenient(name, value)
    }

    /**
     * Rejects an empty method, a missing body for POST, PUT, PATCH, PROPPATCH and REPORT, and a
     * body for methods OkHttp says cannot carry one, e.g. GET with a body throws
     * IllegalArgumentException.
     */
    fun setMethod(method: String, body: okhttp3.RequestBody?) {
        require(method.isNotEmpty()) { "method.isEmpty() == true" }
        if (body == null) {
            require(!(method == "POST" || method == "PUT" || method == "PATCH" || method == "PROPPATCH" || method == "REPORT")) { "method $method must have a request body." }
        } else {
            require(okhttp3.internal.http.HttpMethod.permitsRequestBody(method)) { "method $method must not have a request body." }
        }
        // Both values are stored only after the checks pass, so a rejected call leaves the earlier
        // method and body in place.
        data = method
        buffer = body
    }

    /**
     * Same caching scheme with video_reward_full, the path cached in source.
     */
    fun getVideoRewardFullDir(): String {
        if (source as String? == null) {
            source = ads_mobile_sdk.n_2.t(StringBuilder().append(data as String?), File.separator, "video_reward_full")
            val rewardedFullDir = File((source as String))
            if (!rewardedFullDir.exists()) {
                rewardedFullDir.mkdirs()
            }
        }
        return source as String
    }

    /**
     * Returns the listings of the four cache directories in the order reward full, splash, brand,
     * default, each paired with its count from CacheLimits; creates missing folders on first use.
     */
    fun listCacheFiles(): ArrayList<r9.b_2> {
        val filesInfos = ArrayList<r9.b_2>()
        val rewardFullPath = getVideoRewardFullDir()
        // listFiles gives null when the folder cannot be listed, and cleanUpOldFiles skips such
        // entries.
        val rewardedFullFiles = File(rewardFullPath).listFiles()
        filesInfos.add(
            r9.b_2(rewardedFullFiles, r9.CacheLimits.c),
        )
        val splashPath = getVideoSplashDir()
        val splashFiles = File(splashPath).listFiles()
        filesInfos.add(
            r9.b_2(splashFiles, r9.CacheLimits.b),
        )
        // The brand path is built and cached in target here, in the same way as the other three
        // getters.
        if (target as String? == null) {
            target = ads_mobile_sdk.n_2.t(StringBuilder().append(data as String?), File.separator, "video_brand")
            val brandDir = File(target as String)
            if (!brandDir.exists()) {
                brandDir.mkdirs()
            }
        }
        val brandFiles = File(target as String).listFiles()
        filesInfos.add(
            r9.b_2(brandFiles, r9.CacheLimits.d),
        )
        val defaultPath = getVideoDefaultDir()
        val defaultFiles = File(defaultPath).listFiles()
        filesInfos.add(
            r9.b_2(defaultFiles, r9.CacheLimits.e),
        )
        return filesInfos
    }

    // The deep-link builder's members under the names the schedule widget calls them
    // (NavDeepLinkBuilder's setDestination/setArguments and its launch intent): destination
    // list in buffer, arguments in extra, intent in data.
    fun setDestination(destinationId: Int) = setDestination(this, destinationId)

    /**
     * The deep-link arguments kept in extra; createPendingIntent reads them for the request code.
     */
    var args: Bundle?
        get() = extra as Bundle?
        set(value) { extra = value }

    val intent: Intent get() = data as Intent

    companion object {

        @JvmStatic
        fun setDestination(builder: ResourceHolder, destinationId: Int) {
            val destinations = builder.buffer as ArrayList<Any?>
            destinations.clear()
            destinations.add(destinationId)
            if (builder.target as androidx.navigation.NavGraph? != null) {
                builder.validateDestinations()
            }
        }

        @JvmStatic
        fun getCachedPaths(): HashSet<String> {
            val set = HashSet<String>()
            for (task in j9.a_2.e.values as Collection<j9.a_2?>) {
                if (task != null) {
                    val model = task.d
                    if (model != null) {
                        set.add(z_2.l(model.ct(), model.xh()).absolutePath)
                        set.add(z_2.Z(model.ct(), model.xh()).absolutePath)
                    }
                }
            }
            for (preload in k9.c_2.a.values as Collection<k9.b_2?>) {
                if (preload != null) {
                    val model = preload.a
                    if (model != null) {
                        set.add(z_2.l(model.ct(), model.xh()).absolutePath)
                        set.add(z_2.Z(model.ct(), model.xh()).absolutePath)
                    }
                }
            }
            return set
        }

        @JvmStatic
        fun trackSyncPurchasesResult(holder: ResourceHolder, error: zm.q1_2?, startDate: Date) {
            val listener =
                holder.extra as DiagnosticsTracker?
            if (listener != null) {
                val errorCode: Int? = error?.code?.code
                val errorMessage: String? = if (error != null) error.code.description else null
                val elapsed = kotlin.time.Duration.between(startDate, Date())
                val event = DiagnosticsEntryName.SYNC_PURCHASES_RESULT
                val params = arrayOf(
                    yq.j_2("error_code", errorCode),
                    yq.j_2("error_message", errorMessage),
                    yq.j_2("response_time_millis", elapsed.inWholeMilliseconds),
                )
                // Null values are filtered out, so a success without error sends only
                // response_time_millis; trackEvent is called by reflection.
                ComposeNodeCalls.invoke(listener, "trackEvent", arrayOf(DiagnosticsEntryName::class.java, Map::class.java), event, mapOf(*params).filterNotNullValues())
            }
        }

        /**
         * Appends an elliptical arc from (x0, y0) to (x1, y1) to [target] as cubic curves.
         */
        @JvmStatic
        fun addArcToPath(
            target: androidx.compose.ui.graphics.Path,
            x0: Double,
            y0: Double,
            x1: Double,
            y1: Double,
            radiusX: Double,
            radiusY: Double,
            rotationDegrees: Double,
            largeArc: Boolean,
            sweepPositive: Boolean,
        ) {
            // Degrees to radians.
            val theta = rotationDegrees / 180 * 3.141592653589793
            val cosTheta = Math.cos(theta)
            val sinTheta = Math.sin(theta)
            // The endpoints are rotated by the negative rotation and divided by the radii, which
            // turns the ellipse into a unit circle.
            val x0p = (y0 * sinTheta + x0 * cosTheta) / radiusX
            val y0p = (y0 * cosTheta + -x0 * sinTheta) / radiusY
            val x1p = (y1 * sinTheta + x1 * cosTheta) / radiusX
            val y1p = (y1 * cosTheta + -x1 * sinTheta) / radiusY
            val dx = x0p - x1p
            val dy = y0p - y1p
            val two = 2.0
            val xm = (x0p + x1p) / two
            val ym = (y0p + y1p) / two
            val distanceSquared = dy * dy + dx * dx
            // Equal endpoints give no arc, so nothing is drawn.
            if (distanceSquared != 0.0) {
                // On the unit circle the centre lies this far, squared and per unit of chord
                // length, from the chord's midpoint; a negative value means no circle of radius 1
                // reaches both points.
                val disc = 1.0 / distanceSquared - 0.25
                if (disc < 0.0) {
                    // Radii too small for the endpoints: scale them up and retry.
                    val adjust = (Math.sqrt(distanceSquared) / 1.99999).toFloat().toDouble()
                    addArcToPath(
                        target, x0, y0, x1, y1, radiusX * adjust, radiusY * adjust,
                        rotationDegrees, largeArc, sweepPositive,
                    )
                    return
                }
                val s = Math.sqrt(disc)
                val sdx = dx * s
                val sdy = s * dy
                val cx: Double
                val cy: Double
                // Of the two possible centres, the flags pick the one that yields the requested
                // large-arc and sweep combination.
                if (largeArc == sweepPositive) {
                    cx = xm - sdy
                    cy = ym + sdx
                } else {
                    cx = xm + sdy
                    cy = ym - sdx
                }
                var eta = Math.atan2(y0p - cy, x0p - cx)
                var sweep = Math.atan2(y1p - cy, x1p - cx) - eta
                // When the sweep sign disagrees with the requested direction, a full turn is added
                // or removed, e.g. −π/2 with a positive sweep becomes 3π/2.
                if (sweepPositive != (sweep >= 0.0)) {
                    if (sweep > 0.0) {
                        sweep -= 6.283185307179586
                    } else {
                        sweep += 6.283185307179586
                    }
                }
                // The centre is scaled back by the radii and rotated back into path coordinates.
                val scaledCx = cx * radiusX
                val scaledCy = cy * radiusY
                val centerX = scaledCx * cosTheta - scaledCy * sinTheta
                val centerY = scaledCy * cosTheta + scaledCx * sinTheta
                val four = 4.0
                // Each segment spans at most a quarter of π, e.g. a half turn of π gives 4
                // segments; a zero sweep gives 0 and draws nothing.
                val segments = Math.ceil(Math.abs(sweep * four / 3.141592653589793)).toInt()
                val cosRotation = Math.cos(theta)
                val sinRotation = Math.sin(theta)
                val cosEta = Math.cos(eta)
                val sinEta = Math.sin(eta)
                val negRadiusX = -radiusX
                val negRadiusXCos = negRadiusX * cosRotation
                val radiusYSin = radiusY * sinRotation
                val negRadiusXSin = negRadiusX * sinRotation
                val radiusYCos = radiusY * cosRotation
                val anglePerSegment = sweep / segments
                // Derivative of the rotated ellipse at the start angle, used as the tangent for
                // the first control point.
                var derivativeX = negRadiusXCos * sinEta - radiusYSin * cosEta
                var segment = 0
                var derivativeY = cosEta * radiusYCos + sinEta * negRadiusXSin
                var startX = x0
                var startY = y0
                while (segment < segments) {
                    val nextEta = eta + anglePerSegment
                    val sinNext = Math.sin(nextEta)
                    val cosNext = Math.cos(nextEta)
                    val endX = radiusX * cosRotation * cosNext + centerX - radiusYSin * sinNext
                    val endY = radiusYCos * sinNext + (radiusX * sinRotation * cosNext + centerY)
                    val nextDerivativeX = negRadiusXCos * sinNext - radiusYSin * cosNext
                    val nextDerivativeY = cosNext * radiusYCos + sinNext * negRadiusXSin
                    val delta = nextEta - eta
                    val tanHalf = Math.tan(delta / two)
                    val sinDelta = Math.sin(delta)
                    // The usual cubic approximation factor for an elliptical segment, sin(δ)(√(4 +
                    // 3tan²(δ/2)) − 1)/3, which scales the tangents into control point offsets.
                    val alpha = (Math.sqrt(3.0 * tanHalf * tanHalf + four) - 1) * sinDelta / 3
                    (target as androidx.compose.ui.graphics.AndroidPath).internalPath
                        .cubicTo(
                            (derivativeX * alpha + startX).toFloat(),
                            (derivativeY * alpha + startY).toFloat(),
                            (endX - alpha * nextDerivativeX).toFloat(),
                            (endY - alpha * nextDerivativeY).toFloat(),
                            endX.toFloat(),
                            endY.toFloat(),
                        )
                    // The end point and tangent of this segment become the start of the next.
                    startX = endX
                    segment++
                    eta = nextEta
                    derivativeY = nextDerivativeY
                    derivativeX = nextDerivativeX
                    startY = endY
                }
            }
        }

        @JvmStatic
        fun deleteOldFiles(files: Array<File>?, fromIndex: Int, keepPaths: HashSet<String>) {
            try {
                // Nothing happens for a negative index, a null listing or a listing no longer than
                // fromIndex.
                if (fromIndex >= 0 && files != null && files.size > fromIndex) {
                    val list = Arrays.asList(*files)
                    Collections.sort(list, compareByDescending<File> { it.lastModified() })
                    var index = fromIndex
                    while (index < list.size) {
                        if (!keepPaths.contains(list[index].absolutePath)) {
                            // The result of delete is not checked, so a file that cannot be
                            // deleted stays without notice.
                            list[index].delete()
                        }
                        index++
                    }
                }
            } catch (e: Throwable) {
                // Any failure during sorting or deleting is passed to rz.kgy instead of
                // propagating.
                rz.kgy(e, "", "", "", 187)
            }
        }
    }
}

// Media3's TTML node and region (TtmlNode, TtmlRegion, DeleteTextSpan) are package-private: kind 11
// holds them as Any and reaches their members by reflection; Cue's full constructor is private.
private typealias TtmlNodeRef = Any
/**
 * Package-private TTML region held as Any; the getters below read its fields by reflection.
 */
private typealias TtmlRegionRef = Any

/**
 * Parameter types of Cue's private constructor in the order the 17 arguments are passed in
 * getCues.
 */
private val CUE_TYPES = arrayOf<Class<*>?>(
    CharSequence::class.java, android.text.Layout.Alignment::class.java, android.text.Layout.Alignment::class.java,
    android.graphics.Bitmap::class.java, Float::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
    Float::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Float::class.javaPrimitiveType,
    Float::class.javaPrimitiveType, Float::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
    Int::class.javaPrimitiveType, Float::class.javaPrimitiveType,
)

/**
 * Loaded when this file's top-level values are set up; if the class is absent, Class.forName
 * throws and that setup fails.
 */
@Suppress("UNCHECKED_CAST")
private val DELETE_TEXT_SPAN = Class.forName("androidx.media3.extractor.text.ttml.DeleteTextSpan") as Class<Any>

/**
 * Region id inherited by the traversals, read from the node's field.
 */
private val TtmlNodeRef.regionId: String? get() = ComposeNodeCalls.getField(this, "regionId") as String?

private fun TtmlNodeRef.getEventTimes(out: TreeSet<Long>, includeChildren: Boolean) {
    // Fills out with the node's event times by reflection; getEventTimes on TtmlNodeRef is always
    // called with false for includeChildren here.
    ComposeNodeCalls.invoke(this, "getEventTimes", arrayOf(TreeSet::class.java, Boolean::class.javaPrimitiveType), out, includeChildren)
}

/**
 * Adds region-and-image id pairs active at timeUs to out.
 */
private fun TtmlNodeRef.traverseForImage(timeUs: Long, inheritedRegion: String?, out: List<*>) {
    ComposeNodeCalls.invoke(this, "traverseForImage", arrayOf(Long::class.javaPrimitiveType, String::class.java, List::class.java), timeUs, inheritedRegion, out)
}

/**
 * Adds text builders active at timeUs to out, keyed by region id.
 */
private fun TtmlNodeRef.traverseForText(timeUs: Long, descendsPNode: Boolean, inheritedRegion: String?, out: Map<*, *>) {
    ComposeNodeCalls.invoke(this, "traverseForText", arrayOf(Long::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, String::class.java, Map::class.java), timeUs, descendsPNode, inheritedRegion, out)
}

/**
 * Applies styles and regions to the builders that traverseForText placed in out.
 */
private fun TtmlNodeRef.traverseForStyle(timeUs: Long, styles: Map<*, *>, regions: Map<*, *>, inheritedRegion: String?, out: Map<*, *>) {
    ComposeNodeCalls.invoke(this, "traverseForStyle", arrayOf(Long::class.javaPrimitiveType, Map::class.java, Map::class.java, String::class.java, Map::class.java), timeUs, styles, regions, inheritedRegion, out)
}

/**
 * Each getter reads one field of the region by reflection and casts it to the boxed type; a
 * missing field makes ComposeNodeCalls.getField fail at the point of use.
 */
private val TtmlRegionRef.position: Float get() = ComposeNodeCalls.getField(this, "position") as Float
private val TtmlRegionRef.line: Float get() = ComposeNodeCalls.getField(this, "line") as Float
private val TtmlRegionRef.lineType: Int get() = ComposeNodeCalls.getField(this, "lineType") as Int
private val TtmlRegionRef.lineAnchor: Int get() = ComposeNodeCalls.getField(this, "lineAnchor") as Int
private val TtmlRegionRef.width: Float get() = ComposeNodeCalls.getField(this, "width") as Float
private val TtmlRegionRef.height: Float get() = ComposeNodeCalls.getField(this, "height") as Float
private val TtmlRegionRef.textSizeType: Int get() = ComposeNodeCalls.getField(this, "textSizeType") as Int
private val TtmlRegionRef.textSize: Float get() = ComposeNodeCalls.getField(this, "textSize") as Float
private val TtmlRegionRef.verticalType: Int get() = ComposeNodeCalls.getField(this, "verticalType") as Int
