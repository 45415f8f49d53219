/*
 * Runs one of many small deferred jobs from a single Runnable, choosing the branch by an integer
 * tag and casting the two constructor values to whatever that branch expects. A caller builds an
 * instance with a tag and its payload, then hands it to an executor, handler or thread. When it
 * runs, run picks the branch, and every branch returns without falling through. Short branches act
 * inline in run, while longer ones live in private methods that read the same first and second
 * fields. Several branches reach non-public library members by name through ComposeNodeCalls, and
 * the billing branch shares logWithIntent for level-filtered logging.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.tasks2

import ads_mobile_sdk.g8_2
import android.app.job.JobParameters
import android.app.job.JobService
import android.content.Context
import android.media.AudioTrack
import android.os.Handler
import android.os.Trace
import android.util.Log
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.y0_2
import androidx.work.impl.workers.ConstraintTrackingWorker
import androidx.work.ListenableWorker
import androidx.work.impl.utils.futures.SettableFuture
import androidx.media3.exoplayer.DecoderCounters
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.video.VideoRendererEventListener
import app.calendar.ui.MonthFragment
import app.calendar.ui.MonthEventsFragment
import app.ui.internal.ComposeNodeCalls
import app.cache.sync.Dispatcher
import androidx.media3.exoplayer.ExoPlayer
import androidx.room.TransactionExecutor
import androidx.media3.extractor.SeekMap
import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.TransportRuntime
import pt.y9_2
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import androidx.core.util.Consumer
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher
import androidx.work.ForegroundInfo
import com.google.android.gms.internal.measurement.u0_2
import com.google.common.util.concurrent.ListenableFuture
import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.views.month.CalendarFragment
import com.moloco.sdk.internal.publisher.m0_2
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.common.AppConfig
import com.revenuecat.purchases.common.diagnostics.DiagnosticsEntryName
import com.revenuecat.purchases.common.diagnostics.DiagnosticsTracker
import com.revenuecat.purchases.google.BillingWrapper
import com.revenuecat.purchases.google.billingResponseToPurchasesError
import com.revenuecat.purchases.google.toHumanReadableDescription
import java.io.IOException
import java.text.MessageFormat
import java.util.concurrent.CountDownLatch
import app.purchases.e0_2
import jp.co.cyberagent.android.sdk.sharaku.profitxsdk.common.PFXAdvertisingIdClient
import oc.a0_2
import pt.c1_2
import pt.d1_2
import pt.l0_2
import pt.v0_2
import zm.k0
import zm.r1_2

/**
 * Nothing checks that tag and payload match: a wrong pairing is only found when run reaches that
 * branch's cast, which then throws ClassCastException, not when the instance is built.
 */
