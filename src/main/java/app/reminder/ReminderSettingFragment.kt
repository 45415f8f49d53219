/*
 * Shows the reminder settings screen and lets the user choose when each daily reminder fires.
 * onViewCreated fills titles, switches and summaries from ReminderSettingViewModel and the shared
 * view model, then observes their flows and wires click and swipe listeners. Tapping the same-day
 * or day-before row opens a ListPopupWindow of time options built from a string array and the
 * stored time. Picking a row goes through ReminderItemClickListener back to the fragment and view
 * model. The latest popup is kept so that a configuration change can dismiss it.
 */
package app.reminder

import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ListPopupWindow
import androidx.fragment.app.viewModels
import app.calendar.delete.HiltFragmentBase
import bindingdelegate.viewBinding
import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.views.setting.general.notification.NotificationFragment
import contextutil.getAppComponent
import databinding.FragmentReminderSettingBinding
import dateformat.formatTime
import java.util.Calendar
import navigation.FragmentNavigator
import app.analytics.NotificationType
import reminders.ReminderItemClickListener
import calendar.settings.SettingsStore
import app.calendar.sync.SettingsViewModel
import app.context.Utils
import app.analytics2.AppUtils
import app.util.Helpers
import app.calendar.input.DispatchLambda

class ReminderSettingFragment : HiltFragmentBase(5) {

    val viewModel: ReminderSettingViewModel by viewModels()
    val binding by viewBinding(FragmentReminderSettingBinding::bind)

    lateinit var settings: SettingsStore

