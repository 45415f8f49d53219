/*
 * Edits one calendar event in a dialog, either a new entry, an existing one opened from the
 * calendar, or a copy, depending on the mode read from the arguments. The start and end Calendar
 * fields, the all-day switch, the chosen reminders in selectedItems, repeatEvent and the colour
 * adapter's selection are the shared state. Pickers, text watchers and fragment results write into
 * that state, and each change goes through defaultEndFromStart or syncEndToStart, then selectDate,
 * to keep the range and day rows consistent. buildEventEntity turns the state into an EventEntity
 * for saving or for the unsaved-change check, and every exit path goes through confirmDiscard or
 * dismissKeyboard.
 */
package com.fenbevik.my.calendar.views.input

import alert.ConfirmDialog
import android.app.Dialog
import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.ComponentDialog
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import dates.DateSelectionUtils
import appmodel.AllDayNotification
import app.analytics.AnalyticsEvent
import appmodel.EventInputMode
import appmodel.TimeNotification
import calendarutil.CalendarHelper
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.timepicker.MaterialTimePicker
import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.arch.model.EventColor
import com.fenbevik.my.calendar.arch.model.RepeatEvent
import com.fenbevik.my.calendar.arch.model.TitleHistory
import com.fenbevik.my.calendar.data.database.event.EventEntity
import com.fenbevik.my.calendar.databinding.FragmentInputEventBinding
import com.fenbevik.my.calendar.views.main.MainActivity
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.consumeFragmentResult
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.dismissSafely
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.showD
import dagger.hilt.android.AndroidEntryPoint
import dateformat.formatHHMMTime
import dateformat.getDateLabelTit
import app.calendar.input.EventColorAdapter
import app.calendar.input.EventEditViewModel
import app.calendar.input.EventUpdater
import app.calendar.input.InputEventAction
import app.calendar.input.FragmentResultListener
import app.calendar.input.HiltFragmentBase
import app.calendar.input.FocusChangeListener
import app.calendar.input.InputEventRunnable
import app.calendar.input.InputEventTextWatcher
import app.calendar.input.ViewTouchListener
import inputevent.ListLockOwner
import app.calendar.input.TitleHistoryAdapter
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.launch
import listutil.sortByDate
import navigation.FragmentNavigator
import notification.NotificationFormatter
import app.calendar.data.RepeatType
import calendar.settings.SettingsStore
import themeutil.getColorResolver
import dates.DateSelectionUtils as TimeUtils
import ui.applyInsetsMargin
import ui.applyInsetsPadding
import ui.hideSoftKeyboard
import ui.hideView
import ui.setOnDebouncedClickListener
import ui.showView
import ui.tintSwitch
import viewbinding.viewBinding

/**
 * Add and edit an event
 */
@AndroidEntryPoint
class InputEventFragment : HiltFragmentBase(0) {

    private val screenTag: String = "event_editor"

    val binding by viewBinding(FragmentInputEventBinding::bind)

    private val viewModel: EventEditViewModel by viewModels()
    val eventViewModel: EventEditViewModel get() = viewModel // the name the editor's helper classes read
    /**
     * Shared at activity scope; in this file it is only used to delete a title history entry on
     * long press.
     */
    val titleHistoryViewModel: ListLockOwner by activityViewModels()
    /** Deletes a repeating event's occurrence or its future series (what DeleteRecurringEventAction uses too). */
    val deleteEventViewModel: EventUpdater by activityViewModels()

    /**
     * Seconds and milliseconds are cleared here and kept cleared, so start/end comparisons and the
     * unsaved-change check work at minute precision.
     */
    var startCalendar: Calendar = Calendar.getInstance().also { CalendarHelper.clearSecondsAndMillis(it) }
    /**
     * A val, but the object is mutated in place everywhere, so code holding this reference always
     * sees the current end.
     */
    val endCalendar: Calendar = Calendar.getInstance().also { CalendarHelper.clearSecondsAndMillis(it) }

    /**
     * Set in onViewCreated from the argument; the AddEvent default applies only until then.
     */
    var editMode: EventInputMode = EventInputMode.AddEvent
    var originalEvent: EventEntity? = null
    /**
     * Null means there is no stored event to edit; onViewCreated turns an id of 0 into null.
     */
    var eventId: Long? = null

    var repeatEvent: RepeatEvent = RepeatEvent()
    /**
     * Holds the reminder choices, AllDayNotification or TimeNotification items, matching the
     * all-day switch. This is not viewModel.selectedItems, which holds the picked days.
     */
    var selectedItems: Collection<*> = emptyList<Any>()

    var confirmDialog: ConfirmDialog? = null

    @Inject
    lateinit var pref: SettingsStore

    @Inject
    lateinit var eventColorAdapter: EventColorAdapter

    @Inject
    lateinit var titleHistoryAdapter: TitleHistoryAdapter

    /**
     * Lazy, so the arguments are read the first time this is needed, which is in onViewCreated.
     */
    private val isExternalAdd: Boolean by lazy {
        arguments?.getBoolean("EXTRA_KEY_IS_EXTERNAL_ADD", false) ?: false
    }

