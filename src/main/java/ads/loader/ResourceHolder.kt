/*
 * Bundles many unrelated helpers onto one object with four untyped slots, value, handler, factory
 * and registry, whose types depend on which constructor built the instance and which method is
 * then called. Each method casts the slots to the types it expects, so an instance only works for
 * the role its slots were filled for, and a call meant for another role usually fails with a
 * ClassCastException. The roles are Tink serialization registration and parameter building, Media3
 * child-to-parent event forwarding, Compose per-component animation over float specs, emoji2
 * metadata indexing, DataStore startup, file-backed diagnostics, a WebView startup report, and ad
 * loading and click handling. Some methods fill empty slots lazily and reuse them across calls,
 * and every media callback runs updateCachedState before it dispatches.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package ads.loader

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Handler
import android.util.Log
import android.util.SparseArray
import androidx.core.util.Preconditions
import androidx.emoji2.text.TypefaceEmojiRasterizer
import androidx.emoji2.text.flatbuffer.MetadataItem
import androidx.emoji2.text.flatbuffer.MetadataList
import androidx.emoji2.text.flatbuffer.Table
import androidx.webkit.WebViewStartUpResult
import java.io.File
import java.io.IOException
import java.lang.ref.WeakReference
import java.net.MalformedURLException
import java.net.URL
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashSet
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.Animations
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.VectorizedFiniteAnimationSpec
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.media3.exoplayer.source.CompositeMediaSource
import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.MediaSourceEventListener
import app.ui.internal.ComposeNodeCalls
// DataStoreImpl's private coordinator, readDataOrHandleCorruption and inMemoryCache (R8: g(), f, h) through ComposeNodeCalls.
import androidx.datastore.core.Data
import androidx.datastore.core.DataStoreImpl
import androidx.datastore.core.DataStoreInMemoryCache
import androidx.datastore.core.InterProcessCoordinator
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import com.revenuecat.purchases.common.FileHelper
import com.revenuecat.purchases.common.diagnostics.DiagnosticsEntry
import com.five_corp.ad.internal.AssetRepository
import com.five_corp.ad.internal.ErrorRelay
import com.five_corp.ad.internal.LoaderRegistry
import com.google.crypto.tink.internal.KeyParser
import com.google.crypto.tink.internal.KeySerializer
import com.google.crypto.tink.internal.ParametersParser
import com.google.crypto.tink.internal.ParametersSerializer
import com.google.crypto.tink.internal.ProtoKeySerialization
import com.google.crypto.tink.internal.ProtoParametersSerialization
import com.google.crypto.tink.internal.SerializationRegistry
import com.google.crypto.tink.mac.HmacParameters
import com.google.crypto.tink.util.Bytes
import com.google.crypto.tink.signature.EcdsaParameters
import org.chromium.support_lib_boundary.WebViewStartUpResultBoundaryInterface
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.sync.Mutex

/**
 * One class serves as a Media3 source and DRM event listener, a WebView startup result and a
 * vectorized animation spec at once. Which interface is usable depends on how the four slots were
 * filled, because each override reads the slots it needs and casts them without checking.
 */
class ResourceHolder : MediaSourceEventListener, DrmSessionEventListener, WebViewStartUpResult, VectorizedFiniteAnimationSpec<AnimationVector> {
    /**
     * Holds the child source id for media forwarding, the key serializer map for Tink, the
     * per-component Animations for Compose, the context for clicks, the FileHelper for
     * diagnostics, the Mutex for resumeFlow, the key size for HMAC and the metadata list for
     * emoji.
     */
    @JvmField var value: Any? = null
    /**
     * Holds the media event dispatcher (replaced when the mapped window or period changes), the
     * key parser map, the file name for diagnostics, the reused value vector for animation, the
     * CompletableDeferred for resumeFlow, the tag size for HMAC and the curve type for ECDSA.
     */
    @JvmField var handler: Any? = null
    /**
     * Holds the DRM event dispatcher, the parameters serializer map, the optional line formatter
     * for diagnostics, the reused velocity vector for animation, the value converter for
     * animateSegment, the hash type for HMAC and ECDSA, and the emoji lookup root.
     */
    @JvmField var factory: Any? = null
    /**
     * Holds the CompositeMediaSource, the parameters parser map, the line parser for
     * loadFileIfPresent, the reused end velocity vector, the Transition for animateSegment, the
     * DataStoreImpl for startUpdates, the variant for HMAC and ECDSA, and the typeface for emoji.
     */
    @JvmField var registry: Any? = null

    /**
     * Stores the four arguments exactly as given, with no checks; the caller must pass the types
     * that the later methods will cast each slot to.
     */
    constructor(value: Any?, handler: Any?, factory: Any?, registry: Any?) {
        this.value = value
        this.handler = handler
        this.factory = factory
        this.registry = registry
    }

    /**
     * Fills all four slots with empty containers chosen by kind. Only 6 and 10 have their own
     * layouts, and every other value, including negatives, gets four HashMaps.
     */
    constructor(kind: Int) {
        when (kind) {
            6 -> {
                value = androidx.collection.ArrayMap<Any?, Any?>(0)
                handler = SparseArray<Any?>()
                factory = androidx.collection.LongSparseArray<Any?>()
                registry = androidx.collection.ArrayMap<Any?, Any?>(0)
            }

            10 -> {
                // The pool keeps at most 10 released objects, and anything released beyond that is
                // dropped.
                value = androidx.core.util.Pools.SimplePool<Any>(10)
                // visitInTopologicalOrder reads this map, keyed by node, with each value an
                // ArrayList of the nodes that the key depends on.
                handler = androidx.collection.SimpleArrayMap<Any?, Any?>(0)
                factory = ArrayList<Any?>()
                registry = HashSet<Any?>()
            }

            else -> {
                // Four HashMaps are the shape that registerParser, registerSerializer,
                // registerKeyParser and registerKeySerializer cast their slots to.
                value = HashMap<Any?, Any?>()
                handler = HashMap<Any?, Any?>()
                factory = HashMap<Any?, Any?>()
                registry = HashMap<Any?, Any?>()
            }
        }
    }

