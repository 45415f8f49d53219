/*
 * Bundles many unrelated jobs behind two untyped slots, slotA and slotB, whose contents are set by
 * whichever constructor ran. Nearly every method casts the slots to the types it expects, so a
 * method only works on an instance built with the matching pairing; on any other instance the cast
 * fails. Some pairings are a live-data value with a settable result, a preferences file with
 * lazily opened older preferences, an int array with a list of positional mappings, a context with
 * a selection config, a parser or time adjuster with a packet buffer, a serializer factory with a
 * per-class cache, and a weak bitmap cache with a sized LRU cache. Some calls must come in order:
 * the int-array methods share one array that ensureCapacity grows, and getPreferences runs the
 * migration before returning the preferences.
 */
package app.cache.sync

import ads.AdLoadCoordinator
import adformat.AdRequestInfo
import adformat.LoadedAd
import ads_mobile_sdk.ck1
import ads_mobile_sdk.fa_2
import ads_mobile_sdk.i4_2
import ads_mobile_sdk.vf0
import ads_mobile_sdk.zz0
import android.content.Context
import android.content.IntentFilter
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.util.Log
import androidx.recyclerview.widget.s1_2
import androidx.work.impl.WorkDatabase_Impl
import app.util.Holder
import audio.AudioCaps
import audio.AudioOutput
import audio.AudioRenderUnit
import audio.AudioStage
import audio.ProcessorDefaults
import audio.SurroundEncodings
import bytes.ByteParser
import callbacks.CustomerCallback
import chain.StageChain
import com.google.android.gms.internal.measurement.r1_2
import com.google.android.gms.internal.measurement.zzao
import com.google.android.gms.internal.measurement.zzg
import com.google.android.gms.measurement.internal.zzfy
import com.google.android.gms.measurement.internal.zzgu
import com.google.android.gms.measurement.internal.zzic
import com.google.android.gms.measurement.internal.zzlj
import com.google.android.gms.measurement.internal.zzoh
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.publisher.m0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.f_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.a_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.c_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.i0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.l0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.w1_2
import common.AudioOutputBuilder
import common.DelayedRegistration
import common.SizedLruCache
import concurrency.ScopeLaunchers
import concurrency.WorkScope
import concurrent.ResultCallback
import database.BoundQuery
import database.SqlDatabase
import extractor.OutputSink
import futures.SettableResult
import graphics.DrawSurface
import imagecache.BitmapStore
import cache.CacheKey
import imagecache.CachedImage
import imagecache.SizedEntry
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.lang.ref.Reference
import java.lang.ref.ReferenceQueue
import java.lang.ref.SoftReference
import java.util.Arrays
import java.util.Collections
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinx.serialization.KSerializer
import lambdas.AdDispatchBlock
import lambdas.KeyListMessages
import listeners.ValueHandler
import logging.LogConfig
import logging.LogPurpose
import media.BitReader
import media.DeviceInfo
import media.TimeCorrector
import messages.PurposeMessages
import meta.MetadataRenderUnit
import motion.MotionRenderUnit
import notices.PreferenceNotices
import parsing.ByteArrays
import parsing.PacketBuffer
import parsing.TimeAdjuster
import prefs.LegacyPreferencesSource
import psduration.ScrReader
import purchases.CustomerSnapshot
import purchases.LogSeverity
import purchases.PurchaseFailure
import render.RenderListener
import render.RenderUnit
import scanning.ByteScanner
import seek.SearchResult
import seek.SourceInput
import seek.TimestampSeekSource
import selection.SelectionConfig
import serial.ClassKeyedCache
import serial.ParamSerializerMap
import serial.SerializerCache
import serial.SoftHolder
import serial.TypeKey
import serialfactory.TypeSerializerFactory
import state.StateFactory
import state.StatePolicy
import text.TextRenderUnit
import tracks.TrackRegistry
import app.ui3.SectionReader
import app.ui3.SectionReaderAdapter
import app.ui3.TrackIdSource
import app.ui3.TsParser
import tsreaders.ProgramTableReader
import vectors.GrowableArray
import video.VideoRenderUnit
import viewstate.ConfigListener
import viewstate.TrackedView
import viewstate.ViewConfig
import weakcache.WeakBitmapCache
import work.FailureState
import work.OperationHandle
import work.SuccessState
import workstate.OperationStatus

