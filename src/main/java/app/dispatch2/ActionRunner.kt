/*
 * Packs many small deferred actions into one Runnable. Each kind casts target and argument to the
 * types its action needs, so a mismatched kind fails with ClassCastException only when run is
 * called. The actions update a player's video size, send an analytics event, refresh a month list
 * adapter, report an ad load error and swap a video surface. Others complete deferred or lazy
 * component providers, run a task under a thread priority and StrictMode policy, or complete a
 * future from a Callable.
 */
@file:Suppress("UNCHECKED_CAST")

package app.dispatch2

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.os.Process
import android.os.StrictMode
import android.view.Surface
import android.view.WindowInsets
import android.widget.RelativeLayout

import app.adkit.AdErrorCode
import app.adkit.AdLoadListener
import app.adkit.load.AdLoadErrorNotifier
import app.analytics.AnalyticsEventAction
import app.cache.sync.SwipeListenerAdapter
import app.calendar.month.MultipleDaysPageFragment
import app.calendar.ui.MonthListAdapter
import app.components.DeferredProvider
import app.components.LazyProviderSet
import app.components.inject.ComponentProvider
import app.futures.AbstractResultFuture
import app.media.common.MediaVideoSize
import app.media.player.MediaVideoSizeEvent
import app.media.render.VideoListenerInvoker
import app.player.PlayerComponentListener
import app.player.VideoSizeChangedEvent
import app.player.decoder.Offset
import app.player.source.MediaPeriodKey
import app.player.video.VideoSurfaceHolder
import app.results.PendingResultHandler
import app.results.data.ResultSnapshot
import app.tasks.result.ResultWrapper
import app.time.TimeZoneUtils

import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.media.Ai
import com.inmobi.media.Bi
import com.inmobi.media.Ej
import com.inmobi.media.J3
import com.inmobi.media.Pm
import com.inmobi.media.Vl
import com.inmobi.media.Wk
import com.inmobi.media.X1
import com.inmobi.media.f3_2
import com.inmobi.media.k6_2
import com.inmobi.media.n1_2
import com.inmobi.media.nl_2
import com.inmobi.media.o2_2
import com.inmobi.media.p2_2
import com.inmobi.media.s3
import com.inmobi.media.sm_2
import com.inmobi.media.xd_2

import java.util.concurrent.Callable
import java.util.concurrent.CopyOnWriteArrayList

import util.concurrent.DeferredFuture
import util.concurrent.PriorityThreadFactory

