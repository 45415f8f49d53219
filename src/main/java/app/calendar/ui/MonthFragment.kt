/*
 * Shows a vertical list of calendar week rows with a draggable sheet below it that lists the
 * events of the tapped day, and is hosted inside a CalendarFragment. Rows come from
 * calendarViewModel.calendarRows and go into MonthListAdapter through reloadMonths, which many
 * observers call. Display-only settings just rebind the adapter. A day tap reaches onDateSelected,
 * which fills the sheet and moves it through animateSheet. The shared state is selectedIndex,
 * selectedTime and the sheet header's translationY: while selectedIndex is still negative, every
 * reload scrolls back to today's week through onSettingChanged.
 */
package app.calendar.ui

import android.animation.ValueAnimator
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import app.analytics.DayColorType
import app.cache.sync.AppUtils
import app.cache.sync.AppUtils.Companion.formatDateHeader
import app.cache.sync.AppUtils.Companion.performFeedback
import app.cache.sync.AppUtils.Companion.resolveThemeColor
import app.calendar.eventsheet.MainViewModel
import app.calendar.input.HiltFragmentBase
import calendar.monthrow.MonthEventListener
import calendar.settings.SettingsStore
import clicks.setOnDebouncedClick
import com.fenbevik.minimal.calendar.R
import app.binding.CalendarHomeBinding
import com.fenbevik.my.calendar.views.month.CalendarFragment
import calendarutil.CalendarHelper
import dates.DateSelectionUtils
import navigation.observe
import navigation.openScreen
import settings.ui.ChooseTextSizeViewModel
import viewbinding.viewBinding
import java.io.File
import java.util.Calendar
import javax.inject.Inject

/**
 * Fragment that owns the week list, the event sheet and the sheet's drag and animation logic.
 */
class DayDetailFragment : HiltFragmentBase(14), MonthEventListener {

    val binding: CalendarHomeBinding by viewBinding(::fragment_vertical_calendarBinder)
    val calendarViewModel: CalendarViewModel by activityViewModels()
    private val chooseTextSizeViewModel: ChooseTextSizeViewModel by activityViewModels()
    private val mainViewModel: MainViewModel by activityViewModels()

    @Inject
    lateinit var pref: SettingsStore

    @Inject
    lateinit var adapterBottomSheet: EventListAdapter

    var adapter: MonthListAdapter? = null
    var calendarFragment: CalendarFragment? = null
    private var dividerDecoration: DividerItemDecoration? = null
    var headerHeight = 0f
    var bottomSheetHeight = 0f

    /**
     * Holds getRowHeight(5) from the parent as an Int, or 0 when there is no parent
     * CalendarFragment.
     */
    var currentMonth: Int = 0
    /**
     * Stays -1 until the first day tap, and reloadMonths treats any negative value as "scroll to
     * today".
     */
    var selectedIndex = -1
    var clickedIndex = -1
    /**
     * Mirrors selectedTimeFlow, with -1 standing in for a null time, and is used as the time for
     * new events added from the sheet.
     */
    var selectedTime = -1L
    var layoutState: Parcelable? = null
    var scrollingToToday: Boolean = false

