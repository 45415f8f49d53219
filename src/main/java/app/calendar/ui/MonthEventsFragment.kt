/*
 * Shows one month as a vertical list of week rows, with a sliding sheet below that lists the
 * selected day's events. onViewCreated reads the month index and asks MonthViewModel to load that
 * month from the activity-wide events. It then builds the row adapter and subscribes to many
 * view-model flows, each of which redraws rows, refills the sheet or recomputes the layout.
 * Picking a day fetches that day's events, decides whether the sheet shows, writes its date header
 * and fills the sheet's adapter. The sheet's state is its translationY: 0 when shown,
 * bottomSheetHeight when hidden. The bottomSheetShown flag is read whenever the sheet is re-placed
 * without animation.
 */
package app.calendar.ui

import android.animation.ValueAnimator
import android.content.ContextWrapper
import android.os.Bundle
import android.os.Parcelable
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import app.analytics.DayColorType
import app.binding.TitleWeekBinding
import app.cache.sync.AppUtils
import app.calendar.input.HiltFragmentBase
import app.calendar.misc.viewBinding
import app.calendar.tab.TabViewModel
import app.extensions.collectFlow
import app.extensions.openScreen
import app.views.setOnDebouncedClick
import calendar.monthrow.MonthEventListener
import calendar.settings.SettingsStore
import settings.ui.ChooseTextSizeViewModel
import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.views.month.CalendarFragment
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * As the rows' MonthEventListener it receives day, add and event callbacks. The parent
 * CalendarFragment, looked up in onViewCreated, opens screens and editors and supplies the row
 * height.
 */
class MonthEventsFragment : HiltFragmentBase(13), MonthEventListener {

    val binding: TitleWeekBinding by viewBinding(MonthBindingFunction.BINDER)

    @Inject
    lateinit var pref: SettingsStore

    @Inject
    lateinit var adapterBottomSheet: EventListAdapter

    /**
     * Read from the "INDEX_MONTH" argument, falling back to 0 when there are no arguments, and
     * passed to loadMonth.
     */
    var monthIndex: Int = 0
    /**
     * The translationY that hides the sheet; it stays 0 until onViewCreated reads the dimension.
     */
    var bottomSheetHeight = 0F
    var headerHeight = 0F

    val mainViewModel: MonthViewModel by viewModels()
    val sheetViewModel: CalendarViewModel by activityViewModels()
    private val themeViewModel: ChooseTextSizeViewModel by activityViewModels()
    private val tabViewModel: TabViewModel by activityViewModels()

    var calendarFragment: CalendarFragment? = null
    var monthAdapter: MonthListAdapter? = null
    /**
     * The row of the last picked day, -1 before any; the startTime collector passes it back into
     * onDateSelected.
     */
    var selectedPosition: Int = -1

    /**
     * Holds the row height from calendarFragment.getRowHeight, truncated to Int, not a count of
     * rows; it is 0 when there is no parent CalendarFragment.
     */
    var visibleRows = 0
    var bottomSheetShown = false

    /**
     * Captured in applyPreferences before the rows are resized, and handed back to the layout
     * manager 200 ms later.
     */
    var savedLayoutState: Parcelable? = null

    private var itemDecoration: DividerItemDecoration? = null
    /**
     * The last value from sharedViewModel.selectedDate, stored before it is forwarded to
     * selectDay.
     */
    var selectedMillis: Long? = null
    /** Told the row index once EventClickHandler kind 0 has reloaded that day's events. */
    var onBackFromEvent: ((Int) -> Unit)? = null

