/*
 * Handles alarm broadcasts whose bundle carries a JSON-encoded event, a daily summary type, or
 * both. For each payload it shows the matching notice and asks the scheduler to schedule that
 * reminder or summary again. Dependencies are injected once per receiver instance behind a
 * double-checked lock. Event alerts build a date-range or time-range text and go through the
 * shared showNotification, which registers the channel and posts under the event's ID. Summaries
 * go to a DispatchTask on a new thread. Any exception during handling falls back to a full
 * reschedule through DateSelectionUtils.
 */
package com.fenbevik.my.calendar.receiver

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.RingtoneManager

import app.analytics.NotificationType

import androidx.core.app.NotificationCompat

import app.background2.DispatchTask

import cache.CharSpec
import cache.LocaleHelper
import app.cache.sync.TaggedHolder

import calendar.NotificationEntryPoint

import app.client.ReminderScheduler

import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.data.database.event.EventEntity
import com.fenbevik.my.calendar.views.main.MainActivity

import dates.DateSelectionUtils

import app.di.AppComponent

import format.DateFormatter

import java.util.Calendar
import java.util.Locale

import json.JsonCodec

import calendar.settings.SettingsStore

import calendarutil.CalendarHelper

import app.calendar.util.DateUtils

class NotificationReceiver : BroadcastReceiver() {
    lateinit var handlerNotification: ReminderScheduler
    lateinit var eventRepo: TaggedHolder
    lateinit var sharePreferenceStore: SettingsStore

    val lock = Any()
    @Volatile var initialized = false

