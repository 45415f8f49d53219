/*
 * Reads and writes the two daily reminder times and exposes them as text for the settings screen.
 * Each time is stored as "HH:mm" or "None" under its NotificationType's prefKey. resolveOption
 * turns that string into a ReminderOption, and refreshSummaries and saveOption turn options into
 * display text. saveOption also schedules or cancels the alarm through handlerNotification, which
 * must be set before any save.
 */
package app.reminder

import android.content.Context
import androidx.core.content.edit
import app.calendar.base.BaseViewModel
import com.fenbevik.minimal.calendar.R
import contextutil.getAppComponent
import kotlinx.coroutines.flow.MutableStateFlow
import app.analytics.NotificationType
import app.client.ReminderScheduler
import calendar.settings.SettingsStore
import app.context.Utils

class ReminderSettingViewModel(
    val context: Context,
    val settings: SettingsStore
) : BaseViewModel() {

    lateinit var handlerNotification: ReminderScheduler

    /**
     * Both switch flows are read from prefs only once, when the view model is built, with defaults
     * of true and false.
     */
    val dailySummaryEnabled = MutableStateFlow(
        settings.prefs.getBoolean("KEY_ENABLE_DAILY_SUMMARY_REMIND", true)
    )
    val notifyNoEventsEnabled = MutableStateFlow(
        settings.prefs.getBoolean("KEY_ENABLE_NOTIFY_NO_EVENTS", false)
    )
    /**
     * Empty until refreshSummaries or saveOption fills them.
     */
    val sameDayText = MutableStateFlow("")
    val dayBeforeText = MutableStateFlow("")

    val notificationTypes = NotificationType.entries

    fun resolveOption(kind: NotificationType): ReminderOption {
        val raw = settings.getStringOrDefault(kind.prefKey, kind.defaultValue)
        return when {
            raw == "None" -> ReminderOption(getStringResource(R.string.none), null, null)
            // Any stored time, even one equal to a preset, comes back under the custom label, so
            // callers such as the fragment match on hour and minute rather than on the label.
            Utils.isTimeFormat(raw) -> {
                val (h, m) = Utils.parseSizePair(raw)
                ReminderOption(getStringResource(R.string.customTimeOnOptions), h, m)
            }
            else -> ReminderOption(getStringResource(R.string.none), null, null)
        }
    }

    fun getStringResource(resId: Int): String {
        return context.getAppComponent()?.getString(resId) ?: ""
    }

    fun refreshSummaries() {
        sameDayText.value = resolveOption(NotificationType.SAME_DAY)
            .formatLabel(context.getAppComponent(), settings.is24HourFormat())
        dayBeforeText.value = resolveOption(NotificationType.BEFORE_DAY)
            .formatLabel(context.getAppComponent(), settings.is24HourFormat())
    }

    fun saveOption(kind: NotificationType, item: ReminderOption) {
        val value = if (item.hour != null && item.minute != null) {
            // Example: hour 7 and minute 5 save "07:05". If either value is null, "None" is saved
            // instead.
            String.format("%02d:%02d", item.hour, item.minute)
        } else {
            "None"
        }

        settings.prefs.edit { putString(kind.prefKey, value) }

        when (kind) {
            NotificationType.SAME_DAY -> sameDayText.value = item.formatLabel(context.getAppComponent(), settings.is24HourFormat())
            NotificationType.BEFORE_DAY -> dayBeforeText.value = item.formatLabel(context.getAppComponent(), settings.is24HourFormat())
        }

        // The preference is written before this step. A "None" value cancels the alarm with the
        // type's alarmId, and any time requests a daily summary with the type's enum name.
        if (value == "None") {
            handlerNotification.cancelAlarm(kind.alarmId)
        } else {
            handlerNotification.scheduleDailySummary(kind.name)
        }
    }

    /** A time picked for the custom option is saved under that option's label. */
    fun certainTimeOnClick(hour: Int, minute: Int, kind: NotificationType) {
        saveOption(kind, ReminderOption(getStringResource(R.string.customTimeOnOptions), hour, minute))
    }

    /** A cancelled picker keeps the stored choice; the summaries are shown from it again. */
    fun certainTimeOnCancel() {
        refreshSummaries()
    }
}
