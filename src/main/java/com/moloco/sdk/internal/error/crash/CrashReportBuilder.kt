/*
 * Converts a crashing throwable, its thread and collected device metadata into one Sentry-style
 * CrashEvent. The cause-chain length and each stack trace's frame count are capped by limits read
 * from the tunables supplier on each use, so a change there applies to the next report. Exceptions
 * are emitted root cause first, with only the thrown exception marked as the unhandled top level.
 * Event, trace and span ids come from fresh random UUIDs.
 */
package com.moloco.sdk.internal.error.crash

import android.os.Build
import com.moloco.sdk.internal.error.crash.model.*
import java.util.Collections
import java.util.IdentityHashMap
import java.util.Locale
import java.util.UUID

/**
 * Builds a [CrashEvent] from device metadata and the crashing throwable.
 */
@OpenForTest
class CrashReportBuilder(
    private val tunables: () -> CrashConfig,
) {

    fun buildReport(t: Throwable, thread: Thread, metadata: CrashMetadata, timestampMs: Long): CrashEvent {
        val appVersion = metadata.appVersionName
        val appId = metadata.appIdentifier
        val appName = metadata.appName
        val startTime = System.nanoTime()

        val chain = mutableListOf<Throwable>()
        val seen = Collections.newSetFromMap(IdentityHashMap<Throwable, Boolean>())
        var c: Throwable? = t
        val maxExceptions = tunables().maxExceptions
        // Walks causes from the thrown exception; the identity set stops on a cycle (A caused by B
        // caused by A yields [A, B]), and maxExceptions caps the length, so a cap of 0 yields no
        // exceptions.
        while (c != null && chain.size < maxExceptions && seen.add(c)) {
            chain += c
            c = c.cause
        }
        // The reversed view puts the root cause first and the thrown exception last, which is why
        // only lastIndex gets the mechanism.
        val ordered = chain.asReversed()
        val lastIndex = ordered.lastIndex

        val exceptionInfos = ordered.mapIndexed { i, e ->
            val isTopLevel = i == lastIndex
            // Anonymous classes have an empty simpleName, so the fully qualified name is used
            // instead; module is the package, or null for a class in the default package.
            val type = e.javaClass.simpleName.ifEmpty { e.javaClass.name }
            val module = e.javaClass.name.substringBeforeLast('.', missingDelimiterValue = "").ifEmpty { null }
            ExceptionInfo(
                type = type,
                module = module,
                value = e.message,
                threadId = thread.id,
                mechanism = if (isTopLevel) Mechanism("UncaughtExceptionHandler", handled = false) else null,
                stacktrace = Stacktrace(frames = e.stackTrace.toFrames())
            )
        }

        val endTime = System.nanoTime()
        // Nanoseconds to fractional milliseconds, e.g. 2,500,000 ns gives 2.5 ms, later formatted
        // as "2.50 milliseconds"; it times only the chain walk and frame conversion.
        val processingTimeMs = (endTime - startTime) / 1e6

        val sdkInfo = SdkInfo(version = "4.12.0")
        val eventId = UUID.randomUUID().toString().replace("-", "")
        // Integer division truncates to whole seconds, e.g. 1,700,000,999 ms becomes 1,700,000 s.
        val timestampS = timestampMs / 1000

        val exceptionPayload = SentryStackFrames(exceptionInfos)
        val crashThreads = listOf(
            CrashThread(
                id = thread.id,
                crashed = true,
                name = thread.name,
                stacktrace = Stacktrace(t.stackTrace.toFrames())
            )
        )
        val threadsPayload = ThreadList(crashThreads)
        // A null or blank ProGuard UUID omits the debug meta entirely.
        val debugMeta = metadata.proguardUuid?.takeIf { it.isNotBlank() }?.let {
            DebugMeta(listOf(ProguardImage(uuid = it)))
        }
        // The trace id keeps all 32 hex characters of a dashless UUID, while the span id keeps
        // only the last 16 of a separate one.
        val contexts = CrashReport(
            app = AppContext(
                appIdentifier = appId,
                appName = appName,
                appVersion = appVersion,
                appBuild = metadata.appVersionCode,
                buildType = metadata.buildType
            ),
            device = SentryDevice(
                model = metadata.deviceModel,
                family = metadata.deviceManufacturer,
                arch = metadata.deviceArch,
                locale = metadata.deviceLocale,
                screenHeightPixels = metadata.screenHeightPixels,
                screenWidthPixels = metadata.screenWidthPixels,
                simulator = metadata.isSimulator
            ),
            os = SentryOs(
                version = Build.VERSION.RELEASE,
                build = metadata.osBuild,
                apiLevel = metadata.apiLevel
            ),
            runtime = RuntimeInfo(version = metadata.runtimeVersion),
            trace = TraceContext(
                traceId = UUID.randomUUID().toString().replace("-", ""),
                spanId = UUID.randomUUID().toString().replace("-", "").takeLast(16)
            )
        )

        val tags = mapOf(
            "platform" to "android",
            "OS" to "Android ${Build.VERSION.RELEASE}",
            "App" to appName,
            "AppVersion" to appVersion,
            "BundleID" to appId,
            "appVersionMismatch" to "false",
        )

        // idfa and idfv are added only when non-null; the other four entries are always added.
        val extra = buildMap {
            metadata.idfa?.let { put("idfa", it) }
            metadata.idfv?.let { put("idfv", it) }
            put("regionFormat", metadata.regionFormat)
            put("lowPowerModeEnabled", metadata.lowPowerModeEnabled)
            put("pid", metadata.pid)
            put("processingTime", String.format(Locale.US, "%.2f milliseconds", processingTimeMs))
        }

        return CrashEvent(
            eventId = eventId,
            timestamp = timestampS,
            release = "4.12.0",
            sdk = sdkInfo,
            exception = exceptionPayload,
            threads = threadsPayload,
            debugMeta = debugMeta,
            contexts = contexts,
            tags = tags,
            extra = extra
        )
    }

    /** Converts at most `maxFrames` of the topmost frames, listed outermost first. */
    private fun Array<StackTraceElement>.toFrames(): List<StackFrame> {
        // With 5 elements and maxFrames 3, the three topmost elements are kept and emitted as 2,
        // 1, 0, ending with the frame where the exception was thrown.
        val maxFrames = tunables().maxFrames
        val limit = minOf(size, maxFrames)
        val frames = ArrayList<StackFrame>(limit)

        for (i in limit - 1 downTo 0) {
            val el = this[i]
            // Negative line numbers become null, and isNative is null rather than false for
            // non-native frames.
            frames.add(
                StackFrame(
                    function = el.methodName,
                    module = el.className,
                    filename = el.fileName,
                    lineno = el.lineNumber.takeIf { it >= 0 },
                    isNative = el.isNativeMethod.takeIf { it },
                    inApp = el.className.isInApp()
                )
            )
        }
        return frames
    }
}