    fun inject(context: Context?, intent: Intent?) {
        if (initialized) return
        synchronized(lock) {
            if (initialized) return
            val component = DateUtils.getEntryPoint(context) as NotificationEntryPoint as AppComponent
            handlerNotification = component.createWorkScheduler()
            eventRepo = component.createEventRepository()
            sharePreferenceStore = component.createPrefsStore()
            initialized = true
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        inject(context, intent)
        // Injection runs before this null check, so the entry-point lookup may still receive a
        // null context.
        if (context == null) return
        try {
            val mBundleEvent = intent?.getBundleExtra("BUNDLE_EVENT_ALERT")

            val eventJson = mBundleEvent?.getString("EXTRA_EVENT_ALERT")
            val summaryType = mBundleEvent?.getString("EXTRA_DAILY_SUMMARY_TYPE")

            // Strings for the notification text come from this context, localized to the current
            // default locale.
            val uiContext = LocaleHelper.createLocalizedContext(context, Locale.getDefault())

            // The two branches are independent: a bundle with both extras yields an event alert
            // and a summary in the same call.
            if (eventJson != null) {
                val event = JsonCodec.instance.decode(eventJson, EventEntity.serializer())
                showEventAlert(uiContext, event)
                // The reminder is scheduled only after the alert has been shown, so a failure
                // while showing skips this call and lands in the catch below.
                handlerNotification.scheduleReminder(event)
            }

            if (summaryType != null) {
                startDailySummary(uiContext, summaryType)
                handlerNotification.scheduleDailySummary(summaryType)
            }
        } catch (t: Exception) {
            // Reschedule all alerts
            DateSelectionUtils.rescheduleAll(sharePreferenceStore, handlerNotification, eventRepo)
            return
        }
    }

    fun startDailySummary(context: Context, summaryType: String) {
        // A name that NotificationType does not know returns before any intent or thread is
        // created.
        val type = NotificationType.findByName(summaryType) ?: return

        val calendar = Calendar.getInstance()
        CalendarHelper.setStartOfDay(calendar)
        val dayStart = calendar.timeInMillis
        // 86400000 ms is one day: for "BEFORE_DAY" with dayStart at midnight T, the window is
        // T+86400000 to T+86400000+86399999, tomorrow 00:00:00.000 to 23:59:59.999; "SAME_DAY"
        // keeps today's window.
        val offset = if (summaryType == "BEFORE_DAY") 86400000L else 0L
        val summaryStart = dayStart + offset
        val summaryEnd   = dayStart + 86399999L + offset

        val mActivity = Intent(context, MainActivity::class.java)
        mActivity.flags =
            Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TASK

        // Types other than these two keep the plain launch intent with no action or selection
        // extra.
        when (summaryType) {
            "SAME_DAY" -> {
                mActivity.action = "ACTION_SELECT_TODAY"
                mActivity.putExtra("EXTRA_TIME_TODAY_SELECTED", summaryStart)
            }

            "BEFORE_DAY" -> {
                mActivity.action = "ACTION_SELECT_TOMORROW"
                mActivity.putExtra("EXTRA_TIME_TOMORROW_SELECTED", summaryStart)
            }
        }

        // The summary work runs on a new plain thread and receives this receiver instance, the
        // type, the launch intent and the window bounds.
        Thread(DispatchTask(context,
            this@NotificationReceiver,
            type,
            mActivity, summaryStart, summaryEnd, 1)
        ).start()
    }

    fun showEventAlert(context: Context, event: EventEntity) {
        // Events without an ID are skipped; the ID is narrowed to Int for use as both the
        // notification ID and the PendingIntent request code.
        val eventId = event.id?: return
        var contentTitle: String? = event.title
        var contentText: String? = null

        val mainActivity = Intent(context, MainActivity::class.java)
        mainActivity.flags =
            Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TASK

        mainActivity.putExtra("NOTIFICATION_ID", event.id)
        val notificationID = eventId.toInt()

        val startTime = DateUtils.toCalendar(event.startTime, false)
        val endTime = DateUtils.toCalendar(event.endTime, false)

        contentText = if (event.isAllDay) {
            // For all-day events, each time is shifted by the offset DateSelectionUtils reports
            // for it, and only dates are shown, with no clock times.
            startTime.timeInMillis -= DateSelectionUtils.getUtcOffsetMillis(event.startTime)
            endTime.timeInMillis -= DateSelectionUtils.getUtcOffsetMillis(event.endTime)

            val startDate = startTime.time
            val endDate = endTime.time

            val startFormat = context.getString(R.string.format_time_m_d_y)
            val startDateText = DateFormatter.formatDatePattern(startFormat, startDate)

            // Equal start and end give one date; otherwise both dates are joined with " - ", both
            // formatted with format_time_m_d_y.
            if (event.startTime != event.endTime) {
                val endFormat = context.getString(R.string.format_time_m_d_y)
                val endDateText = DateFormatter.formatDatePattern(endFormat, endDate)
                "$startDateText - $endDateText"
            } else {
                startDateText
            }
        } else {
            val is24HourFormat = sharePreferenceStore.is24HourFormat()
            val start = CalendarHelper.formatTime(startTime, context, is24HourFormat)
            val end = CalendarHelper.formatTime(endTime, context, is24HourFormat)

            val today = Calendar.getInstance()
            // Year, month and day of the start are compared with now; today's events read like
            // "start - end", and other days get the date label plus a space in front.
            val isToday = (today[Calendar.YEAR] == startTime[Calendar.YEAR]
                    && today[Calendar.MONTH] == startTime[Calendar.MONTH]
                    && today[Calendar.DAY_OF_MONTH] == startTime[Calendar.DAY_OF_MONTH])

            val datePrefix = if (isToday) {
                ""
            } else {
                DateFormatter.formatDateLabel(startTime, context, true) + " "
            }
            "$datePrefix$start - $end"
        }

        // Passing the main channel ID means showNotification adds no custom style.
        showNotification(
            context,
            "NOTIFICATION_CHANNEL_01",
            mainActivity,
            notificationID,
            contentTitle,
            contentText
        )
    }

    companion object {
        /**
         * Shared by this receiver and callable without an instance; every call registers the
         * channel and then posts or replaces the notification with this ID.
         */
        fun showNotification(context: Context,
                             notificationChannelID: String,
                             mainActivity: Intent,
                             notificationID: Int,
                             contentTitle: String?,
                             contentText: String?) {

            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            // The notification ID is the request code, so each notification ID keeps its own
            // PendingIntent and extras.
            val pendingIntent = PendingIntent.getActivity(
                context, notificationID, mainActivity,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            // The builder starts on the main channel, but setChannelId below switches it to the ID
            // passed in.
            val mBuilder =
                NotificationCompat.Builder(context, "NOTIFICATION_CHANNEL_01")
            mBuilder.setSmallIcon(R.drawable.notification)
            mBuilder.setContentTitle(contentTitle)
            mBuilder.setContentText(contentText)
            mBuilder.setDefaults(Notification.DEFAULT_ALL)
            mBuilder.setContentIntent(pendingIntent)
            mBuilder.setAutoCancel(true)

            // The extra style is applied only when the caller's channel is not the main one.
            if ("NOTIFICATION_CHANNEL_01" != notificationChannelID) {
                mBuilder.setStyle(CharSpec('\u0000', 28))
            }

            mBuilder.setPriority(NotificationCompat.PRIORITY_MAX)
            mBuilder.setChannelId(notificationChannelID)

            val alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

            // The channel is recreated on every call; for an existing ID, Android keeps the user's
            // sound and vibration settings, so these values apply only when the channel is first
            // made.
            run {
                val audioAttributes = AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build()

                // The main channel gets the notification-channel name; any other ID is titled with
                // sectionTitle.
                val title =
                    if ("NOTIFICATION_CHANNEL_01" == notificationChannelID) {
                        context.getString(R.string.onSettingsApp_name_notification_channel)
                    } else {
                        context.getString(R.string.sectionTitle)
                    }

                val chan = NotificationChannel(
                    notificationChannelID,
                    title, NotificationManager.IMPORTANCE_HIGH
                )

                chan.enableVibration(true)
                chan.vibrationPattern = longArrayOf(
                    100L,
                    200L,
                    300L,
                    400L,
                    500L,
                    400L,
                    300L,
                    200L,
                    400L
                )
                chan.setSound(alarmSound, audioAttributes)

                manager.createNotificationChannel(chan)
            }

            // Posting with an ID that is already shown replaces that notification instead of
            // adding a second one.
            manager.notify(notificationID, mBuilder.build())
        }
    }
}
