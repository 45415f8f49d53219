/*
 * Finds earlier process exits whose reason is an ANR, turns each into a crash event with parsed
 * thread stacks and device metadata, saves it and hands it to a dispatcher. `reportAnrs` drives
 * the flow: it reads a timestamp watermark from SharedPreferences, keeps recent unseen ANR exits
 * oldest first, reads and parses each exit's trace text with `AnrTraceParser`, and calls
 * `buildAnrEvent`, which uses `buildStacktrace` for every thread it includes. The watermark is the
 * only state kept across calls, and it is written back once, after the loop, so a later call
 * starts past the exits already walked.
 */
package com.moloco.sdk.internal.error.crash.anr

import android.app.ActivityManager
import android.app.ApplicationExitInfo
import android.content.Context
import android.os.Build
import com.google.android.gms.internal.auth.g_2
import com.moloco.sdk.acm.AcmEvent
import com.moloco.sdk.internal.error.crash.CrashConfig2
import com.moloco.sdk.internal.error.crash.CrashMetricsReporter
import com.moloco.sdk.internal.error.crash.InAppFilter
import com.moloco.sdk.internal.error.crash.data.CrashReportStore
import com.moloco.sdk.internal.error.crash.model.AppContext
import com.moloco.sdk.internal.error.crash.model.CrashEvent
import com.moloco.sdk.internal.error.crash.model.CrashMetadata
import com.moloco.sdk.internal.error.crash.model.DebugMeta
import com.moloco.sdk.internal.error.crash.model.Mechanism
import com.moloco.sdk.internal.error.crash.model.ProguardImage
import com.moloco.sdk.internal.error.crash.model.RuntimeInfo
import com.moloco.sdk.internal.error.crash.model.SdkInfo
import com.moloco.sdk.internal.error.crash.model.SentryContexts
import com.moloco.sdk.internal.error.crash.model.SentryDevice
import com.moloco.sdk.internal.error.crash.model.SentryException
import com.moloco.sdk.internal.error.crash.model.SentryExceptionChain
import com.moloco.sdk.internal.error.crash.model.SentryOs
import com.moloco.sdk.internal.error.crash.model.SentryThread
import com.moloco.sdk.internal.error.crash.model.Stacktrace
import com.moloco.sdk.internal.error.crash.model.ThreadList
import com.moloco.sdk.internal.error.crash.model.TraceContext
import com.moloco.sdk.internal.error.crash.model.StackFrame as CrashStackFrame
import calendar.color.ActionDispatcher
import app.dispatch.FileHelper
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

/**
 * Detects ANRs of earlier sessions from the process exit history and stores them as crash events.
 *
 * A SharedPreferences watermark keeps already handled exits from being reported again.
 */