class TaggedRunnable(
    val tag: Int,
    val first: Any?,
    val second: Any?
) : Runnable {

    override fun run() {
        // Tags 0 to 28 have their own branches. Any other value, negative ones included, goes to
        // the else branch, which treats the payload as a player and its playback-info update.
        when (tag) {
            0 -> {
                val owner = first as VideoRendererEventListener.EventDispatcher
                val lock = second as DecoderCounters

                // The empty block only acquires and releases the counters' monitor. By Java memory
                // rules, that makes writes done under the same monitor on another thread visible
                // before the counters are passed on.
                synchronized(lock) {}

                // The dispatcher's listener (private) reports the disabled video to the player's
                // analytics collector as event 1020.
                val player = ComposeNodeCalls.getField(owner, "listener") as VideoRendererEventListener
                player.onVideoDisabled(lock)
                return
            }
            1 -> {
                val listeners = first as List<f8.b_2>
                val event = second as g8.e_2
                // For each listener, the event's e value is read afresh and stored in the
                // listener's d field, then passed with the listener's own e to its d method. An
                // empty list does nothing.
                for (listener in listeners) {
                    val value = event.e
                    listener.d = value
                    listener.d(listener.e, value)
                }
                return
            }
            2 -> {
                val i = first as gb.i_2
                val result = second as gb.h_2?
                i.b(result)
                return
            }
            3 -> {
                val fragment = first as MonthEventsFragment
                val onReady = second as nr.a_2?
                if (fragment.view != null) {
                    // All work is skipped when the fragment has no view. Otherwise the sheet sync
                    // is handed to launchWhenStarted on what y0_2.g returns instead of running
                    // immediately.
                    y0_2.g(fragment)
                        .launchWhenStarted {
                            // The fragment's (private) sheet sync: position without animation, then onReady.
                            ComposeNodeCalls.invoke(fragment, "syncBottomSheetPosition", arrayOf(Function0::class.java), onReady)
                        }
                }
                return
            }
            4 -> {
                val sheet = first as MonthFragment
                val unit = second as nr.a_2?

                if (sheet.view != null) {
                    // The sheet height is the smaller of the dimension resource and the calendar's
                    // height, with 0 when no calendar fragment is attached. For example, a 400px
                    // dimension and a 320px calendar give 320, and a missing calendar gives 0.
                    val dimension = sheet.resources.getDimension(R.dimen.height_bottom_sheet)
                    val calendar: CalendarFragment? = sheet.calendarFragment
                    sheet.bottomSheetHeight = Math.min(
                        dimension,
                        if (calendar != null) calendar.getCalendarHeight() else 0.0f
                    )
                    (sheet.binding.headerBinding.rootView as ConstraintLayout).layoutParams.height = sheet.bottomSheetHeight.toInt()

                    // A translationY of exactly 0 takes the animateSheet(false) path. Any other
                    // offset is replaced by the new height, followed by requestLayout so the
                    // changed layout height is applied.
                    if ((sheet.binding.headerBinding.rootView as ConstraintLayout).translationY == 0.0f) {
                        sheet.animateSheet(false)
                    } else {
                        (sheet.binding.headerBinding.rootView as ConstraintLayout).translationY = sheet.bottomSheetHeight
                        (sheet.binding.headerBinding.rootView as ConstraintLayout).requestLayout()
                    }

                    // The callback runs only after the height and position have been applied, and
                    // never when the view is gone.
                    if (unit != null) {
                        unit.invoke()
                    }
                }
                return
            }
            5 -> {
                val jobService: JobService = first as JobInfoSchedulerService
                val parameters = second as JobParameters
                // Passing false to jobFinished tells JobScheduler that this job does not need to
                // be rescheduled.
                jobService.jobFinished(parameters, false)
                return
            }
            6 -> {
                // RevenueCat's BillingWrapper: its private members are reached by reflection.
                val result = first as BillingResult
                val listener = second as BillingWrapper

                // Response codes fall into five groups. Codes -2 and 3 fail every pending request,
                // 0 finishes setup, and 4, 7 and 8 only log a warning. Codes -1, 1, 2, 6 and 12
                // fall through to the reconnect logic after the when, and any other code is
                // ignored.
                when (result.responseCode) {
                    -2, 3 -> {
                        val underlyingMessage = result.toHumanReadableDescription()
                        val billingNotAvailableError: zm.q1_2
                        // Only this exact debug text selects the store-problem error with the
                        // longer hint; any other text is mapped from the response code. Either
                        // error goes to m0_2.s, and then the same error instance is sent to every
                        // pending request.
                        if (result.debugMessage == "Google Play In-app Billing API version is less than 3") {
                            val message = String.format(
                                "Billing is not available in this device. Make sure there's an account configured in Play Store. Reopen the Play Store or clean its caches if this keeps happening. Original error message: %s",
                                underlyingMessage
                            )
                            billingNotAvailableError = zm.q1_2(r1_2.StoreProblemError, message)
                            m0_2.s(billingNotAvailableError)
                        } else {
                            val message = String.format(
                                "Billing is not available in this device. %s",
                                underlyingMessage
                            )
                            billingNotAvailableError = result.responseCode.billingResponseToPurchasesError(message)
                            m0_2.s(billingNotAvailableError)
                        }
                        ComposeNodeCalls.invoke(listener, "sendErrorsToAllPendingRequests", arrayOf(PurchasesError::class.java), billingNotAvailableError)
                        return
                    }
                    0 -> {
                        // The messages are built inside lambdas, so formatting only happens when
                        // logWithIntent decides the line is actually written.
                        val connectedMessage = { String.format("Billing Service Setup finished for %s", listener.billingClient?.toString()) }
                        logWithIntent(e0_2.DEBUG) { connectedMessage.invoke() }

                        // stateListener is read while holding the wrapper's monitor, but
                        // onConnected is called after the lock is released.
                        val connection = synchronized(listener) { listener.stateListener }
                        if (connection != null) {
                            connection.onConnected()
                        }
                        // Pending requests run after the state listener is told. The backoff then
                        // resets to 1000 ms, so a later failure starts the doubling from there
                        // again.
                        ComposeNodeCalls.invoke(listener, "executePendingRequests", arrayOf())
                        ComposeNodeCalls.setField(listener, "reconnectMilliseconds", 1000L)
                        // The feature check below exists only to feed diagnostics, so without a
                        // tracker, setup ends here.
                        if (ComposeNodeCalls.getField(listener, "diagnosticsTrackerIfEnabled") == null) {
                            return
                        }

                        val client = listener.billingClient
                        var billingResult: BillingResult? = null
                        if (client != null) {
                            // The client's own feature check (not ready: SERVICE_CONNECTION_NOT_READY;
                            // otherwise supported or not), logged by the client as it answers.
                            billingResult = client.isFeatureSupported(BillingClient.FeatureType.PRODUCT_DETAILS)
                        }

                        if (billingResult != null) {
                            val responseCode = billingResult.responseCode
                            // Only code -2 from the feature check is reported. Any other answer,
                            // or a null client, ends without tracking anything.
                            if (responseCode == -2) {
                                val reporter = ComposeNodeCalls.getField(listener, "diagnosticsTrackerIfEnabled") as DiagnosticsTracker
                                val debugMessage = billingResult.debugMessage
                                val event = DiagnosticsEntryName.PRODUCT_DETAILS_NOT_SUPPORTED
                                val appConfig = ComposeNodeCalls.getField(reporter, "appConfig") as AppConfig
                                // Missing version names are sent as empty strings, so the tracked
                                // map always carries all four keys.
                                val playStoreVersion = appConfig.playStoreVersionName ?: ""
                                val playServicesVersion = appConfig.playServicesVersionName ?: ""
                                ComposeNodeCalls.invoke(reporter, "trackEvent", arrayOf(DiagnosticsEntryName::class.java, Map::class.java),
                                    event,
                                    mapOf(
                                        yq.j_2("play_store_version", playStoreVersion),
                                        yq.j_2("play_services_version", playServicesVersion),
                                        yq.j_2("billing_response_code", responseCode),
                                        yq.j_2("billing_debug_message", debugMessage)
                                    )
                                )
                                return
                            }
                        }
                        return
                    }
                    4, 7, 8 -> {
                        val warning = { String.format("Billing Service Setup finished with error code: %s", result.toHumanReadableDescription()) }
                        logWithIntent(e0_2.GOOGLE_WARNING) { warning.invoke() }
                        return
                    }
                    -1, 1, 2, 6, 12 -> {
                        // these codes schedule a reconnection below
                    }
                    else -> return
                }

                // Only codes -1, 1, 2, 6 and 12 reach this point.
                val warning = { String.format("Billing Service Setup finished with error code: %s", result.toHumanReadableDescription()) }
                logWithIntent(e0_2.GOOGLE_WARNING) { warning.invoke() }

                // While the flag is set, another failure only logs and does not queue a second
                // retry. The flag is set before startConnectionOnMainThread is called.
                if (ComposeNodeCalls.getField(listener, "reconnectionAlreadyScheduled") as Boolean) {
                    val alreadyScheduled = { "BillingClient connection retry already scheduled. Ignoring" }
                    logWithIntent(e0_2.WARNING) { alreadyScheduled.invoke() }
                } else {
                    val delay = ComposeNodeCalls.getField(listener, "reconnectMilliseconds") as Long
                    val retrying = { String.format("Retrying BillingClient connection after backoff of %s milliseconds.", delay) }
                    logWithIntent(e0_2.WARNING) { retrying.invoke() }

                    ComposeNodeCalls.setField(listener, "reconnectionAlreadyScheduled", true)
                    // Each retry waits the current delay, and only the stored next delay is
                    // doubled, capped at 900000 ms. Starting from 1000, the waits go 1000, 2000,
                    // 4000 and so on up to 512000, then 900000 for every later retry.
                    listener.startConnectionOnMainThread(delay)
                    ComposeNodeCalls.setField(listener, "reconnectMilliseconds", Math.min(delay * 2, 900000L))
                }
                return
            }
            7 -> {
                val action = first as nr.e_2
                val error = second as zm.q1_2?
                action.invoke(error)
                return
            }
            8 -> {
                // kotlinx.coroutines' Android HandlerContext delay: the continuation resumes on the
                // handler's own dispatcher without dispatching again.
                val handler = first as CancellableContinuation<Unit>
                val request = second as CoroutineDispatcher
                val unit = yq.z_2.a
                with(handler) { request.resumeUndispatched(unit) }
                return
            }
            9 -> {
                val executor = first as TransactionExecutor
                val task = second as Runnable
                try {
                    // scheduleNext sits in finally so the executor moves on to its next queued
                    // task even when this one throws. The exception still propagates to the thread
                    // running this.
                    task.run()
                } finally {
                    executor.scheduleNext()
                }
                return
            }
            10 -> {
                // WorkManager's foreground step (the Java WorkForegroundRunnable; its fields by reflection).
                val task = first as Any
                val future = second as SettableFuture<ForegroundInfo>
                // If the worker's own future is already cancelled, the foreground-info future is
                // cancelled too and the worker is not asked. Otherwise it completes with whatever
                // the worker's foregroundInfoAsync yields.
                if (!(ComposeNodeCalls.getField(task, "mFuture") as SettableFuture<*>).isCancelled) {
                    future.setFuture((ComposeNodeCalls.getField(task, "mWorker") as ListenableWorker).foregroundInfoAsync)
                } else {
                    future.cancel(true)
                }
                return
            }
            11 -> {
                val command = first as Runnable
                val dispatcher = second as com.revenuecat.purchases.common.Dispatcher
                try {
                    // A throwing command is logged, then rethrown from a task posted to
                    // mainHandler, so the failure surfaces on that handler's thread and not on the
                    // dispatcher's. If mainHandler is null, the exception is only logged.
                    command.run()
                } catch (t: Throwable) {
                    val message = "Exception running command: $t"
                    Log.e("[Purchases] - ERROR", message)

                    val mainHandler = ComposeNodeCalls.getField(dispatcher, "mainHandler") as Handler?
                    if (mainHandler != null) {
                        mainHandler.post { throw t }
                    }
                }
                return
            }
            12 -> {
                val store = first as kj.n_2
                val key = second as String?
                store.c(key, false)
                return
            }
            13 -> {
                val consumer = first as Consumer<Any?>
                val future = second
                consumer.accept(future)
                return
            }
            14 -> {
                completeConstraintTracking()
                return
            }
            15 -> {
                handlePlaybackInfoUpdate()
                return
            }
            16 -> {
                dispatchValues()
                return
            }
            17 -> {
                applySeekMap()
                return
            }
            18 -> {
                reportEvent()
                return
            }
            19 -> {
                releaseAudioTrack()
                return
            }
            20 -> {
                deliverResult()
                return
            }
            21 -> {
                notifyRequestFinished()
                return
            }
            22 -> {
                runUploadCallback()
                return
            }
            23 -> {
                notifyRedirectReceived()
                return
            }
            24 -> {
                registerReading()
                return
            }
            25 -> {
                sendWithHighestPriority()
                return
            }
            26 -> {
                removeSignalsCollected()
                return
            }
            27 -> {
                applyConsent()
                return
            }
            28 -> {
                loadAdvertisingInfo()
                return
            }
            else -> {
                // Media3's ExoPlayerImpl (package-private): its private handlePlaybackInfo acknowledges
                // update's operations and publishes the playback info once none are pending.
                val player = first as ExoPlayer
                val update = second
                ComposeNodeCalls.invoke(player, "handlePlaybackInfo", arrayOf(Class.forName("androidx.media3.exoplayer.ExoPlayerImplInternal\$PlaybackInfoUpdate")), update)
                return
            }
        }
    }

    /** Writes the message for the given intent to the log, honouring the configured log level. */
    private fun logWithIntent(intent: e0_2, message: () -> Any?) {
        // Debug, warning and info intents are written only when the configured level jn.m_2.a
        // compares at or below that group's level. Error intents are always written, and unlisted
        // intents write nothing. The message lambda runs only when a line is written, and its
        // result must be a String or the cast throws.
        when (intent) {
            e0_2.DEBUG, e0_2.PURCHASE, e0_2.RC_SUCCESS, e0_2.USER -> {
                val level = k0.DEBUG
                if (jn.m_2.a.compareTo(level) <= 0) {
                    val logTag = u0_2.p(level, StringBuilder("[Purchases] - "))
                    val text = message() as String
                    Log.d(logTag, text)
                }
            }
            e0_2.GOOGLE_ERROR, e0_2.RC_ERROR, e0_2.AMAZON_ERROR, e0_2.GALAXY_ERROR -> {
                val text = message() as String
                Log.e("[Purchases] - ERROR", text)
            }
            e0_2.GOOGLE_WARNING, e0_2.WARNING, e0_2.AMAZON_WARNING, e0_2.GALAXY_WARNING -> {
                val level = k0.WARN
                if (jn.m_2.a.compareTo(level) <= 0) {
                    val logTag = u0_2.p(level, StringBuilder("[Purchases] - "))
                    val text = message() as String
                    Log.w(logTag, text)
                }
            }
            e0_2.INFO, e0_2.RC_PURCHASE_SUCCESS -> {
                val level = k0.INFO
                if (jn.m_2.a.compareTo(level) <= 0) {
                    val logTag = u0_2.p(level, StringBuilder("[Purchases] - "))
                    val text = message() as String
                    Log.i(logTag, text)
                }
            }
            else -> {}
        }
    }

    /**
     * Both reads and the write happen under the worker's mLock. Unmet constraints give a retry
     * result even if the inner work already finished; otherwise the worker's future follows the
     * inner future's outcome.
     */
    private fun completeConstraintTracking() {
        val worker = first as ConstraintTrackingWorker
        val innerFuture = second as ListenableFuture<*>?
        @Suppress("UNCHECKED_CAST")
        synchronized(ComposeNodeCalls.getField(worker, "mLock")) {
            if (ComposeNodeCalls.getField(worker, "mAreConstraintsUnmet") as Boolean) {
                val future = ComposeNodeCalls.getField(worker, "mFuture") as SettableFuture<ListenableWorker.Result>
                future.set(ListenableWorker.Result.retry())
            } else {
                (ComposeNodeCalls.getField(worker, "mFuture") as SettableFuture<ListenableWorker.Result>).setFuture(innerFuture as ListenableFuture<ListenableWorker.Result>)
            }
        }
    }

    private fun handlePlaybackInfoUpdate() {
        // The other player copy's update: ExoPlayerImpl's private handlePlaybackInfo, as in the
        // default branch.
        val player = first as ExoPlayer
        val update = second
        ComposeNodeCalls.invoke(player, "handlePlaybackInfo", arrayOf(Class.forName("androidx.media3.exoplayer.ExoPlayerImplInternal\$PlaybackInfoUpdate")), update)
    }

    private fun dispatchValues() {
        val listener = first as rolloutstate.RolloutCore
        // The RolloutCore's a value, cast to String, and the list are forwarded to i on its b
        // value. A null list is passed through unchanged.
        val list = second as List<*>?

        (listener.b as mj.g_2).i(listener.a as String?, list)
    }

    private fun applySeekMap() {
        // Media3's ProgressiveMediaPeriod (package-private; its fields are read and written by reflection).
        val period = first as Any
        val seekMap = second as SeekMap
        // When ICY headers are present, the stored map is replaced by an unseekable one. The
        // duration written next and the values sent to the listener still come from the extracted
        // map.
        ComposeNodeCalls.setField(period, "seekMap", if (ComposeNodeCalls.getField(period, "icyHeaders") == null) seekMap else SeekMap.Unseekable(-9223372036854775807L))
        ComposeNodeCalls.setField(period, "durationUs", seekMap.durationUs)
        val isLengthKnown = ComposeNodeCalls.getField(period, "isLengthKnown") as Boolean
        // The period counts as live only when its length is unknown and the map's duration equals
        // the value given to Unseekable above. For example, a known length with that duration
        // still gives isLive false and dataType 1.
        val unknownDuration = !isLengthKnown && seekMap.durationUs == -9223372036854775807L
        ComposeNodeCalls.setField(period, "isLive", unknownDuration)
        ComposeNodeCalls.setField(period, "dataType", if (unknownDuration) 7 else 1)
        ComposeNodeCalls.invoke(ComposeNodeCalls.getField(period, "listener"), "onSourceInfoRefreshed", arrayOf(Long::class.java, Boolean::class.java, Boolean::class.java), seekMap.durationUs, seekMap.isSeekable, unknownDuration)
        // maybeFinishPrepare is attempted only while the period is unprepared, so a later seek map
        // updates duration and listener without preparing again.
        if (!(ComposeNodeCalls.getField(period, "prepared") as Boolean)) {
            ComposeNodeCalls.invoke(period, "maybeFinishPrepare", arrayOf())
        }
    }

    /**
     * The audio counterpart of tag 0: the empty synchronized block publishes the counters' latest
     * writes, then the dispatcher's private listener receives onAudioDisabled with those counters.
     */
    private fun reportEvent() {
        val owner = first as AudioRendererEventListener.EventDispatcher
        synchronized(second as DecoderCounters) {}
        val listener = ComposeNodeCalls.getField(owner, "listener") as AudioRendererEventListener
        listener.onAudioDisabled(second)
    }

    private fun releaseAudioTrack() {
        val track = first as AudioTrack
        val releasedCondition = second as androidx.media3.common.util.ConditionVariable

        // The finally part runs even if flush or release throws, so the side waiting on the
        // condition is still woken.
        try {
            track.flush()
            track.release()
        } finally {
            releasedCondition.open()
            // The shared count f0 is decremented under d0, and the object held in e0 is shut down
            // and cleared only when the count reaches zero. With a count of 2, the first release
            // leaves 1 and only the second shuts it down.
            synchronized(a0_2.d0) {
                if (--a0_2.f0 == 0) {
                    a0_2.e0?.shutdown()
                    a0_2.e0 = null
                }
            }
        }
    }

    private fun deliverResult() {
        val source = first as p4.k
        (second as f5.d_2).a(source.c())
    }

    /**
     * Only Exception is caught, so a failing listener is logged under HttpEngineWrapper and does
     * not disturb the executor running this task. Errors still propagate.
     */
    private fun notifyRequestFinished() {
        val listener = first as d1_2
        val requestInfo = second as pt.l?

        try {
            listener.onRequestFinished(requestInfo)
        } catch (e: Exception) {
            Log.e("HttpEngineWrapper", "Exception thrown from observation task", e)
        }
    }

    private fun runUploadCallback() {
        val operationName = first as String?
        val runnable = second as Runnable

        // A null operation name appears as the text null in the trace label.
        Trace.beginSection("JavaUploadDataSinkBase#executeOnExecutor $operationName running callback")
        try {
            runnable.run()
        } catch (e: Throwable) {
            // On failure, the section is ended before rethrowing, so begin and end stay paired on
            // this thread. An error from endSection is attached as suppressed, so the callback's
            // own exception is the one thrown.
            try {
                Trace.endSection()
            } catch (suppressed: Throwable) {
                e.addSuppressed(suppressed)
            }
            throw e
        }
        Trace.endSection()
    }

    private fun notifyRedirectReceived() {
        val request = first as v0_2
        val redirectInfo = second as c1_2?

        val callbackExecutor = request.a
        val newLocation = request.p

        callbackExecutor.b(y9_2(19, callbackExecutor, redirectInfo, newLocation), "onRedirectReceived")
    }

    private fun registerReading() {
        val callback = first as v0_2
        val buffer = second as g8_2?

        callback.d("read", l0_2(callback, buffer, 2))
    }

    private fun sendWithHighestPriority() {
        // Crashlytics' report queue (its transport read by reflection) and the data transport runtime.
        val storage = first as Any
        val latch = second as CountDownLatch

        // transport and transportContext are fetched by name, so a failure there is swallowed
        // along with any upload failure. withPriority yields a context that differs only in having
        // HIGHEST priority.
        try {
            val context = ComposeNodeCalls.getField(storage, "transport")
            val priority = Priority.HIGHEST
            val prioritized = (ComposeNodeCalls.getField(context, "transportContext") as TransportContext).withPriority(priority)
            TransportRuntime.getInstance().uploader.logAndUpdateState(prioritized, 1)
        } catch (e: Exception) {
            // failures are ignored; the latch is released either way
        }

        latch.countDown()
    }

    private fun removeSignalsCollected() {
        val collector = first as sa.m_2
        val config = second as sa.m_2.ConfigUpdate
        // Fields g and h are replaced before the loop, so every pending request is matched against
        // the new slot list in h.a.
        collector.g = config.b
        collector.h = config.c as eb.a_2
        val remaining = ArrayList<Any?>()
        val pending = collector.f
        val size = pending.size
        var index = 0
        while (index < size) {
            val signalData = pending[index] as sa.i_2
            index++
            val request = signalData.a
            val callback = signalData.d
            // Watermarks are read again for each pending request rather than once for the whole
            // batch.
            val watermarks = collector.b.c()
            val slots = collector.h.a
            val slotCount = slots.size
            var slotIndex = 0
            var slot: nd.h_2? = null
            // The first slot whose a equals the request's b wins, and later slots with the same
            // value are never looked at.
            while (slotIndex < slotCount) {
                val candidate = slots[slotIndex] as eb.c_2
                slotIndex++
                if (candidate.a == request.b) {
                    slot = nd.h_2(request, collector.h, candidate, watermarks)
                    break
                }
            }

            val error: Dispatcher
            // No matching slot fails the request with UNKNOWN_SLOT, and a matching slot whose b
            // flag is false fails with NOT_DELIVERABLE_SLOT. Only a deliverable slot is handed to
            // the entry's c, and it skips the error callback.
            if (slot == null) {
                error = Dispatcher(24, ea.g_2.LOAD_AD_ERROR_SIGNAL_COLLECT_UNKNOWN_SLOT, null, null)
            } else {
                if ((slot.c as eb.c_2).b) {
                    signalData.c.a(slot)
                    continue
                }
                error = Dispatcher(24, ea.g_2.LOAD_AD_ERROR_SIGNAL_COLLECT_NOT_DELIVERABLE_SLOT, null, null)
            }
            callback.a(error)
        }
        // Every entry was either delivered or failed above, so the queue is replaced by a new
        // empty list.
        collector.f = remaining
    }

    private fun applyConsent() {
        val collector = first as sa.m_2
        val consent = second as mb.a_2
        collector.i = consent
        // The consent is stored first. When consent.a() is true, every queued request fails with
        // the GDPR_USER error in queue order and the queue is cleared; when false, queued requests
        // keep waiting.
        if (consent.a()) {
            val pending = collector.f
            val size = pending.size
            var index = 0
            while (index < size) {
                val signalData = pending[index] as sa.i_2
                index++
                signalData.d.a(Dispatcher(24, ea.g_2.LOAD_AD_ERROR_SIGNAL_COLLECT_GDPR_USER, null, null))
            }
            collector.f.clear()
        }
    }

    /**
     * Exactly one outcome reaches the listener for the checked failures and for success: onFailure
     * with a coded message, or onSuccess with the id and the limit-tracking flag.
     */
    private fun loadAdvertisingInfo() {
        val context = first as Context
        val listener = second as PFXAdvertisingIdClient.PFXAdIdListener

        val clazz = "PFXAdvertisingIdClient"
        val method = "loadAdvertisingInfo"

        val advertisingIdInfo: AdvertisingIdClient.Info?
        try {
            // getAdvertisingIdInfo blocks while it queries Google Play services. Each checked
            // failure below maps to its own error code.
            advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
        } catch (e: IllegalStateException) {
            val errCode = "PFXAE0001"
            // Every failure message follows one pattern. For example, an IOException gives
            // PFXAE0004:java.io.IOException[PFXAdvertisingIdClient#loadAdvertisingInfo,] with an
            // empty last field.
            val message: String = MessageFormat.format(
                "{0}:{1}[{2}#{3},{4}]",
                errCode,
                e.javaClass.name,
                clazz,
                method,
                ""
            )
            listener.onFailure(message)
            return
        } catch (e: GooglePlayServicesNotAvailableException) {
            val errCode = "PFXAE0002"
            // This case names the caught type through its class literal instead of the exception's
            // runtime class.
            val message: String = MessageFormat.format(
                "{0}:{1}[{2}#{3},{4}]",
                errCode,
                GooglePlayServicesNotAvailableException::class.java.name,
                clazz,
                method,
                ""
            )
            listener.onFailure(message)
            return
        } catch (e: GooglePlayServicesRepairableException) {
            val errCode = "PFXAE0003"
            val message: String = MessageFormat.format(
                "{0}:{1}[{2}#{3},{4}]",
                errCode,
                e.javaClass.name,
                clazz,
                method,
                ""
            )
            listener.onFailure(message)
            return
        } catch (e: IOException) {
            val errCode = "PFXAE0004"
            val message: String = MessageFormat.format(
                "{0}:{1}[{2}#{3},{4}]",
                errCode,
                e.javaClass.name,
                clazz,
                method,
                ""
            )
            listener.onFailure(message)
            return
        }

        // A null info or null id gets code PFXAE0005, the only message whose last field is not
        // empty. Exceptions not caught above propagate to whatever runs this task.
        if (advertisingIdInfo == null || advertisingIdInfo.id == null) {
            val errCode = "PFXAE0005"
            val message: String = MessageFormat.format(
                "{0}:{1}[{2}#{3},{4}]",
                errCode,
                "No Exception",
                clazz,
                method,
                "AdvertisingIdClient.Info or .id is Null"
            )
            listener.onFailure(message)
            return
        }
        val requestAdvertisingId = advertisingIdInfo.id
        val limitAdTracking: Boolean = advertisingIdInfo.isLimitAdTrackingEnabled
        listener.onSuccess(
            PFXAdvertisingIdClient.Info(
                requestAdvertisingId,
                limitAdTracking
            )
        )
    }
}