    /**
     * Reads the four maps out of an existing SerializationRegistry by field name and wraps each
     * one in a new HashMap. Later registrations through this holder therefore change only the
     * copies, while the map values themselves are shared with the source registry.
     */
    constructor(t0: SerializationRegistry) {
        value = HashMap(ComposeNodeCalls.getField(t0, "keySerializerMap") as Map<*, *>)
        handler = HashMap(ComposeNodeCalls.getField(t0, "keyParserMap") as Map<*, *>)
        factory = HashMap(ComposeNodeCalls.getField(t0, "parametersSerializerMap") as Map<*, *>)
        registry = HashMap(ComposeNodeCalls.getField(t0, "parametersParserMap") as Map<*, *>)
    }

    // Builds the character table and the lookup tree from the metadata list.
    constructor(typeface: Typeface, metadataList: MetadataList) {
        // Keeps the typeface alongside the list so that rasterizers built from this holder can
        // reach both.
        registry = typeface
        value = metadataList
        // The root node of the codepoint lookup tree is created by class name through
        // ComposeNodeCalls, and every metadata item is inserted under it below.
        factory = ComposeNodeCalls.construct("androidx.emoji2.text.MetadataRepo\$Node", arrayOf(Int::class.java), 1024)
        // In a flatbuffer table, __offset returns 0 when the field is absent, and the list then
        // counts as empty. When the field is present, the int stored at its position is a relative
        // offset to the vector, and the vector's first int is its length. For example, a field at
        // position 100 that holds 40 puts the vector at 140.
        val listOffset = metadataList.fieldOffset(6)
        val listLength: Int
        if (listOffset != 0) {
            val position = listOffset + metadataList.bbPos
            val vectorStart = (metadataList.byteBuffer as ByteBuffer).getInt(position) + position
            listLength = (metadataList.byteBuffer as ByteBuffer).getInt(vectorStart)
        } else {
            listLength = 0
        }
        // Two chars are reserved per item because Character.toChars writes one char for a BMP code
        // point and a surrogate pair above it; item i always writes at slot 2i, so 3 items need 6
        // chars.
        handler = CharArray(listLength * 2)
        // Field 6 is read a second time, and this gives the same count as listLength; it then
        // drives the loop.
        val itemsOffset = metadataList.fieldOffset(6)
        val itemCount: Int
        if (itemsOffset != 0) {
            val position = itemsOffset + metadataList.bbPos
            val vectorStart = (metadataList.byteBuffer as ByteBuffer).getInt(position) + position
            itemCount = (metadataList.byteBuffer as ByteBuffer).getInt(vectorStart)
        } else {
            itemCount = 0
        }
        for (index in 0 until itemCount) {
            val metadata = z3.j_2(this, index)
            val idItem: MetadataItem = metadata.metadataItem()
            // Field 4 of the item is its id code point, and an absent field writes code point 0
            // into the table.
            val idOffset = idItem.fieldOffset(4)
            Character.toChars(
                if (idOffset != 0) (idItem.byteBuffer as ByteBuffer).getInt(idOffset + idItem.bbPos) else 0,
                handler as CharArray,
                index * 2
            )
            val checkedItem: MetadataItem = metadata.metadataItem()
            // Field 16 is the item's codepoints vector. An item with no codepoints, or with an
            // absent field, fails checkArgument with IllegalArgumentException and stops the whole
            // build.
            val checkedOffset = checkedItem.fieldOffset(16)
            val checkedLength: Int
            if (checkedOffset != 0) {
                val position = checkedOffset + checkedItem.bbPos
                val vectorStart = (checkedItem.byteBuffer as ByteBuffer).getInt(position) + position
                checkedLength = (checkedItem.byteBuffer as ByteBuffer).getInt(vectorStart)
            } else {
                checkedLength = 0
            }
            Preconditions.checkArgument(checkedLength > 0, "invalid metadata codepoint length")
            val root = factory as Any
            // The codepoints length is read once more, and it equals checkedLength, which has just
            // passed the check for being positive.
            val lengthItem: MetadataItem = metadata.metadataItem()
            val lengthOffset = lengthItem.fieldOffset(16)
            val codepointLength: Int
            if (lengthOffset != 0) {
                val position = lengthOffset + lengthItem.bbPos
                val vectorStart = (lengthItem.byteBuffer as ByteBuffer).getInt(position) + position
                codepointLength = (lengthItem.byteBuffer as ByteBuffer).getInt(vectorStart)
            } else {
                codepointLength = 0
            }
            // Inserts the rasterizer into the tree over the inclusive range 0 to length minus 1,
            // so an item with 2 codepoints is put with end index 1.
            ComposeNodeCalls.invoke(root, "put", arrayOf(TypefaceEmojiRasterizer::class.java, Int::class.java, Int::class.java), metadata, 0, codepointLength - 1)
        }
    }

    /**
     * Every vector component gets the same FloatAnimationSpec, because the Animations object
     * returns spec for any index. The other slots stay null until the get methods allocate their
     * reused vectors.
     */
    constructor(spec: androidx.compose.animation.core.FloatAnimationSpec) {
        value = object : Animations { override fun get(index: Int) = spec }
    }

    /**
     * All slots start null, which suits the builder methods: the caller sets each slot before
     * calling buildHmacParameters or buildEcdsaParameters, and those methods report any slot still
     * unset.
     */
    constructor()

    /**
     * Keys the parser by a ParserIndex made from the ProtoParametersSerialization class and the
     * parser's object identifier, and stores it in the registry map. Registering an equal parser
     * again is a no-op, while a different one under the same key throws.
     */
    @Throws(GeneralSecurityException::class)
    fun registerParser(parser: ParametersParser<*>) {
        val typeUrl: Any = ComposeNodeCalls.construct("com.google.crypto.tink.internal.SerializationRegistry\$ParserIndex",
            arrayOf(Class::class.java, Bytes::class.java), ProtoParametersSerialization::class.java, parser.objectIdentifier)
        val parsers: MutableMap<Any?, Any?> = registry as MutableMap<Any?, Any?>
        if (parsers.containsKey(typeUrl))
        {
            val existingParser: ParametersParser<*> = parsers[typeUrl] as ParametersParser<*>
            // Equality is tested in both directions, so an equals that holds only one way still
            // counts as a conflict and throws.
            if ((existingParser != parser) || (parser != existingParser))
            {
                throw GeneralSecurityException(
                    ("Attempt to register non-equal parser for already existing object of type: "
                            + typeUrl))
            }
            return
        }
        parsers[typeUrl] = parser
    }

