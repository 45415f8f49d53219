/*
 * Gathers many small callback implementations in one class, most of them returning fixed values,
 * along with codec adapter creation and static lookups over option enums. The mode field decides
 * how createAdapter builds an adapter. Mode 3 picks an asynchronous factory on SDK 31 and up and
 * otherwise recurses into a mode 4 instance; every other mode creates, configures and starts a
 * MediaCodec directly. initCache registers a listener under a class-level lock, then cleans up a
 * shared loader resource.
 */
package app.font

import android.content.Context
import android.media.MediaCodec
import android.os.IBinder
import android.os.IInterface
import app.util2.ResourceHolder
import app.network.BinarySearch
import app.network.Preconditions2
import app.network.TrackTypes
import com.google.android.gms.internal.base.zaq
import com.google.android.gms.internal.play_billing.zzkh
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import c2.EventLogger
import d6.ClockProvider
import dd.AdapterFactory
import dd.CodecAdapter
import dd.CodecConfig
import f6.SubtitleDecoder
import f6.SubtitleDecoderFactory
import i5.DummyTrackOutput
import i5.Logger2
import i5.MainViewModel
import i5.SeekParameters
import i5.SystemClock
import i5.TrackOutputFactory
import i5.UnknownTimeProvider
import app.cache.sync.AsyncAdapterFactory
import ih.HpoaService
import ih.HpoaServiceProxy
import app.analytics.CodedOption
import app.analytics.IndexOption
import app.analytics.NamedOption
import j.SupportChecker
import app.ads.BinderConverter
import app.ads.BitmapLoader
import k9.ListenerEntry
import k9.ListenerRegistry
import kc.ChannelMapper
import m4.Format
import app.callbacks3.ReleaseListener
import app.callbacks3.StateListener
import r9.Disposable
import app.client.ReminderScheduler
import xn.PassThroughProvider
import yb.SeekHandler
import java.io.IOException
import java.util.ArrayList
import com.bykv.vk.openvk.kgy.kgy.kgy.rz.c_2

