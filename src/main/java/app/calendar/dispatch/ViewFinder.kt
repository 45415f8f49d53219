/*
 * Runs one small job per instance: the constructor stores a target object and a kind number, and
 * run() casts the object to the type that kind expects and acts on it. Kinds 14 and 26 poll: while
 * work is still pending they post a new instance of the same kind on the holder's handler, and
 * they stop once nothing is left. Kind 28 compares the previous accessibility snapshot with the
 * current semantics, sends one event per change, and then stores the new snapshot for the next
 * pass. The private helpers below reach non-public fields and methods of Compose, media3 and
 * WorkManager types through ComposeNodeCalls using exact string names, so those names must exist
 * at runtime. A target whose type does not match its kind fails with ClassCastException only when
 * run() executes, never at construction.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.calendar.dispatch

import android.os.Trace
import android.util.Log
import android.view.MotionEvent
import android.webkit.WebView
import android.widget.ListPopupWindow
import androidx.lifecycle.viewModelScope
import app.work.LegacyConstraintTrackingWorker as ConstraintTrackingWorker
import androidx.compose.ui.platform.ScrollObservationScope
import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat as SemanticsHolder
import androidx.compose.ui.platform.SemanticsNodeCopy as SemanticsSnapshot
import androidx.compose.ui.platform.AndroidComposeView as TouchView
import app.ui.internal.ComposeNodeCalls
import app.background2.LoadCallback
import app.background2.Pending
import app.background2.PendingSignal
import app.background2.SignalContext
import app.cache.sync.Dispatcher
import app.cache.sync.Holder3
import app.cache.sync.TrackerSet
import app.calendar.ui.CalendarSuspendBlock
import app.calendar.ui.CalendarViewModel
import app.calendar.ui.DayDetailFragment
import app.calendar.ui.HorizontalCalendarFragment
import app.client.Holder
import app.client.Reporter
import app.client.SerialExecutor
import app.context.Utils
import app.keys.KeyValueStore
import app.keys.KeysMap
import app.launcher.LauncherCallback
import app.layout.LayoutRequest
import androidx.compose.ui.semantics.getOrNull
import android.view.accessibility.AccessibilityEvent
import androidx.collection.IntObjectMap
import androidx.collection.IntSet
import androidx.collection.MutableIntObjectMap
import androidx.collection.MutableIntSet
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.SemanticsModifierNode
import androidx.compose.ui.node.requireLayoutNode
import androidx.compose.ui.platform.SemanticsNodeWithAdjustedBounds
import androidx.compose.ui.platform.findById
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsOwner
import app.metadata.SerializableKeys
import ea.g_2 as ErrorCode
import androidx.work.impl.WorkManagerImpl as Preconditions2
import app.persist.SessionTarget
import app.queue.TaskQueue
import app.runner.SelectorTask
import androidx.compose.ui.semantics.SemanticsActions as Actions
import androidx.compose.ui.semantics.AccessibilityAction as NodeAction
import androidx.compose.ui.semantics.Role as NodeRole
import androidx.compose.ui.semantics.SemanticsProperties as Properties
import app.tasks2.PendingCounter
import app.tasks2.TaggedRunnable
import androidx.compose.ui.text.TextRange as TextSelection
import androidx.compose.ui.text.AnnotatedString as TextValue
import app.analytics.ThemeRegistry as ThemeItem
import app.theme.settings.ThemeAdapter
import app.timeout.TimeoutHolder
import androidx.work.ListenableWorker.Result.Failure as FailureResult
import androidx.work.ListenableWorker.Result.Retry as RetryResult
import androidx.work.Logger as WorkLogger
import androidx.work.WorkerParameters
import androidx.work.impl.constraints.WorkConstraintsTracker
import androidx.work.impl.constraints.trackers.Trackers
import androidx.work.impl.model.WorkSpec
import com.google.android.material.carousel.CarouselLayoutManager
import com.inmobi.media.W2
import com.inmobi.media.e5_2
import com.inmobi.media.p2_2
import com.inmobi.media.r6_2
import com.inmobi.media.v9
import com.fenbevik.my.calendar.views.setting.design.theme.ThemeSettingFragment
import kotlinx.coroutines.launch
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector as Publisher
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.common.FlagSet
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.PlayerMessage as MessageEnvelope
import androidx.media3.exoplayer.ExoPlaybackException as PlaybackFailure
import androidx.media3.exoplayer.ExoPlayerImplInternal as PlayerInternals
import media.player.ViewHolder
import androidx.media3.common.util.Log as Logger2
import player.ui.VideoPlayerView
import java.util.Collections
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference

/**
 * instance is the target object and num selects the branch in run(). Any num outside 0 to 28 falls
 * to the last branch, which treats instance as a Holder3.
 */