// Runs one deferred action, selected by kind, on the given target and argument
class ActionRunner(
    val kind: Int,
    val target: Any?,
    val argument: Any?
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val holder = target as SwipeListenerAdapter
                val videoSize = argument as VideoDimensions
                val listener = holder.callback as PlayerComponentListener
                val player = listener.player
                player.videoSize = videoSize
                // The size is stored on the player before event 25 is sent, so a listener that
                // reads player.videoSize during the event sees the new value.
                player.listeners.sendEvent(25, VideoSizeChangedEvent(videoSize))
            }
            1 -> {
                val holder = target as SwipeListenerAdapter
                val counters = argument as Offset
                synchronized(counters) {}
                val listener = holder.callback as PlayerComponentListener
                val analytics = listener.player.analytics
                // The event time comes from the period queue's reading period, so the event is
                // attached to that period.
                val eventTime = analytics.eventTimeFor(analytics.periodQueue.readingPeriodId as MediaPeriodKey?)
                analytics.sendEvent(eventTime, 1020, AnalyticsEventAction(eventTime, counters, 23))
            }
            2 -> {
                val fragment = target as MultipleDaysPageFragment
                val monthViews = argument as List<*>
                val adapter = fragment.adapter
                if (adapter != null) {
                    // Splits the root height evenly across the month rows; for example, 600 px and
                    // 6 rows give 100 px each. Integer division drops any remainder, and the list
                    // must not be empty, since its size is the divisor.
                    val rowHeight = fragment.binding.root.height / monthViews.size
                    val eventEntity = fragment.viewModel.events.firstOrNull()
                    val copy = eventEntity?.copy()
                    var startTime: Long
                    if (copy != null) {
                        startTime = copy.startTime
                        // All-day starts have the current zone offset subtracted before being
                        // passed on; with no events the start is 0.
                        if (copy.isAllDay) {
                            startTime -= TimeZoneUtils.currentOffset().toLong()
                        }
                    } else {
                        startTime = 0L
                    }

                    val dateMap = fragment.calendarViewModel.eventsFlow.value as HashMap<*, *>

                    MonthListAdapter.updateData(
                        adapter,
                        monthViews,
                        rowHeight,
                        dateMap,
                        startTime,
                        72
                    )
                }
            }
            3 -> {
                val notifier = target as AdLoadErrorNotifier
                val errorCode = argument as AdErrorCode
                // If the reference yields null, no listener is told of the error.
                val listener = notifier.listenerRef.get() as AdLoadListener?
                listener?.onFiveAdLoadError(notifier.ad, errorCode)
            }
            4 -> {
                val holder = target as VideoSurfaceHolder
                val texture = argument as SurfaceTexture
                // The old texture and surface are saved before being replaced and are released
                // only after every listener's player has the new surface.
                val oldTexture = holder.surfaceTexture
                val oldSurface = holder.surface
                val surface = Surface(texture)
                holder.surfaceTexture = texture
                holder.surface = surface
                // Iterating a copy-on-write list walks a snapshot, so listeners added or removed
                // meanwhile do not disturb the loop.
                for (listener in holder.listeners as CopyOnWriteArrayList<PlayerComponentListener>) {
                    listener.player.setVideoOutputSurface(surface)
                }
                oldTexture?.release()
                oldSurface?.release()
            }
            5 -> {
                val provider = target as DeferredProvider
                val delegate = argument as ComponentProvider
                // A delegate can be set only once; any delegate other than EMPTY_PROVIDER means it
                // was already set.
                if (provider.delegate !== DeferredProvider.EMPTY_PROVIDER) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                // Taking the pending handler and setting the delegate happen together under the
                // provider's monitor; the handler is called only after the lock is released.
                val handler = synchronized(provider) {
                    val pending = provider.pendingHandler
                    provider.pendingHandler = null
                    provider.delegate = delegate
                    pending
                }
                handler!!.handle(delegate)
            }
            6 -> {
                val providerSet = target as LazyProviderSet
                val provider = argument as ComponentProvider
                // Under the set's lock, a provider that arrives before values exists is queued
                // rather than lost; once values exists, its value is fetched and added at once.
                synchronized(providerSet) {
                    val values = providerSet.values
                    if (values == null) {
                        providerSet.pendingProviders.add(provider)
                    } else {
                        values.add(provider.get())
                    }
                }
            }
            // Kinds 7 to 25 only cast and forward to the named helper. One helper name can serve
            // several kinds, with the argument type picking the overload, as Pm.a does for kinds
            // 10 to 15.
            7 -> Bi.a(target as Function1<Any?, Unit>, argument as Ai)
            8 -> Ej.d(target as Ej, argument as String)
            9 -> J3.a(target as s3, argument as J3)
            10 -> Pm.a(target as Pm, argument as AdMetaInfo)
            11 -> Pm.a(target as Pm, argument as String)
            12 -> Pm.a(target as Pm, argument as Map<Any?, Any?>)
            13 -> Pm.a(target as Pm, argument as InMobiAdRequestStatus)
            14 -> Pm.a(target as Pm, argument as sm_2)
            15 -> Pm.a(target as Pm, argument as o2_2)
            16 -> Vl.a(target as Intent, argument as Context)
            17 -> Wk.a(target as nl_2, argument as Bitmap)
            18 -> X1.a(target as Context, argument as X1)
            19 -> k6_2.b(target as WindowInsets, argument as Context)
            20 -> k6_2.a(target as Int?, argument as Context)
            21 -> k6_2.a(target as Map<Any?, Any?>, argument as Context)
            22 -> n1_2.a(target as n1_2, argument as Ej)
            23 -> n1_2.a(target as n1_2, argument as sm_2)
            24 -> p2_2.a(target as p2_2, argument as RelativeLayout)
            25 -> xd_2.a(target as f3_2, argument as xd_2)
            26 -> (target as PendingResultHandler).handleResult(argument as ResultSnapshot)
            27 -> {
                val factory = target as PriorityThreadFactory
                val task = argument as Runnable
                // Priority and policy are set on the current thread before the task, so they cover
                // its whole run; a null policy leaves the thread's policy unchanged.
                Process.setThreadPriority(factory.threadPriority)
                val policy = factory.strictModePolicy
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy)
                }
                task.run()
            }
            28 -> {
                val callable = target as Callable<*>
                val future: AbstractResultFuture = (argument as ResultWrapper).future as DeferredFuture
                try {
                    // Any Exception from call() is stored in the future instead of being thrown
                    // from run; Errors are not caught.
                    future.set(callable.call())
                } catch (e: Exception) {
                    future.setException(e)
                }
            }
            else -> {
                // Covers every kind other than 0 to 28; it matches kind 0, but reaches the player
                // through a VideoListenerInvoker and sends a MediaVideoSizeEvent.
                val invoker = target as VideoListenerInvoker
                val videoSize = argument as MediaVideoSize
                val player = invoker.listener.player
                player.videoSize = videoSize
                player.listeners.sendEvent(25, MediaVideoSizeEvent(videoSize))
            }
        }
    }
}