internal class AnrReporter(
  private val exitInfoProvider: g_2,
  private val fileHelper: FileHelper,
  private val traceParser: AnrTraceParser,
  private val repository: CrashReportStore,
  private val metrics: CrashMetricsReporter,
  private val tunables: () -> CrashConfig2,
  private val clock: () -> Long = System::currentTimeMillis,
) {

  /**
   * Holds the age cutoff; 90 × 24 × 3,600 × 1,000 gives 7,776,000,000 ms.
   */
  private companion object {
    // 90 days
    const val MAX_ANR_AGE_MS = 7_776_000_000L
  }

  /**
   * Returns how many events were both saved and dispatched, which is zero when nothing qualifies
   * and never more than the `maxDeliveries` read during the loop.
   */
  fun reportAnrs(metadata: CrashMetadata, sessionId: String, dispatcher: ActionDispatcher): Int {
    val appId = metadata.appIdentifier
    val appVersion = metadata.appVersion
    // The clock is read once, so the age filter and every save in this call use the same time.
    val now = clock()
    // SharedPreferences watermark for de-duplication
    val prefs = fileHelper.context.getSharedPreferences("moloco_crash_reporting", Context.MODE_PRIVATE)
    // The default of 0 lets every ANR exit inside the age window through on the first run.
    val lastReportedTimestamp = prefs.getLong("anr_watermark_ms", 0L)

    // Exit info (API 30+) is the only supported source. Older devices skip ANR reporting.
    @Suppress("UNCHECKED_CAST")
    val historicalExits: List<ExitInfoRecord> = if ((exitInfoProvider.c as () -> Int)() >= Build.VERSION_CODES.R) {
      // Any exception from the provider is turned into an empty list, so the call then returns 0.
      runCatching { exitInfoProvider.f() }.getOrDefault(emptyList())
    } else {
      emptyList()
    }

    // With a watermark of 1000, ANR exits at 900, 1500 and 1200 become 1200 then 1500; 900 is
    // dropped as already handled.
    val anrExits = historicalExits
      .filter { it.reason == ApplicationExitInfo.REASON_ANR }
      .filter { it.timestamp > lastReportedTimestamp }
      .filter { now - it.timestamp < MAX_ANR_AGE_MS } // Ignore old ANRs (>90 days)
      .sortedBy { it.timestamp } // oldest first so watermark advancement is monotonic

    // Returning here leaves the stored watermark untouched.
    if (anrExits.isEmpty()) return 0

    var delivered = 0
    // Starting from the stored value means the watermark can only move forward from it.
    var newWatermark = lastReportedTimestamp

    for (appExit in anrExits) {
      // A null result covers three cases: no trace stream, no thread named exactly "main", or a
      // main thread with no in-app frame. These exits are skipped, but the watermark still moves
      // past them.
      val crashEvent: CrashEvent? = run {
        // The whole stream is read into memory as UTF-8, and `use` closes it even if reading
        // throws.
        val traceText = appExit.traceInputStream?.use { input ->
          input.readBytes().toString(Charsets.UTF_8)
        } ?: return@run null

        // Only ANRs whose main thread runs at least one in-app frame are reported.
        val threads = traceParser.parse(traceText)
        val mainThread = threads.firstOrNull { it.threadName == "main" } ?: return@run null
        if (mainThread.frames.none { InAppFilter.isInApp(it.className) }) return@run null

        // The exit time in milliseconds is formatted as UTC, so 0 becomes
        // "1970-01-01T00:00:00.000Z".
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
        format.timeZone = TimeZone.getTimeZone("UTC")
        val crashWindow = format.format(appExit.timestamp)
        buildAnrEvent(
          appExit = appExit,
          mainTrace = mainThread,
          threads = threads,
          metadata = metadata,
          crashWindow = crashWindow,
        )
      }

      // The metric is recorded for every qualifying exit, including those over the delivery cap. A
      // failure to record it is swallowed so the loop goes on.
      if (crashEvent != null) {
        // Record ANR detection metric
        runCatching { metrics.recorder.record(AcmEvent("moloco_anr_detected")) }

        // `tunables()` is called again on each pass. Exits over the cap are not saved, yet the
        // watermark still passes them, so a later call does not report them.
        if (delivered < tunables().maxDeliveries) {
          // Save the event to the repository and hand its id to the dispatcher
          val reportId = repository.save(crashEvent, appVersion, sessionId, now) ?: break
          dispatcher.invoke(reportId, crashEvent.eventId)
          delivered++
        }
      }
      // The watermark is not advanced past an exit whose save failed
      newWatermark = appExit.timestamp
    }

    // The stored value is read again and only a larger watermark is written. `apply` writes it in
    // the background.
    if (newWatermark > prefs.getLong("anr_watermark_ms", 0L)) {
      prefs.edit().putLong("anr_watermark_ms", newWatermark).apply()
    }

    return delivered
  }

  /**
   * Maps parsed frames to event frames, marking each as in-app or not with the same filter used to
   * choose which ANRs to report.
   */
  private fun buildStacktrace(thread: ThreadSnapshot): Stacktrace {
    val frames = thread.frames.map { frame ->
      CrashStackFrame(
        function = frame.methodName,
        module = frame.className,
        filename = frame.fileName,
        lineno = frame.lineNumber,
        inApp = InAppFilter.isInApp(frame.className),
      )
    }
    // Outermost call first; only the innermost frames are kept.
    return Stacktrace(frames.asReversed().takeLast(tunables().maxFrames))
  }

  /**
   * Builds one event per ANR. The main thread supplies the single exception, and the thread list
   * is capped with the main thread placed first.
   */
  private fun buildAnrEvent(
    appExit: ExitInfoRecord,
    mainTrace: ThreadSnapshot,
    threads: List<ThreadSnapshot>,
    metadata: CrashMetadata,
    crashWindow: String,
  ): CrashEvent {
    // A random UUID without its dashes gives 32 hex characters.
    val eventId = UUID.randomUUID().toString().replace("-", "")
    // Converts milliseconds to whole seconds by integer division, so 12,345 becomes 12.
    val timestamp = appExit.timestamp / 1000

    // SDK info
    val sdk = SdkInfo(version = "4.12.0")

    // Release version
    val release = "4.12.0"

    // The exception is marked as not handled, and its mechanism names exit info as the source.
    val exception = SentryExceptionChain(
      values = listOf(
        SentryException(
          type = "ApplicationNotResponding",
          value = appExit.description ?: "Application Not Responding",
          threadId = mainTrace.threadId,
          mechanism = Mechanism(type = "AppExitInfo", handled = false),
          stacktrace = buildStacktrace(mainTrace),
        ),
      ),
    )

    // Threads — main first, capped by the tunables
    val prioritizedThreads = (listOf(mainTrace) + threads.filter { it !== mainTrace })
      .take(tunables().maxThreads)

    // Threads are compared by reference, so only the main thread's entry has `crashed` set.
    val sentryThreads = prioritizedThreads.map { t ->
      SentryThread(
        id = t.threadId,
        crashed = t === mainTrace,
        name = t.threadName,
        stacktrace = buildStacktrace(t),
      )
    }

    // DebugMeta with proguard mapping UUID
    val debugMeta = metadata.proguardUuid.takeUnless { it.isNullOrBlank() }?.let {
      // A null or blank mapping id leaves `debugMeta` null.
      DebugMeta(images = listOf(ProguardImage(uuid = it)))
    }

    // Contexts - SentryContexts
    val contexts = SentryContexts(
      app = AppContext(
        appId = metadata.appIdentifier,
        appName = metadata.appName,
        appVersion = metadata.appVersion,
        appBuild = metadata.appVersionCode,
        buildType = metadata.buildType,
      ),
      device = SentryDevice(
        model = metadata.deviceModel,
        family = metadata.deviceManufacturer,
        arch = metadata.deviceArch,
        locale = metadata.deviceLocale,
        screenHeightPixels = metadata.screenHeightPixels,
        screenWidthPixels = metadata.screenWidthPixels,
        simulator = metadata.isSimulator,
      ),
      os = SentryOs(
        version = Build.VERSION.RELEASE,
        build = metadata.osBuild,
        apiLevel = metadata.apiLevel,
      ),
      runtime = RuntimeInfo(version = metadata.runtimeVersion),
      trace = TraceContext(
        traceId = UUID.randomUUID().toString().replace("-", ""),
        spanId = UUID.randomUUID().toString().replace("-", "").take(16),
      ),
    )

    // Tags
    val tags = mapOf(
      "platform" to "android",
      "OS" to "Android ${Build.VERSION.RELEASE}",
      "App" to metadata.appName,
      "AppVersion" to metadata.appVersion,
      "BundleID" to metadata.appIdentifier,
      "appVersionMismatch" to "false",
    )

    // Extra
    val extra = buildMap<String, String?> {
      // These two keys are left out when the value is null. The entries after them are always
      // added.
      metadata.idfa?.let { put("idfa", it) }
      metadata.idfv?.let { put("idfv", it) }
      put("regionFormat", metadata.regionFormat)
      put("lowPowerModeEnabled", metadata.lowPowerModeEnabled)
      put("pid", metadata.pid)
      // Begin and end get the same instant because the exit record gives only one timestamp.
      put("crashWindowBegin", crashWindow)
      put("crashWindowEnd", crashWindow)
      put(
        "anrForeground",
        (appExit.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND).toString(),
      )
    }

    return CrashEvent(
      eventId = eventId,
      timestamp = timestamp,
      release = release,
      sdk = sdk,
      exception = exception,
      threads = ThreadList(sentryThreads),
      debugMeta = debugMeta,
      contexts = contexts,
      tags = tags,
      extra = extra,
    )
  }
}
