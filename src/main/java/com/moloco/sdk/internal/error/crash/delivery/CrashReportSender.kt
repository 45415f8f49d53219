package com.moloco.sdk.internal.error.crash.delivery

import androidx.room.CoroutinesRoom
import app.cache.sync.ChunkedMediaHelper
import app.callbacks.SuspendTask
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.error.crash.CrashConfig2
import com.moloco.sdk.internal.error.crash.data.CrashReportStore
import com.moloco.sdk.internal.error.crash.data.local.CrashReportDeleteTask
import com.moloco.sdk.internal.error.crash.data.local.CrashReportRangeDeleteTask
import com.moloco.sdk.internal.error.crash.data.local.InlineInstallLauncher
import com.moloco.sdk.internal.error.crash.data.network.Delivered
import com.moloco.sdk.internal.error.crash.data.network.Rejected
import com.moloco.sdk.internal.error.crash.data.network.RetryAfter
import com.moloco.sdk.internal.error.crash.data.network.ServerError
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject

/**
 * Sends pending crash reports from the local database to the crash ingestion API.
 *
 * @param repository Crash log repository.
 * @param client Client used to deliver the crash envelope.
 * @param appVersionProvider Returns the running app's version string.
 * @param isOnlineProvider Returns `true` if the device has a network connection.
 * @param tunables Returns the current [CrashConfig2] at each call site.
 * @param resultListener Notified after every send attempt as `(result, callerTag)`.
 */
