/*
 * Wraps one Context to serve several unrelated jobs: text files under the app's files directory, a
 * transport dependency graph, codec adapter choice, the advertising ID, a background loader,
 * screen metrics and asset text. Most methods that touch storage, assets or system services read
 * the context field. Several use context!! and throw NullPointerException when it is null, while
 * createDependencyGraph throws IllegalStateException instead. The file methods build on each
 * other: removeFirstLines reads through readFile, deletes the file and rewrites the kept text with
 * appendToFile, and all three resolve names through getFile.
 */
package app.dispatch

import android.app.Application
import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import android.util.Log
import android.view.WindowManager

import app.callbacks2.LambdaAdapter
import app.compat.ColorResolver
import app.concurrent.NamedThreadFactory
import app.core.AppServices
import app.creation.BackendFactory
import app.creation.ContextFactory
import app.emoji.MetadataLoader
import app.emojiload.LoaderCallback
import app.errors.ErrorHandler
import app.functional.Callback
import app.inject.Providers
import app.logging.LogPriority
import app.mediacommon.MimeTypeUtil
import app.mediautil.DebugLog
import app.mediautil.RangeSearch
import app.purchases.LogSettings
import app.purchases.RemainingLinesCollector
import app.scheduling.SchedulerFactory
import app.store.StoreFactory
import app.task.ScheduleProvider
import app.text.CharsetHolder
import app.transport.ClockFactory
import app.transport.CombinedFactory
import app.transport.ExecutorFactory
import app.transport.TransportComponent
import app.upload.InitializerFactory
import app.upload.UploaderFactory
import app.util.CalendarHelper

import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.internal.measurement.u0_2
import com.google.android.gms.internal.playcore_hsdp.zzg
import com.google.android.play.core.hsdp.service.HsdpDeepLinkServiceFactory