/** Holds two values whose meaning depends on the constructor that created the instance. */
class CacheSyncHolder(@JvmField var slotA: Any?, @JvmField var slotB: Any?) :
    OperationHandle, SectionReader, r1_2, f_2, ResultCallback<Any?>, TimestampSeekSource, SerializerCache,
    BitmapStore, CustomerCallback {

    /**
     * Leaves both slots null. Only clear, ensureCapacity, insertGap, removeRange and a() accept
     * null slots; clear, insertGap and removeRange do nothing to the array while slotA is null,
     * and the first ensureCapacity call allocates it.
     */
    constructor() : this(null, null)

    /**
     * Puts the factory in slotA and a fresh per-class cache in slotB, the pairing getSerializer
     * reads.
     */
    constructor(factory: TypeSerializerFactory) : this(factory, ClassKeyedCache())

    /**
     * slotA gets a state object holding value and slotB one holding false, both created with the
     * default policy.
     */
    constructor(value: Any?) : this(null, null) {
        val policy = StatePolicy.DEFAULT
        slotA = StateFactory.create(value, policy)
        StateFactory.create(value, StatePolicy.DEFAULT)
        slotB = StateFactory.create(false, policy)
    }

    /**
     * The kind number picks which pair of objects fills the slots; any kind not listed falls to
     * the default branch.
     */
    constructor(kind: Int) : this(null, null) {
        when (kind) {
            3 -> {
                // The second object is built from the first, so both slots refer to one chain.
                val first = fa_2(0.toByte(), 5)
                slotA = first
                slotB = fa_2(first, 22)
            }
            11 -> {
                slotA = SelectionConfig(14)
                slotB = TrackRegistry()
            }
            13 -> {
                // Bytes written through the DataOutputStream in slotB collect in the stream in
                // slotA; 512 is only the starting capacity.
                val stream = ByteArrayOutputStream(512)
                slotA = stream
                slotB = DataOutputStream(stream)
            }
            17 -> {
                // LinkedHashMap extends HashMap, so this pairing passes the HashMap casts in
                // putPair and toSnapshot.
                slotA = LinkedHashMap<Any?, Any?>()
                slotB = LinkedHashMap<Any?, Any?>()
            }
            23 -> {
                // Starts with room for 16 references, paired with a queue.
                slotA = GrowableArray(arrayOfNulls<Reference<*>>(16))
                slotB = ReferenceQueue<Any>()
            }
            else -> {
                // Dispatching the initial state right away gives the live data a value from the
                // start; because that state is neither success nor failure, the result in slotB
                // stays unset.
                slotA = androidx.lifecycle.i0_2<Any?>()
                slotB = SettableResult()
                dispatchEvent(OperationHandle.INITIAL_STATE)
            }
        }
    }

    /**
     * Kind 18 pairs the context with a selection config for createRenderers. Kind 26 stores only
     * the context and leaves slotB null. Every other kind sets up the preferences pairing used by
     * migratePreferences.
     */
    constructor(context: Context, kind: Int) : this(null, null) {
        when (kind) {
            18 -> {
                slotA = context
                slotB = SelectionConfig(3)
            }
            26 -> slotA = context
            else -> {
                // Mode 0 opens a private preferences file. The older source is wrapped in lazy, so
                // it is opened only when migratePreferences reads it.
                val sharedPreferences = context.getSharedPreferences("com_revenuecat_purchases_preferences", 0)
                val legacyPreferences = lazy(LegacyPreferencesSource(context, 1))
                slotA = sharedPreferences
                slotB = legacyPreferences
            }
        }
    }

    /**
     * Every event goes to the live data. A success state also completes the result with that
     * event, and a failure state completes it with the event's error. Any other state reaches only
     * the live data and leaves the result pending.
     */
    fun dispatchEvent(event: OperationStatus) {
        val future = slotB as SettableResult
        @Suppress("UNCHECKED_CAST")
        val liveData = slotA as androidx.lifecycle.i0_2<Any?>
        liveData.i(event)
        if (event is SuccessState) {
            future.set(event)
            return
        }
        if (event is FailureState) {
            future.setException(event.error)
        }
    }

    /**
     * Writes the pair both ways so either side can be looked up. If nestedMap was already stored
     * under another key, the reverse map now points only to the newer key, while the forward map
     * keeps both keys.
     */
    @Suppress("UNCHECKED_CAST")
    fun putPair(enumKey: Enum<*>, nestedMap: Any?) {
        val mapA = slotA as HashMap<Any?, Any?>
        mapA.put(enumKey, nestedMap)
        val mapB = slotB as HashMap<Any?, Any?>
        mapB.put(nestedMap, enumKey)
    }

    /**
     * Collections.unmodifiableMap returns read-only views, not copies, so later putPair calls
     * still show through the snapshot.
     */
    @Suppress("UNCHECKED_CAST")
    fun toSnapshot(): PairedValues =
        PairedValues(
            21,
            Collections.unmodifiableMap(slotA as HashMap<Any?, Any?>),
            Collections.unmodifiableMap(slotB as HashMap<Any?, Any?>)
        )

    val state: DrawSurface
        get() = (slotB as Holder).params.canvas

    /**
     * Does nothing unless the new config differs by equals. The config is assigned to each tracked
     * view before its ConfigListener entries are called, so listeners read the new value. After
     * that, onSizeChanged runs with the view's current width and height.
     */
    fun updateConfig(config: ViewConfig) {
        if ((slotB as ViewConfig) != config) {
            slotB = config
            @Suppress("UNCHECKED_CAST")
            val views = slotA as ArrayList<TrackedView>
            val size = views.size
            for (i in 0 until size) {
                val tracked = views[i]
                tracked.config = config
                val view = tracked.view
                for (entry in tracked.listeners.entries) {
                    val listener = entry.value
                    if (listener is ConfigListener) {
                        listener.onConfigChanged(tracked.config)
                    }
                }
                tracked.onSizeChanged(view.width, view.height)
            }
        }
    }

    /**
     * Marks every slot -1, the same empty marker that ensureCapacity uses, and drops the mapping
     * list. The array keeps its size.
     */
    fun clear() {
        val data = slotA as IntArray?
        if (data != null) {
            Arrays.fill(data, -1)
        }
        slotB = null
    }

    /**
     * Returns exactly five units in a fixed order: video, audio, text, metadata, then motion. The
     * listeners are matched to them by position.
     */
    fun createRenderers(
        handler: Handler,
        renderFirst: RenderListener,
        renderLast: RenderListener,
        addOnly: RenderListener,
        ignoreRenderers: RenderListener
    ): Array<RenderUnit> {
        val list = ArrayList<RenderUnit>()
        val context = slotA as Context
        val selection = slotB as SelectionConfig
        list.add(VideoRenderUnit(context, selection, handler, renderFirst))

        val builder = AudioOutputBuilder(3, false)
        var capabilities = AudioCaps.DEFAULT
        builder.capabilities = capabilities
        builder.defaults = ProcessorDefaults.INSTANCE
        // Registering with a null receiver returns the current sticky broadcast, or null if there
        // is none. Its extras are read below to learn the plugged-in audio output.
        val intent = DeviceInfo.registerReceiverCompat(context, null, IntentFilter("android.media.action.HDMI_AUDIO_PLUG"))
        val sdkInt = DeviceInfo.SDK_INT
        // The first match wins. On API 17+, a device from either of the two named manufacturers
        // with the global surround setting equal to 1 gets external surround. Otherwise a TV or
        // automotive device on API 29+ gets 8 channels with all encodings. Otherwise a plug state
        // other than 0 takes the encodings and channel count from the intent, with the count
        // defaulting to 8. In every other case the default stays.
        run detect@{
            if (sdkInt >= 17) {
                val manufacturer = DeviceInfo.MANUFACTURER
                if (("Amazon" == manufacturer || "Xiaomi" == manufacturer) &&
                    Settings.Global.getInt(context.contentResolver, "external_surround_sound_enabled", 0) == 1
                ) {
                    capabilities = AudioCaps.EXTERNAL_SURROUND
                    return@detect
                }
            }
            if (sdkInt >= 29 && (DeviceInfo.isTv(context) ||
                    sdkInt >= 23 && context.packageManager.hasSystemFeature("android.hardware.type.automotive"))
            ) {
                capabilities = AudioCaps(8, SurroundEncodings.all())
            } else if (intent != null && intent.getIntExtra("android.media.extra.AUDIO_PLUG_STATE", 0) != 0) {
                val encodings = intent.getIntArrayExtra("android.media.extra.ENCODINGS")
                val maxChannels = intent.getIntExtra("android.media.extra.MAX_CHANNEL_COUNT", 8)
                capabilities = AudioCaps(maxChannels, encodings)
            }
        }
        builder.capabilities = capabilities
        // Supplies an empty processor chain when none was configured, so the output is always
        // built with a chain.
        if (builder.processors == null) {
            builder.processors = StageChain(emptyArray<AudioStage>())
        }
        val audioOutput = AudioOutput(builder)
        list.add(AudioRenderUnit(slotA as Context, selection, handler, renderLast, audioOutput))
        list.add(TextRenderUnit(addOnly, handler.looper))
        list.add(MetadataRenderUnit(ignoreRenderers, handler.looper))
        list.add(MotionRenderUnit())
        return list.toTypedArray()
    }

    /**
     * Runs only while the version key is missing. The version is written even when no older key
     * matches, so later calls skip the work. Only older keys that share the version key's prefix
     * are copied.
     */
    fun migratePreferences() {
        val prefs = slotA as SharedPreferences
        if (!prefs.contains("com.revenuecat.purchases.shared_preferences_version")) {
            val oldPrefsHolder = slotB as Lazy<*>
            val oldPrefs = oldPrefsHolder.value as SharedPreferences
            val all = oldPrefs.all
            val legacyKeys = all.keys.filter { it.startsWith("com.revenuecat.purchases.") }
            if (legacyKeys.isNotEmpty()) {
                logWithPurpose(LogPurpose.DEBUG, PurposeMessages(LogPurpose.DEBUG, 11))
                logWithPurpose(LogPurpose.DEBUG, KeyListMessages(14, LogPurpose.DEBUG, legacyKeys))
                val editor = prefs.edit()
                legacyKeys.forEach { key ->
                    val legacyValue = all[key]
                    try {
                        // Each value is written with the putter for its runtime type. An
                        // unsupported type is logged as a warning and skipped, and a set holding
                        // non-strings that throws ClassCastException is logged as an error. Either
                        // way the remaining keys still migrate.
                        @Suppress("UNCHECKED_CAST")
                        when (legacyValue) {
                            is String -> editor.putString(key, legacyValue)
                            is Boolean -> editor.putBoolean(key, legacyValue)
                            is Int -> editor.putInt(key, legacyValue)
                            is Long -> editor.putLong(key, legacyValue)
                            is Float -> editor.putFloat(key, legacyValue)
                            is Set<*> -> editor.putStringSet(key, legacyValue as Set<String>)
                            else -> logWithPurpose(
                                LogPurpose.WARNING,
                                PreferenceNotices(8, LogPurpose.WARNING, key, legacyValue)
                            )
                        }
                    } catch (e: ClassCastException) {
                        Log.e("[Purchases] - ERROR", "Failed to migrate preference with key due to type casting: $key", e)
                    }
                }
                // apply commits in the background. The version number is then written through a
                // second editor.
                editor.apply()
                logWithPurpose(LogPurpose.DEBUG, PurposeMessages(LogPurpose.DEBUG, 12))
            }

            val editorVersion = prefs.edit()
            editorVersion.putInt("com.revenuecat.purchases.shared_preferences_version", 1)
            editorVersion.apply()
        }
    }

    // Writes the message to the Android log with the level that matches its purpose
    private fun logWithPurpose(purpose: LogPurpose, message: () -> Any?) {
        // Error purposes are always logged. The debug, warning and info groups are logged only
        // when the configured level is at or below their severity, and in those groups the message
        // lambda runs only when logging happens. Purposes outside these groups are dropped.
        when (purpose) {
            LogPurpose.DEBUG, LogPurpose.PURCHASE, LogPurpose.RC_SUCCESS, LogPurpose.USER -> {
                val level = LogSeverity.DEBUG
                if (LogConfig.logLevel <= level) {
                    val tag = "[Purchases] - " + level.name
                    val text = message() as String
                    Log.d(tag, text)
                }
            }
            LogPurpose.GOOGLE_ERROR, LogPurpose.RC_ERROR, LogPurpose.AMAZON_ERROR, LogPurpose.GALAXY_ERROR -> {
                val text = message() as String
                Log.e("[Purchases] - ERROR", text)
            }
            LogPurpose.GOOGLE_WARNING, LogPurpose.WARNING, LogPurpose.AMAZON_WARNING, LogPurpose.GALAXY_WARNING -> {
                val level = LogSeverity.WARN
                if (LogConfig.logLevel <= level) {
                    val tag = "[Purchases] - " + level.name
                    val text = message() as String
                    Log.w(tag, text)
                }
            }
            LogPurpose.INFO, LogPurpose.RC_PURCHASE_SUCCESS -> {
                val level = LogSeverity.INFO
                if (LogConfig.logLevel <= level) {
                    val tag = "[Purchases] - " + level.name
                    val text = message() as String
                    Log.i(tag, text)
                }
            }
            else -> Unit
        }
    }

    fun getPreferences(): SharedPreferences? {
        // Locking on this lets only one thread run the migration at a time. The preferences are
        // then read outside the lock.
        synchronized(this) {
            migratePreferences()
        }
        return slotA as SharedPreferences?
    }

    /**
     * Returns the work_spec_id of every row whose prerequisite is id, keeping null columns as null
     * entries. A null id binds SQL NULL, and since "= NULL" never matches in SQL, the list comes
     * back empty.
     */
    fun findDependentIds(id: String?): ArrayList<String?> {
        val db: SqlDatabase = slotA as WorkDatabase_Impl
        val acquire = BoundQuery.acquire(1, "SELECT work_spec_id FROM dependency WHERE prerequisite_id=?")
        if (id == null) {
            acquire.bindNull(1)
        } else {
            acquire.bindString(1, id)
        }
        db.checkNotSuspending()
        val query = m0_2.I(db, acquire)
        try {
            val arrayList = ArrayList<String?>(query.count)
            while (query.moveToNext()) {
                val item: String? = if (query.isNull(0)) null else query.getString(0)
                arrayList.add(item)
            }
            return arrayList
        } finally {
            query.close()
            acquire.release()
        }
    }

    /**
     * A null array is created with max(minCapacity, 10) + 1 slots, all -1; minCapacity 3 gives 11
     * slots. An existing array grows only when minCapacity is at least its size, doubling until it
     * exceeds minCapacity: size 11 with minCapacity 30 goes to 22, then 44. The old entries are
     * copied and the new tail is -1.
     */
    fun ensureCapacity(minCapacity: Int) {
        val data = slotA as IntArray?
        if (data == null) {
            val newCapacity = maxOf(minCapacity, 10)
            val newData = IntArray(newCapacity + 1) { -1 }
            slotA = newData
            return
        }
        if (minCapacity >= data.size) {
            var newSize = data.size
            while (newSize <= minCapacity) newSize *= 2
            val newData = IntArray(newSize) { -1 }
            System.arraycopy(data, 0, newData, 0, data.size)
            slotA = newData
        }
    }

    fun setDuration(durationMs: Long) {
        (slotB as Holder).params.size = durationMs
    }

    val duration: Long
        get() = (slotB as Holder).params.size

    /**
     * Does nothing when the array is null or index is past its end. Example: insertGap(1, 2) on
     * [5, 6, 7, -1, …] shifts the entries from index 1 right by two and fills positions 1 and 2
     * with -1, giving [5, -1, -1, 6, 7, …]. A mapping at 2 moves to 4. The array is grown only to
     * cover index + amount, so the last amount entries are shifted off the end.
     */
    fun insertGap(index: Int, amount: Int) {
        val data = slotA as IntArray?
        if (data != null && index < data.size) {
            val end = index + amount
            ensureCapacity(end)
            val array = slotA as IntArray
            System.arraycopy(array, index, array, end, array.size - index - amount)
            Arrays.fill(slotA as IntArray, index, end, -1)

            @Suppress("UNCHECKED_CAST")
            val mappings = slotB as ArrayList<s1_2>?
            if (mappings != null) {
                for (i in mappings.size - 1 downTo 0) {
                    val mapping = mappings[i]
                    if (mapping.a >= index) {
                        mapping.a += amount
                    }
                }
            }
        }
    }

    /**
     * Shifts the entries after the removed range left over it and fills the last length slots with
     * -1. ensureCapacity first makes sure the array reaches fromIndex + length, so the copy never
     * reads past its end.
     */
    fun removeRange(fromIndex: Int, length: Int) {
        val data = slotA as IntArray?
        if (data == null || fromIndex >= data.size) return
        ensureCapacity(fromIndex + length)
        val array = slotA as IntArray
        System.arraycopy(array, fromIndex + length, array, fromIndex, array.size - fromIndex - length)
        val array2 = slotA as IntArray
        Arrays.fill(array2, array2.size - length, array2.size, -1)

        val mappingsObj = slotB ?: return
        @Suppress("UNCHECKED_CAST")
        val mappings = mappingsObj as ArrayList<s1_2>
        // Walks backwards so removeAt does not skip the next element. Example: removeRange(2, 3)
        // deletes a mapping at 3 and moves one at 7 to 4.
        for (i in mappings.indices.reversed()) {
            val mapping = mappings[i]
            if (mapping.a >= fromIndex) {
                if (mapping.a < fromIndex + length) {
                    mappings.removeAt(i)
                } else {
                    mapping.a -= length
                }
            }
        }
    }

    /**
     * Forwards to the listener in slotA, or does nothing if none is set.
     */
    override fun a() {
        val listener = slotA as f_2?
        listener?.a()
    }

    override fun c(internalError: c_2) {
        (slotA as f_2).c(internalError)
    }

    /**
     * The incoming error is not forwarded. The creative type from field g of slotB picks a
     * type-specific timeout error instead. A null type, and the cases mapped to 4–7, only log. Any
     * unmapped case throws.
     */
    override fun l(error: a_2) {
        val listener = slotA as f_2
        val creativeType = (slotB as l0_2).g
        when (if (creativeType == null) -1
        else i0_2.`$SwitchMap$com$moloco$sdk$xenoss$sdkdevkit$android$adrenderer$m_2`[creativeType.ordinal]) {
            -1 -> MolocoLogger.error("AggregatedFullscreenAd", "creativeType is null")
            1 -> listener.l(a_2.VAST_FULLSCREEN_AD_LOAD_INTERNAL_TIMEOUT_ERROR)
            2 -> listener.l(a_2.MRAID_FULLSCREEN_AD_LOAD_INTERNAL_TIMEOUT_ERROR)
            3 -> listener.l(a_2.STATIC_FULLSCREEN_AD_LOAD_INTERNAL_TIMEOUT_ERROR)
            4, 5, 6 -> MolocoLogger.error(
                "AggregatedFullscreenAd",
                "Template creative types should not be used with AggregatedFullscreenAd. Use TemplateFullscreenAd instead."
            )
            7 -> MolocoLogger.error(
                "AggregatedFullscreenAd",
                "Failed to resolve creative type for the ad. Please check the ad markup and ensure it follows the expected format."
            )
            else -> throw i4_2(0, 0)
        }
    }

    /**
     * Resets the packet buffer to the shared empty array, so its length is 0 and no bytes from
     * before the seek remain.
     */
    override fun onSeekDone() {
        val buffer = slotB as PacketBuffer
        val empty = ByteArrays.EMPTY
        buffer.resetTo(empty.size, empty)
    }

    /**
     * Sets up nothing; this reader creates no track outputs.
     */
    override fun setUp(corrector: TimeCorrector, output: OutputSink, idSource: TrackIdSource) {}

    override fun consume(buffer: ByteParser) {
        val parser = slotB as TsParser
        val readers = parser.readers
        val bits = slotA as BitReader
        // The table id must be zero and the section syntax indicator must be set
        if (buffer.readUnsignedByte() == 0 && (buffer.readUnsignedByte() and 0x80) != 0) {
            // Skips the rest of the section header. Each remaining 4-byte entry holds a 16-bit
            // program number, 3 skipped bits and a 13-bit PID; 12 bytes left gives 3 entries.
            buffer.skipBytes(6)
            val programCount = buffer.bytesLeft() / 4
            for (i in 0 until programCount) {
                buffer.readBytes(0, 4, bits.data)
                bits.setPosition(0)
                val programNumber = bits.readBits(16)
                bits.skipBits(3)
                // Program number 0 consumes the rest of the entry without registering a reader.
                if (programNumber == 0) {
                    bits.skipBits(13)
                } else {
                    val pid = bits.readBits(13)
                    // A reader is added for each PID only once, and each new one raises
                    // pendingPmtCount.
                    if (readers.get(pid) == null) {
                        readers.put(pid, SectionReaderAdapter(ProgramTableReader(parser, pid)))
                        parser.pendingPmtCount++
                    }
                }
            }
            // Unless the parser's mode is 2, the reader under PID 0 is removed after one table.
            if (parser.mode != 2) {
                readers.remove(0)
            }
        }
    }

    /**
     * Looks only in the LRU cache in slotB. Entries kept only in the weak cache in slotA are never
     * returned here.
     */
    override fun get(key: CacheKey): CachedImage? {
        val entry = (slotB as SizedLruCache).get(key) as SizedEntry?
        if (entry != null) {
            return CachedImage(entry.bitmap, entry.extras)
        }
        return null
    }

    override fun g(value: zzao): zzg {
        val copy = (slotA as zzg).c()
        copy.f(slotB as String, value)
        return copy
    }

    /**
     * Level 40 and above trims to -1. Levels 10 through 19 trim to half the current size, which is
     * read under the cache lock; 8 000 000 becomes 4 000 000. Levels 20–39 and below 10 leave the
     * cache alone.
     */
    override fun trimMemory(level: Int) {
        if (level >= 40) {
            (slotB as SizedLruCache).trimToSize(-1)
            return
        }
        if (10 <= level && level < 20) {
            val cache = slotB as SizedLruCache
            val currentSize = synchronized(cache.lock) {
                cache.currentSize
            }
            cache.trimToSize(currentSize / 2)
        }
    }

    /**
     * Customer info goes to the handler in slotA and errors go to the one in slotB.
     */
    override fun onReceived(customerInfo: CustomerSnapshot) {
        (slotA as ValueHandler).invoke(customerInfo)
    }

    override fun onError(error: PurchaseFailure) {
        (slotB as ValueHandler).invoke(error)
    }

    /**
     * The per-class map is held softly, so the garbage collector may clear it. It is rebuilt with
     * a second check under the holder's lock, so two threads cannot each install a map.
     */
    override fun getSerializer(kc: KClass<Any>, types: List<KType>): Result<KSerializer<Any?>?> {
        val holder = (slotB as ClassKeyedCache).get(kc.java) as SoftHolder
        var cached = holder.ref.get()
        if (cached == null) {
            synchronized(holder) {
                cached = holder.ref.get()
                if (cached == null) {
                    val created = ParamSerializerMap()
                    cached = created
                    holder.ref = SoftReference(created)
                }
            }
        }
        val serializers = cached as ParamSerializerMap
        val keys = types.map { TypeKey(it) }
        val entries = serializers.entries
        var stored = entries.get(keys)
        if (stored == null) {
            @Suppress("UNCHECKED_CAST")
            val computed = runCatching {
                (slotA as TypeSerializerFactory).invoke(kc, types) as KSerializer<Any?>?
            }
            stored = entries.putIfAbsent(keys, computed) ?: computed
        }
        @Suppress("UNCHECKED_CAST")
        return stored as Result<KSerializer<Any?>?>
    }

    /**
     * Scans at most 20000 bytes from the current position. The first pack whose adjusted SCR is
     * past the target returns -1 with that time if it is the first pack seen; otherwise it returns
     * the position recorded for the previous pack. An SCR within 100000 below the target returns
     * the current offset. If no SCR passes the target, -2 is returned with the last SCR and the
     * end of the last pack. Example: target 1 000 000 and packs at 500 000 and 950 000 give the
     * offset at the second pack.
     */
    override fun searchTimestamp(input: SourceInput, targetTimestamp: Long): SearchResult {
        val position = input.getPosition()
        val bytesToSearch = Math.min(20000L, input.getLength() - position).toInt()
        val buffer = slotB as PacketBuffer
        buffer.reset(bytesToSearch)
        input.peek(0, bytesToSearch, buffer.data)
        var lastPackEnd = -1
        var lastPackStart = -1
        var lastScr = TIME_UNSET
        // Four bytes are needed to peek a start code; on a mismatch the scan moves on by one byte
        // to find the next pack.
        while (buffer.bytesLeft() >= 4) {
            // 442 is the pack start code
            if (ByteScanner.peekInt(buffer.position, buffer.data) != 442) {
                buffer.skipBytes(1)
                continue
            }
            buffer.skipBytes(4)
            val scr = ScrReader.readScrTimestamp(buffer)
            if (scr != TIME_UNSET) {
                val adjusted = (slotA as TimeAdjuster).adjust(scr)
                if (adjusted > targetTimestamp) {
                    if (lastScr == TIME_UNSET) {
                        return SearchResult(-1, adjusted, position)
                    }
                    return SearchResult(0, TIME_UNSET, position + lastPackStart)
                }
                if (adjusted + 100000L > targetTimestamp) {
                    val offset = position + buffer.position
                    return SearchResult(0, TIME_UNSET, offset)
                }
                lastPackStart = buffer.position
                lastScr = adjusted
            }
            val limit = buffer.limit
            // Skips the rest of the pack: stuffing, the system header and the packets that follow
            run skipPack@{
                // Reaching the stuffing byte takes 10 bytes: 9 are skipped, then the low 3 bits of
                // the 10th give the stuffing length. Whenever bytes run out, jumping to the limit
                // ends the outer loop.
                if (buffer.bytesLeft() < 10) {
                    buffer.setPosition(limit)
                    return@skipPack
                }
                buffer.skipBytes(9)
                val stuffingLength = buffer.readUnsignedByte() and 7
                if (buffer.bytesLeft() < stuffingLength) {
                    buffer.setPosition(limit)
                    return@skipPack
                }
                buffer.skipBytes(stuffingLength)
                if (buffer.bytesLeft() < 4) {
                    buffer.setPosition(limit)
                    return@skipPack
                }
                // The optional header carries a 16-bit length and is skipped whole.
                if (ByteScanner.peekInt(buffer.position, buffer.data) == 443) {
                    buffer.skipBytes(4)
                    val headerLength = buffer.readUnsignedShort()
                    if (buffer.bytesLeft() < headerLength) {
                        buffer.setPosition(limit)
                        return@skipPack
                    }
                    buffer.skipBytes(headerLength)
                }
                // Packets are skipped by their 16-bit lengths, clamped to the limit. The loop
                // stops at a 442 or 441 code, or at any word whose top three bytes are not 00 00
                // 01.
                while (buffer.bytesLeft() >= 4) {
                    val startCode = ByteScanner.peekInt(buffer.position, buffer.data)
                    if (startCode == 442 || startCode == 441 || startCode ushr 8 != 1) {
                        break
                    }
                    buffer.skipBytes(4)
                    if (buffer.bytesLeft() < 2) {
                        buffer.setPosition(limit)
                        break
                    }
                    val packetLength = buffer.readUnsignedShort()
                    buffer.setPosition(Math.min(buffer.limit, buffer.position + packetLength))
                }
            }
            lastPackEnd = buffer.position
        }
        if (lastScr != TIME_UNSET) {
            return SearchResult(-2, lastScr, position + lastPackEnd)
        }
        return SearchResult.NOT_IN_RANGE
    }

    /**
     * A bitmap no bigger than the LRU's maximum size goes into the LRU. A larger one is removed
     * from the LRU, so get cannot return an older bitmap under that key, and is stored in the weak
     * cache instead.
     */
    override fun set(key: CacheKey, bitmap: Bitmap, extras: Map<*, *>) {
        val size = w1_2.h0(bitmap)
        val cache = slotB as SizedLruCache
        val maxSize = synchronized(cache.lock) {
            cache.maxSize
        }
        if (size <= maxSize) {
            (slotB as SizedLruCache).put(key, SizedEntry(bitmap, extras, size))
            return
        }
        (slotB as SizedLruCache).remove(key)
        (slotA as WeakBitmapCache).put(key, bitmap, extras, size)
    }

    /**
     * The registration is added back to the collection from i0(). The delay m, in seconds, doubles
     * after each failure: 1 schedules 1000 ms and becomes 2, then 2000 ms and 4. Once m exceeds
     * the limit from zzfy.v0, it resets to 1 and only a log entry is written.
     */
    override fun onFailure(e: Throwable) {
        val manager = slotB as zzlj
        manager.I()
        val scion = manager.a_4 as zzic
        manager.l = false
        manager.i0().add(slotA as zzoh)
        val maxDelay = zzfy.v0.a(null) as Int
        if (manager.m > maxDelay) {
            manager.m = 1
            val logger = scion.f
            zzic.i(logger)
            logger.l.c(
                "registerTriggerAsync failed. May try later. App ID, throwable",
                zzgu.T(scion.p().P()),
                zzgu.T(e.toString())
            )
            return
        }
        val logger = scion.f
        zzic.i(logger)
        logger.l.d(
            "registerTriggerAsync failed. App ID, delay in seconds, throwable",
            zzgu.T(scion.p().P()),
            zzgu.T(manager.m.toString()),
            zzgu.T(e.toString())
        )
        val delaySeconds = manager.m
        if (manager.n == null) {
            manager.n = DelayedRegistration(manager, scion, 1)
        }
        manager.n.b(delaySeconds * 1000L)
        val current = manager.m
        manager.m = current + current
    }

    /**
     * Records the registration's h→g pair in the stored source map, writes it back as two parallel
     * arrays in a bundle, and resets m to 1, so the next failure starts again at a one-second
     * delay.
     */
    override fun onSuccess(o: Any?) {
        val manager = slotB as zzlj
        manager.I()
        val scion = manager.a_4 as zzic
        val settings = scion.e
        zzic.e(settings)
        val array = settings.readUriSources()
        val registration = slotA as zzoh
        array.put(registration.h, registration.g)
        val storedSettings = scion.e
        zzic.e(storedSettings)
        val sources = IntArray(array.size())
        val timestamps = LongArray(array.size())
        for (i in 0 until array.size()) {
            sources[i] = array.keyAt(i)
            timestamps[i] = array.valueAt(i) as Long
        }
        val bundle = Bundle()
        bundle.putIntArray("uriSources", sources)
        bundle.putLongArray("uriTimestamps", timestamps)
        storedSettings.uriSources.store(bundle)
        manager.l = false
        manager.m = 1
        val logger = scion.f
        zzic.i(logger)
        logger.p.b(registration.f, "Successfully registered trigger URI")
        manager.j0()
    }

    /**
     * Runs the suspend loader from slotB on the request, then launches the dispatch block on the
     * work scope from zz0.a(), passing the session and request held by the coordinator in slotA.
     */
    suspend fun deliverAd(request: ck1) {
        val coordinator = slotA as AdLoadCoordinator
        @Suppress("UNCHECKED_CAST")
        val loader = slotB as suspend (ck1) -> Any?
        val ad = loader(request) as LoadedAd
        val scope = (zz0.a() as vf0).u.get() as WorkScope
        ScopeLaunchers.launch(
            scope,
            null,
            null,
            AdDispatchBlock(coordinator.session as AdSession, ad, coordinator.request as AdRequestInfo, null, 4),
            3
        )
    }

    /**
     * TIME_UNSET equals Long.MIN_VALUE + 1.
     */
    private companion object {
        // Marks a timestamp that is not known
        const val TIME_UNSET = -9223372036854775807L
    }
}