    /**
     * Recolours the header views, rebinds both adapters and redraws the list dividers. It runs on
     * every firstState emission, so each step must tolerate being repeated.
     */
    override fun onThemeApplied() {
        binding.titleWeekView.invalidate()
        adapter?.notifyDataSetChanged()
        val headerViewBinding = binding.headerBinding

        with(headerViewBinding) {
            backupTimeText.setTextColor(resolveThemeColor(R.attr.colorTextNormal, requireContext()))
            (backupGoogleDriveItem as ImageView).setColorFilter(resolveThemeColor(R.attr.colorTextNormal, requireContext()))
            restoreGoogleDriveItem.setBackgroundColor(resolveThemeColor(R.attr.colorDivider, requireContext()))
            logoutItem.setBackgroundColor(resolveThemeColor(R.attr.colorBackgroundDetailTabView, requireContext()))
            rootView.setBackgroundResource(0)
        }
        // Builds the header background from a tinted gradient and adds a stroke of about half a dp
        // in the divider colour. It is skipped when no context is attached or no drawable is
        // returned.
        headerViewBinding.rootView.background = context?.let { AppUtils.createTintedGradientDrawable(it, R.attr.colorHeaderDetailTabView, R.drawable.bg_header_bottom_sheet)?.apply {
            setStroke(it.resources.getDimension(R.dimen.dp0_5).toInt(), resolveThemeColor(R.attr.colorDivider, it)) } }
        // The decoration is created and added only once per view. Later theme changes only swap its
        // drawable, so decorations never stack on repeated calls.
        if (dividerDecoration == null) {
            dividerDecoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
            (binding.headerBinding.logoutItem as RecyclerView).addItemDecoration(dividerDecoration!!)
        }
        AppUtils.createTintedGradientDrawable(binding.rootView.context, R.attr.colorDivider, R.drawable.divider_item_event)?.let {
            dividerDecoration?.setDrawable(it) }
        (binding.headerBinding.logoutItem as RecyclerView).invalidateItemDecorations()
        adapterBottomSheet.notifyDataSetChanged()
        binding.divider.setBackgroundColor(resolveThemeColor(R.attr.colorBackgroundUnSelectedDate, requireContext()))
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // Reset for each new view, so the new view's sheet list gets its own decoration instead of
        // relying on one added to an earlier view.
        dividerDecoration = null
        super.onViewCreated(view, savedInstanceState)
        bottomSheetHeight = resources.getDimension(R.dimen.height_bottom_sheet)
        // After 200 ms the sheet is animated to offset 0, which applySheetOffset documents as
        // open. bottomSheetHeight is already set when this runs.
        binding.rootView.postDelayed({ animateSheet(false) }, 200)
        headerHeight = resources.getDimension(R.dimen.header_bottom_sheet)

        calendarFragment = parentFragment as? CalendarFragment
        calendarViewModel.buildCalendarRows()

        // Storing the clicked index here is what keeps reloadMonths from scrolling away from the
        // user's selection. A bound row also asks for its week's events (MonthFragmentCallback kind 0).
        adapter = MonthListAdapter(requireContext(), this).apply { onDayClick = { index, time -> selectedIndex = index; MonthFragmentCallback(this@DayDetailFragment, 0)(index, time) } }.also { binding.eventList.adapter = it }
        binding.eventList.itemAnimator = null
        // Loads the current rows at once instead of waiting for the calendarRows observer. The row
        // height falls back to 0 when there is no parent.
        adapter?.updateData(calendarViewModel.calendarRows.value, calendarFragment?.getRowHeight(5)?.toInt() ?: 0, calendarViewModel.colorByDay.value)
        updateCroppedImage(sharedViewModel.settings.isWallpaperSet())
        (binding.headerBinding.logoutItem as RecyclerView).adapter = adapterBottomSheet

        observe(mainViewModel.firstState) { onThemeApplied() }
        observe(mainViewModel.secondState) { updateCroppedImage(sharedViewModel.settings.isWallpaperSet()) }
        observe(calendarViewModel.calendarRows) { reloadMonths() }

        binding.eventList.addOnScrollListener(CalendarScrollListener(this))

        observe(calendarViewModel.dayChannel) { adapter?.notifyDataSetChanged() }
        observe(sharedViewModel.showWeekNumbers) { reloadMonths() }
        observe(sharedViewModel.showEventDots) { adapter?.notifyDataSetChanged() }
        observe(calendarViewModel.weekChannel) { adapter?.notifyDataSetChanged() }
        observe(sharedViewModel.displayTimeInLabel) { adapter?.notifyDataSetChanged() }
        observe(sharedViewModel.weekNumberShown) { reloadMonths() }

        // Dragging the header moves the bottom sheet; releasing it snaps open or closed
        var lastTouchY = 0f
        binding.headerBinding.signInInfoLayout.setOnTouchListener { _, event ->
            val header = binding.headerBinding.rootView
            when (event.action) {
                MotionEvent.ACTION_DOWN -> lastTouchY = event.rawY
                MotionEvent.ACTION_MOVE -> {
                    // The drag delta is added to the current offset and clamped to
                    // 0..bottomSheetHeight. For example, with a height of 300, an offset of 280
                    // and a 50 px downward move, the offset becomes 300, not 330.
                    header.translationY = (header.translationY + event.rawY - lastTouchY).coerceIn(0f, bottomSheetHeight)
                    lastTouchY = event.rawY
                }
                // On release, an offset past the halfway point goes to bottomSheetHeight and
                // anything else goes to 0. With a height of 300, an offset of 200 goes to 300 and
                // 120 goes to 0.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> animateSheet(header.translationY > bottomSheetHeight / 2f)
            }
            // Returning true consumes every touch on this layout, so its children never receive
            // these events.
            true
        }
        binding.headerBinding.backupGoogleDriveItem.setOnDebouncedClick(400L) { animateSheet(true) }
        adapterBottomSheet.onItemClick = { onAddEventClicked(selectedTime) }
        adapterBottomSheet.onDeleteClick = { reloadMonths() }
        adapterBottomSheet.onAction = { view, event -> animateSheet(true); MonthFragmentCallback(this, 1)(view, event) }
        observe(calendarViewModel.selectedTimeFlow) { selectedTime = it ?: -1L }
        observe(calendarViewModel.eventsFlow) { reloadMonths() }
        observe(chooseTextSizeViewModel.sizeState) { adapter?.notifyDataSetChanged() }
        observe(chooseTextSizeViewModel.styleState) { adapter?.notifyDataSetChanged() }
        observe(chooseTextSizeViewModel.colorState) { adapter?.notifyDataSetChanged() }
        observe(calendarViewModel.eventChannel) { reloadMonths() }
        observe(calendarViewModel.isCurrentMonthFlow) { scrollingToToday = false }
        observe(sharedViewModel.labelTextAlignedLeft) { adapter?.notifyDataSetChanged() }
        observe(sharedViewModel.showLunarCalendar, MonthFragmentAction(this, 12))
        observe(calendarViewModel.colorByDay, MonthFragmentAction(this, 18))

        // Reloads once the lifecycle reaches STARTED, so rows built while stopped are applied when
        // the fragment becomes visible.
        lifecycleScope.launchWhenStarted { reloadMonths() }

        binding.closeIcon.post { updateCroppedImage(sharedViewModel.settings.isWallpaperSet()) }
    }