    companion object {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        monthIndex = arguments?.getInt("INDEX_MONTH") ?: 0

        bottomSheetHeight = resources.getDimension(R.dimen.height_bottom_sheet)

        // Runs after a 200 ms delay, once the first layout has had time to happen.
        // bottomSheetShown is still false then, so the sheet is moved to bottomSheetHeight, which
        // means hidden.
        binding.root.postDelayed({
            syncBottomSheetPosition(null)
        }, 200L)

        headerHeight = resources.getDimension(R.dimen.header_bottom_sheet)

        // The as? cast gives null under any other parent, and every later use goes through ?., so
        // opening screens, editors and row sizing are then skipped.
        calendarFragment = parentFragment as? CalendarFragment
        mainViewModel.loadMonth(monthIndex, sheetViewModel.allEvents)

        monthAdapter = MonthListAdapter(requireContext(), this)
        // A bound row asks for its week's events (day clicks reach onDateSelected through the row's
        // listener). They are handed on after the layout pass, through the loader's kind 2, which
        // marks the row so that its rebind does not ask again.
        monthAdapter?.onDayClick = { position, _ ->
            val weekStart = monthAdapter!!.months[position].days.first().timeInMillis
            binding.recyclerView.post { app.dialog.ThemeColorUpdateHandler(this, position, 2).invoke(sheetViewModel.loadDayItems(requireContext(), weekStart)) }
        }

        // With no item animator, the many notifyDataSetChanged and notifyItemChanged calls redraw
        // instantly instead of cross-fading.
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = monthAdapter
            overScrollMode = View.OVER_SCROLL_NEVER
            itemAnimator = null
        }
        // Seeds the adapter with whatever eventsFlow holds right now; visibleRows is still 0 here,
        // and later values arrive through the eventsFlow collector.
        monthAdapter?.updateData(mainViewModel.eventsFlow.value, visibleRows)
        (binding.inputBinding.logoutItem as RecyclerView).adapter = adapterBottomSheet

        // Observe Logic
        collectFlow(mainViewModel.eventsFlow, CalendarObserver(this, 10))
        // Any change to the shared event list redraws every row.
        collectFlow(sheetViewModel.eventsFlow) { monthAdapter?.notifyDataSetChanged() }
        collectFlow(sheetViewModel.selectedTimeFlow, CalendarObserver(this, 4))
        collectFlow(sheetViewModel.dayChannel, CalendarObserver(this, 5))
        // A new text size redraws the rows, then applyPreferences resizes them and re-places the
        // sheet.
        collectFlow(themeViewModel.sizeState) {
            monthAdapter?.notifyDataSetChanged()
            applyPreferences()
        }
        collectFlow(themeViewModel.styleState, CalendarObserver(this, 7))
        collectFlow(themeViewModel.colorState, CalendarObserver(this, 8))
        collectFlow(sharedViewModel.selectedDate) { time ->
            selectedMillis = time
            sheetViewModel.selectDay(time)
        }
        collectFlow(sharedViewModel.pendingUpdates) { (day, color) -> tabViewModel.setPendingColor(day, color) }
        collectFlow(sharedViewModel.listener) { listener -> this.onEventClicked(listener.id, listener.millis, listener.duration) }
        // The day colours (CalendarSuspendBlock job 0) go to the rows; any change redraws the whole month.
        collectFlow(sheetViewModel.colorByDay, CalendarObserver(this, 2))
        collectFlow(sharedViewModel.showGridLines, CalendarObserver(this, 3))
        collectFlow(sharedViewModel.wallpaperChanges, CalendarObserver(this, 9))
        // General settings' start time in labels, week numbers (they also shift the weekday titles) and left-aligned labels.
        collectFlow(sharedViewModel.displayTimeInLabel, CalendarObserver(this, 11))
        collectFlow(sharedViewModel.weekNumberShown, CalendarObserver(this, 12))
        collectFlow(sharedViewModel.labelTextAlignedLeft, CalendarObserver(this, 13))

        // Dragging the sheet header moves the sheet; a release past a quarter of its height hides it
        binding.inputBinding.signInInfoLayout.setOnTouchListener(SheetTouchListener(kotlin.jvm.internal.Ref.FloatRef(), this, 0))

        // Repeated taps within 400 ms count as one.
        binding.inputBinding.backupGoogleDriveItem.setOnDebouncedClick(400L, CalendarObserver(this, 14))