import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class FileHelper : AdapterFactory, zzg, MetadataLoader {
    @JvmField
    var context: Context? = null

    /**
     * Selectors 11 and 12 store the application context, which outlives any Activity. Selector 8
     * and every other value store the Context as passed.
     */
    constructor(context1: Context, int: Int) {
        when (int) {
            8 -> {
                context = context1
            }

            11 -> {
                context = context1.applicationContext
            }

            12 -> {
                context = context1.applicationContext
            }

            else -> {
                context = context1
            }
        }
    }

    constructor(application: Application) {
        context = application.applicationContext
    }

    /**
     * Leaves context null, so methods that read it either throw or pass null along.
     */
    constructor()

    /**
     * The Short only tells this overload apart from the Int one. Its value is ignored, and the
     * context may be null.
     */
    constructor(context1: Context?, short: Short) {
        context = context1
    }

    /**
     * A missing file is logged at debug level and treated as empty: the callback is never invoked.
     * Other IOExceptions from opening or reading are not caught here and propagate to the caller.
     */
    fun readFile(filename: String, chainState: Callback) {
        val lambdaAdapter = LambdaAdapter(3, chainState)
        try {
            // The use blocks close the reader, the stream reader and the file stream, in that
            // order, even when the callback throws.
            FileInputStream(getFile(filename)).use { fis ->
                InputStreamReader(fis).use { isr ->
                    BufferedReader(isr).use { reader ->
                        lambdaAdapter.invoke(reader)
                    }
                }
            }
            return
        } catch (e: FileNotFoundException) {
            val logOp = LogPriority.DEBUG
            val threshold = LogSettings.logLevel
            // Logs only when the configured level compares at or below DEBUG.
            if (threshold.compareTo(logOp) <= 0) {
                val tag = u0_2.p(logOp, StringBuilder("[Purchases] - "))
                val displayLevel = "FileHelper: file not found when trying to read: $filename. Treating as empty."
                Log.d(tag, displayLevel)
            }
            return
        }
    }

    /**
     * Creates any missing parent directories and opens the file in append mode. Existing content
     * is kept and the encoded bytes go at the end; an empty string still creates the file.
     */
    fun appendToFile(filename: String, content: String) {
        val file = getFile(filename)
        file.parentFile?.mkdirs()
        FileOutputStream(file, true).use { fos ->
            val bytes = content.toByteArray(CharsetHolder.charset)
            fos.write(bytes)
        }
    }

    fun removeFirstLines(filename: String, numberOfLines: Int, onError: ErrorHandler) {
        try {
            val bufferContent = StringBuilder()
            // RemainingLinesCollector receives the reader and writes the text to keep into
            // bufferContent. If the file is missing, readFile leaves the buffer empty.
            readFile(filename, RemainingLinesCollector(numberOfLines, bufferContent, 0))
            val appender = getFile(filename)
            // The file is deleted before the rewrite because appending to the old file would keep
            // the removed lines. For a missing file, delete fails quietly and the rewrite creates
            // an empty file.
            appender.delete()
            appendToFile(filename, bufferContent.toString())
        } catch (ex: FileNotFoundException) {
            // readFile handles its own not-found case, so this catch sees one only from the
            // rewrite. It is reported and logged but not rethrown.
            onError(ex)
            Log.e(
                "[Purchases] - ERROR",
                "FileHelper: file not found when trying to remove first lines from file: $filename. Ignoring.",
                ex
            )
        } catch (thr: Throwable) {
            onError(thr)
            Log.e(
                "[Purchases] - ERROR",
                "FileHelper: error removing first lines from file: $filename. Ignoring.",
                thr
            )
            // Any other failure is reported to onError, logged and then rethrown, unlike the
            // not-found case above.
            throw thr
        }
    }

    /**
     * Names resolve inside the app's private files directory. A name with path separators points
     * into subdirectories, which appendToFile creates on write.
     */
    fun getFile(filename: String): File {
        val contextDir = context!!.filesDir
        val file = File(contextDir, filename)
        return file
    }

    /**
     * Providers are wired in dependency order, because each factory takes ones built before it.
     * The order is context factory, registry, schema and store, then scheduler, uploader and
     * initializer, combined into the runtime provider. The one store provider is passed to several
     * factories, so they all share it.
     */
    fun createDependencyGraph(): TransportComponent {
        val ctx = context
        if (ctx == null) {
            throw IllegalStateException(Context::class.java.canonicalName + " must be set")
        }
        val module = TransportComponent()
        module.executorProvider = Providers.cached(ExecutorFactory.instance)
        val dm = ContextFactory(ctx, 1)
        module.contextFactory = dm
        val dm1 = ContextFactory(dm, 0)
        module.registryProvider = Providers.cached(BackendFactory(dm, dm1, 0))
        val dm2 = module.contextFactory
        module.schemaFactory = StoreFactory(dm2, 1)
        val storeSource = Providers.cached(StoreFactory(dm2, 0))
        val schema = module.schemaFactory
        val store = Providers.cached(BackendFactory(schema, storeSource, 1))
        module.storeProvider = store
        val clock = ClockFactory(1)
        val dm3 = module.contextFactory
        val combined = CombinedFactory(dm3, store, clock, 1)
        val executor = module.executorProvider
        val registry = module.registryProvider
        val factory = SchedulerFactory(executor, registry, combined, store, store)
        val factory1 = UploaderFactory(
            dm3,
            registry,
            store,
            combined,
            executor,
            store,
            store
        )
        module.runtimeProvider = Providers.cached(
            CombinedFactory(
                factory,
                factory1,
                InitializerFactory(executor, store, combined, store),
                0
            )
        )
        return module
    }

    @Throws(IOException::class)
    override fun createAdapter(configurationInfo: Callback1): CalendarViewModel {
        val sdkVersion = RangeSearch.sdkInt
        val ctx = context
        // From API 31 always asynchronous; on API 28-30 only on Amazon TV devices.
        val useAsync = sdkVersion >= 23 && (sdkVersion >= 31 || (ctx != null && sdkVersion >= 28 && ctx.packageManager.hasSystemFeature("com.amazon.hardware.tv_screen")))
        if (useAsync) {
            // The track type comes from the format's sample MIME type; it is logged and passed to
            // the asynchronous factory.
            val trackType = MimeTypeUtil.trackTypeOf(configurationInfo.format.sampleMimeType)
            DebugLog.info("DMCodecAdapterFactory", "Creating an asynchronous MediaCodec adapter for track type " + RangeSearch.trackTypeName(trackType))
            val asyncFactory = com.google.android.gms.internal.auth.g_2(trackType)
            return asyncFactory.a(configurationInfo)
        }
        return AppServices().openCodec(configurationInfo)
    }

    fun fetchAdvertisingInfo(): ScheduleProvider {
        // Any failure, including a null context caught as a Throwable, yields a null ID with the
        // limit flag set to true.
        try {
            val info = AdvertisingIdClient.getAdvertisingIdInfo(context!!)
            val advertisingId = info.id
            val isLimitingAds = info.isLimitAdTrackingEnabled
            return ScheduleProvider(advertisingId, isLimitingAds)
        } catch (fail: Throwable) {
            return ScheduleProvider(null, true)
        }
    }

    override fun initialize(client: LoaderCallback) {
        val factory = NamedThreadFactory("EmojiCompatInitializer", 2)
        // No core threads, at most one worker that ends after 15 idle seconds, and an unbounded
        // queue. Loads therefore run one at a time and leave no thread alive once idle.
        val pool = ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, LinkedBlockingDeque<Runnable>(), factory)
        pool.allowCoreThreadTimeOut(true)
        val runnable = com.tiktok.appevents.e_2(27, this, client, pool)
        pool.execute(runnable)
    }

    fun getScreenMetrics(): com.moloco.sdk.common_adapter_internal.a_2 {
        val ctx = context
        val wm = ColorResolver.systemService(ctx, WindowManager::class.java)
        // Without a WindowManager the method returns all-zero metrics.
        if (wm == null) {
            return com.moloco.sdk.common_adapter_internal.a_2(0, 0, 0.0f, 0.0f, 0, 0.0f)
        }
        val display = Build.VERSION.SDK_INT
        // From API 30 the size comes from the current window bounds and the density from
        // resources. Earlier versions fill in the full real display metrics instead.
        val metrics = if (display >= 30) {
            DisplayMetrics().apply {
                density = ctx!!.resources.displayMetrics.density
                densityDpi = ctx.resources.displayMetrics.densityDpi
                val bounds = wm.currentWindowMetrics.bounds
                widthPixels = bounds.width()
                heightPixels = bounds.height()
            }
        } else {
            DisplayMetrics().also { dms ->
                wm.defaultDisplay.getRealMetrics(dms)
            }
        }
        val widthPx = metrics.widthPixels
        val heightPx = metrics.heightPixels
        val density = metrics.density
        // dp is px divided by density. Example: 1080 px at density 2.75 gives about 392.7 dp.
        val widthDp = widthPx.toFloat() / density
        val heightDp = heightPx.toFloat() / density
        val dpi = metrics.densityDpi
        return com.moloco.sdk.common_adapter_internal.a_2(widthPx, heightPx, widthDp, heightDp, dpi, density)
    }

    @Throws(IOException::class)
    fun readAssetText(assetPath: String): String {
        val stream = context!!.assets.open(assetPath)
        // Decodes with CharsetHolder.charset through an 8192-character buffer. The use blocks
        // close the reader and the asset stream even when reading throws.
        return InputStreamReader(stream, CharsetHolder.charset).use { reader ->
            BufferedReader(reader, 8192).use { buffered ->
                CalendarHelper.readText(buffered)
            }
        }
    }

    override fun zza(): Any? {
        // Passes the context as stored, which is null after the no-argument constructor.
        return HsdpDeepLinkServiceFactory.`_lambda$createInternal$1`(context)
    }
}
