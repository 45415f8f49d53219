package app.reminder

import android.view.View
import androidx.core.content.edit
import androidx.core.graphics.Insets
import app.analytics.NotificationType
import app.calendar.sync.SettingsViewModel
import databinding.FragmentReminderSettingBinding
import navigation.FragmentNavigator

/** ReminderSettingFragment's view updates; kind 0/1 take the same-day / day-before label, 2 the system-bar insets. */
class BindingListener(private val binding: FragmentReminderSettingBinding, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> binding.layoutSameDayNotify.setContentItem(p1 as String)
        1 -> binding.layoutBeforeDayOneDay.setContentItem(p1 as String)
        else -> {
            val insets = p1 as Insets
            binding.root.setPadding(insets.left, binding.root.paddingTop, insets.right, insets.bottom)
        }
    }
}

/**
 * Reminder defaults (kind 2: all-day events, 0: timed events) shown as option labels; kind 1 shows
 * the daily summary rows only while the summary is enabled.
 */
class ColorPickerAdapter(
    private val binding: FragmentReminderSettingBinding,
    private val fragment: ReminderSettingFragment,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val context = fragment.requireContext()
        when (kind) {
            2 -> binding.layoutDailyChoose.setContentItem(SettingsViewModel.formatOptionLabels(context, (p1 as List<Enum<*>>).map { it.ordinal }, true))
            0 -> binding.layoutDailySummarySettings.setContentItem(SettingsViewModel.formatOptionLabels(context, (p1 as List<Enum<*>>).map { it.ordinal }, false))
            else -> {
                val visibility = if (p1 as Boolean) View.VISIBLE else View.GONE
                binding.layoutNotAvailable.visibility = visibility
                binding.layoutSameDayNotify.visibility = visibility
                binding.layoutBeforeDayOneDay.visibility = visibility
            }
        }
        return Unit
    }
}

/**
 * Taps on the reminder screen: 0 back, 4/5 the timed / all-day reminder picker, 6/7 the same-day /
 * day-before time popup; the title rows (3, 8) do nothing.
 */
class ReminderClickListener(private val fragment: ReminderSettingFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> FragmentNavigator.navigateBack(fragment)
            4 -> fragment.openNotificationPicker(1)
            5 -> fragment.openNotificationPicker(2)
            6 -> fragment.showOptionsPopup(NotificationType.SAME_DAY)
            7 -> fragment.showOptionsPopup(NotificationType.BEFORE_DAY)
        }
    }
}

/** Switches: kind 1 turns the daily summary on/off, 2 the notice on days without events; both are stored. */
class SwipeListener(private val fragment: ReminderSettingFragment, private val kind: Int) : (Boolean) -> Any? {
    override fun invoke(checked: Boolean): Any? {
        val viewModel = fragment.viewModel
        val (key, flow) = if (kind == 1) {
            "KEY_ENABLE_DAILY_SUMMARY_REMIND" to viewModel.dailySummaryEnabled
        } else {
            "KEY_ENABLE_NOTIFY_NO_EVENTS" to viewModel.notifyNoEventsEnabled
        }
        viewModel.settings.prefs.edit { putBoolean(key, checked) }
        flow.value = checked
        return Unit
    }
}