class MediaCodecAdapterFactory(val mode: Int) : d6.ClockProvider, SeekHandler,
    AdapterFactory, PassThroughProvider, zaq, SubtitleDecoderFactory,
    UnknownTimeProvider,
    TrackOutputFactory,
    SupportChecker,
    BinderConverter,
    ReleaseListener,
    ChannelMapper,
    SuccessContinuation<Void?, Boolean> {

    override fun getUnknownTime(seekParams: SeekParameters?): Long {
        return -1
    }

    override fun getSupportLevel(format: Format?): Int {
        return 1
    }

    override fun getCurrentTime(): Long {
        return System.currentTimeMillis()
    }
    
    override fun passThrough(time: Long): Long {
        return time;
    }


    /**
     * Every call throws, so no subtitle format may be handed to this factory; supportsFormat
     * answers false to match.
     */
    override fun createSubtitleDecoder(format: Format?): SubtitleDecoder? {
        throw IllegalStateException("This SubtitleParser.Factory doesn't support any formats.")
    }

    override fun releaseResources() {

    }

    override fun supportsFormat(format: Format?): Boolean {
        return false
    }

    /**
     * Input 7 maps to 6; every other input, including negative ones, maps to 3.
     */
    fun getChannelLayoutIndex(i: Int): Int {
        return if (i == 7) 6 else 3
    }

    override fun createDefaultClock(): Logger2 {
        return SystemClock(-9223372036854775807L)
    }

    override fun createTrackOutput(id: Int, type: Int): MainViewModel {
        return DummyTrackOutput()
    }

    /**
     * The argument is unwrapped with !!, so a null argument throws NullPointerException.
     */
    override fun apply(zzkh: zzkh?): Any {
        return zzkh!!.c()
    }

    /**
     * The no-argument form uses mode 0, so createAdapter takes the direct MediaCodec path.
     */
    constructor() : this(0) {
        EventLogger()
    }

    fun initCache(context: Context, session: c_2?, listener: StateListener?) {
        val registry = ListenerRegistry.registry
        // The lookup and the insert both run under the ListenerRegistry class lock, so concurrent
        // callers of this method with the same key share one entry. A null session skips
        // registration but still reaches the cleanup below.
        synchronized(ListenerRegistry::class.java) {
            if (session != null) {
                val map = registry
                // Entries are keyed by session.xh(). The first call for a key creates the entry;
                // later calls reuse it and only add the listener.
                var element = map.get(session.xh()) as ListenerEntry?
                if (element == null) {
                    element = ListenerEntry(session)
                    map.put(session.xh(), element)
                    session.noq()
                    session.xh()
                }
                element.addListener(listener)
                session.noq()
                session.xh()
            }
        }
        val disposable: Disposable? = BitmapLoader.disposable
        // The cast throws ClassCastException if the shared disposable is not a ResourceHolder.
        if (disposable != null) {
            (disposable as ResourceHolder).cleanUp()
        }

    }

    override fun onSeek(time: Long) {

    }

    @Throws(IOException::class)
    override fun createAdapter(config: CodecConfig): CodecAdapter? {
        var codec: MediaCodec? = null
        // Mode 3 chooses between factories; every other mode, including 4 and the default 0,
        // builds a synchronous codec here.
        when (mode) {
            3 -> {
                val sdkInt = BinarySearch.sdkInt
                val createAdapter: CodecAdapter?
                if (sdkInt >= 23 && sdkInt >= 31) {
                    // The track type comes from the format's sample MIME type; it is logged by
                    // name and passed to the asynchronous factory.
                    val trackType = TrackTypes.getTrackType(config.format.sampleMimeType)
                    Preconditions2.log(
                        "DMCodecAdapterFactory",
                        "Creating an asynchronous MediaCodec adapter for track type ${BinarySearch.trackTypeToString(trackType)}"
                    )
                    createAdapter = AsyncAdapterFactory(trackType).createAdapter(config)
                } else {
                    createAdapter = MediaCodecAdapterFactory(4).createAdapter(config)
                }
                return createAdapter
            }

            else -> {
                // Order matters: the codec is created, then configured, then started, and only
                // after that is it handed to the adapter.
                try {
                    codec = createCodec(config)
                    Preconditions2.beginSection("configureCodec")
                    codec.configure(config.mediaFormat, config.surface, config.crypto, 0)
                    Preconditions2.endSection()
                    Preconditions2.beginSection("startCodec");
                    codec.start()
                    Preconditions2.endSection()
                    // The adapter holds the started codec. Below SDK 21 it also captures the
                    // codec's input and output buffer arrays up front.
                    val adapter = ReminderScheduler().apply {
                        jobScheduler = codec;
                        if (BinarySearch.sdkInt < 21) {
                            inputBuffers = codec.getInputBuffers()
                            outputBuffers = codec.getOutputBuffers()
                        }
                    };
                    return adapter
                } catch (e: java.lang.Exception) {
                    codec?.release();
                    throw e;
                }
            }
        }
    }

    /**
     * Ignores the prior result and returns an already completed task holding true.
     */
    override fun then(result: Void?): Task<Boolean> {
        return Tasks.forResult(true)
    }

    override fun onRelease(loadingInfo: Logger2) {
    }

    /**
     * A null binder gives null. If the binder's local interface for the descriptor is an
     * HpoaService, that object is returned directly; otherwise calls go through a proxy built on
     * the binder with the same descriptor string.
     */
    override fun convert(binder: IBinder?): Any? {
        return if (binder == null) {
            null
        } else {
            val queryLocalInterface = binder.queryLocalInterface("com.google.android.play.core.hsdp.protocol.IHpoaService")
            if (queryLocalInterface is HpoaService) {
                queryLocalInterface
            } else HpoaServiceProxy(
                binder, "com.google.android.play.core.hsdp.protocol.IHpoaService"
            )
        }
    }

    companion object {
        /**
         * Shared mutable slot, null until something assigns it.
         */
        @JvmField
        var instance: MediaCodecAdapterFactory? = null

        @JvmStatic
        @Throws(IOException::class)
        fun createCodec(config: CodecConfig): MediaCodec {
            // The codec is created from the name in config's codec info; createByCodecName can
            // throw IOException, which propagates to createAdapter's caller.
            Preconditions2.beginSection("createCodec:" + config.codecInfo.name)
            val mediaCodec = MediaCodec.createByCodecName(config.codecInfo.name)
            Preconditions2.endSection()
            return mediaCodec
        }

        @JvmStatic
        fun findByName(name: String): NamedOption? {
            // Uses an exact, case-sensitive match on the entry name and returns null when nothing
            // matches.
            return NamedOption.entries.firstOrNull { it.name == name }
        }

        // Maps option ordinals to their values.
        @JvmStatic
        fun indexesToValues(listIndexOption: List<Int>): ArrayList<Int> {
            // Results follow the enum's declaration order, not the input order, and repeated or
            // unknown ordinals add nothing. For example, input [2, 0, 2, 9] with fewer than ten
            // options returns the values of ordinals 0 and 2, in that order.
            val list = IndexOption.values().filter { listIndexOption.contains(it.ordinal) }
            val result = ArrayList<Int>(list.size)
            for (option in list) {
                result.add(option.value)
            }
            return result
        }

        // Maps option values to their ordinals.
        @JvmStatic
        fun valuesToIndexes(listIndexOption: List<Int>): ArrayList<Int> {
            // Every option whose value appears in the input contributes its ordinal, so two
            // options that share a value both appear, in declaration order.
            val list = IndexOption.values().filter { listIndexOption.contains(it.value) }
            val result = ArrayList<Int>(list.size)
            for (option in list) {
                result.add(option.ordinal)
            }
            return ArrayList(result)
        }

        @JvmStatic
        fun fromCode(code: Int): CodedOption {
            // The first entry with a matching code wins; an unknown code falls back to DEFAULT
            // instead of failing.
            return CodedOption.entries.firstOrNull { it.code == code } ?: CodedOption.DEFAULT
        }
    }

}