    /**
     * Keys the serializer by its parameters class and the ProtoParametersSerialization class in
     * the factory map. The duplicate rule matches registerParser: an equal serializer is ignored,
     * and a different one throws.
     */
    @Throws(GeneralSecurityException::class)
    fun registerSerializer(serializer: ParametersSerializer<*, *>) {
        val typeUrl: Any = ComposeNodeCalls.construct("com.google.crypto.tink.internal.SerializationRegistry\$SerializerIndex",
            arrayOf(Class::class.java, Class::class.java), serializer.parametersClass, ProtoParametersSerialization::class.java)
        val serializers: MutableMap<Any?, Any?> = factory as MutableMap<Any?, Any?>
        if (serializers.containsKey(typeUrl))
        {
            val existingSerializer: ParametersSerializer<*, *> = serializers[typeUrl] as ParametersSerializer<*, *>
            if ((existingSerializer != serializer) || (serializer != existingSerializer))
            {
                throw GeneralSecurityException(
                    ("Attempt to register non-equal serializer for already existing object of type:"
                            + " "
                            + typeUrl))
            }
            return
        }
        serializers[typeUrl] = serializer
    }

    /**
     * Keeps asking the source list in handler for an API entry until one has a URL that parses,
     * and returns null once the lookup yields null. An entry with a malformed URL is logged,
     * passed to e, and the loop tries again.
     */
    fun nextApiSource(): qn.c_2? {
        val sources: tn.e_2 = handler as tn.e_2
        while (true) {
            val st: tn.c0_2 = sources.b(tn.b0_2.API) ?: return null

            try {
                return qn.c_2(st, URL(st.b.a))
            } catch (e: MalformedURLException) {
                val level = zm.k0.WARN
                // The warning is written only when the configured log level is at or below WARN in
                // enum order.
                if (jn.m_2.a.compareTo(level) <= 0) {
                    val tag: String = com.google.android.gms.internal.measurement.u0_2.p(
                        level,
                        StringBuilder("[Purchases] - ")
                    )
                    val message = "Skipping API source with malformed url " + st.b.a + ": " + e
                    Log.w(tag, message)
                }
                sources.e(st)
            }
        }
    }

    /**
     * Translates a child window index and period id into the parent's terms through the composite
     * source. It returns false, so that the event is dropped, only when a non-null period id maps
     * to null; a null period id stays null and the method returns true.
     */
    fun updateCachedState(windowIndex: Int, periodId: MediaSource.MediaPeriodId?): Boolean {
        val id = this.value
        val source: CompositeMediaSource<Any?> = this.registry as CompositeMediaSource<Any?>

        var mappedPeriodId: MediaSource.MediaPeriodId? = null

        if (periodId != null) {
            mappedPeriodId = ComposeNodeCalls.invoke(source, "getMediaPeriodIdForChildMediaPeriodId", arrayOf(Any::class.java, MediaSource.MediaPeriodId::class.java), id, periodId) as MediaSource.MediaPeriodId?
                ?: return false
        }
        val mappedWindowIndex: Int = ComposeNodeCalls.invoke(source, "getWindowIndexForChildWindowIndex", arrayOf(Any::class.java, Int::class.java), id, windowIndex) as Int
        val eventDispatcher = this.handler as MediaSourceEventListener.EventDispatcher
        // Util.areEqual treats two nulls as equal, so a dispatcher is rebuilt only when the window
        // index or the period truly changes, and repeated events reuse it.
        if ((eventDispatcher.windowIndex != mappedWindowIndex) || !Util.areEqual(eventDispatcher.mediaPeriodId, mappedPeriodId)) {
            this.handler = eventDispatcher.withParameters(mappedWindowIndex, mappedPeriodId)
        }
        val drmDispatcher = this.factory as DrmSessionEventListener.EventDispatcher
        if ((drmDispatcher.windowIndex != mappedWindowIndex) || !Util.areEqual(drmDispatcher.mediaPeriodId, mappedPeriodId)) {
            this.factory = drmDispatcher.withParameters(mappedWindowIndex, mappedPeriodId)
        }
        return true
    }

    /**
     * Maps the load's start and end media times into the parent's timeline through
     * getMediaTimeForChildMediaTime, with no period. When both times come back unchanged, for
     * example 1000 and 2000 staying 1000 and 2000, the original object is returned and nothing is
     * allocated.
     */
    fun clampTimestamps(eventTimes: MediaLoadData): MediaLoadData {
        val historyBuilder: CompositeMediaSource<Any?> = this.registry as CompositeMediaSource<Any?>
        val player = this.value

        val clampedPositionMs: Long =
            ComposeNodeCalls.invoke(historyBuilder, "getMediaTimeForChildMediaTime", arrayOf(Any::class.java, Long::class.java, MediaSource.MediaPeriodId::class.java), player, eventTimes.mediaStartTimeMs, null) as Long
        val clampedBufferedPositionMs: Long =
            ComposeNodeCalls.invoke(historyBuilder, "getMediaTimeForChildMediaTime", arrayOf(Any::class.java, Long::class.java, MediaSource.MediaPeriodId::class.java), player, eventTimes.mediaEndTimeMs, null) as Long

        return if ((clampedPositionMs == eventTimes.mediaStartTimeMs) && (clampedBufferedPositionMs == eventTimes.mediaEndTimeMs)) eventTimes
        else MediaLoadData(
            eventTimes.dataType, eventTimes.trackType, eventTimes.trackFormat, eventTimes.trackSelectionReason, eventTimes.trackSelectionData, clampedPositionMs, clampedBufferedPositionMs
        )
    }