class ViewFinder(
    val instance: Any,
    val num: Int
) : Runnable {

    /**
     * The internals argument is never used. The message becomes the target and kind 17 is fixed,
     * so run() delivers this player message.
     */
    constructor(internals: PlayerInternals, message: MessageEnvelope) : this(message, 17)

    // Writes the marked key/value snapshot once, clearing the mark.
    private fun flushPendingRequests() {
        // queuedWrite is set to null before the lock is taken. The mark on markedKeys is the only
        // thing that decides whether a write happens.
        val keys = instance as SerializableKeys
        (keys.queuedWrite as AtomicReference<Any?>).set(null)
        // map stays null unless the mark was set. A null map is how the store write below gets
        // skipped.
        var map: Map<*, *>? = null
        // Holding the keys monitor makes reading and clearing the mark a single step. If two
        // flushes run at once, only one of them sees the mark and copies the map.
        synchronized(keys) {
            val reference = keys.markedKeys as AtomicMarkableReference<KeysMap>
            // The mark acts as a dirty flag. When it is unset, nothing has changed since the last
            // flush and the method ends without writing.
            if (reference.isMarked) {
                val keysMap = reference.reference
                // keysMap is locked while it is copied, so code that changes it under the same
                // lock cannot modify it during the copy. The HashMap copy wrapped as unmodifiable
                // is what gets written later, after both locks are released.
                synchronized(keysMap) {
                    map = Collections.unmodifiableMap(HashMap(keysMap.keyValues))
                }
                // The reference object stays the same and only the mark is cleared. Changes made
                // under keysMap after this point must set the mark again to be flushed.
                reference.set(reference.reference, false)
            }
        }
        // This runs outside both locks, so a slow writeKeyData never blocks code that is marking
        // or changing keys.
        val snapshot = map
        if (snapshot != null) {
            // The session id and the isInternal flag both come from the same keys object as the
            // snapshot.
            val target = keys.target as SessionTarget
            (target.store as KeyValueStore).writeKeyData(target.sessionId as String, snapshot, keys.isInternal)
        }
    }

    // Runs queued tasks one after another; on failure the drain is rescheduled on the backing executor.
    private fun drainQueue() {
        // The queue monitor guards both the queue and isRunning. Every read or change of either
        // happens inside synchronized(serial.queue).
        val serial = instance as SerialExecutor
        var runnable: Runnable?
        synchronized(serial.queue) {
            // Another drain already owns the queue and will take this task in its own loop, so
            // returning here prevents two drains from running tasks at once.
            if (serial.isRunning) {
                return
            }
            // Polling and setting the flag happen under the same lock. An empty queue leaves
            // isRunning false, so the next caller starts a new drain.
            runnable = serial.queue.pollFirst() as Runnable?
            serial.isRunning = runnable != null
        }
        // The loop ends only when a poll returns null. Each turn runs one task outside the lock.
        while (true) {
            val task = runnable ?: break
            // Tasks run with no lock held. A task that enqueues more work therefore only adds to
            // the queue, and this loop picks that work up.
            try {
                task.run()
            } catch (e: Throwable) {
                // On failure the flag is cleared and drainTask is handed to the backing executor,
                // so queued tasks continue on a new drain after this exception propagates. If the
                // executor rejects drainTask, the tasks stay queued until a later drain starts.
                synchronized(serial.queue) {
                    serial.isRunning = false
                    try {
                        serial.backingExecutor.execute(serial.drainTask)
                    } catch (ignored: RejectedExecutionException) {
                    }
                }
                // The original throwable is rethrown unchanged after the reschedule.
                throw e
            }
            // isRunning is cleared under the lock only when the queue is empty. Until then this
            // drain keeps ownership.
            synchronized(serial.queue) {
                runnable = serial.queue.pollFirst() as Runnable?
                serial.isRunning = runnable != null
            }
        }
    }

    override fun run() {
        // Each branch handles exactly one kind, and every branch begins by casting instance to the
        // type its kind expects.
        when (num) {
            // Kinds 0 to 3 pass the instance to the static a on the named type. Kind 3 calls v9's
            // a with an r6_2 instance.
            0 -> {
                W2.a(instance as W2)
            }

            1 -> {
                e5_2.a(instance as e5_2)
            }

            2 -> {
                p2_2.a(instance as p2_2)
            }

            3 -> {
                v9.a(instance as r6_2)
            }

            4 -> {
                // The counter is decremented once per run. The listener fires only on the run that
                // brings count to exactly 0.
                val a = instance as PendingCounter
                --a.count
                // Example: count 1 becomes 0 and onFinished runs. A further run makes it -1 and
                // throws IllegalStateException with the message "-1", without calling the
                // listener.
                if (a.count <= 0) {
                    if (a.count < 0) throw IllegalStateException(a.count.toString())
                    a.listener.onFinished()
                }
            }

            5 -> {
                // States 1 and 5 are left as they are, and every other state becomes 2. For
                // example, 3 becomes 2 and 5 stays 5.
                val a = instance as VideoPlayerView
                if (a.state != 1)
                    if (a.state != 5)
                        a.state = 2
            }

            6 -> {
                val a = instance as CalendarViewModel
                // A coroutine launched in viewModelScope is cancelled when the view model is
                // cleared, so the CalendarSuspendBlock of kind 3 does not outlive it.
                a.viewModelScope.launch { CalendarSuspendBlock(a, 3).run() }
            }

            7 -> {
                // The view size is read when this runs. A view that has not been laid out yet
                // reports a width and height of 0, so this kind must run after layout.
                val a = instance as HorizontalCalendarFragment
                val ratio = Utils.aspectRatioString(
                    a.binding.ivBackground.width,
                    a.binding.ivBackground.height
                )

                // apply() commits the edit to memory right away and writes it to disk in the
                // background.
                a.preferenceStore.sharedPreferences.edit().putString("KEY_BG_RATIO", ratio).apply()
            }

            8 -> {
                // This kind writes the same KEY_BG_RATIO key as kind 7, but it measures closeIcon.
                // Whichever of the two runs last sets the stored value.
                val a = instance as DayDetailFragment
                val ratio = Utils.aspectRatioString(
                    a.binding.closeIcon.width,
                    a.binding.closeIcon.height
                )
                a.preferenceStore.sharedPreferences.edit().putString("KEY_BG_RATIO", ratio).apply()
            }

            9 -> {
                // The TrackerSet is not handled here. A SelectorTask of kind 25 that wraps it is
                // queued on its taskQueue.
                val a = instance as TrackerSet
                (a.taskQueue as TaskQueue).enqueue(SelectorTask(a, 25))
            }

            10 -> { (instance as ListPopupWindow).dismiss() }

            11 -> { (instance as CarouselLayoutManager).requestLayout() }

            // Only the Function0 type can be checked at runtime, so any zero-argument function
            // runs here whatever it returns.
            12 -> { (instance as Function0<Unit>).invoke() }

            13 -> { LayoutRequest.dispatch(instance as LayoutRequest) }

            14 -> {
                // The deadline is checked first. After it passes, the pending load fails with a
                // timeout. Before it passes, the check is posted again until the deadline passes
                // or the load stops being pending.
                val a = instance as TimeoutHolder

                val runningOrTimedOut = a.deadline
                // The comparison is strict, so a deadline equal to the current time posts the
                // check again instead of failing. Example: deadline 1000, now 900, delay 50 means
                // the check runs again at about 950.
                if (runningOrTimedOut < System.currentTimeMillis()) {
                    // pending is taken and cleared under the lock, so if another path finishes the
                    // load at the same moment, only one side ends up holding the task.
                    val task = synchronized(a.lock) {
                        // A null pending means the load has already finished. The return leaves
                        // run(), so no timeout is reported.
                        val pending = a.pending ?: return
                        a.pending = null
                        // timedOut is set under the same lock that clears pending. Other code
                        // holding the lock sees both changes together.
                        a.timedOut = true
                        pending
                    }
                    // The failure callback runs after the lock is released, so a callback that
                    // touches the holder again cannot block on the lock.
                    val owner = task.target as Pending
                    val dispatcher = Dispatcher(24, ErrorCode.LOAD_AD_ERROR_RESOURCE_LOAD_TIMEOUT_ERROR, null, null)
                    (owner.target as LoadCallback).onFailure(dispatcher)
                } else {
                    // This check only decides whether to keep polling. A load that finished in the
                    // meantime ends the polling.
                    synchronized(a.lock) {
                        if (a.pending == null) return
                    }
                    // Each poll posts a new instance of kind 14 for the same holder, delayed by
                    // a.delay milliseconds.
                    a.handler.postDelayed(ViewFinder(a, 14), a.delay)
                }
            }

            15 -> {
                // Scrolls the theme list to the currently selected theme, or to the top if it is missing
                val a = instance as ThemeSettingFragment
                val list = a.binding.recyclerView
                val adapter = list.adapter as ThemeAdapter
                val themeId = a.preferenceStore.getIndexTheme()
                // indexOfFirst returns -1 when no item has the stored id, and takeIf turns that
                // into 0. For example, a missing theme scrolls to the top, and a match at index 4
                // scrolls to 4.
                list.scrollToPosition(adapter.items.indexOfFirst { (it as ThemeItem).id == themeId }.takeIf { it >= 0 } ?: 0)
            }

            16 -> {
                val a = instance as ConstraintTrackingWorker

                // Nothing is done once the result future has been cancelled
                if (!a.future.isCancelled) {
                    // The delegate's class name comes from the worker's input data. A null or
                    // empty name takes the error branch at the end and fails the work.
                    val delegateClassName = a.inputData.getString("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME")
                    val log = WorkLogger.get()

                    if (!delegateClassName.isNullOrEmpty()) {
                        // The worker factory from the parameters builds the delegate and falls
                        // back to the default factory. It receives this worker's own parameters.
                        a.delegate = WorkerCreator.createWithFallback(
                            a.applicationContext,
                            delegateClassName,
                            a.workerParameters,
                        )
                        // When no worker could be built for the class name, the result is Failure,
                        // not Retry.
                        if (a.delegate == null) {
                            log.debug(WorkTags.TAG, "No worker to delegate to.")
                            a.future.set(FailureResult())
                        } else {
                            // The WorkManager instance for the application context provides both
                            // the work database and the constraint trackers used below.
                            val tracker = Preconditions2.getInstance(a.applicationContext)
                            // The work spec is looked up by this worker's id. A missing spec is
                            // reported as Failure.
                            val constraints = tracker.workDatabase.workSpecDao().getWorkSpec(a.id.toString())
                            if (constraints == null) {
                                a.future.set(FailureResult())
                            } else {
                                // The tracker is loaded with this one spec, so the check below
                                // covers only this worker's constraints.
                                val workConstraintsCallback = ConstraintTrackerCallback(tracker.trackers, a)
                                workConstraintsCallback.replace(Collections.singletonList(constraints))
                                // Met constraints start the delegate. Unmet constraints set Retry
                                // without ever calling startWork.
                                if (workConstraintsCallback.areAllConstraintsMet(a.id.toString())) {
                                    log.debug(
                                        WorkTags.TAG, "Constraints met for delegate $delegateClassName"
                                    )
                                    try {
                                        val futureDelegate = a.delegate!!.startWork()
                                        // When the delegate's future completes, a TaggedRunnable
                                        // of kind 14 built from the worker and that future runs on
                                        // the background executor.
                                        futureDelegate.addListener(
                                            TaggedRunnable(14, a, futureDelegate),
                                            a.backgroundExecutor)
                                    } catch (throwable: Throwable) {
                                        val message = "Delegated worker $delegateClassName threw exception in startWork."
                                        // The stack trace is logged only when the logger's level
                                        // is 3 or lower. In android.util.Log terms, 3 is DEBUG and
                                        // 2 is VERBOSE.
                                        if (log.level <= 3) {
                                            Log.d(WorkTags.TAG, message, throwable)
                                        }

                                        // The lock is held while areConstraintsUnmet is read and
                                        // the result is set. If startWork threw while constraints
                                        // were flagged unmet, the work is retried instead of
                                        // failed.
                                        synchronized(a.lock) {
                                            if (a.areConstraintsUnmet) {
                                                log.debug(WorkTags.TAG, "Constraints were unmet, Retrying.")
                                                a.future.set(RetryResult())
                                            } else {
                                                a.future.set(FailureResult())
                                            }
                                        }
                                    }
                                } else {
                                    log.debug(
                                        WorkTags.TAG, "Constraints not met for delegate $delegateClassName. Requesting retry."
                                    )
                                    a.future.set(RetryResult())
                                }
                            }
                        }
                    } else {
                        log.error(
                            WorkTags.TAG,
                            "No worker to delegate to.",
                        )
                        a.future.set(FailureResult())
                    }
                }
            }

            17 -> {
                // The envelope carries the handler target, the message type and the payload. The
                // secondary constructor builds this kind.
                val a = instance as MessageEnvelope

                try {
                    synchronized(a) {}
                    try {
                        // The message is handled on the thread that runs this runnable, not on the
                        // player's internal thread.
                        a.target.handleMessage(a.type, a.payload)
                    } finally {
                        // The finally block marks the message as processed whether or not the
                        // handler throws.
                        a.markAsProcessed(true)
                    }
                } catch (e: PlaybackFailure) {
                    Logger2.e("ExoPlayerImplInternal",
                        "Unexpected error delivering message on external thread.", e)
                    throw RuntimeException(e)
                }
            }

            18 -> { (instance as ViewHolder).execute() }

            19 -> { flushPendingRequests() }

            20 -> {
                // The released event is sent first. After that, every listener holder is marked
                // released, and the set is emptied and flagged as released.
                val a = instance as Publisher
                // sendEvent runs while the holders are not yet marked released. Each listener's
                // onPlayerReleased receives the event time read just before the call.
                a.sendEvent(
                    a.currentEventTime(),
                    1028,
                    EventLambda(28)
                )
                val d = a.listeners
                // Iterating a CopyOnWriteArraySet walks a snapshot, so calling clear() after the
                // loop does not disturb the iteration.
                val holders = d.holders as CopyOnWriteArraySet<ListenerEntry>

                for (holder in holders) {
                    val finishedEvent = d.finishedEvent as FinishedEvent
                    // Every holder is marked released, including holders that owe no finished
                    // event.
                    holder.released = true
                    // A holder that still owes an iteration-finished event gets it exactly once,
                    // built from its collected flags, and then its pending flag is cleared.
                    if (holder.pendingFinish) {
                        holder.pendingFinish = false
                        finishedEvent.invoke(holder.listener, holder.flags.build())
                    }
                }

                // After the clear, the set holds no listeners, and released on the set is set to
                // true.
                holders.clear()
                d.released = true
            }

            21 -> { com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.d_2.N(instance as WebView) }

            // Increments Holder's counter by one for each run.
            22 -> { (instance as Holder).counter++ }

            23 -> {
                val a = instance as Runnable // R8 merged this Cronet callback runnable into com.tiktok.appevents.e_2
                // Trace sections apply per thread. The section begun here is ended on this same
                // thread on both the normal path and the failure path.
                Trace.beginSection("Cronet JavaUrlRequest.AsyncUrlRequestCallback#executeOnFallbackExecutor  onFailed running callback")
                try {
                    a.run()
                } catch (e: Throwable) {
                    // A failure from endSection is attached to the task's exception as a
                    // suppressed exception, so the task's own error is the one that propagates.
                    try {
                        Trace.endSection()
                    } catch (suppressed: Throwable) {
                        e.addSuppressed(suppressed)
                    }
                    throw e
                }
                Trace.endSection()
            }

            24 -> {
                (instance as Reporter).let {
                    // The session's traffic logger receives the request info together with the
                    // traffic info built from this reporter.
                    try {
                        it.session.trafficLogger.log(
                            it.session.requestInfo,
                            it.trafficInfo(),
                        )
                    } catch (e: RuntimeException) {
                        // A RuntimeException from logging is logged at info level and swallowed,
                        // so it never leaves run(). Errors that are not RuntimeExceptions still
                        // propagate.
                        Log.i("v0", "Error while trying to log CronetTrafficInfo: ", e)
                    }
                }
            }

            25 -> { drainQueue() }

            26 -> {
                // Each run fails every expired signal collection, keeps the rest, and polls again
                // while any remain.
                val a = instance as SignalContext

                // The survivors are collected into a new list that replaces pending, instead of
                // removing entries from pending while iterating it.
                val aliveSignalCollections = ArrayList<PendingSignal>()
                for (signalCollection in a.pending) {
                    val deadline = signalCollection.deadline
                    // Example: three pending collections where one has passed its deadline. That
                    // one gets a timeout onFailure and the other two are kept.
                    if (deadline < System.currentTimeMillis()) {
                        val dispatcher = Dispatcher(24, ErrorCode.LOAD_AD_ERROR_SIGNAL_COLLECT_TIMEOUT, null, null)
                        signalCollection.callback.onFailure(dispatcher)
                    } else {
                        aliveSignalCollections.add(signalCollection)
                    }
                }

                // pending now holds only the unexpired collections. An empty list ends the
                // polling.
                a.pending = aliveSignalCollections

                if (!aliveSignalCollections.isEmpty()) {
                    // The next check is a new instance of kind 26 for the same context, posted
                    // interval milliseconds later.
                    a.handler.postDelayed(
                        ViewFinder(a, 26),
                        a.interval,
                    )
                }
            }

            27 -> {
                val view = instance as TouchView
                // The hover-exit flag is cleared before the stored event is sent.
                ComposeNodeCalls.setField(view, "hoverExitReceived", false)
                (ComposeNodeCalls.getField(view, "previousMotionEvent") as MotionEvent?)!!.let {
                    // The stored event must be a hover exit. Any other action throws
                    // IllegalStateException, and a null event throws NullPointerException at the
                    // !! operator.
                    if (it.actionMasked != MotionEvent.ACTION_HOVER_EXIT)
                        throw IllegalStateException("The ACTION_HOVER_EXIT event was not cleared.")
                    // The method is looked up by its exact JVM name, suffix included, with a
                    // single MotionEvent parameter.
                    ComposeNodeCalls.invoke(view, "sendMotionEvent-8iAsVTc", arrayOf(MotionEvent::class.java), it)
                }
            }

            28 -> {
                val holder = instance as SemanticsHolder
                val view = holder.view
                // Measuring and laying out first makes the semantics read below reflect the
                // current layout.
                view.measureAndLayout(true)

                // oldNodes is the snapshot from the previous pass. It is compared with the current
                // nodes and then rebuilt at the end of this pass.
                val oldNodes = holder.previousSemanticsNodes
                // Structure change events compare the current root with the stored previous root
                // before any property changes are sent.
                holder.sendStructureChangeEvents(view.semanticsOwner.rootNode(), holder.previousSemanticsRoot)

                val newNodes = holder.currentSemanticsNodes()
                // Content change types: state description and undefined
                val stateDescriptionChange: Int? = 64
                val undefinedChange: Int? = 0

                // The old scope list is copied and the live list is cleared. Scopes are added back
                // only for scroll properties found in this pass, so scopes of nodes that are gone
                // drop out.
                val scopes = holder.scrollObservationScopes
                val oldScopes = ArrayList(scopes)
                scopes.clear()

                // Only ids present in both the old and the new snapshot are compared. Ids that are
                // new in this pass are skipped by the continue.
                for (id in newNodes.keys) {
                    val oldNode = oldNodes[id] ?: continue
                    val oldConfig = oldNode.config
                    // The id comes from newNodes' own keys, so this lookup always finds a node.
                    val newNode = newNodes[id]?.node!!
                    val newConfig = newNode.unmergedConfig
                    val newId = newNode.id
                    // propertyChanged gathers changes that produce only one generic content-change
                    // event at the end of this node's loop.
                    var propertyChanged = false

                    for (entry in newConfig) {
                        val key = entry.key
                        val horizontalScroll = Properties.HorizontalScrollAxisRange
                        val newlyObservingScroll: Boolean
                        // Only the horizontal and vertical scroll ranges create or reuse a scope.
                        // newlyObservingScroll is true only when no old scope exists for this id.
                        if (key != horizontalScroll && entry.key != Properties.VerticalScrollAxisRange) {
                            newlyObservingScroll = false
                        } else {
                            // An existing scope is reused instead of being created again, so
                            // observation already set up on it continues.
                            var scope = ScrollScopeLookup.findById(id, oldScopes)
                            if (scope != null) {
                                newlyObservingScroll = false
                            } else {
                                scope = ScrollObservationScope(id, scopes, null, null, null, null)
                                newlyObservingScroll = true
                            }
                            scopes.add(scope)
                        }

                        // A property is handled when its value differs from the old one, where
                        // getOrNull returns null if the key was absent, or when its scroll scope
                        // was just created, even if the value is unchanged.
                        if (newlyObservingScroll || entry.value != oldConfig.getOrNull(entry.key)) {
                            val changedKey = entry.key
                            val paneTitle = Properties.PaneTitle
                            if (changedKey == paneTitle) {
                                val title = entry.value as String
                                // A pane change of type 8 is sent only when the node already had a
                                // title. A newly appearing title is announced by the paneDisplayed
                                // pass further down.
                                if (oldConfig.contains(paneTitle)) {
                                    holder.sendPaneChangeEvents(id, 8, title)
                                }
                            } else if (changedKey == Properties.StateDescription || changedKey == Properties.ToggleableState) {
                                // State changes send two content-change events for the node: first
                                // with change type 64, then with 0.
                                SemanticsHolder.sendEventWithDefaults(holder,
                                    holder.toVirtualId(id), 2048, stateDescriptionChange, 8)
                                SemanticsHolder.sendEventWithDefaults(holder,
                                    holder.toVirtualId(id), 2048, undefinedChange, 8)
                            } else if (changedKey == Properties.ProgressBarRangeInfo) {
                                SemanticsHolder.sendEventWithDefaults(holder,
                                    holder.toVirtualId(id), 2048, stateDescriptionChange, 8)
                                SemanticsHolder.sendEventWithDefaults(holder,
                                    holder.toVirtualId(id), 2048, undefinedChange, 8)
                            } else {
                                val selected = Properties.Selected
                                if (changedKey == selected) {
                                    // Only a node whose Role is Tab gets the selection event.
                                    // Other selected nodes send the two content-change events
                                    // below.
                                    val role = newNode.config().getOrNull(Properties.Role) as NodeRole?
                                    if (role != null && role == NodeRole.Tab) {
                                        // A Tab that became selected gets an event of type 4. A
                                        // Tab that was deselected sends only the undefined
                                        // content-change event.
                                        if (newNode.config().getOrNull(selected) == true) {
                                            // announce the selection with the node's own description and text
                                            val selectionEvent = holder.createEvent(holder.toVirtualId(id), 4)
                                            val unmergedNode = AccessibilityNode(newNode.outerElement, true)
                                            // Description and text lists are each joined with
                                            // commas. For example, Home and 3 new become "Home,3
                                            // new". A missing list leaves that part of the event
                                            // unset.
                                            val descriptions = unmergedNode.config().getOrNull(
                                                Properties.ContentDescription) as List<*>?
                                            val description = if (descriptions != null) descriptions.joinToString(",") else null
                                            val texts = unmergedNode.config().getOrNull(
                                                Properties.Text) as List<*>?
                                            val text = if (texts != null) texts.joinToString(",") else null
                                            if (description != null)
                                                selectionEvent.contentDescription = description
                                            if (text != null)
                                                selectionEvent.text.add(text)
                                            holder.sendEvent(selectionEvent)
                                        } else {
                                            SemanticsHolder.sendEventWithDefaults(holder,
                                                holder.toVirtualId(id), 2048, undefinedChange, 8)
                                        }
                                    } else {
                                        SemanticsHolder.sendEventWithDefaults(holder,
                                            holder.toVirtualId(id), 2048, stateDescriptionChange, 8)
                                        SemanticsHolder.sendEventWithDefaults(holder,
                                            holder.toVirtualId(id), 2048, undefinedChange, 8)
                                    }
                                } else if (changedKey == Properties.ContentDescription) {
                                    val virtualId = holder.toVirtualId(id)
                                    val descriptionChange: Int? = 4
                                    // The new content description list goes out with change type
                                    // 4.
                                    holder.sendEventForVirtualView(
                                        virtualId,
                                        2048,
                                        descriptionChange,
                                        entry.value as List<String>)
                                } else {
                                    val editableText = Properties.EditableText
                                    if (changedKey == editableText) {
                                        // A text diff is sent only when the node supports SetText.
                                        // Otherwise a content-change event with change type 2 is
                                        // sent.
                                        if (newConfig.contains(Actions.SetText)) {
                                            val oldText: CharSequence =
                                                oldConfig.getOrNull(editableText) as TextValue? ?: ""
                                            val newText: CharSequence =
                                                newConfig.getOrNull(editableText) as TextValue? ?: ""
                                            var minLength = oldText.length
                                            val newLength = newText.length
                                            val oldLength = minLength
                                            // minLength becomes the shorter of the two lengths,
                                            // which caps the prefix scan.
                                            if (minLength > newLength) {
                                                minLength = newLength
                                            }
                                            // length of the common prefix and of the common suffix after it
                                            var prefixLength = 0
                                            while (prefixLength < minLength
                                                && oldText[prefixLength] == newText[prefixLength]) {
                                                prefixLength++
                                            }
                                            var suffixLength = 0
                                            // The suffix scan is capped at minLength minus the
                                            // prefix, so the prefix and suffix never overlap. For
                                            // example, old "aa" and new "aaa" give a prefix of 2,
                                            // a suffix of 0, 0 removed and 1 added at index 2.
                                            while (suffixLength < minLength - prefixLength
                                                && oldText[oldLength - 1 - suffixLength] == newText[newLength - 1 - suffixLength]) {
                                                suffixLength++
                                            }
                                            // Example: old "hello" and new "help!" share the
                                            // prefix "hel", so prefixLength is 3. The suffix is 0
                                            // because o differs from !. That gives removedCount 2
                                            // and addedCount 2 starting at index 3.
                                            val removedCount = oldLength - suffixLength - prefixLength
                                            val addedCount = newLength - suffixLength - prefixLength

                                            val textReplacementEvent = holder.createEvent(holder.toVirtualId(id), 16)
                                            textReplacementEvent.fromIndex = prefixLength
                                            textReplacementEvent.removedCount = removedCount
                                            textReplacementEvent.addedCount = addedCount
                                            textReplacementEvent.beforeText = oldText
                                            // Only the new text is truncated. beforeText holds the
                                            // full old text.
                                            textReplacementEvent.text.add(SemanticsHolder.truncate(newText))
                                            holder.sendEvent(textReplacementEvent)
                                        } else {
                                            SemanticsHolder.sendEventWithDefaults(holder,
                                                holder.toVirtualId(id), 2048, 2, 8)
                                        }
                                    } else {
                                        val selectionRange = Properties.TextSelectionRange
                                        if (changedKey == selectionRange) {
                                            val textValue = newConfig.getOrNull(editableText) as TextValue?
                                            val text = textValue?.text ?: ""
                                            val range = newConfig.get(selectionRange) as TextSelection
                                            // selection start and end are reported from the new range
                                            holder.sendEvent(
                                                holder.createTextSelectionChangedEvent(
                                                    holder.toVirtualId(id),
                                                    range.start,
                                                    range.end,
                                                    text.length,
                                                    SemanticsHolder.truncate(text) as String
                                                )
                                            )
                                            // After the selection event, any pending
                                            // traversed-at-granularity event for the node is sent.
                                            holder.sendAccessibilitySelectionEvent(newId)
                                        } else if (changedKey == horizontalScroll ||
                                            changedKey == Properties.VerticalScrollAxisRange
                                        ) {
                                            // The layout node's subtree is reported as changed
                                            // before scroll observation is set up.
                                            holder.notifySubtreeChanged(newNode.layoutElement)
                                            // The scope was added at the top of this entry's loop
                                            // for this same scroll key, so it is always present
                                            // here.
                                            val pendingScope = ScrollScopeLookup.findById(
                                                id,
                                                scopes
                                            )!!
                                            if (newConfig.getOrNull(horizontalScroll) != null) {
                                                throw ClassCastException()
                                            }
                                            if (newConfig.getOrNull(Properties.VerticalScrollAxisRange) != null) {
                                                throw ClassCastException()
                                            }
                                            // Reads of the block are observed only while the scope
                                            // is still in its own list. Later changes to those
                                            // reads call scrollEventCallback with the scope.
                                            if (pendingScope.allScopes.contains(pendingScope)) {
                                                view.snapshotObserver.observeReads(
                                                    pendingScope,
                                                    holder.scrollEventCallback,
                                                    DispatchLambda(pendingScope, holder)
                                                )
                                            }
                                        } else if (changedKey == Properties.Focused) {
                                            // Gaining focus sends an event of type 8 for newId.
                                            // The undefined content-change event is sent whether
                                            // focus was gained or lost.
                                            if (entry.value as Boolean) {
                                                holder.sendEvent(holder.createEvent(holder.toVirtualId(newId), 8))
                                            }
                                            SemanticsHolder.sendEventWithDefaults(holder,
                                                holder.toVirtualId(newId), 2048, undefinedChange, 8)
                                        } else {
                                            val customActions = Actions.CustomActions
                                            if (changedKey == customActions) {
                                                val newActions = newConfig.get(customActions) as List<*>
                                                val oldActions = oldConfig.getOrNull(customActions) as List<*>?
                                                if (oldActions != null) {
                                                    val newLabels = LinkedHashSet<Any?>()
                                                    if (newActions.size > 0) {
                                                        throw ClassCastException()
                                                    }
                                                    val oldLabels = LinkedHashSet<Any?>()
                                                    if (oldActions.size > 0) {
                                                        throw ClassCastException()
                                                    }
                                                    propertyChanged = !(newLabels.containsAll(oldLabels)
                                                            && oldLabels.containsAll(newLabels))
                                                    continue
                                                }
                                                // With no old actions and an empty new list, nothing
                                                // is flagged. A non-empty new list falls through to
                                                // propertyChanged below.
                                                if (newActions.isEmpty()) {
                                                    continue
                                                }
                                            } else if (entry.value is NodeAction<*>) {
                                                val action = entry.value as NodeAction<*>
                                                val oldValue = oldConfig.getOrNull(entry.key)
                                                // actions are equal when labels match and both or neither have a function
                                                val sameAction = if (action !== oldValue) {
                                                    if (oldValue is NodeAction<*>) {
                                                        val oldFunction = oldValue.action
                                                        if (action.label == oldValue.label) {
                                                            val newFunction = action.action
                                                            (newFunction != null || oldFunction == null)
                                                                    && (newFunction == null || oldFunction != null)
                                                        } else {
                                                            false
                                                        }
                                                    } else {
                                                        false
                                                    }
                                                } else {
                                                    true
                                                }
                                                propertyChanged = !sameAction
                                                continue
                                            }
                                            // Any other changed property only flags the generic
                                            // content-change event for this node.
                                            propertyChanged = true
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // a property removed since the last snapshot also counts as a change
                    if (!propertyChanged) {
                        for (oldEntry in oldConfig) {
                            if (!newNode.config().contains(oldEntry.key)) {
                                propertyChanged = true
                                break
                            }
                        }
                    }
                    // A node gets at most one generic content-change event, however many of its
                    // properties changed.
                    if (propertyChanged) {
                        SemanticsHolder.sendEventWithDefaults(holder,
                            holder.toVirtualId(id), 2048, undefinedChange, 8)
                    }
                }

                // panes that lost their title have disappeared
                val paneDisplayed = holder.paneDisplayed
                // The iterator walks a copied list, so removing entries from paneDisplayed inside
                // the loop does not affect the iteration.
                val paneIterator = SmallSetIterator(paneDisplayed)
                while (paneIterator.hasNext()) {
                    val paneId = paneIterator.next() as Int
                    val node = holder.currentSemanticsNodes()[paneId]?.node
                    // A pane whose node is still present and still has a title stays displayed.
                    if (node != null && node.config().contains(Properties.PaneTitle)) {
                        continue
                    }
                    paneDisplayed.remove(paneId)
                    val semanticsInfo = oldNodes[paneId]
                    val oldPaneConfig = semanticsInfo?.config
                    // The closing event of type 32 uses the title from the old snapshot, or null
                    // when that snapshot is missing.
                    val title = if (oldPaneConfig != null) {
                        oldPaneConfig.getOrNull(Properties.PaneTitle) as String?
                    } else {
                        null
                    }
                    holder.sendPaneChangeEvents(paneId, 32, title)
                }

                // The snapshot map is rebuilt from scratch, so nodes that are gone leave no entry
                // for the next pass.
                oldNodes.clear()
                for (entry in holder.currentSemanticsNodes().entries) {
                    val config = entry.value.node.config()
                    val paneTitle = Properties.PaneTitle
                    // add returns true only for a pane not already in paneDisplayed, so each pane
                    // sends its opening event of type 16 once.
                    if (config.contains(paneTitle) && paneDisplayed.add(entry.key)) {
                        holder.sendPaneChangeEvents(
                            entry.key,
                            16,
                            entry.value.node.unmergedConfig.get(paneTitle) as String
                        )
                    }
                    oldNodes[entry.key] = SemanticsSnapshot(
                        entry.value.node,
                        holder.currentSemanticsNodes()
                    )
                }

                val unmergedRootNode = view.semanticsOwner.rootNode()
                // The root snapshot is replaced only after all node snapshots are stored. It is
                // the root that the next pass compares against.
                holder.previousSemanticsRoot = SemanticsSnapshot(unmergedRootNode, holder.currentSemanticsNodes())
                holder.checkingForSemanticsChanges = false
            }

            else -> {
                // The launcher callback is reported at most once. Clearing it after onResult makes
                // any later run do nothing.
                val helper = instance as Holder3
                val callback = helper.callback as LauncherCallback?
                if (callback != null) {
                    val dispatcher = Dispatcher(24, ErrorCode.AD_ACTIVITY_LAUNCHER_TIMEOUT, null, null)
                    // The result code 0 goes out with a Dispatcher carrying the launcher timeout
                    // error code.
                    callback.onResult(0, dispatcher)
                    helper.callback = null
                }
            }
        }
    }
}

// Kind 28 runs Compose's AndroidComposeViewAccessibilityDelegateCompat.sendSemanticsPropertyChangeEvents
// (older Compose, inlined by R8); its private members are reached by their JVM names.
private object ScrollScopeLookup {
    /**
     * Delegates to Compose's findById over the given list and returns null when no scope has the
     * id.
     */
    fun findById(id: Int, scopes: List<ScrollObservationScope>) = scopes.findById(id)
}

/**
 * The map of id to node snapshot from the last pass, read by its field name.
 */
@Suppress("UNCHECKED_CAST")
private val SemanticsHolder.previousSemanticsNodes
    get() = ComposeNodeCalls.getField(this, "previousSemanticsNodes") as MutableIntObjectMap<SemanticsSnapshot>
/**
 * The root snapshot from the last pass. Kind 28 reads it for the structure events and replaces it
 * at the end.
 */
private var SemanticsHolder.previousSemanticsRoot: SemanticsSnapshot
    get() = ComposeNodeCalls.getField(this, "previousSemanticsRoot") as SemanticsSnapshot
    set(value) = ComposeNodeCalls.setField(this, "previousSemanticsRoot", value)
/**
 * Read and written by field name. Kind 28 sets it to false as its last step.
 */
private var SemanticsHolder.checkingForSemanticsChanges: Boolean
    get() = ComposeNodeCalls.getField(this, "checkingForSemanticsChanges") as Boolean
    set(value) = ComposeNodeCalls.setField(this, "checkingForSemanticsChanges", value)
/**
 * The live scope list. Kind 28 clears it and refills it for every pass.
 */
@Suppress("UNCHECKED_CAST")
private val SemanticsHolder.scrollObservationScopes
    get() = ComposeNodeCalls.getField(this, "scrollObservationScopes") as MutableList<ScrollObservationScope>
/**
 * The field named scheduleScrollEventIfNeededLambda, used as the change callback for observed
 * scroll reads.
 */
@Suppress("UNCHECKED_CAST")
private val SemanticsHolder.scrollEventCallback
    get() = ComposeNodeCalls.getField(this, "scheduleScrollEventIfNeededLambda") as (ScrollObservationScope) -> Unit
/**
 * The set of ids whose panes have been announced as open.
 */
private val SemanticsHolder.paneDisplayed get() = ComposeNodeCalls.getField(this, "paneDisplayed") as MutableIntSet
/**
 * Each call invokes getCurrentSemanticsNodes again, and kind 28 calls it several times in one
 * pass.
 */
@Suppress("UNCHECKED_CAST")
private fun SemanticsHolder.currentSemanticsNodes() =
    ComposeNodeCalls.invoke(this, "getCurrentSemanticsNodes", arrayOf()) as IntObjectMap<SemanticsNodeWithAdjustedBounds>
/**
 * Both parameter classes must match the target method's declared types exactly for the lookup to
 * succeed.
 */
private fun SemanticsHolder.sendStructureChangeEvents(node: SemanticsNode, copy: SemanticsSnapshot) {
    ComposeNodeCalls.invoke(this, "sendAccessibilitySemanticsStructureChangeEvents",
        arrayOf(SemanticsNode::class.java, SemanticsSnapshot::class.java), node, copy)
}
/**
 * The title may be null, as it is for a closing pane that has no old snapshot.
 */
private fun SemanticsHolder.sendPaneChangeEvents(id: Int, type: Int, title: String?) {
    ComposeNodeCalls.invoke(this, "sendPaneChangeEvents", arrayOf(Int::class.java, Int::class.java, String::class.java), id, type, title)
}
/**
 * Semantics ids are mapped to virtual ids before any event is built or sent.
 */
private fun SemanticsHolder.toVirtualId(id: Int) = ComposeNodeCalls.invoke(this,
    "semanticsNodeIdToAccessibilityVirtualNodeId", arrayOf(Int::class.java), id) as Int
/**
 * Builds the event for a virtual id and event type, and does not send it.
 */
private fun SemanticsHolder.createEvent(id: Int, type: Int) = ComposeNodeCalls.invoke(this,
    "createEvent", arrayOf(Int::class.java, Int::class.java), id, type) as AccessibilityEvent
/**
 * The event is only sent here, and the Boolean result is returned to the caller.
 */
private fun SemanticsHolder.sendEvent(event: AccessibilityEvent) =
    ComposeNodeCalls.invoke(this, "sendEvent", arrayOf(AccessibilityEvent::class.java), event) as Boolean
/**
 * Integer::class.java is the boxed class, matching the nullable Int parameter. Int::class.java is
 * the primitive int.
 */
private fun SemanticsHolder.sendEventForVirtualView(id: Int, type: Int, change: Int?, descriptions: List<String>?) =
    ComposeNodeCalls.invoke(this, "sendEventForVirtualView", arrayOf(Int::class.java, Int::class.java,
        Integer::class.java, List::class.java), id, type, change, descriptions) as Boolean
/**
 * The three nullable numbers are looked up as boxed Integer, and the id as primitive int.
 */
private fun SemanticsHolder.createTextSelectionChangedEvent(id: Int, from: Int?, to: Int?, count: Int?, text: CharSequence?) =
    ComposeNodeCalls.invoke(this, "createTextSelectionChangedEvent", arrayOf(Int::class.java, Integer::class.java,
        Integer::class.java, Integer::class.java, CharSequence::class.java), id, from, to, count, text) as AccessibilityEvent
/**
 * The method called is sendPendingTextTraversedAtGranularityEvent, with the node's id as its only
 * argument.
 */
private fun SemanticsHolder.sendAccessibilitySelectionEvent(id: Int) {
    ComposeNodeCalls.invoke(this, "sendPendingTextTraversedAtGranularityEvent", arrayOf(Int::class.java), id)
}
/**
 * Takes the layout node of a scrolling node whose range changed.
 */
private fun SemanticsHolder.notifySubtreeChanged(node: LayoutNode) {
    ComposeNodeCalls.invoke(this, "notifySubtreeAccessibilityStateChangedIfNeeded", arrayOf(LayoutNode::class.java), node)
}
// sendEventForVirtualView$default with the descriptions left out (mask 8).
private fun SemanticsHolder.Companion.sendEventWithDefaults(holder: SemanticsHolder, id: Int, type: Int, change: Int?, mask: Int) =
    holder.sendEventForVirtualView(id, type, change, null)
// trimToSize: text longer than the parcel limit is cut, never between the halves of a surrogate pair.
private fun SemanticsHolder.Companion.truncate(text: CharSequence): CharSequence {
    // The limit is the holder's ParcelSafeTextLength.
    val size = SemanticsHolder.ParcelSafeTextLength
    if (text.length <= size) return text
    // The cut moves back by one to keep a surrogate pair whole. Example with a limit of 5 and
    // "abcd" followed by an emoji at indexes 4 and 5: index 4 is high and index 5 is low, so the
    // result is "abcd".
    return text.subSequence(0, if (Character.isHighSurrogate(text[size - 1]) && Character.isLowSurrogate(text[size])) size - 1 else size)
}
// The scroll-read block of scheduleScrollEventIfNeeded (R8 merged it into app.dispatch3.DispatchLambda).
@Suppress("UNCHECKED_CAST")
private fun DispatchLambda(scope: ScrollObservationScope, holder: SemanticsHolder) = ComposeNodeCalls.construct(
    "androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat\$scheduleScrollEventIfNeeded\$1",
    arrayOf(ScrollObservationScope::class.java, SemanticsHolder::class.java), scope, holder) as () -> Unit
private val SemanticsSnapshot.config get() = unmergedConfig
private val SemanticsNodeWithAdjustedBounds.node get() = semanticsNode
private fun SemanticsNode.config() = config
private val SemanticsNode.outerElement get() = outerSemanticsNode
private val SemanticsNode.layoutElement get() = layoutNode
private fun SemanticsOwner.rootNode() = unmergedRootSemanticsNode
/**
 * The modifier node must be a SemanticsModifierNode, and its layout node is required to build the
 * SemanticsNode.
 */
private fun AccessibilityNode(node: Modifier.Node, merging: Boolean) =
    SemanticsNode(node as SemanticsModifierNode, merging, node.requireLayoutNode())
/**
 * Copies the keys into a new list, so later changes to the map do not affect the loop.
 */
private val <V> IntObjectMap<V>.keys get() = buildList { forEachKey { add(it) } }
/**
 * Copies the entries into a map built with buildMap, which keeps the order in which they were
 * added.
 */
private val <V> IntObjectMap<V>.entries get() = buildMap<Int, V> { forEach { key, value -> put(key, value) } }.entries
private fun SmallSetIterator(set: IntSet) = buildList { set.forEach { add(it) } }.iterator()

// Kind 20 runs media3's DefaultAnalyticsCollector.releaseInternal with ListenerSet.release inlined;
// their protected and private members (and the package-private ListenerHolder) by their JVM names.
private typealias FinishedEvent = ListenerSet.IterationFinishedEvent<Any?>
/**
 * ListenerEntry is Any, so the extensions declared on it below apply to any object in this file.
 */
private typealias ListenerEntry = Any
/**
 * Event time for the current media period, read through the named method.
 */
private fun Publisher.currentEventTime() = ComposeNodeCalls.invoke(this,
    "generateCurrentPlayerMediaPeriodEventTime", arrayOf()) as AnalyticsListener.EventTime
// The released event (R8's lambda 28): each listener's onPlayerReleased with the send's event time.
private fun EventLambda(kind: Int): (AnalyticsListener, AnalyticsListener.EventTime) -> Unit = { listener, time -> listener.onPlayerReleased(time) }
/**
 * The plain lambda is wrapped into a ListenerSet.Event that captures the given time.
 */
private fun Publisher.sendEvent(time: AnalyticsListener.EventTime, type: Int, event: (AnalyticsListener, AnalyticsListener.EventTime) -> Unit) {
    ComposeNodeCalls.invoke(this, "sendEvent", arrayOf(AnalyticsListener.EventTime::class.java, Int::class.java,
        ListenerSet.Event::class.java), time, type, ListenerSet.Event<AnalyticsListener> { event(it, time) })
}
/**
 * The collector's ListenerSet of analytics listeners.
 */
@Suppress("UNCHECKED_CAST")
private val Publisher.listeners get() = ComposeNodeCalls.getField(this, "listeners") as ListenerSet<AnalyticsListener>
/**
 * ListenerSet's own field, which is also named listeners, holding the holder objects.
 */
private val ListenerSet<*>.holders get() = ComposeNodeCalls.getField(this, "listeners")
private val ListenerSet<*>.finishedEvent get() = ComposeNodeCalls.getField(this, "iterationFinishedEvent")
/**
 * Set to true after all holders have been released in kind 20.
 */
private var ListenerSet<*>.released: Boolean
    get() = ComposeNodeCalls.getField(this, "released") as Boolean
    set(value) = ComposeNodeCalls.setField(this, "released", value)
private var ListenerEntry.released: Boolean
    get() = ComposeNodeCalls.getField(this, "released") as Boolean
    set(value) = ComposeNodeCalls.setField(this, "released", value)
/**
 * Backed by needsIterationFinishedEvent. Kind 20 clears it before sending the finished event.
 */
private var ListenerEntry.pendingFinish: Boolean
    get() = ComposeNodeCalls.getField(this, "needsIterationFinishedEvent") as Boolean
    set(value) = ComposeNodeCalls.setField(this, "needsIterationFinishedEvent", value)
private val ListenerEntry.listener get() = ComposeNodeCalls.getField(this, "listener")
/**
 * The flags builder is built into the FlagSet passed with the finished event.
 */
private val ListenerEntry.flags get() = ComposeNodeCalls.getField(this, "flagsBuilder") as FlagSet.Builder

// Kind 16 is WorkManager 2.7's ConstraintTrackingWorker.setupAndRunConstraintTrackingWork; the
// helpers it called are private there or gone from work-runtime 2.10.
private object WorkTags {
    /**
     * The tag is built once, when the object is first used.
     */
    val TAG: String = WorkLogger.tagWithPrefix("ConstraintTrkngWrkr")
}
private object WorkerCreator {
    /**
     * Tries the configured worker factory and then the default fallback. It may return null, and
     * kind 16 checks for that.
     */
    fun createWithFallback(context: android.content.Context, className: String, parameters: WorkerParameters) =
        parameters.workerFactory.createWorkerWithDefaultFallback(context, className, parameters)
}
// LogcatLogger's level (the default logger).
private val WorkLogger.level get() = ComposeNodeCalls.getField(this, "mLoggingLevel") as Int
// WorkConstraintsTrackerImpl: the tracked work specs and whether all constraints of one are met.
private class ConstraintTrackerCallback(trackers: Trackers, callback: Any?) {
    private val tracker = WorkConstraintsTracker(trackers)
    private var specs = emptyList<WorkSpec>()
    /**
     * Replaces the whole list. Specs from an earlier call are not kept.
     */
    fun replace(list: List<WorkSpec>) { specs = list }
    /**
     * Only specs with a matching id are checked. An id that matches none gives true, because all
     * on an empty list is true.
     */
    fun areAllConstraintsMet(id: String) = specs.filter { it.id == id }.all { tracker.areAllConstraintsMet(it) }
}
