/*
 * Runs one of two jobs picked by kind, with the four untyped fields cast per job. Kind 0 handles
 * an ad signal request. It rejects GDPR users, looks up the slot matching the request, and either
 * delivers it, fails it as undeliverable, or queues it and schedules one retry. Every other kind
 * builds a daily-summary notification from the stored events that overlap [startMillis,
 * endMillis). It picks a title by notification type and event count, sorts and formats the events,
 * and shows the notification only when there are events or the user asked for empty summaries.
 */
package app.background2

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.b_2
import androidx.recyclerview.widget.r_2
import com.google.android.gms.internal.measurement.q1_2
import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.data.database.event.EventEntity
import com.fenbevik.my.calendar.receiver.NotificationReceiver
import app.cache.sync.Dispatcher
import ea.g_2 as ErrorCode
import ads.loader.ResourceHolder
import app.analytics.NotificationType
import request.SignalRequest
import app.calendar.dispatch.ViewFinder as DispatchRunnable
import app.background2.SignalContext as CalendarViewModel
import app.background2.LoadCallback as Callback1
import app.background2.SignalCollectListener as LifecycleObserverHandler
import app.background2.PendingSignal as RateLimited
import app.calendar.input.DispatchLambda

/**
 * The meaning of startMillis and endMillis depends on kind. For kind 0, startMillis is compared
 * with the last collection time and the sum of the two is stored with a queued request. For the
 * notification job they bound a half-open range.
 */
class DispatchTask(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val startMillis: Long,
    val endMillis: Long,
    val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val viewModel = first as CalendarViewModel
                val callback = second as Callback1
                val action = third as SignalRequest
                val area = fourth as LifecycleObserverHandler
                val aggregator = viewModel.mAggregator
                val consent = viewModel.consentChecker
                // A null consent checker counts as non-GDPR and the request goes ahead.
                if (consent != null && consent.isGdprUser()) {
                    callback.onFailure(Dispatcher(24, ErrorCode.LOAD_AD_ERROR_SIGNAL_COLLECT_GDPR_USER, null, null))
                } else {
                    val event = viewModel.stateSource.snapshot()
                    var resourceHolder: ResourceHolder? = null
                    val callerManager = viewModel.slotRegistry
                    for (slot in callerManager.aggregator) {
                        // The first slot whose a equals the request's slotId wins, and later
                        // duplicates are ignored.
                        if (slot.a == action.slotId) {
                            resourceHolder = ResourceHolder(action, callerManager, slot, event)
                            break
                        }
                    }
                    if (resourceHolder == null) {
                        // No matching slot yet: queue the request and schedule a retry
                        aggregator.record(if (viewModel.lastCollectionTime == 0L) 4 else 5)
                        // The emptiness check comes before the add, so only the first queued
                        // request posts the retry runnable. Later requests ride on that same
                        // scheduled run.
                        if (viewModel.pendingRequests.isEmpty()) {
                            viewModel.handler.postDelayed(DispatchRunnable(viewModel, 26), viewModel.retryDelayMillis)
                        }
                        // The stored value is the sum, so startMillis 1000 and endMillis 5000 are
                        // stored as 6000.
                        viewModel.pendingRequests.add(RateLimited(action, startMillis + endMillis, area, callback))
                    } else {
                        if (!(resourceHolder.factory as eb.c_2).b) {
                            callback.onFailure(Dispatcher(24, ErrorCode.LOAD_AD_ERROR_SIGNAL_COLLECT_NOT_DELIVERABLE_SLOT, null, null))
                        } else {
                            area.onCollected(resourceHolder)
                        }
                        // This runs whether or not the slot was deliverable, and it needs strictly
                        // more than the interval: 10000 - 4000 = 6000 > 5000 records 3, while an
                        // exact 5000 does not.
                        if (startMillis - viewModel.lastCollectionTime > viewModel.slotRegistry.refreshIntervalMillis) {
                            aggregator.record(3)
                        }
                    }
                }
            }
            else -> {
                val context = first as Context
                val notificationReceiver = second as NotificationReceiver
                val notificationType = third as NotificationType
                val intent = fourth as Intent
                val list = ArrayList<EventEntity>()
                // The filter below sees only the events the callback has added by the time u
                // returns.
                b_2(context, notificationReceiver.sharePreferenceStore).u(notificationReceiver.eventRepo.allEvents()) { eventEntities ->
                    list.addAll(eventEntities)
                }
                val toDisplay = ArrayList<EventEntity>()
                // Keep events that start or end inside the range, or span all of it
                for (event in list) {
                    // An event ending exactly at startMillis is excluded by the +1. An event
                    // running from before the range to exactly endMillis is caught by the third
                    // clause.
                    if (startMillis <= event.startTime && event.startTime < endMillis || startMillis + 1L <= event.endTime && event.endTime < endMillis || event.startTime < startMillis && event.endTime >= endMillis) {
                        toDisplay.add(event)
                    }
                }
                val titleRes = when (notificationType) {
                    NotificationType.SAME_DAY -> {
                        when (toDisplay.size) {
                            0 -> R.string.noEventsTodayEventsNotificationTitle
                            1 -> R.string.oneEventCaseTodayEventsNotificationTitle
                            else -> R.string.multiEventsCaseTodayEventsNotificationTitle
                        }
                    }
                    NotificationType.BEFORE_DAY -> {
                        when (toDisplay.size) {
                            0 -> R.string.noEventsCaseTomorrowEventsNotificationTitle
                            1 -> R.string.oneEventCaseTomorrowEventsNotificationTitle
                            else -> R.string.multiEventsCaseTomorrowEventsNotificationTitle
                        }
                    }
                }
                // The count is passed as a format argument only when it is non-zero, so the
                // zero-event titles take no argument.
                val title = if (toDisplay.isEmpty()) context.getString(titleRes) else context.getString(titleRes, toDisplay.size)
                val events = toDisplay.toMutableList()
                // The base comparator is wrapped twice by ig.d_2, with modes 6 and then 5, and the
                // result orders the copy of the filtered events.
                val baseComparator = q1_2(2, r_2(16), context)
                val comparator = ig.d_2(baseComparator, 6)
                events.sortWith(ig.d_2(comparator, 5))
                // Each event becomes a line starting with "- ", and an empty list yields an empty
                // body.
                val list2 = events.joinToString("\n") { eventEntity -> "- ${DispatchLambda(29, notificationReceiver, context)(eventEntity)}" }
                val p3 = notificationReceiver.sharePreferenceStore.prefs.getBoolean("KEY_ENABLE_NOTIFY_NO_EVENTS", false)
                // Empty summaries are shown only when KEY_ENABLE_NOTIFY_NO_EVENTS is set, and that
                // preference defaults to false.
                if (toDisplay.isNotEmpty() || p3) {
                    // The notification id comes from the notification type, so every summary of
                    // the same type uses the same id.
                    NotificationReceiver.showNotification(context, "DAILY_SUMMARY_CHANNEL", intent, notificationType.notificationId.toInt(), title, list2.trim().toString())
                }
            }
        }
    }
}