    // Depth-first visit that appends each node after all of its dependencies.
    fun visitInTopologicalOrder(node: Any?, result: ArrayList<Any?>, visiting: HashSet<Any?>) {
        // A node that is already in the result is skipped, so a dependency shared by several nodes
        // is emitted once.
        if (result.contains(node)) {
            return
        }
        // Meeting a node that is still on the current path means the graph loops back on itself,
        // and the whole sort is abandoned with a RuntimeException.
        if (visiting.contains(node)) {
            throw RuntimeException("This graph contains cyclic dependencies")
        }
        visiting.add(node)
        // A node with no entry in the handler map is a leaf and is appended at once.
        val edges = (handler as androidx.collection.SimpleArrayMap<Any?, Any?>).get(node) as ArrayList<*>?
        if (edges != null) {
            val size = edges.size
            for (i in 0 until size) {
                visitInTopologicalOrder(edges[i], result, visiting)
            }
        }
        // The node leaves the visiting set before it is appended, so a later visit from another
        // branch hits the result check instead of a false cycle error. With A depending on B and B
        // on C, the result is C, B, A.
        visiting.remove(node)
        result.add(node)
    }

    /**
     * Walks every entry of every group in registry and returns true at the first entry whose
     * a.value is not the same reference as its b. The comparison is by identity, so an equal but
     * distinct object counts as a change, and empty groups give false.
     */
    fun hasPendingChanges(): Boolean {
        val groups = registry as ArrayList<*>
        val size = groups.size
        for (i in 0 until size) {
            val entries = (groups[i] as y1.g_2).a.c
            val entryCount = entries.size
            for (j in 0 until entryCount) {
                val entry = entries[j] as g2.e_2
                if (entry.a.value !== entry.b) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * animateSegment runs first, so the returned value reflects the transition's current segment
     * rather than the previous target.
     */
    fun getValue(): Any? {
        animateSegment((registry as Transition<Any?>).segment)
        return (value as Transition<Any?>.TransitionAnimationState<Any?, AnimationVector>).value
    }

    /**
     * handler is read only after updateCachedState, because that call may have replaced the
     * dispatcher. Events whose period cannot be mapped are dropped without being forwarded.
     */
    override fun onLoadCanceled(windowIndex: Int, periodId: MediaSource.MediaPeriodId?, loadInfo: LoadEventInfo, loadData: MediaLoadData) {
        if (updateCachedState(windowIndex, periodId)) {
            (handler as MediaSourceEventListener.EventDispatcher).loadCanceled(loadInfo, clampTimestamps(loadData))
        }
    }

    override fun onLoadCompleted(windowIndex: Int, periodId: MediaSource.MediaPeriodId?, loadInfo: LoadEventInfo, loadData: MediaLoadData) {
        if (updateCachedState(windowIndex, periodId)) {
            (handler as MediaSourceEventListener.EventDispatcher).loadCompleted(loadInfo, clampTimestamps(loadData))
        }
    }

    /**
     * The IOException and the flag are passed through unchanged; only the window, the period and
     * the media times are translated.
     */
    override fun onLoadError(windowIndex: Int, periodId: MediaSource.MediaPeriodId?, loadInfo: LoadEventInfo, loadData: MediaLoadData, iOException: IOException, z: Boolean) {
        if (updateCachedState(windowIndex, periodId)) {
            (handler as MediaSourceEventListener.EventDispatcher).loadError(
                loadInfo,
                clampTimestamps(loadData),
                iOException,
                z
            )
        }
    }

    override fun onLoadStarted(windowIndex: Int, periodId: MediaSource.MediaPeriodId?, loadInfo: LoadEventInfo, loadData: MediaLoadData) {
        if (updateCachedState(windowIndex, periodId)) {
            (handler as MediaSourceEventListener.EventDispatcher).loadStarted(loadInfo, clampTimestamps(loadData))
        }
    }

    override fun onDownstreamFormatChanged(windowIndex: Int, periodId: MediaSource.MediaPeriodId?, loadData: MediaLoadData) {
        if (updateCachedState(windowIndex, periodId)) {
            (handler as MediaSourceEventListener.EventDispatcher).downstreamFormatChanged(
                clampTimestamps(loadData)
            )
        }
    }

    /**
     * With a non-empty task list in factory, the data is read while the DataStore's inter-process
     * coordinator lock is held, running the block built from the store and this holder. Otherwise
     * it is read directly with the corruption flag false. Either result then goes to the in-memory
     * cache through tryUpdate.
     */
    suspend fun startUpdates() {
        val d1: DataStoreImpl<Any?> = registry as DataStoreImpl<Any?>
        val tasks = factory as List<*>?
        val data: Data<Any?>
        if (tasks != null && tasks.isNotEmpty()) {
            data = (ComposeNodeCalls.invoke(d1, "getCoordinator", arrayOf()) as InterProcessCoordinator).lock(t3.k(d1, this, null)) as Data<Any?>
        } else {
            // suspendCoroutineUninterceptedOrReturn hands the current continuation to the store's
            // reader. The reader either returns the Data at once or suspends until it resumes the
            // continuation.
            data = suspendCoroutineUninterceptedOrReturn<Any?> { ComposeNodeCalls.invoke(d1, "readDataOrHandleCorruption", arrayOf(Boolean::class.java, Continuation::class.java), false, it) } as Data<Any?>
        }
        (ComposeNodeCalls.getField(registry, "inMemoryCache") as DataStoreInMemoryCache<Any?>).tryUpdate(data)
    }

    /**
     * Converts the segment's target state through the factory function and asks the handler
     * function for the spec of this segment. While the transition is seeking, the initial value is
     * reset too, so the animation starts from the segment's own initial state and not from
     * wherever it had got to.
     */
    fun animateSegment(currentSegment: Transition.Segment<Any?>) {
        val segmentAnim: Transition<Any?>.TransitionAnimationState<Any?, AnimationVector> = value as Transition<Any?>.TransitionAnimationState<Any?, AnimationVector>
        val convert = factory as (Any?) -> Any?
        val startValue: Any? = convert.invoke(currentSegment.targetState)
        if ((registry as Transition<Any?>).isSeeking) {
            segmentAnim.updateInitialAndTargetValue(
                convert.invoke(currentSegment.initialState),
                startValue,
                (handler as (Any?) -> Any?).invoke(currentSegment) as FiniteAnimationSpec<Any?>
            )
        } else {
            segmentAnim.updateTargetValue(startValue, (handler as (Any?) -> Any?).invoke(currentSegment) as FiniteAnimationSpec<Any?>)
        }
    }

    /**
     * Validates the token's configuration for the requested format, picks a player layout from the
     * creative type, builds asset loaders for the token's files, posts a metric reporter, and then
     * waits on the loaders flagged c. Every failure goes to errorCallback and ends the call early.
     */
    fun loadAd(
        adTokenClaims: fa.a_2,
        bidResponseJson: String,
        loadAdService: ResourceHolder,
        adFormat: Int,
        loadCallback: sa.b_2,
        errorCallback: sa.c_2
    ) {
        // A null markup means no configuration could be taken from the token for the service's
        // setting, and the load stops with the matching error.
        val adMarkup: ia.a_2? =
            fa.a_2.a(adTokenClaims, (loadAdService.value as da.m_2).b)
        if (adMarkup == null) {
            errorCallback.a(
                i8.k(
                    24, ea.g_2.LOAD_AD_ERROR_FAIL_TO_GET_CONFIG_FROM_AD_TOKEN,
                    null,
                    null
                )
            )
            return
        }

        // Formats mapped to 0 or 1 need adMarkup.b, and formats mapped to 2 or 3 need adMarkup.c.
        // Any other mapped value skips this check.
        when (ads_mobile_sdk.n_2.F(adFormat)) {
            0, 1 -> if (adMarkup.b == null) {
                errorCallback.a(
                    i8.k(
                        24, ea.g_2.LOAD_AD_ERROR_FAIL_TO_GET_CUSTOM_LAYOUT_CONFIG,
                        null, null
                    )
                )
                return
            }

            2, 3 -> if (adMarkup.c == null) {
                errorCallback.a(
                    i8.k(
                        24, ea.g_2.LOAD_AD_ERROR_FAIL_TO_GET_FULLSCREEN_CONFIG,
                        null, null
                    )
                )
                return
            }
        }

        val videoCreativeSpec: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.s_2

        // Creative type case 1 gives NOT_MOVIE. Case 2 gives FULL_CACHE_PLAYER when d is 1 and
        // STREAMING_PLAYER otherwise. Any other type builds a spec flagged false that carries an
        // UNEXPECTED_CREATIVE_TYPE error naming the type.
        when (sa.a_2.`$SwitchMap$da$n_2`[adTokenClaims.a.ordinal]) {
            1 -> {
                videoCreativeSpec = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.s_2(
                    true,
                    null, pa.d_2.NOT_MOVIE
                )
            }

            2 -> {
                if (adTokenClaims.d == 1) {
                    videoCreativeSpec = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.s_2(
                        true,
                        null, pa.d_2.FULL_CACHE_PLAYER
                    )
                } else {
                    videoCreativeSpec = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.s_2(
                        true,
                        null, pa.d_2.STREAMING_PLAYER
                    )
                }
            }

            else -> {
                videoCreativeSpec = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.s_2(
                    false,
                    i8.k(
                        24, ea.g_2.LOAD_AD_ERROR_UNEXPECTED_CREATIVE_TYPE,
                        "CreativeType: " + adTokenClaims.a.a,
                        null
                    ),
                    null
                )
            }
        }

        // A spec flagged false carries its error in b, and that error is reported instead of
        // starting any asset loads.
        if (!videoCreativeSpec.c) {
            errorCallback.a(videoCreativeSpec.b as i8.k)
            return
        }

        val playerLayout = videoCreativeSpec.d as pa.d_2
        val metricCache: i8.j_2 = value as i8.j_2

        val renderedAssetFileIds = adTokenClaims.A

        // The metric cache's lock is held for the whole build, and the repository's f lock is held
        // while v is called for each file id. The loader map is filled in one pass under both
        // locks.
        val imageLoaders: ra.f_2 = synchronized(metricCache) {
            val imageRepository: AssetRepository = metricCache.b as AssetRepository

            val loadersByAsset = synchronized(imageRepository.f) {
                val map = HashMap<Any?, Any?>()
                val size = renderedAssetFileIds.size
                var i = 0
                while (i < size) {
                    val fileId = renderedAssetFileIds[i] as fa.d_2
                    i++
                    map[fileId] = imageRepository.v(fileId)
                }
                map
            }

            val loaders = ra.f_2(loadersByAsset)
            (metricCache.c as LoaderRegistry).a.add(WeakReference(loaders))
            loaders
        }

        val metricReporter = sa.f_2(
            adTokenClaims, bidResponseJson, loadAdService,
            adMarkup, adFormat, imageLoaders, playerLayout
        )

        val adMetricCache = registry as xa.c_2
        // The metric reporter is posted to the cache's handler, so it runs later on that handler's
        // thread rather than inside loadAd.
        adMetricCache.a.post(xa.a_2(adMetricCache, metricReporter, 0))

        val imageRequest = handler as kt.l

        val assetFileIds = adTokenClaims.A

        val handleSuccess = sa.d_2(0, loadCallback, metricReporter)

        val handleError = ErrorRelay(errorCallback, 0)

        val assetFileLoaders = ArrayList<ra.e_2>()

        val assetCount = assetFileIds.size
        var index = 0
        while (index < assetCount) {
            val fileId = assetFileIds[index] as fa.d_2
            index++
            if (fileId.c) {
                assetFileLoaders.add(imageLoaders.a.get(fileId) as ra.e_2)
            }
        }

        // With nothing to wait for, success is delivered at once with the metric reporter, and no
        // timeout is scheduled.
        if (assetFileLoaders.isEmpty()) {
            (handleSuccess.b as sa.b_2).b(handleSuccess.c as sa.f_2)
            return
        }

        val adMetricListener = ErrorRelay(handleError, 1)

        val imageLoadingManager = lb.a_2(
            imageRequest,
            adMetricListener
        )

        // Schedule the timeout
        imageLoadingManager.a.postDelayed(el.m0_2(imageLoadingManager, 14), imageLoadingManager.d)
        // One listener is shared by all waiting loaders. It is built with their count, both
        // handlers and the loading manager whose delayed task was just posted.
        val listener = sa.h_2(
            assetFileLoaders.size,
            handleSuccess,
            handleError,
            imageLoadingManager
        )
        val loaderCount = assetFileLoaders.size
        var loaderIndex = 0
        while (loaderIndex < loaderCount) {
            val asset = assetFileLoaders[loaderIndex]
            loaderIndex++
            asset.b(listener)
        }
    }

    /**
     * Drops the first sessionDuration lines from the file named by handler. The synchronized lock
     * is shared with logMessage and loadFileIfPresent, so trimming, appending and reading on one
     * instance never interleave.
     */
    @Synchronized
    fun requestRefresh(sessionDuration: Int) {
        val eventWriter: FileHelper =
            value as FileHelper
        val taskId: String = handler as String

        eventWriter.removeFirstLinesFromFile(taskId, sessionDuration)
    }

    /**
     * Writes each entry as one line. An absent formatter, or a formatter that returns null, falls
     * back to the entry's toString, and the trailing newline keeps entries separate for
     * readFilePerLines.
     */
    @Synchronized
    fun logMessage(entry: DiagnosticsEntry) {
        val writer: FileHelper = value as FileHelper
        val logFilePath: String = handler as String
        val logMessage = factory as ((DiagnosticsEntry) -> Any?)?
        val messageString = (logMessage?.invoke(entry) as String?) ?: entry.toString()

        writer.appendToFile(
            logFilePath,
            messageString + '\n'
        )
    }

    /**
     * Calls back with an empty sequence when there is no line parser in registry, or when the file
     * named by handler is missing or has length 0. Otherwise each line read is mapped through the
     * parser, lazily, as the sequence is consumed.
     */
    @Synchronized
    fun loadFileIfPresent(handlePvrResult: (Any?) -> Unit) {
        if (registry != null) {
            val pvrFile: File = ComposeNodeCalls.invoke(value, "getFileInFilesDir", arrayOf(String::class.java), handler) as File
            if (pvrFile.exists() && pvrFile.length() != 0L) {

                (value as FileHelper).readFilePerLines(
                    handler as String,
                    { lines -> handlePvrResult(lines.map { (registry as (String) -> Any?)(it) }) }
                )
                return
            }
        }
        handlePvrResult.invoke(emptySequence<Any?>())
    }

    // Runs the initialization at most once; the lock keeps concurrent callers from repeating it.
    suspend fun resumeFlow() {
        // The fast path returns without taking the lock once initialization has completed.
        if ((handler as CompletableDeferred<Unit>).isCompleted) {
            return
        }
        val lock = value as Mutex
        lock.lock()
        try {
            // The check is repeated under the lock, because another caller may have finished
            // initialization while this one waited.
            if (!(handler as CompletableDeferred<Unit>).isCompleted) {
                // If startUpdates throws, the deferred stays incomplete and the finally block
                // still unlocks, so the next caller runs the initialization again.
                startUpdates()
                (handler as CompletableDeferred<Unit>).complete(Unit)
            }
        } finally {
            // A null owner matches the owner that lock() was called with, so the unlock succeeds.
            lock.unlock(null)
        }
    }

    /**
     * All four slots must be set. The key size must be at least 16 bytes, and the tag must be at
     * least 10 bytes and no longer than the hash output: 20 for SHA1, 28 for SHA224, 32 for
     * SHA256, 48 for SHA384 and 64 for SHA512. For example, SHA256 accepts a tag of 32 bytes but
     * rejects 33.
     */
    @Throws(GeneralSecurityException::class)
    fun buildHmacParameters(): HmacParameters {
        if (value == null) {
            throw GeneralSecurityException("key size is not set")
        }
        if (handler == null) {
            throw GeneralSecurityException("tag size is not set")
        }
        if (factory == null) {
            throw GeneralSecurityException("hash type is not set")
        }
        if (registry == null) {
            throw GeneralSecurityException("variant is not set")
        }

        if ((value as Int) < 16) {
            throw InvalidAlgorithmParameterException(
                String.format("Invalid key size in bytes %d; must be at least 16 bytes", value)
            )
        }
        val tagSize: Int = handler as Int
        val hashType: HmacParameters.HashType = factory as HmacParameters.HashType
        if (tagSize < 10) {
            throw GeneralSecurityException(
                String.format("Invalid tag size in bytes %d; must be at least 10 bytes", tagSize)
            )
        }
        // The hash types are singleton constants, so identity comparison picks the right branch.
        if (hashType === HmacParameters.HashType.SHA1) {
            if (tagSize > 20) {
                throw GeneralSecurityException(
                    String.format(
                        "Invalid tag size in bytes %d; can be at most 20 bytes for SHA1",
                        tagSize
                    )
                )
            }
        } else if (hashType === HmacParameters.HashType.SHA224) {
            if (tagSize > 28) {
                throw GeneralSecurityException(
                    String.format(
                        "Invalid tag size in bytes %d; can be at most 28 bytes for SHA224",
                        tagSize
                    )
                )
            }
        } else if (hashType === HmacParameters.HashType.SHA256) {
            if (tagSize > 32) {
                throw GeneralSecurityException(
                    String.format(
                        "Invalid tag size in bytes %d; can be at most 32 bytes for SHA256",
                        tagSize
                    )
                )
            }
        } else if (hashType === HmacParameters.HashType.SHA384) {
            if (tagSize > 48) {
                throw GeneralSecurityException(
                    String.format(
                        "Invalid tag size in bytes %d; can be at most 48 bytes for SHA384",
                        tagSize
                    )
                )
            }
        } else if (hashType === HmacParameters.HashType.SHA512) {
            if (tagSize > 64) {
                throw GeneralSecurityException(
                    String.format(
                        "Invalid tag size in bytes %d; can be at most 64 bytes for SHA512",
                        tagSize
                    )
                )
            }
        } else {
            throw GeneralSecurityException("unknown hash type; must be SHA256, SHA384 or SHA512")
        }

        return HmacParameters.builder().setKeySizeBytes(
            value as Int).setTagSizeBytes(handler as Int).setVariant(
            registry as HmacParameters.Variant).setHashType(factory as HmacParameters.HashType
        ).build()
    }

    /**
     * Each of the four slots must be set, and the curve limits the hash: P256 needs SHA256, P384
     * takes SHA384 or SHA512, and P521 needs SHA512. Other curves pass without a pairing check;
     * for example, P384 with SHA256 throws.
     */
    @Throws(GeneralSecurityException::class)
    fun buildEcdsaParameters(): EcdsaParameters {
        val sigEncoding: EcdsaParameters.SignatureEncoding = value as EcdsaParameters.SignatureEncoding? ?: throw GeneralSecurityException("signature encoding is not set")
        val curveType: EcdsaParameters.CurveType = handler as EcdsaParameters.CurveType? ?: throw GeneralSecurityException("EC curve type is not set")
        val hashType: EcdsaParameters.HashType = factory as EcdsaParameters.HashType? ?: throw GeneralSecurityException("hash type is not set")
        val variant: EcdsaParameters.Variant = registry as EcdsaParameters.Variant? ?: throw GeneralSecurityException("variant is not set")
        if ((curveType === EcdsaParameters.CurveType.NIST_P256) && (hashType !== EcdsaParameters.HashType.SHA256)) {
            throw GeneralSecurityException("NIST_P256 requires SHA256")
        }
        if ((curveType === EcdsaParameters.CurveType.NIST_P384) && (hashType !== EcdsaParameters.HashType.SHA384 && hashType !== EcdsaParameters.HashType.SHA512)) {
            throw GeneralSecurityException("NIST_P384 requires SHA384 or SHA512")
        }
        if ((curveType === EcdsaParameters.CurveType.NIST_P521) && (hashType !== EcdsaParameters.HashType.SHA512)) {
            throw GeneralSecurityException("NIST_P521 requires SHA512")
        }
        return EcdsaParameters.builder().setSignatureEncoding(
            sigEncoding).setCurveType(curveType).setHashType(hashType).setVariant(variant
        ).build()
    }

    /**
     * Stores a key parser in the handler map, keyed by the ProtoKeySerialization class and the
     * parser's object identifier. An equal parser registered again is ignored, and a different one
     * throws.
     */
    @Throws(GeneralSecurityException::class)
    fun registerKeyParser(`object`: KeyParser<*>) {
        val typeUrl: Any = ComposeNodeCalls.construct("com.google.crypto.tink.internal.SerializationRegistry\$ParserIndex", arrayOf(Class::class.java, Bytes::class.java),
            ProtoKeySerialization::class.java, `object`.objectIdentifier
        )
        if ((handler as MutableMap<Any?, Any?>).containsKey(typeUrl)) {
            val existingParser: KeyParser<*> = (handler as MutableMap<Any?, Any?>).get(typeUrl) as KeyParser<*>
            if (existingParser != `object` || `object` != existingParser) {
                throw GeneralSecurityException(
                    "Attempt to register non-equal parser for already existing object of type: $typeUrl"
                )
            }
            return
        }
        (handler as MutableMap<Any?, Any?>).put(typeUrl, `object`)
    }

    /**
     * Stores a key serializer in the value map, keyed by the key class and the
     * ProtoKeySerialization class, with the same rule for duplicates as the other register
     * methods.
     */
    @Throws(GeneralSecurityException::class)
    fun registerKeySerializer(`object`: KeySerializer<*, *>) {
        val typeUrl: Any = ComposeNodeCalls.construct("com.google.crypto.tink.internal.SerializationRegistry\$SerializerIndex", arrayOf(Class::class.java, Class::class.java),
            `object`.keyClass, ProtoKeySerialization::class.java
        )
        val serializers = value as MutableMap<Any?, Any?>
        if (serializers.containsKey(typeUrl)) {
            val existingSerializer: KeySerializer<*, *> = serializers.get(typeUrl) as KeySerializer<*, *>
            if (existingSerializer != `object` || `object` != existingSerializer) {
                throw GeneralSecurityException(
                    "Attempt to register non-equal serializer for already existing object of type: $typeUrl"
                )
            }

            return
        }
        serializers.put(typeUrl, `object`)
    }
    companion object {
        @JvmStatic
        @Throws(JSONException::class)
        fun parseProductIds(obj: JSONObject): LinkedHashSet<String> {
            val offerings: JSONArray = obj.getJSONArray("offerings")
            val out = LinkedHashSet<String>()
            val numOfOfferings: Int = offerings.length()
            for (i in 0..<numOfOfferings) {
                val `object`: JSONObject = offerings.getJSONObject(i)
                val packages: JSONArray = `object`.getJSONArray("packages")
                val numOfPackages: Int = packages.length()
                for (j in 0..<numOfPackages) {
                    val jsonObj: JSONObject = packages.getJSONObject(j)
                    jsonObj.optString("platform_product_identifier")
                        .takeIf { !it.isBlank() }
                        ?.let { out.add(it) }
                }
            }
            return out
        }
    }

    // webkit 1.14 reports both lists as one (getBlockingStartUpLocations).
    override fun getBlockingStartUpLocations(): List<androidx.webkit.BlockingStartUpLocation>? =
        ((getUiThreadBlockingStartUpLocations() ?: emptyList<Any?>()) + (getNonUiThreadBlockingStartUpLocations() ?: emptyList<Any?>())) as List<androidx.webkit.BlockingStartUpLocation>

    /**
     * The handler slot holds the list of non-UI-thread locations, and a null slot gives null,
     * which getBlockingStartUpLocations treats as empty.
     */
    fun getNonUiThreadBlockingStartUpLocations(): List<*>? {
        return this.handler as List<*>?
    }

    /**
     * Both timing getters are forwarded unchanged to the boundary object in registry.
     */
    override fun getTotalTimeInUiThreadMillis(): Long? {
        return (registry as WebViewStartUpResultBoundaryInterface)
            .getTotalTimeInUiThreadMillis()
    }

    override fun getMaxTimePerTaskInUiThreadMillis(): Long? {
        return (registry as WebViewStartUpResultBoundaryInterface)
            .getMaxTimePerTaskInUiThreadMillis()
    }

    /**
     * The value slot must be an ArrayList or null; null is read as empty by
     * getBlockingStartUpLocations.
     */
    fun getUiThreadBlockingStartUpLocations(): List<*>? {
        return this.value as ArrayList<*>?
    }

    /**
     * On the first call the result vector is created from initialValue and kept in handler, and
     * then every call overwrites it in place. Callers that keep a result must copy it before the
     * next call. Each component is computed by its own spec from Animations.
     */
    override fun getValueFromNanos(
        playTimeNanos: Long, initialValue: AnimationVector, targetValue: AnimationVector, initialVelocity: AnimationVector
    ): AnimationVector {
        if (this.handler == null) {
            this.handler = initialValue.newVector()
        }
        val valueVector: AnimationVector = this.handler as AnimationVector

        for (i in 0 until valueVector.size) {
            (this.handler as AnimationVector).set(
                i, (this.value as Animations).get(i).getValueFromNanos(
                    playTimeNanos,
                    initialValue.get(i),
                    targetValue.get(i),
                    initialVelocity.get(i)
                )
            )
        }
        return this.handler as AnimationVector
    }

    /**
     * Works like getValueFromNanos but keeps its reused vector in registry, so end-velocity
     * results never overwrite value or velocity results.
     */
    override fun getEndVelocity(
        initialValue: AnimationVector, targetValue: AnimationVector, initialVelocity: AnimationVector
    ): AnimationVector {
        if (this.registry == null) {
            this.registry = initialVelocity.newVector()
        }
        val endVelocityVector: AnimationVector = this.registry as AnimationVector

        for (i in 0 until endVelocityVector.size) {
            (this.registry as AnimationVector).set(
                i, (this.value as Animations).get(i).getEndVelocity(
                    initialValue.get(i), targetValue.get(i), initialVelocity.get(i)
                )
            )
        }
        return registry as AnimationVector
    }

    /**
     * Returns the longest component duration, because the vector animation is done only when its
     * slowest component is. For example, components taking 300 ms and 500 ms, in nanos, give 500
     * ms. An empty vector gives 0.
     */
    override fun getDurationNanos(
        initialValue: AnimationVector, targetValue: AnimationVector, initialVelocity: AnimationVector
    ): Long {
        var maxDurationMillis = 0L
        for (i in 0 until initialValue.size) {
            maxDurationMillis = Math.max(
                maxDurationMillis, (value as Animations).get(i).getDurationNanos(
                    initialValue.get(i),
                    targetValue.get(i), initialVelocity.get(i)
                )
            )
        }
        return maxDurationMillis
    }

    /**
     * The velocity vector is reused from factory, separate from the value and end velocity
     * vectors, and the same rule about copying the result applies.
     */
    override fun getVelocityFromNanos(
        playTimeNanos: Long, initialValue: AnimationVector, targetValue: AnimationVector, initialVelocity: AnimationVector
    ): AnimationVector {
        if (factory == null) {
            factory = initialVelocity.newVector()
        }
        val velocityVector: AnimationVector = factory as AnimationVector
        for (i in 0 until velocityVector.size) {
            (factory as AnimationVector).set(
                i, (value as Animations).get(i).getVelocityFromNanos(
                    playTimeNanos,
                    initialValue.get(i),
                    targetValue.get(i),
                    initialVelocity.get(i)
                )
            )
        }
        return factory as AnimationVector
    }

    /**
     * Handles a click by the creative's type, with one post to the reporter's handler before the
     * click and one after it. Types mapped to 0, 1 or 3 open the click URL, types 2 and 4 only
     * report the click, and any other type does neither.
     */
    fun openRedirect(clickTimestamp: Double, creativeId: Int) {
        val context: Context = value as Context
        val reporter: ea.m_2 = handler as ea.m_2
        val mainHandler: Handler = reporter.a

        mainHandler.post(ea.l(reporter, 0))

        val creativeType = this.factory as ai.o0_2
        val storeRedirectUrl = creativeType.d as String?
        val clickUrl = creativeType.c as String?
        when (da.e0_2.a(creativeType.b)) {
            0, 1, 3 -> {
                if (clickUrl != null) {
                    reporter.a(
                        3,
                        creativeId.toLong(),
                        clickTimestamp, null,
                        null
                    )
                    try {
                        // FLAG_ACTIVITY_NEW_TASK is set because the context is not known to be an
                        // Activity, and Android requires a new task when starting an activity from
                        // a non-Activity context.
                        context.startActivity(
                            Intent("android.intent.action.VIEW", Uri.parse(clickUrl)).setFlags(
                                Intent.FLAG_ACTIVITY_NEW_TASK
                            )
                        )
                    } catch (e: ActivityNotFoundException) {
                        // Fallback to the store URL
                        if (storeRedirectUrl == null) {
                            // With no store URL to fall back on, the exception propagates, and the
                            // closing post to the main handler never runs.
                            throw e
                        }
                        reporter.a(
                            21,
                            creativeId.toLong(), clickTimestamp, null, null
                        )
                        // If no app can open the store URL either, that ActivityNotFoundException
                        // propagates out of the method.
                        context.startActivity(
                            Intent(
                                "android.intent.action.VIEW",
                                Uri.parse(storeRedirectUrl)
                            ).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        )
                    }
                } else {
                    (this.registry as ab.b_2).b(
                        ad.k.a("missing redirect URL")
                    )
                }
            }

            2, 4 -> reporter.a(
                3,
                creativeId.toLong(),
                clickTimestamp,
                null,
                null
            )
        }

        mainHandler.post(ea.l(reporter, 1))
    }

}

// emoji2's flatbuffer tables (MetadataList, MetadataItem): their protected __offset, bb_pos and bb
// (R8 named them a(o), a and d), and a rasterizer's private getMetadataItem() (R8: b()).
private fun Table.fieldOffset(vtableOffset: Int): Int = ComposeNodeCalls.invoke(this, "__offset", arrayOf(Int::class.java), vtableOffset) as Int
/**
 * bb_pos is where this table starts in the buffer, and it is added to each field offset to get an
 * absolute position.
 */
private val Table.bbPos: Int get() = ComposeNodeCalls.getField(this, "bb_pos") as Int
/**
 * Every read above uses the absolute getInt(index), which leaves the buffer's own position
 * unchanged.
 */
private val Table.byteBuffer: ByteBuffer get() = ComposeNodeCalls.getField(this, "bb") as ByteBuffer
/**
 * Fetches the rasterizer's metadata item by method name, and a new item object is fetched on each
 * call.
 */
private fun TypefaceEmojiRasterizer.metadataItem(): MetadataItem = ComposeNodeCalls.invoke(this, "getMetadataItem", arrayOf()) as MetadataItem
