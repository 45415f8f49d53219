package app.client

import android.app.AlarmManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.fenbevik.my.calendar.data.database.event.EventEntity
import dateutils.getDateByMillis
import java.util.Calendar
import java.util.TimeZone
import kotlinx.serialization.json.Json

/**
 * The alarm side of event reminders. An event's `alert` holds its reminder offsets in seconds
 * before the start ("[900,3600]"); the next one still ahead is set as an alarm to
 * NotificationReceiver, whose bundle BUNDLE_EVENT_ALERT carries the event as JSON under
 * EXTRA_EVENT_ALERT. The alarm's request code is the event id, so one alarm per event.
 */
class ReminderScheduler(private val context: Context) {

    private val alarmManager get() = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    private fun receiverIntent() = Intent().setClassName(context, RECEIVER)

    /**
     * Sets the alarm of the event's next reminder; nothing when none is ahead or it has no id. A
     * repeating event's alarm is that of its first occurrence with a reminder ahead, and carries
     * that occurrence, so the notification shows its day and firing it arms the one after.
     */
    fun scheduleReminder(event: EventEntity) {
        val id = event.id ?: return
        val now = System.currentTimeMillis()
        var occurrences = listOf(event)
        if (!event.rRuleRepeat.isNullOrEmpty()) {
            androidx.recyclerview.widget.b_2(context, calendar.settings.SettingsStore(context)).u(occurrences) { occurrences = it }
        }
        val occurrence = occurrences.firstOrNull { nextAlertTime(it, now) != null } ?: return
        val triggerAt = nextAlertTime(occurrence, now) ?: return
        // Re-armed from the carried occurrence, a COUNT would count again from there: it carries
        // the series' last day as its UNTIL instead.
        val last = occurrences.last().startTime.getDateByMillis(occurrence.isAllDay)
        val until = "UNTIL=%04d%02d%02dT000000Z".format(last.get(Calendar.YEAR), last.get(Calendar.MONTH) + 1, last.get(Calendar.DAY_OF_MONTH))
        val carried = occurrence.copy(rRuleRepeat = occurrence.rRuleRepeat?.replace(Regex("COUNT=\\d+"), until))
        val bundle = Bundle()
        bundle.putString("EXTRA_EVENT_ALERT", Json.encodeToString(EventEntity.serializer(), carried))
        val intent = receiverIntent().putExtra("BUNDLE_EVENT_ALERT", bundle)
        val pendingIntent = PendingIntent.getBroadcast(
            context, id.toInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val manager = alarmManager
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || manager.canScheduleExactAlarms()) {
            manager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent)
        } else {
            manager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent)
        }
    }

    fun scheduleEventNotification(event: EventEntity) = scheduleReminder(event)

    fun cancelAlarm(id: Long) {
        val pendingIntent = PendingIntent.getBroadcast(
            context, id.toInt(), receiverIntent(), PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE
        ) ?: return
        alarmManager.cancel(pendingIntent)
        pendingIntent.cancel()
    }

    /** Cancels the alarm and removes a posted notification of this id. */
    fun cancelNotification(notificationId: Long) {
        cancelAlarm(notificationId)
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(notificationId.toInt())
    }

    fun rescheduleAll(events: List<EventEntity>) {
        for (event in events) {
            event.id?.let { cancelAlarm(it) }
            scheduleReminder(event)
        }
    }

    /**
     * Sets the alarm of a daily summary (NotificationType name) at its chosen "HH:mm", the next
     * time that clock time comes; cancels it when the summary is "None" or summaries are off.
     */
    fun scheduleDailySummary(summaryType: String) {
        val type = app.analytics.NotificationType.findByName(summaryType) ?: return
        val prefs = calendar.settings.SettingsStore(context).prefs
        val time = prefs.getString(type.prefKey, type.defaultValue) ?: type.defaultValue
        val parts = time.split(":").mapNotNull { it.toIntOrNull() }
        if (!prefs.getBoolean("KEY_ENABLE_DAILY_SUMMARY_REMIND", true) || parts.size != 2) {
            cancelAlarm(type.alarmId)
            return
        }
        val at = java.util.Calendar.getInstance().apply {
            set(java.util.Calendar.HOUR_OF_DAY, parts[0]); set(java.util.Calendar.MINUTE, parts[1])
            set(java.util.Calendar.SECOND, 0); set(java.util.Calendar.MILLISECOND, 0)
            if (timeInMillis <= System.currentTimeMillis()) add(java.util.Calendar.DAY_OF_MONTH, 1)
        }
        val bundle = Bundle()
        bundle.putString("EXTRA_DAILY_SUMMARY_TYPE", type.name)
        val pendingIntent = PendingIntent.getBroadcast(
            context, type.alarmId.toInt(), receiverIntent().putExtra("BUNDLE_EVENT_ALERT", bundle),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, at.timeInMillis, pendingIntent)
    }

    fun rescheduleTodaySummary() = scheduleDailySummary(app.analytics.NotificationType.SAME_DAY.name)

    fun rescheduleTomorrowSummary() = scheduleDailySummary(app.analytics.NotificationType.BEFORE_DAY.name)

    companion object {
        private const val RECEIVER = "com.fenbevik.my.calendar.receiver.NotificationReceiver"

        /**
         * The earliest reminder time after [now]. All-day events are stored at UTC midnight, so
         * their start is moved to local midnight first (as NotificationReceiver shows them).
         */
        fun nextAlertTime(event: EventEntity, now: Long): Long? {
            val offsets = event.alert?.removePrefix("[")?.removeSuffix("]")?.split(",")
                ?.mapNotNull { it.trim().toLongOrNull() }.orEmpty()
            val start = if (event.isAllDay) event.startTime - TimeZone.getDefault().getOffset(event.startTime) else event.startTime
            return offsets.map { start - it * 1000L }.filter { it > now }.minOrNull()
        }
    }
}