class CrashReportSender(
    private val repository: CrashReportStore,
    private val client: ChunkedMediaHelper,
    private val appVersionProvider: () -> String,
    private val isOnlineProvider: () -> Boolean,
    private val tunables: () -> CrashConfig2,
    private val resultListener: (LifecycleObserverHandler, String) -> Unit,
) {
    private val clock: () -> Long = { System.currentTimeMillis() }

    /**
     * Tries to deliver the crash record with [id] and returns the outcome.
     * Records with a blank URL, too many attempts or an expired timestamp are deleted without sending.
     */
    suspend fun sendNextReport(id: Long): LifecycleObserverHandler {
        // One timestamp drives the expiry and due checks, the sent_at header and the retry base,
        // so they all agree within a single attempt.
        val now = clock()
        val event = repository.localDataSource.findEventRecord(id) ?: return BaseFragment("missing")

        val config = tunables()
        val skipReason =
            when {
                event.reportingUrl.isBlank() -> "bad_url"
                event.attempts >= config.maxAttempts -> "max_attempts"
                // Age is measured from updatedAtMillis, while createdAtMillis is used below as the
                // due time.
                event.updatedAtMillis < now - config.maxAgeMillis -> "expired"
                else -> null
            }

        if (skipReason != null) {
            // Skipped records go through the same repository removal as delivered ones and return
            // a reason-tagged result instead of being retried.
            repository.deleteReportsBefore(event.rowId)
            return BaseFragment(skipReason)
        }

        if (event.createdAtMillis > now) {
            // Not due yet
            return RateLimited(event.createdAtMillis)
        }

        // A throwing probe counts as online, so a broken probe never blocks delivery.
        val isOnline =
            runCatching { isOnlineProvider() }
                .getOrDefault(true) // assume online on probe failure
        if (!isOnline) {
            MolocoLogger.info(TAG, "Offline — deferring crash report delivery (no attempt consumed)")
            // A null not-before time lets sendAllPending move on to the next report instead of
            // stopping.
            return RateLimited(null)
        }

        val eventId = event.eventId
        // Built per call because SimpleDateFormat is not thread-safe. For example, now = 0 gives
        // "1970-01-01T00:00:00.000Z".
        val dtfFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
        val sentAt = dtfFormat.format(now)

        val currentAppVersion = appVersionProvider()
        val reportPayload =
            if (currentAppVersion.isNotEmpty() && currentAppVersion != event.crashAppVersion) {
                try {
                    // A malformed report or a non-object root throws here, and the catch falls
                    // back to the original JSON.
                    val root = run { Json.parseToJsonElement(event.reportJson).jsonObject.toMutableMap() }
                    val tags = (root["tags"]?.jsonObject ?: JsonObject(emptyMap())).toMutableMap()
                    tags["appVersionMismatch"] = JsonPrimitive("true")
                    root["tags"] = JsonObject(tags)
                    val extra = (root["extra"]?.jsonObject ?: JsonObject(emptyMap())).toMutableMap()
                    extra["crashFromOlderAppVersion"] = JsonPrimitive(event.crashAppVersion)
                    root["extra"] = JsonObject(extra)
                    JsonObject(root).toString()
                } catch (e: Exception) {
                    MolocoLogger.error(TAG, "appVersionMismatch patch failed, sending unpatched report", e)
                    event.reportJson
                }
            } else {
                event.reportJson
            }

        // The item length must count UTF-8 bytes, not chars. For example, "é" is 1 char but 2
        // bytes.
        val reportBytes = reportPayload.toByteArray(Charsets.UTF_8)

        val envelopeHeader =
            JsonObject(
                mapOf(
                    "event_id" to JsonPrimitive(eventId),
                    "sent_at" to JsonPrimitive(sentAt),
                ),
            )
        val itemHeader =
            JsonObject(
                mapOf(
                    "type" to JsonPrimitive("event"),
                    "length" to JsonPrimitive(reportBytes.size),
                ),
            )
        // Each header line ends with a newline and the payload follows with no trailing newline:
        // envelopeHeader\nitemHeader\npayload.
        val envelopeBytes =
            buildString {
                append(envelopeHeader.toString())
                append("\n")
                append(itemHeader.toString())
                append("\n")
            }.toByteArray(Charsets.UTF_8)
        val envelope = envelopeBytes + reportBytes

        val result = withContext(Dispatchers.IO) {
            SuspendTask(reportingUrl = event.reportingUrl, payload = envelope, client = client)
        }

        when (result) {
            is Delivered -> {
                repository.deleteReportsBefore(event.rowId)
                return Success
            }

            is RetryAfter -> {
                // Without a server hint the wait defaults to 60 s. For example, now = 1_000_000
                // gives notBeforeMs = 1_060_000.
                val notBeforeMs = now + (result.retryAfterMillis ?: 60_000L)
                val dao = repository.localDataSource.dao as InlineInstallLauncher
                // The second argument runs the task inside a Room transaction.
                CoroutinesRoom.execute(dao.db, true, CrashReportRangeDeleteTask(dao, notBeforeMs, event.rowId))
                return RateLimited(notBeforeMs)
            }

            is ServerError -> {
                // A server error is transient, so the report is not removed: it gets the same
                // write as a rejected one, which keeps it for a later pass.
                val dao = repository.localDataSource.dao as InlineInstallLauncher
                CoroutinesRoom.execute(dao.db, true, CrashReportDeleteTask(dao, event.rowId, 0))
                return BaseFragment("api_error")
            }

            is Rejected -> {
                val dao = repository.localDataSource.dao as InlineInstallLauncher
                CoroutinesRoom.execute(dao.db, true, CrashReportDeleteTask(dao, event.rowId, 0))
                // This returns a null not-before time, so a batch send keeps going after a
                // rejection.
                return RateLimited(null)
            }
        }
    }

    suspend fun sendReportAndNotify(id: Long, tag: String): LifecycleObserverHandler {
        // The listener also hears skip and "missing" results. If sendNextReport throws, the
        // listener is not called.
        val result = sendNextReport(id)
        resultListener(result, tag)
        return result
    }

    /**
     * Sends the pending reports returned by the repository in order, notifying the result
     * listener after each attempt. Stops at the first [RateLimited] result that carries a
     * not-before time; the remaining reports are left for later.
     */
    suspend fun sendAllPending(tag: String): List<LifecycleObserverHandler> {
        val now = clock()
        val eligibleReports = repository.deleteExpiredReports(now)

        val results = mutableListOf<LifecycleObserverHandler>()
        var blockedUntilMs: Long? = null

        for ((index, event) in eligibleReports.withIndex()) {
            val result = sendReportAndNotify(id = event.rowId, tag = tag)
            results.add(result)
            // Only a non-null notBeforeMs stops the loop. Offline and rejected results continue to
            // the next report.
            if (result is RateLimited && result.notBeforeMs != null) {
                // A not-before time means the following reports have to wait; stop here.
                blockedUntilMs = result.notBeforeMs
                break
            } else if (index < eligibleReports.lastIndex) {
                // Small pause between reports to avoid back-to-back requests
                delay(DELAY_BETWEEN_SENDS_MS)
            }
        }

        // Stopping early is only logged. The results collected so far are returned either way.
        val unsent = blockedUntilMs != null
        if (unsent) {
            MolocoLogger.info(TAG, "sendAllPending stopped early — rate limited (notBeforeMs=$blockedUntilMs)")
        }
        return results
    }

    private companion object {
        const val TAG = "SendPendingCrashReports"

        /** Pause between sequential sends in [sendAllPending]. */
        const val DELAY_BETWEEN_SENDS_MS = 100L
    }
}