        // A tapped event opens in the detail sheet.
        adapterBottomSheet.onItemClick = CalendarObserver(this, 16)
        // The delete runs in lifecycleScope, so it is cancelled if the fragment is destroyed
        // first; the sheet's list is not edited here.
        adapterBottomSheet.onDeleteClick = { item ->
            lifecycleScope.launch { sheetViewModel.eventRepository.deleteEvent(item) }
        }
        // A long press on a listed event passes its view and the event: the move/copy/duplicate/delete popup.
        adapterBottomSheet.onAction = EventClickHandler(this, 1)
        // The row height is recomputed on every change, and turning the header off while the sheet
        // is open hides the sheet with animation.
        collectFlow(sharedViewModel.showHeader) { show ->
            updateVisibleRows()
            if (!show && bottomSheetShown) setBottomSheetHidden(true)
        }
        // The settings were read again (first day of week, days off): the month's weeks are rebuilt.
        collectFlow(sheetViewModel.weekChannel, CalendarObserver(this, 18))
        // Both date arguments get the same time, and the last selected row is reused.
        collectFlow(sharedViewModel.startTime) { time ->
            onDateSelected(time, time, selectedPosition)
        }
        // The sheet's list is replaced wholesale; the pair's second part is ignored.
        collectFlow(tabViewModel.eventChannel) { (list, _) ->
            adapterBottomSheet.setItems(list)
        }
        collectFlow(sharedViewModel.showWeeksEvent) {
            applyPreferences()
        }
        // The rows draw lunar dates under the day numbers while the setting is on.
        collectFlow(sharedViewModel.showLunarCalendar, CalendarObserver(this, 17))
        // A language picked in the settings: the header, day list, weekday titles and rows are read again in it.
        collectFlow(sharedViewModel.calendarViewType, CalendarObserver(this, 0))
    }

    /**
     * Re-reads theme attributes into the week titles, rows, sheet header, icon, list background
     * and dividers.
     */
    override fun onThemeApplied() {
        binding.titleWeekView.invalidate()
        monthAdapter?.notifyDataSetChanged()

        val inputLayout = binding.inputBinding.rootView
        binding.inputBinding.backupTimeText.setTextColor(AppUtils.resolveThemeColor(R.attr.colorTextNormal, requireContext()))

        val backupIcon = binding.inputBinding.backupGoogleDriveItem as ImageView
        backupIcon.setColorFilter(AppUtils.resolveThemeColor(R.attr.colorTextNormal, requireContext()))

        binding.inputBinding.restoreGoogleDriveItem.setBackgroundColor(AppUtils.resolveThemeColor(R.attr.colorDivider, requireContext()))
        binding.inputBinding.logoutItem.setBackgroundColor(AppUtils.resolveThemeColor(R.attr.colorBackgroundDetailTabView, requireContext()))

        // The old background is cleared first; when the fragment has no context the header is left
        // with no background.
        inputLayout.setBackgroundResource(0)
        val context = context
        inputLayout.background = if (context != null) {
            AppUtils.createTintedGradientDrawable(
                context,
                R.attr.colorHeaderDetailTabView,
                R.drawable.bg_header_bottom_sheet
            )?.apply {
                // The half-dp stroke width is truncated by toInt, so 1.5 px becomes 1 px.
                setStroke(
                    context.resources.getDimension(R.dimen.dp0_5).toInt(),
                    AppUtils.resolveThemeColor(R.attr.colorDivider, context)
                )
            }
        } else null

        // The decoration is created only once, so repeated theme changes swap its drawable instead
        // of stacking extra dividers.
        if (itemDecoration == null) {
            itemDecoration = DividerItemDecoration(getContext() as ContextWrapper, DividerItemDecoration.VERTICAL)
            (binding.inputBinding.logoutItem as RecyclerView).addItemDecoration(itemDecoration!!)
        }

        val drawable = AppUtils.createTintedGradientDrawable(binding.root.context, R.attr.colorDivider, R.drawable.divider_item_event)
        drawable?.let {
            itemDecoration?.setDrawable(it)
        }
        (binding.inputBinding.logoutItem as RecyclerView).invalidateItemDecorations()
        adapterBottomSheet.notifyDataSetChanged()
    }

    /**
     * Returns early once onDestroyView has dropped the adapter. needsResize is set only when the
     * height changes, for example from 120 to 96. The header flag is always reset to false.
     */
    private fun updateVisibleRows() {
        val months = monthAdapter?.months ?: return
        visibleRows = calendarFragment?.getRowHeight(months.size)?.toInt() ?: 0

        monthAdapter?.apply {
            needsResize = this.rowHeight != visibleRows
            this.rowHeight = visibleRows
            this.showHeader = false
            notifyDataSetChanged()
        }
    }

    /**
     * The scroll state must be saved before updateVisibleRows rebinds the rows. It is restored
     * only after the sheet is re-placed 200 ms later, once the resized rows have been laid out.
     */
    override fun applyPreferences() {
        super.applyPreferences()
        savedLayoutState = binding.recyclerView.layoutManager?.onSaveInstanceState()
        updateVisibleRows()
        val restoreScroll: () -> Unit = {
            binding.recyclerView.layoutManager?.onRestoreInstanceState(savedLayoutState)
        }
        binding.root.postDelayed({
            syncBottomSheetPosition(restoreScroll)
        }, 200L)
    }

    /** Moves the day sheet to [offset] (0: open). */
    fun applySheetOffset(offset: Float) {
        binding.inputBinding.rootView.translationY = offset
    }

    /**
     * Places the sheet without animation from bottomSheetShown, then runs onDone, if one was
     * given, straight afterwards.
     */
    private fun syncBottomSheetPosition(onDone: (() -> Unit)?) {
        binding.inputBinding.rootView.translationY = if (bottomSheetShown) 0f else bottomSheetHeight
        onDone?.invoke()
    }

    /**
     * Called with no arguments, it shows the sheet. The flag is flipped first, so the adapter's
     * showLoading, the rebind of the adapter item at index months.size and the parent pager all
     * see the new state.
     */
    fun setBottomSheetHidden(hide: Boolean = false, animate: Boolean = true) {
        bottomSheetShown = !hide
        monthAdapter?.apply {
            showLoading = bottomSheetShown
            notifyItemChanged(months.size)
        }
        (calendarFragment?.currentFragment as? HorizontalCalendarFragment)?.binding?.vpCalendar?.setDisplayBottomSheet(bottomSheetShown)

        val targetY = if (hide) bottomSheetHeight else 0f

        if (animate) {
            // Starts from the current translationY, so a second call mid-slide continues from
            // where the sheet is; each slide lasts 300 ms.
            val animator = ValueAnimator.ofFloat(binding.inputBinding.rootView.translationY, targetY)
            animator.addUpdateListener(ScrollOffsetAnimator(this, hide, 0))
            animator.duration = 300
            animator.start()
        } else {
            // The jump is deferred until the lifecycle is at least STARTED.
            lifecycleScope.launchWhenStarted {
                binding.inputBinding.rootView.translationY = targetY
            }
        }
    }

    /**
     * The day is selected first, then the DAY_COLOR screen opens with the time in its bundle; date
     * may be null.
     */
    override fun onAddEventClicked(date: Long?) {
        sheetViewModel.selectDay(date)
        calendarFragment?.let { fragment ->
            val bundle = Bundle()
            bundle.putSerializable("EXTRA_KEY_TIME_MILLIS_ADD_EVENT", date)
            fragment.openScreen(DayColorType.DAY_COLOR, bundle)
        }
    }

    /**
     * openEditor receives millis before startTime, the reverse of this method's order.
     */
    override fun onEventClicked(eventId: Int?, startTime: Long?, millis: Long?) {
        calendarFragment?.openEditor(eventId, millis, startTime)
    }

    /**
     * When isoString is null, only the position is recorded and selectDay gets null. Otherwise the
     * sheet hides if the day has no events, or if it is already open on that same day, so a second
     * tap on a day closes it. For example, a day with 2 events opens a hidden sheet, and tapping
     * it again hides the sheet. The comparison reads selectedTimeFlow before selectDay updates it
     * below.
     */
    override fun onDateSelected(dateString: Long?, isoString: Long?, position: Int) {
        selectedPosition = position
        if (isoString != null) {
            val day = dateString
            val newItems = sheetViewModel.getEventsForDay(day, isoString)
            setBottomSheetHidden(
                newItems.isEmpty() || (bottomSheetShown && sheetViewModel.selectedTimeFlow.value == isoString)
            )

            val date = isoString
            // The stored locale is applied before the header is formatted, so the date reads in
            // the chosen language.
            AppUtils.applyLocaleFromPrefs(requireContext(), preferenceStore)
            val cal = Calendar.getInstance().apply { timeInMillis = date }

            binding.inputBinding.backupTimeText.text =
                AppUtils.formatDateHeader(requireContext(), cal, pref.getLanguageIndex())

            adapterBottomSheet.setItems(newItems)
        }
        sheetViewModel.selectDay(isoString)
    }

    /**
     * The references tied to the view are dropped, so later calls such as updateVisibleRows and
     * setBottomSheetHidden skip their adapter and parent steps.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        calendarFragment = null
        monthAdapter = null
        itemDecoration = null
        System.gc()
    }
}