    /**
     * Holds the popup last shown by showOptionsPopup, so that onConfigurationChanged can close it.
     */
    private var dropDownWindow: ListPopupWindow? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called before the observers below are registered, so sameDayText and dayBeforeText
        // already hold the stored times when they are first observed.
        viewModel.refreshSummaries()
        binding.apply {
            topBar.setTextTitleToolbar(getString(R.string.reminderSettingsTitle))
            layoutTitleEventSetting.setTitleItem(getString(R.string.eventRemindersDetailSettingsTitle))
            layoutDailySummarySettings.setTitleItem(getString(R.string.notification_event_normal_title))
            layoutDailyChoose.setTitleItem(getString(R.string.notification_event_day_title))
            layoutEnableNotify.setTitleItem(getString(R.string.enableReminderTitle))
            // Both switches are set once from the flows' current values when the view is created.
            layoutEnableNotify.setCheckedSilently(viewModel.dailySummaryEnabled.value, false)
            layoutNotAvailable.setTitleItem(getString(R.string.enableNoEventsCaseTitle))
            layoutNotAvailable.setCheckedSilently(viewModel.notifyNoEventsEnabled.value, false)
            layoutSameDayNotify.setTitleItem(getString(R.string.sameDayReminderTitle))
            layoutBeforeDayOneDay.setTitleItem(getString(R.string.dayBeforeReminderTitle))
            layoutTitleNotificationSetting.setTitleItem(getString(R.string.dailySummaryDetailSettingsTitle))
        }
        val context = binding.root.context
        // Each summary is built from the ordinals of the shared view model's current selections.
        // The third argument is true for the all-day list and false for the tasks list.
        binding.layoutDailyChoose.setContentItem(
            SettingsViewModel.formatOptionLabels(context, sharedViewModel().showAllDayEvents.value.map { it.ordinal }, true)
        )
        binding.layoutDailySummarySettings.setContentItem(
            SettingsViewModel.formatOptionLabels(context, sharedViewModel().showTasks.value.map { it.ordinal }, false)
        )
        Helpers.setWindowInsetsListener(binding.root, BindingListener(binding, 2))
        FragmentNavigator.observe(this, sharedViewModel().showAllDayEvents, ColorPickerAdapter(binding, this, 2))
        FragmentNavigator.observe(this, sharedViewModel().showTasks, ColorPickerAdapter(binding, this, 0))
        FragmentNavigator.observe(this, viewModel.dailySummaryEnabled, ColorPickerAdapter(binding, this, 1))
        FragmentNavigator.observe(this, viewModel.sameDayText, BindingListener(binding, 0))
        FragmentNavigator.observe(this, viewModel.dayBeforeText, BindingListener(binding, 1))
        binding.topBar.setOnClickLeftIcon(ReminderClickListener(this, 0))
        binding.layoutTitleEventSetting.onClickItem = ReminderClickListener(this, 3)
        binding.layoutDailySummarySettings.onClickItem = ReminderClickListener(this, 4)
        binding.layoutDailyChoose.onClickItem = ReminderClickListener(this, 5)
        binding.layoutEnableNotify.setSwipeCallback(SwipeListener(this, 1))
        binding.layoutNotAvailable.setSwipeCallback(SwipeListener(this, 2))
        binding.layoutSameDayNotify.onClickItem = ReminderClickListener(this, 6)
        binding.layoutBeforeDayOneDay.onClickItem = ReminderClickListener(this, 7)
        binding.layoutTitleNotificationSetting.onClickItem = ReminderClickListener(this, 8)
    }

    override fun onThemeApplied() {}

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The popup's width and offset were fixed from the anchor's width when it was shown, so it
        // is closed rather than left at the old sizes.
        dropDownWindow?.dismiss()
    }

    fun openNotificationPicker(resultCode: Int) {
        // Result code 2 edits the day-event reminders, any other code the normal ones
        val existingResults = if (resultCode == 2) {
            sharedViewModel().showAllDayEvents.value.map { it.ordinal }
        } else {
            sharedViewModel().showTasks.value.map { it.ordinal }
        }
        // The current ordinals and resultCode are handed to the new fragment, which is then shown
        // through FragmentNavigator.
        val fragment = AppUtils.createNotificationFragment(true, existingResults, resultCode, true)
        FragmentNavigator.navigate(this, fragment, null, 14)
    }

    fun showOptionsPopup(notificationType: NotificationType) {
        // Without an app component there are no labels, so the popup opens empty and the selection
        // falls back to 0.
        val activity = viewModel.context.getAppComponent()
        val options: List<ReminderOption> = if (activity == null) {
            emptyList()
        } else {
            val translatedLabels = activity.resources.getStringArray(notificationType.optionsArrayRes)

            // Example: a stored "07:00" that is also a preset label gives a null custom hour and
            // minute, so only the preset row carries 7:00. A stored time that is not in the array
            // puts its parsed hour and minute on the custom row.
            val rawTime = viewModel.settings.getStringOrDefault(notificationType.prefKey, notificationType.defaultValue)
            // A stored time that matches none of the preset labels is the custom time
            val (customHour, customMinute) = if (rawTime == "None" ||
                !Utils.isTimeFormat(rawTime) || translatedLabels.contains(rawTime)) {
                null to null
            } else {
                Utils.parseSizePair(rawTime)
            }

            // Each label maps to one option, in array order. The none label and any label that is
            // not a time get a null hour and minute, and the custom label gets the custom pair. A
            // time label is reformatted by formatTime for the user's 12- or 24-hour setting.
            translatedLabels.map { label ->
                when {
                    label == viewModel.getStringResource(R.string.none) ->
                        ReminderOption(label, null, null)
                    label == viewModel.getStringResource(R.string.customTimeOnOptions) ->
                        ReminderOption(label, customHour, customMinute)
                    else -> if (Utils.isTimeFormat(label)) {
                        val (hour, minute) = Utils.parseSizePair(label)
                        // Only hour and minute matter for the label, so the calendar keeps today's
                        // date and its seconds are zeroed.
                        val calendar = Calendar.getInstance().apply {
                            set(Calendar.HOUR_OF_DAY, hour)
                            set(Calendar.MINUTE, minute)
                            set(Calendar.SECOND, 0)
                        }
                        ReminderOption(
                            formatTime(calendar.time, activity, viewModel.settings.is24HourFormat()),
                            hour,
                            minute
                        )
                    } else {
                        ReminderOption(label, null, null)
                    }
                }
            }
        }

        // The tick goes to the first option whose hour and minute both equal the stored ones. A
        // stored "None" matches the first row with null times, and no match falls back to row 0.
        val resolved = viewModel.resolveOption(notificationType)
        val selectedIndex = options.indexOfFirst { it.hour == resolved.hour && it.minute == resolved.minute }
            .takeIf { it >= 0 } ?: 0

        val anchorView = when (notificationType) {
            NotificationType.SAME_DAY -> binding.layoutSameDayNotify
            NotificationType.BEFORE_DAY -> binding.layoutBeforeDayOneDay
        }

        val context = requireContext()
        val adapter = ReminderOptionAdapter(context, options, selectedIndex)
        val popup = ListPopupWindow(context).apply {
            setAdapter(adapter)
            setAnchorView(anchorView)
            width = (anchorView.width * 0.65f).toInt()
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            isModal = true
            // Align the popup with the anchor's right edge, minus a small margin
            val margin = anchorView.resources.getDimensionPixelSize(R.dimen.dp8)
            // Example: a 1000 px anchor gives a 650 px popup and an offset of 350 px minus the dp8
            // margin, so the popup's right edge sits one margin inside the anchor's right edge.
            horizontalOffset = anchorView.width - this.width - margin
            setDropDownGravity(Gravity.BOTTOM)
            // Choosing a row persists it and reschedules or cancels the matching alarm; the custom
            // row opens the time picker instead (DispatchLambda kind 28).
            setOnItemClickListener(ReminderItemClickListener(adapter, { item: ReminderOption ->
                DispatchLambda(28, this@ReminderSettingFragment, notificationType)(item)
            }, options, this))
        }
        popup.show()
        dropDownWindow = popup
    }
}