    companion object {}

    /**
     * The switch is always tinted; only theme id 16 also recolours the bottom bar and its two
     * labels.
     */
    override fun onThemeApplied() {
        binding.swNotAllDay.tintSwitch()

        when (pref.getThemeId()) {
            16 -> {
                binding.bottomBar.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorDotActive))
                binding.tvBottomSecondary.setTextColor(requireContext().getColorResolver(R.attr.colorTextNormal))
                binding.tvBottomPrimary.setTextColor(requireContext().getColorResolver(R.attr.colorTextNormal))
            }
        }
    }

    override fun getScreenName(): String = screenTag

    override fun popSheet() {
        confirmDiscard()
    }

    override fun dismissOnOutsideTap() {
        confirmDiscard()
    }

    /**
     * Runs again when preferences are reapplied. It closes any open confirm dialog and re-attaches
     * open date or time pickers, found by their tags, so they stay linked to this screen.
     */
    override fun applyPreferences() {
        super.applyPreferences()

        confirmDialog?.let {
            if (it.isShowing) {
                it.dismissSafely()
            }
        }

        // Posted so the scroll runs after the list's next layout pass.
        binding.rvTitleHistory.post {
            binding.rvTitleHistory.scrollToPosition(0)
        }

        activity?.let { activity ->
            val fragmentManager = activity.supportFragmentManager

            val datePicker = fragmentManager.findFragmentByTag("MATERIAL_DATE_PICKER_TAG").let {
                it as? MaterialDatePicker<*>
            }

            val timePicker = fragmentManager.findFragmentByTag("MATERIAL_TIME_PICKER_TAG").let {
                it as? MaterialTimePicker
            }

            datePicker?.let {
                FragmentNavigator.reattachPicker(fragmentManager, it, "MATERIAL_DATE_PICKER_TAG")
            }

            timePicker?.let {
                FragmentNavigator.reattachPicker(fragmentManager, it, "MATERIAL_TIME_PICKER_TAG")
            }
        }
    }

    /**
     * Called with the new end after every range change. It reorders or clears the picked days,
     * refreshes the days label and picks which day rows show. It recurses at most once, for an end
     * at exactly midnight of the following day.
     */
    fun selectDate(
        newDate: Calendar
    ) {
        // The day difference between the current start and newDate; 0 means the same calendar day.
        val result = CalendarHelper.compareDays(startCalendar, newDate)

        val start = startCalendar
        // One scratch Calendar is reused for every item in the search below, instead of allocating
        // one per item.
        val itemCalendar = TimeUtils.newCalendar()

        // Bring the entry that falls on the start day to the front of the list
        val index = viewModel.selectedItems.indexOfFirst {
            itemCalendar.timeInMillis = it.startTime
            itemCalendar.get(Calendar.YEAR) == start.get(Calendar.YEAR) &&
                    itemCalendar.get(Calendar.MONTH) == start.get(Calendar.MONTH) &&
                    itemCalendar.get(Calendar.DAY_OF_MONTH) == start.get(Calendar.DAY_OF_MONTH)
        }

        // An index of 0 needs no move and -1 means no match, so only a later match changes the
        // list. With at most two days the list is cleared; otherwise it is sorted and the match is
        // moved to the front.
        if (index > 0) {
            if (viewModel.selectedItems.size <= 2) {
                viewModel.selectedItems.clear()
            } else {
                val date = viewModel.selectedItems[index]
                viewModel.selectedItems.sortByDate()
                viewModel.selectedItems.remove(date)
                viewModel.selectedItems.add(0, date)
            }
        }

        binding.tvSelectedDays.text = viewModel.getDaysLabel()

        // An end at the very start of the next day counts as the previous day
        if (binding.swNotAllDay.isChecked && result == 1 && CalendarHelper.isStartOfDay(newDate)) {
            // Example: timed event from 10 May 22:00 to 11 May 00:00. The copy becomes 10 May
            // 23:59, the retry compares it as the same day (result 0), and the single-day path
            // runs. endCalendar itself is not changed.
            val calendar = newDate.clone() as Calendar
            calendar.add(Calendar.MINUTE, -1)

            selectDate(calendar)
            return
        }

        // Any start and end on different days leaves no room for picked days, so the list is
        // cleared and only the single-day row shows.
        if (result != 0) {
            viewModel.selectedItems.clear()

            binding.tvSelectedDays.text = viewModel.getDaysLabel()

            setSectionVisibility(isColor = true)
            return
        }

        // Day rows change only for events without a repeat rule. More than one picked day shows
        // just the multiple-days row.
        if (repeatEvent.type == RepeatType.NONE) {
            setSectionVisibility(isPopUp = viewModel.selectedItems.size > 1)
        }
    }

    /**
     * Closes the screen after hiding the keyboard. Close and save are disabled first so repeated
     * taps cannot start a second close.
     */
    fun dismissKeyboard() {
        if (view == null) {
            return
        }

        binding.ivClose.isEnabled = false
        binding.btnSave.isEnabled = false

        val imm = requireContext().getSystemService("input_method").let {
            it as InputMethodManager
        }

        // The visible frame is shorter than the screen height while the soft keyboard covers part
        // of it.
        val r = Rect().also {
            binding.root.getWindowVisibleDisplayFrame(it)
        }

        val screenHeight = resources.displayMetrics.heightPixels

        // With no keyboard showing, the fragment is dismissed at once.
        if (screenHeight <= r.height()) {
            FragmentNavigator.dismissFragment(this)

            return
        }

        // Otherwise the keyboard is hidden and the CLOSE runnable runs 300 ms later instead of
        // closing at once.
        imm.hideSoftInputFromWindow(view?.windowToken, 0)

        view?.postDelayed(InputEventRunnable(this, InputEventRunnable.CLOSE), 300L)
    }

    /**
     * Focus is cleared first so no field pulls the keyboard back up after it is hidden.
     */
    fun hideKeyboard() {
        if (view == null) {
            return
        }

        binding.root.run {
            clearFocus()

            hideSoftKeyboard()
        }
    }

    /**
     * Back, outside tap, the close icon and sheet pop all come here. An unchanged event closes
     * directly; any change asks before being thrown away, with wording chosen by the edit mode.
     */
    fun confirmDiscard() {
        if (isEventUnchanged()) {
            dismissKeyboard()
        } else {
            val message = if (editMode == EventInputMode.EditEvent) {
                getString(R.string.discard_changes_to_this_event)
            } else {
                getString(R.string.discard_this_event)
            }

            context?.showD(
                message = message,
                positiveButton = getString(R.string.discard),
                negativeButton = getString(R.string.keep_editing),
                onNegative = {},
                onPositive = {
                    dismissKeyboard()
                }
            )
        }
    }

    /**
     * Runs after the end changes and on every text change in the title, place and note fields. If
     * the end is earlier than the start, it is moved up to the start, so the range is never
     * negative, and then the day rows are refreshed.
     */
    fun syncEndToStart() {
        if (view == null) return

        val start = startCalendar
        val end = endCalendar

        // Keep the end from falling before the start
        if (end < start) {
            end.timeInMillis = startCalendar.timeInMillis
            updateStartTimeText()
        }

        updateEndTimeText()

        selectDate(end)
    }

    /**
     * Runs after the start changes or the all-day switch flips.
     */
    fun defaultEndFromStart() {
        if (view == null) return

        val end = endCalendar

        // Editing keeps the user's end unless the start has moved past it. Adding always resets
        // the end from the start, for example a start of 09:30 gives 10:30 for a timed event and
        // 09:30 for an all-day one.
        if (editMode == EventInputMode.EditEvent) {
            // Add one-hour if end time for edit mode lower than start time
            if (startCalendar > end) {
                end.timeInMillis = startCalendar.timeInMillis.plus(3600000L)
            }
        } else {
            val offset = if (binding.swNotAllDay.isChecked) 3600000L else 0L // 1 hour for timed, 0 for all-day

            end.timeInMillis = startCalendar.timeInMillis.plus(
                offset
            )
        }

        // The start label is refreshed too, since callers have just changed the start.
        updateStartTimeText()
        updateEndTimeText()

        selectDate(end)
    }

    /**
     * Reads the whole form into an EventEntity without an id. Saving passes false, while the
     * unsaved-change check passes true.
     */
    fun buildEventEntity(applyTimeZoneOffset: Boolean): EventEntity {
        val isTimed = binding.swNotAllDay.isChecked
        val isAllDay = !isTimed

        var startMillis = startCalendar.timeInMillis
        val end = endCalendar
        var endMillis = end.timeInMillis

        // All-day events store both ends at the start of their local day, so the time-of-day
        // fields do not affect them.
        if (!isTimed) {
            val startDay = CalendarHelper.copy(startCalendar)
            CalendarHelper.toStartOfDay(startDay)
            startMillis = startDay.timeInMillis

            val endDay = CalendarHelper.copy(end)
            CalendarHelper.toStartOfDay(endDay)
            endMillis = endDay.timeInMillis

            // The value of getTimeZoneOffset is subtracted from both ends. For example, an offset
            // of 3600000 moves each end one hour earlier.
            if (applyTimeZoneOffset) {
                startMillis -= TimeUtils.getTimeZoneOffset().toLong()
                endMillis -= TimeUtils.getTimeZoneOffset().toLong()
            }
        }

        // The cast is unchecked and generic types are erased, so it relies on selectValue having
        // loaded the list type that matches the switch state.
        @Suppress("UNCHECKED_CAST")
        val notificationIds = if (!isTimed) {
            AllDayNotification.toIdList(selectedItems as List<AllDayNotification>)
        } else {
            TimeNotification.toIdList(selectedItems as List<TimeNotification>)
        }

        // Stored as a bracketed, comma-separated id list, for example ids 1 and 5 become "[1,5]"
        // and no reminders become "[]".
        val notification = notificationIds.joinToString(",", "[", "]") { it.toString() }

        val title = binding.edtTitle.text.toString()

        // getOrNull gives null for a selection outside the list, so colour id 0 is stored then.
        val color: EventColor? = eventColorAdapter.items.getOrNull(eventColorAdapter.selectedIndex)
        val colorId = color?.id ?: 0

        // The repeat rule is produced by repeatEvent, which the repeat screen's result updates.
        val rRule = repeatEvent.getRRule(requireContext())

        val location = binding.edtLocation.text.toString()
        val memo = binding.edtMemo.text.toString()
        val description = binding.edtDescription.text.toString()

        return EventEntity(
            title,
            colorId,
            isAllDay,
            startMillis,
            endMillis,
            rRule,
            notification,
            location,
            memo,
            description
        )
    }

    fun updateStartTimeText() {
        binding.tvDateStart.text = startCalendar.getDateLabelTit(context = requireContext(), includeYear = false)

        binding.tvTimeStart.text = startCalendar.time.formatHHMMTime(
            context = requireContext(),
            is24Hour = pref.is24HourFormat()
        )
    }

    fun updateEndTimeText() {
        binding.tvDateEnd.text = endCalendar.getDateLabelTit(context = requireContext(), includeYear = false)
        binding.tvTimeEnd.text = endCalendar.time.formatHHMMTime(
            context = requireContext(),
            is24Hour = pref.is24HourFormat()
        )
    }

    /**
     * Runs only when title history is enabled and the fragment is still attached. A new non-empty
     * title is inserted after the pinned entries. A title already in the history gets the current
     * colour and is moved.
     */
    fun saveTitleHistory() {
        if (viewModel.pref.isTitleHistoryEnabled() && isAdded) {
            val newTitle = binding.edtTitle.text.toString()

            // An empty title skips the insert and falls through to the lookup below.
            if (newTitle.isNotEmpty()) {
                val existing = viewModel.pref.getTitleHistories().firstOrNull { it.title == newTitle }

                // Example: pinned entries at positions 0 and 1 give indexOfLast = 1, so the title
                // goes in at 2. With no pinned entries it goes in at 0, the front.
                if (existing == null) {
                    val c = eventColorAdapter.items.getOrNull(eventColorAdapter.selectedIndex)

                    val newTitleHistory = TitleHistory(
                        title = newTitle,
                        color = c?.id ?: 0
                    )

                    val settings = viewModel.pref
                    val histories = settings.getTitleHistories()

                    // New titles go right after the last pinned one
                    histories.add(histories.indexOfLast { it.pin } + 1, newTitleHistory)

                    settings.setTitleHistories(histories)
                    return
                }
            }

            // The history is read again here, so the entry found is a separate object from the one
            // in the list read below. That is why it is removed by matching title and then put
            // back.
            val history = pref.getTitleHistories().firstOrNull { it.title == newTitle }

            if (history != null) {
                val c = eventColorAdapter.items.getOrNull(eventColorAdapter.selectedIndex)

                history.color = c?.id ?: 0

                val settings = viewModel.pref
                val histories = settings.getTitleHistories()

                // Removing first and then reinserting keeps the title from appearing twice.
                val index = histories.indexOfLast { it.title == history.title }

                histories.removeAt(index)

                // An unpinned title moves to just after the pinned block; a pinned one goes back
                // to the position it had.
                if (!history.pin) {
                    histories.add(histories.indexOfLast { it.pin } + 1, history)
                } else {
                    histories.add(index, history)
                }

                settings.setTitleHistories(histories)
            }
        }
    }

    /**
     * Replaces the reminder choices with the default all-day or timed reminders from settings,
     * dropping any earlier choice, and writes the matching summary text.
     */
    fun selectValue(
        isAllDay: Boolean
    ) {
        selectedItems = if (isAllDay) {
            getMainViewModel().settings.getAllDayNotifications()
        } else {
            getMainViewModel().settings.getTimedNotifications()
        }

        // In add mode the reminder list stays collapsed even when defaults exist; callers open it
        // explicitly.
        if (selectedItems.isNotEmpty() && editMode != EventInputMode.AddEvent) {
            setRepeatSectionVisibility(true)
        }

        binding.tvNotification.text = NotificationFormatter.format(
            requireContext(),
            selectedItems as List<*>,
            isAllDay
        )
    }

    /**
     * Switches between the title history list and the normal editor sections.
     */
    fun setEditorVisibility(
        isTitleHistory: Boolean
    ) {
        if (isTitleHistory) {
            binding.rvTitleHistory.showView()
            binding.layoutDateTime.hideView()
            binding.layoutOptions.hideView()
            binding.layoutNotificationList.hideView()

            // INVISIBLE on layoutAddNotification marks that the reminder list was open, and
            // setRepeatSectionVisibility sets it. It is left untouched here so the else branch can
            // restore the right section.
            if (binding.layoutAddNotification.visibility != View.INVISIBLE) {
                binding.layoutAddNotification.hideView()
            }
        } else {
            binding.rvTitleHistory.hideView()
            binding.layoutDateTime.showView()
            binding.layoutOptions.showView()

            // An INVISIBLE add row means the list was open, so the list is shown again; otherwise
            // the add row comes back and the list stays hidden.
            if (binding.layoutAddNotification.visibility == View.INVISIBLE) {
                binding.layoutNotificationList.showView()
            } else {
                binding.layoutNotificationList.hideView()
                binding.layoutAddNotification.showView()
            }
        }
    }

    /**
     * True shows the reminder list and makes the add row INVISIBLE rather than gone, which is the
     * marker setEditorVisibility checks.
     */
    fun setRepeatSectionVisibility(
        isSoundOrColor: Boolean
    ) {
        if (isSoundOrColor) {
            binding.layoutNotificationList.showView()
            binding.layoutAddNotification.visibility = View.INVISIBLE
        } else {
            binding.layoutNotificationList.hideView()
            binding.layoutAddNotification.showView()
        }
    }

    /**
     * isColor wins over isPopUp. Every path except isPopUp clears the picked days.
     */
    fun setSectionVisibility(
        isColor: Boolean = false,
        isPopUp: Boolean = false
    ) {
        if (isColor) {
            viewModel.selectedItems.clear()

            binding.layoutMultipleDays.hideView()
            binding.layoutSingleDay.showView()

            return
        }

        if (isPopUp) {
            binding.layoutMultipleDays.showView()
            binding.layoutSingleDay.hideView()
        } else {
            viewModel.selectedItems.clear()

            binding.layoutMultipleDays.showView()
            binding.layoutSingleDay.showView()
        }
    }

    /**
     * Compares the opened event with what the form would save now. An empty stored rule is
     * compared as null, and the id is dropped so that only the content is compared.
     */
    fun isEventUnchanged(): Boolean {
        val event = originalEvent
        var rRuleRepeat: String? = null
        var original: EventEntity? = null

        if (event != null) {
            if (event.rRuleRepeat != "") {
                rRuleRepeat = originalEvent?.rRuleRepeat
            }

            original = event.copy(id = null, rRuleRepeat = rRuleRepeat)
        }

        // With no opened event, original is null, so adding always counts as changed. More than
        // one picked day also counts as a change.
        return original == buildEventEntity(true) && viewModel.selectedItems.size <= 1
    }

    /**
     * The calendar is not moved when the editor was opened from the search screen.
     */
    fun navigateToCalendarDate(timeMillis: Long) {
        if (arguments?.getBoolean("KEY_IS_NAVIGATE_BY_SEARCH_SCREEN") == true) return
        (activity as? MainActivity)?.selectDate(timeMillis)
    }

    fun setTimeVisibility(
        show: Boolean
    ) {
        if (show) {
            binding.tvTimeStart.showView()
            binding.tvTimeEnd.showView()
        } else {
            binding.tvTimeStart.hideView()
            binding.tvTimeEnd.hideView()
        }
    }

    /**
     * Reads the mode, the times and the id from the arguments, fills the form for that mode, sets
     * up the insets, and wires the observers, results and listeners. Listeners are set after the
     * initial values, so filling the form does not trigger them, except those set later in this
     * method.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // valueOf needs an exact EventInputMode name; the AddEvent fallback covers only a missing
        // argument or missing arguments.
        editMode = arguments?.getString("EXTRA_KEY_GO_TO_SCREEN_EVENT_NAME", EventInputMode.AddEvent.name)?.let {
            EventInputMode.valueOf(it)
        } ?: EventInputMode.AddEvent

        // A plain add takes its start from the view model's rounding of the passed time, and its
        // end is 0 or 1 hour later depending on the all-day default.
        if (editMode == EventInputMode.AddEvent && !isExternalAdd) {
            val currentTimeMillis = arguments?.getLong("EXTRA_KEY_TIME_MILLIS_ADD_EVENT")

            startCalendar.timeInMillis = viewModel.resolveHourMillis(currentTimeMillis)

            endCalendar.timeInMillis = startCalendar.timeInMillis.plus(
                if (getMainViewModel().settings.isDefaultAllDay()) {
                    0L
                } else {
                    3600000L
                }
            )
        } else {
            // getLong returns 0 for an absent key, so only a null arguments bundle skips these
            // assignments.
            arguments?.getLong("EXTRA_KEY_START_TIME_MILLIS_EDIT_EVENT")?.also {
                startCalendar.timeInMillis = it
            }

            arguments?.getLong("EXTRA_KEY_END_TIME_MILLIS_EDIT_EVENT")?.also {
                endCalendar.timeInMillis = it
            }
        }

        // getLong gives 0 when the key is missing, so 0 is treated as "no stored event" just
        // below.
        eventId = arguments?.getLong("EXTRA_KEY_EVENT_ID")

        if (eventId != null && eventId == 0L) {
            eventId = null
        }

        context?.let {
            val tintColor = it.getColorResolver(R.attr.colorIconToolbar)

            binding.ivClose.setColorFilter(tintColor)
        }

        binding.apply {
            // Posted so the GO runnable runs after the title history list has been attached and
            // laid out.
            rvTitleHistory.post(InputEventRunnable(this@InputEventFragment, InputEventRunnable.GO))

            rvEventColor.adapter = eventColorAdapter
        }

        viewModel.viewModelScope.launch {
            viewModel.loadEvents()
        }

        // Loads the stored event only when there is an id; the result arrives through
        // eventLiveData below.
        fun setEditMode() {
            if (eventId != null) {
                val id = eventId ?: 0L

                viewModel.viewModelScope.launch {
                    viewModel.processEvent(id)
                }
            }
        }

        run insets@{
            // The branch is chosen by the enum's declaration position, so reordering
            // EventInputMode would change which branch runs.
            when (editMode.ordinal) {
                0 -> {
                    getAnalytics().logEventOnce(AnalyticsEvent.EVENT_3, true)

                    if (isExternalAdd) {
                        val title = arguments?.getString("title") ?: ""
                        val description = arguments?.getString("description") ?: ""
                        val location = arguments?.getString("eventLocation") ?: ""
                        val isAllDay = arguments?.getBoolean("allDay", false) ?: false

                        binding.apply {
                            edtTitle.setText(title)
                            edtDescription.setText(description)
                            edtLocation.setText(location)
                            swNotAllDay.isChecked = !isAllDay
                        }

                        setTimeVisibility(!isAllDay)

                        selectValue(isAllDay)
                    } else {
                        // The switch is checked for timed events, so it is set to the opposite of
                        // the all-day default.
                        binding.swNotAllDay.isChecked = pref.isDefaultAllDay().not()

                        setTimeVisibility(pref.isDefaultAllDay().not())

                        selectValue(pref.isDefaultAllDay())
                    }

                    // A new event starts with the reminder list collapsed behind the add row.
                    setRepeatSectionVisibility(false)

                    if (!viewModel.pref.isTitleHistoryEnabled()) {
                        // A title that is already present skips the focus request; the inset setup
                        // below still runs.
                        if (binding.edtTitle.text.isBlank()) {
                            binding.edtTitle.postDelayed(InputEventRunnable(this@InputEventFragment, InputEventRunnable.SHOW_KEYBOARD), 300L)
                        }
                    }
                }

                1 -> {
                    getAnalytics().logEventOnce(AnalyticsEvent.EVENT_7, true)

                    // While the keyboard shrinks the visible frame below the screen height, the
                    // bottom bar is hidden; it shows again when the keyboard closes. This runs on
                    // every layout pass.
                    binding.root.viewTreeObserver.addOnGlobalLayoutListener {
                        if (this@InputEventFragment.view == null) return@addOnGlobalLayoutListener

                        val rect = Rect()
                        binding.root.getWindowVisibleDisplayFrame(rect)

                        if (resources.displayMetrics.heightPixels > rect.height()) {
                            binding.bottomBar.hideView()
                        } else {
                            binding.bottomBar.showView()
                        }
                    }

                    binding.bottomBar.showView()

                    setEditMode()
                }

                2 -> setEditMode()
            }

            // These inset calls run for every mode, after the branch above, so they see the bottom
            // bar visibility that the branch just set.
            binding.root.applyInsetsPadding(right = 0, bottom = 0)

            // The content always keeps 50 dp of bottom padding; the system bottom inset is added
            // only when the bottom bar is not showing to take it.
            val bottomPadding = resources.getDimension(R.dimen.dp50).toInt()

            binding.contentLayout.applyInsetsPadding(
                left = 0,
                top = 0,
                right = 0,
                bottom = bottomPadding,
                applyBottomInset = binding.bottomBar.visibility != View.VISIBLE
            )

            binding.bottomBar.applyInsetsMargin()

            // The keyboard height becomes the scroll view's bottom padding, so the lower fields
            // can scroll above the keyboard.
            ViewCompat.setOnApplyWindowInsetsListener(binding.scrollView) { v, insets ->
                val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())

                v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, imeInsets.bottom)

                insets
            }
        }

        // The opened event fills the editor (title, times, repeat, place, url, note, alerts) and
        // becomes originalEvent: InputEventAction's kind 14.
        FragmentNavigator.observe(this, viewModel.eventLiveData, InputEventAction(this, 14))

        // The event colours, most recently used first, fill the colour row (InputEventAction's kind 15).
        FragmentNavigator.observe(this, viewModel.recentColors, InputEventAction(this, 15))

        FragmentNavigator.observe(this, viewModel.titleHistoryLiveData) { histories ->
            titleHistoryAdapter.submitList(histories)
        }

        FragmentNavigator.observe(this, viewModel.scrollDownLiveData) {
            binding.tvSelectedDays.text = viewModel.getDaysLabel()
        }

        consumeFragmentResult("REQUEST_CODE_FRAGMENT_RESULT") { result ->
            // The reminder choice comes back under the same request (FragmentResultListener's case 0).
            if (result.containsKey("KEY_RESULT_OPTION_NOTIFICATION")) FragmentResultListener(this, 0)("REQUEST_CODE_FRAGMENT_RESULT", result)

            @Suppress("DEPRECATION")
            val startCal = result.getSerializable("KEY_START_CALENDAR") as? Calendar

            @Suppress("DEPRECATION")
            val endCal = result.getSerializable("KEY_END_CALENDAR") as? Calendar

            // The start is applied first and resets the end. If the same result also carries an
            // end, that end then overrides it and is clamped to the start.
            startCal?.also {
                startCalendar.timeInMillis = it.timeInMillis

                defaultEndFromStart()
            }

            endCal?.also {
                endCalendar.timeInMillis = it.timeInMillis

                syncEndToStart()
            }
        }

        // Labels are set once here, because later updates happen only through the range methods.
        updateStartTimeText()
        updateEndTimeText()

        binding.apply {
            // Every title edit also runs syncEndToStart, which refreshes the end label and the day
            // rows.
            edtTitle.addTextChangedListener { syncEndToStart() }
            // The clear icons, a typed "hour:minute" start and the title history's filter (InputEventTextWatcher).
            edtTitle.addTextChangedListener(InputEventTextWatcher(this@InputEventFragment, 0))
            edtLocation.addTextChangedListener(InputEventTextWatcher(this@InputEventFragment, 1))
            edtMemo.addTextChangedListener(InputEventTextWatcher(this@InputEventFragment, 2))

            // Each field's focus also runs FocusChangeListener's case for it (title 1, place 2, url 3, note 0).
            edtTitle.setOnFocusChangeListener { v, hasFocus ->
                FocusChangeListener(this@InputEventFragment, 1).onFocusChange(v, hasFocus)
                if (hasFocus) {
                    setEditorVisibility(true)
                }
            }

            edtLocation.addTextChangedListener {
                syncEndToStart()
            }

            edtLocation.setOnFocusChangeListener { v, hasFocus ->
                FocusChangeListener(this@InputEventFragment, 2).onFocusChange(v, hasFocus)
                if (hasFocus) {
                    setEditorVisibility(true)
                }
            }

            edtMemo.addTextChangedListener { syncEndToStart() }

            edtMemo.setOnFocusChangeListener { v, hasFocus ->
                FocusChangeListener(this@InputEventFragment, 3).onFocusChange(v, hasFocus)
                if (hasFocus) {
                    setEditorVisibility(true)
                }
            }

            // Save and close are debounced by 400 ms so a double tap runs the action once.
            ivClose.setOnDebouncedClickListener(400L) {
                confirmDiscard()
            }

            // This button only runs the close path; the save itself happens on btnDone.
            btnSave.setOnDebouncedClickListener(400L) {
                dismissKeyboard()
            }

            btnHideKeyboard.setOnDebouncedClickListener(400L) {
                hideKeyboard()
            }

            btnDone.setOnDebouncedClickListener(400L) {
                // The entity is built without the time zone offset. Id 0 stands for a new event; a
                // copy is a new event too, so only the edit keeps the opened event's id.
                val eventEntity = buildEventEntity(false)
                // An opened repeating event asks "this event only / all future events" first (InputEventAction kind 1).
                if (editMode == EventInputMode.EditEvent && !originalEvent?.rRuleRepeat.isNullOrEmpty()) return@setOnDebouncedClickListener InputEventAction(this@InputEventFragment, 1)(null)

                // Saving runs in the view model. The title history, calendar jump and close follow
                // in this order so the title is still readable from the form.
                viewModel.insertEvent(eventEntity, repeatEvent, if (editMode == EventInputMode.EditEvent) eventId ?: 0L else 0L)

                saveTitleHistory()

                navigateToCalendarDate(eventEntity.startTime)

                dismissKeyboard()
            }

            // Date pickers use a longer debounce than the other controls.
            // The pickers are InputEventAction's kinds 8-11 (start date/time, end date/time).
            tvDateStart.setOnDebouncedClickListener(1000L, InputEventAction(this@InputEventFragment, 8))

            tvTimeStart.setOnDebouncedClickListener(400L, InputEventAction(this@InputEventFragment, 9))

            tvDateEnd.setOnDebouncedClickListener(1000L, InputEventAction(this@InputEventFragment, 10))

            tvTimeEnd.setOnDebouncedClickListener(400L, InputEventAction(this@InputEventFragment, 11))

            layoutAddNotification.setOnDebouncedClickListener(400L) {
                selectValue(!swNotAllDay.isChecked)

                setRepeatSectionVisibility(true)
            }

            btnRepeat.setOnDebouncedClickListener(400L) {
                if (selectedItems.isEmpty()) {
                    selectValue(!swNotAllDay.isChecked)
                }

                setRepeatSectionVisibility(true)
            }

            // The repeat row opens the repeat screen (InputEventAction's case 2).
            btnRepeatOption.setOnDebouncedClickListener(400L, InputEventAction(this@InputEventFragment, 2))

            // The colour dot opens the colour screen (InputEventAction's case 6).
            colorIcon.setOnDebouncedClickListener(400L, InputEventAction(this@InputEventFragment, 6))

            btnLocation.setOnDebouncedClickListener(400L) {
                hideKeyboard()
            }

            // The reminder row opens the reminder choice (InputEventAction's case 4).
            btnNotification.setOnDebouncedClickListener(400L, InputEventAction(this@InputEventFragment, 4))

            // The bottom bar's copy and delete (InputEventAction's cases 23 and 24).
            tvBottomPrimary.setOnDebouncedClickListener(400L, InputEventAction(this@InputEventFragment, 23))

            tvBottomSecondary.setOnDebouncedClickListener(400L, InputEventAction(this@InputEventFragment, 24))
        }

        // A tapped colour tints the title's colour dot (InputEventAction's case 25).
        eventColorAdapter.onColorClick = InputEventAction(this, 25)

        // Selection is only the index; the full refresh redraws both the old and the new selected
        // item.
        eventColorAdapter.onItemClick = { position ->
            eventColorAdapter.selectedIndex = position
            eventColorAdapter.notifyDataSetChanged()
        }

        // Picking a past title fills the field and returns to the normal editor.
        titleHistoryAdapter.onItemClick = { item, _ ->
            binding.edtTitle.setText(item.title)

            setEditorVisibility(false)
        }

        // The star moves the title below the last pinned one (InputEventAction's last case).
        titleHistoryAdapter.onPinClick = InputEventAction(this, 27)

        // A long press deletes the entry through the activity-scoped view model rather than the
        // local list.
        titleHistoryAdapter.onItemLongClick = { item, _ ->
            titleHistoryViewModel.delete(item)
        }

        // The position of the last touch-down, kept by the scroll view's listener below across
        // events of one gesture.
        var xAfterDown = 0F
        var yAfterDown = 0F

        binding.scrollView.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    xAfterDown = event.x
                    yAfterDown = event.y
                }

                // A finger moving down the screen, with y growing, hides the keyboard. Any
                // sideways movement moves the y baseline to the current position instead.
                MotionEvent.ACTION_MOVE -> {
                    if (event.y > yAfterDown) {
                        hideKeyboard()
                    } else {
                        if (xAfterDown > event.x || event.x > xAfterDown) {
                            yAfterDown = event.y
                        }
                    }
                }

                MotionEvent.ACTION_UP -> {
                    xAfterDown = 0F
                    yAfterDown = 0F
                }
            }

            // Returning false leaves the event to the scroll view, so scrolling still works.
            false
        }

        // A tap on the page outside the fields closes the title history and the keyboard (ViewTouchListener's type 0).
        binding.root.setOnTouchListener(ViewTouchListener(0, kotlin.jvm.internal.Ref.FloatRef(), kotlin.jvm.internal.Ref.FloatRef(), this))

        // While the description has focus, a touch-down stops parents from taking the gesture, so
        // the field can scroll its own text.
        binding.edtDescription.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                if (binding.edtDescription.hasFocus()) {
                    v.parent.requestDisallowInterceptTouchEvent(true)
                }
            }

            false
        }

        binding.edtDescription.setOnFocusChangeListener { v, hasFocus ->
            FocusChangeListener(this, 0).onFocusChange(v, hasFocus)
            if (hasFocus) {
                setEditorVisibility(true)
            }
        }

        // Tapping one day row switches to the other layout: single shows multiple only, multiple
        // goes back to single and clears the picked days.
        binding.layoutSingleDay.setOnDebouncedClickListener(400L) {
            setSectionVisibility(isPopUp = true)
        }

        binding.layoutMultipleDays.setOnDebouncedClickListener(400L) {
            setSectionVisibility(isColor = true)
        }

        // The several-days row opens the several-days screen (InputEventAction's case 3).
        binding.btnEditDays.setOnDebouncedClickListener(400L, InputEventAction(this, 3))

        // Checked means timed. Flipping it shows or hides the time labels, reloads the matching
        // default reminders, which keeps selectedItems' type in step with buildEventEntity's cast,
        // and resets the end.
        binding.swNotAllDay.setOnCheckedChangeListener { _, isChecked ->
            setTimeVisibility(isChecked)

            selectValue(isChecked.not())

            defaultEndFromStart()
        }

        // The colour screen returns the picked colour as JSON (FragmentResultListener's case 1).
        consumeFragmentResult("KEY_RESULT_COLOR_EVENT") { result ->
            FragmentResultListener(this, 1)("KEY_RESULT_COLOR_EVENT", result)
        }

        // The repeat screen returns the rule as JSON (FragmentResultListener's case 2 decodes it).
        consumeFragmentResult("KEY_REQUEST_REPEAT_EVENT") { result ->
            FragmentResultListener(this, 2)("KEY_REQUEST_REPEAT_EVENT", result)
        }

        // The several-days screen returns the picked days as JSON (FragmentResultListener's case 3).
        consumeFragmentResult("KEY_REQUEST_LIST_EVENT_MULTIPLE") { result ->
            FragmentResultListener(this, 3)("KEY_REQUEST_LIST_EVENT_MULTIPLE", result)
        }
    }

    /**
     * The editor runs in a full-screen themed ComponentDialog, so the system back gesture can be
     * intercepted.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = ComponentDialog(requireActivity(), R.style.Theme_MyCalendar)

        // The callback is always enabled, so back never closes the dialog directly; it goes
        // through the discard check.
        dialog.onBackPressedDispatcher.addCallback(dialog, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                confirmDiscard()
            }
        })

        return dialog
    }
}