    /**
     * Clears the image first, so a turned-off wallpaper or a deleted file leaves no stale image.
     * The cropped file in filesDir is shown only when the flag is set and the file exists.
     */
    fun updateCroppedImage(hasWallpaperFlag: Boolean) {
        adapter?.setHasWallpaper(hasWallpaperFlag)
        binding.closeIcon.setImageURI(null)
        if (hasWallpaperFlag) {
            val file = File(requireContext().filesDir, "cropped_image.jpg")
            if (file.exists()) {
                binding.closeIcon.setImageURI(Uri.fromFile(file))
            }
        }
    }

    /**
     * True only when the system sound-effects setting reads 1. A missing setting defaults to 1 and
     * so counts as enabled.
     */
    private fun feedbackSetting() =
        android.provider.Settings.System.getInt(requireContext().contentResolver, android.provider.Settings.System.SOUND_EFFECTS_ENABLED, 1) == 1

    /**
     * Fills the sheet with the day's events and moves the sheet. selectDay is still called when
     * selectedTime is null, but the sheet is left as it is.
     */
    override fun onDateSelected(selectedOffset: Long?, selectedTime: Long?, clickedIndex: Int) {
        if (selectedTime != null) {
            val eventsOfDay = calendarViewModel.getEventsForDay(selectedOffset, selectedTime)
            val animate = binding.headerBinding.rootView.translationY == 0f
            // The sheet goes to bottomSheetHeight when the day has no events, or when it is at 0
            // and the same day is tapped again. Otherwise it goes to 0.
            val canAnimateSheet = eventsOfDay.isEmpty() || (animate && calendarViewModel.selectedTimeFlow.value == selectedTime)
            this.clickedIndex = clickedIndex

            animateSheet(canAnimateSheet)
            performFeedback(requireContext(), feedbackSetting())
            binding.headerBinding.backupTimeText.text = formatDateHeader(requireContext(), Calendar.getInstance().apply { timeInMillis = selectedTime }, pref.getLanguageIndex())
            adapterBottomSheet.setItems(eventsOfDay)
        }
        calendarViewModel.selectDay(selectedTime)
    }

    override fun onEventClicked(eventId: Int?, startTime: Long?, endTime: Long?) {
        // Does nothing when the fragment is not hosted by a CalendarFragment.
        calendarFragment?.openEditor(eventId, endTime, startTime)
    }

    /**
     * Selects the day first, then opens the add screen with the time, possibly null, under the
     * extra key.
     */
    override fun onAddEventClicked(time: Long?) {
        calendarViewModel.selectDay(time)
        calendarFragment?.let {
            openScreen(it, DayColorType.DAY_COLOR, Bundle().apply { putSerializable("EXTRA_KEY_TIME_MILLIS_ADD_EVENT", time) })
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Posted so the image reload runs from the view's queue after the configuration change has
        // been handled.
        binding.closeIcon.post { updateCroppedImage(sharedViewModel.settings.isWallpaperSet()) }
    }

    override fun applyPreferences() {
        super.applyPreferences()
        // Saves the list's scroll state before the adapter is rebound.
        layoutState = binding.eventList.layoutManager?.onSaveInstanceState()
        currentMonth = calendarFragment?.getRowHeight(5)?.toInt() ?: 0
        // needsResize is computed before rowHeight is overwritten. Reversing the two would always
        // give false.
        adapter?.run { needsResize = rowHeight != currentMonth; rowHeight = currentMonth; showHeader = true; notifyDataSetChanged() }
        binding.rootView.postDelayed({ animateSheet(true) }, 200)
    }

    /**
     * Rebinds the rows with a fresh row height. With no selection yet, it also jumps to today's
     * week.
     */
    fun reloadMonths() {
        currentMonth = calendarFragment?.getRowHeight(5)?.toInt() ?: 0
        adapter?.updateData(calendarViewModel.calendarRows.value, currentMonth, calendarViewModel.colorByDay.value, startTime = 0L)
        if (selectedIndex < 0) {
            onSettingChanged(0, true)
        }
    }

    /** Moves the day sheet to [offset] (0: open). */
    fun applySheetOffset(offset: Float) {
        binding.headerBinding.rootView.translationY = offset
    }

    /**
     * true animates the offset to bottomSheetHeight and false animates it to 0, over 300 ms from
     * the current offset. The adapter's showLoading flag is the inverse of visible, and the item
     * at position months.size is rebound to reflect it.
     */
    fun animateSheet(visible: Boolean) {
        adapter?.run { showLoading = !visible; notifyItemChanged(months.size) }
        // For example, with a height of 300, a current offset of 120 and visible set to false, the
        // animation runs from 120 to 0.
        val (from, to) = binding.headerBinding.rootView.translationY.let { Pair(it, if (!visible) 0f else bottomSheetHeight) }
        ValueAnimator.ofFloat(from, to).apply {
            addUpdateListener(ScrollOffsetAnimator(this@DayDetailFragment, visible, 1))
            duration = 300
            start()
        }
    }

    /**
     * Always sends the sheet to bottomSheetHeight and stops any fling before jumping, so an
     * ongoing scroll cannot override the new position.
     */
    override fun onSettingChanged(monthIndex: Int, animate: Boolean) {
        animateSheet(true)
        binding.eventList.stopScroll()
        val layoutManager = binding.eventList.layoutManager as? LinearLayoutManager
        if (animate) {
            /*
            * scroll to the week of today
            * */

            scrollingToToday = true
            val today = Calendar.getInstance()
            CalendarHelper.clearTime(today)
            val start = Calendar.getInstance().apply { CalendarHelper.setToStartOfDay(this); CalendarHelper.setFirstDayOfWeek(this, sharedViewModel.showWeekNumbers.value) }
            // Integer division gives whole weeks. A 20-day gap gives 2, and the list jumps to
            // position 1.
            val diff = CalendarHelper.daysBetween(start, today) / 7

            layoutManager?.scrollToPositionWithOffset(diff - 1, 0)
            calendarViewModel.loadPage(null, today, requireContext())
        } else {
            /*
            * scroll to the first week of the given month
            * */
            scrollingToToday = false
            val start = DateSelectionUtils.calendarForMonth(monthIndex)
            start.set(Calendar.DAY_OF_MONTH, 1)
            val today = Calendar.getInstance().apply { CalendarHelper.setToStartOfDay(this) }
            // With a 15-day gap, diff is 14 and the position is 3. For a month before today,
            // Kotlin truncates toward zero: a gap of -9 gives diff -10, then -1, then position 0.
            val diff = CalendarHelper.daysBetween(today, start) - 1
            val position = diff / 7 + 1

            layoutManager?.scrollToPositionWithOffset(position, 0)
            // Loads the page for the first of the chosen month, matching the row the list jumped
            // to.
            calendarViewModel.loadPage(null, start, requireContext())
        }
    }

}
