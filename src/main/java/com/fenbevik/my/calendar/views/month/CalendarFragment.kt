/*
 * Runs the month calendar screen: it colours the toolbar, month buttons and banner area from the
 * current theme, sizes the calendar rows from the screen height, and hands taps and view-model
 * changes to numbered action objects. onViewCreated wires the toolbar and month buttons,
 * subscribes to the shared view-model streams and stores screenHeight, which getRowHeight later
 * reads. applyPreferences refreshes screenHeight, rebuilds the banner and re-lays out any open
 * bottom sheet. From a day's event list the user can open the detail sheet, the add or edit
 * editor, or a delete confirmation whose choices depend on whether the event repeats.
 */
package com.fenbevik.my.calendar.views.month

import android.app.Dialog
import android.content.ContextWrapper
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.analytics.AnalyticsEvent
import common.AdCache as BannerCache
import app.analytics.CalendarUtils
import app.analytics.DayColorType
import app.analytics.ThemeRegistry
import ads.AdRequest
import ads.BannerAdView
import ads.banner.DeferredAction
import app.cache.sync.AppUtils
import support.InputEventCallbackHolder
import app.calendar.base.ThemedBaseFragment
import app.calendar.dispatch.MultiActionSupplier
import app.calendar.eventsheet.EventDetailBottomSheet
import app.calendar.eventsheet.MainViewModel
import app.calendar.input.DispatchLambda
import app.calendar.input.EventUpdater
import app.calendar.input.HiltFragmentBase
import app.calendar.ui.CalendarBinder
import app.calendar.ui.CalendarFragmentAction
import app.calendar.ui.CalendarFragmentAction2
import ui.CalendarFragmentRunnable
import app.calendar.ui.CalendarViewModel
import ui.PendingNavigation
import app.util.Helpers
import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.data.database.event.EventEntity
import com.fenbevik.my.calendar.views.main.MainActivity
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.d_2
import dates.getMonthPosition
import dates.DateSelectionUtils
import navigation.FragmentNavigator
import viewbinding.viewBinding
import java.util.Calendar

class CalendarFragment : HiltFragmentBase(11) {

    /**
     * The child calendar fragment; onViewCreated and setPagingEnabled reach it through safe calls,
     * so while it is null those steps do nothing.
     */
    var currentFragment: ThemedBaseFragment? = null
    var calendarOrientation = app.calendar.ui.CalendarOrientation.Vertical
    /**
     * Set only by the repeating-event branch of confirmDelete, so applyPreferences can find that
     * dialog while it is showing.
     */
    private var confirmDialog: Dialog? = null

    override fun getScreenName(): String = "calendar_home"

    val binding by viewBinding(CalendarBinder)

    /**
     * Activity-scoped, so this fragment shares these instances with the activity and its other
     * fragments.
     */
    val calendarViewModel by activityViewModels<CalendarViewModel>()
    private val mainViewModel by activityViewModels<MainViewModel>()
    val updateAllDayViewModel by activityViewModels<EventUpdater>()
    /** The same activity-scoped EventUpdater, as the Lazy that the delete confirms read. */
    val eventController = activityViewModels<EventUpdater>()
    /** The month/year picker opened from the toolbar date (DeferredAction kind 13). */
    var monthPickerDialog: Dialog? = null

    private var pendingNavigation: PendingNavigation = PendingNavigation.None


    /**
     * Every colour comes from theme attributes of the current context; when the fragment has no
     * context, only the toolbar colours and the bottom-sheet theme are updated.
     */
    override fun onThemeApplied() {
        binding.toolbar.applyColors(sharedViewModel.getThemeStyle())
        context?.let { context ->
            binding.calendarContainer.setBackgroundColor(
                AppUtils.resolveThemeColor(
                    R.attr.colorDivider,
                    context
                )
            )
            // One ColorStateList is built and given to both month buttons, so they always carry
            // the same tint.
            ColorStateList.valueOf(
                AppUtils.resolveThemeColor(
                    R.attr.colorBackgroundFloatingButton,
                    context
                )
            ).also { backgroundTint ->
                binding.btnPreviousMonth.backgroundTintList = backgroundTint
                binding.btnNextMonth.backgroundTintList = backgroundTint
            }
            // The same resolved icon colour is applied as a colour filter on both arrows.
            AppUtils.resolveThemeColor(
                R.attr.colorIconFloatingButton,
                context
            ).also { iconColor ->
                binding.btnPreviousMonth.setColorFilter(iconColor)
                binding.btnNextMonth.setColorFilter(iconColor)
            }
            binding.bannerContainer.setBackgroundColor(
                AppUtils.resolveThemeColor(
                    R.attr.colorBackgroundInput,
                    context
                )
            )
            // This value is the banner background the container ends with, because it is set after
            // the earlier call. Option 5 gives Color.WHITE, and option 16 or higher gives the
            // theme's colorBackgroundInput.
            val backgroundInputColor =
                if (sharedViewModel.currentColorOption() < 16) Color.WHITE else AppUtils.resolveThemeColor(
                    R.attr.colorBackgroundInput,
                    context
                )
            binding.bannerContainer.setBackgroundColor(
                backgroundInputColor
            )
            binding.toolbarContainer.setBackgroundColor(
                AppUtils.resolveThemeColor(
                    R.attr.colorBackgroundToolbar,
                    context
                )
            )
        }
        // The theme is applied to the bottom sheet only when the navigator finds one.
        val sheet = FragmentNavigator.findBottomSheet(this)
        sheet?.apply {
            // A stored style that is not the styleRes of any ThemeRegistry entry is replaced by
            // R.style.ThemeDefault before the sheet receives it.
            var themeRes = this@CalendarFragment.sharedViewModel.getThemeStyle()
            // Fall back to the default theme when the stored style is not a known theme
            if (themeRes !in ThemeRegistry.entries.map { it.styleRes }) themeRes = R.style.ThemeDefault
            this.themeRes = themeRes

            // Window inset colours are set only on screens that are not large, and only when the
            // sheet has a dialog with a window.
            if (context != null && !AppUtils.isLargeScreen(context!!)) {
                dialog?.window?.let { window ->
                    context?.let { AppUtils.applyWindowInsetsColors(it, window, themeRes, false) }
                }
            }
        }
    }

    /**
     * screenHeight is refreshed first, so getRowHeight uses the height that holds after the
     * preference change.
     */
    override fun applyPreferences() {
        super.applyPreferences()
        screenHeight = DateSelectionUtils.getScreenHeight(requireActivity())
        if (confirmDialog?.isShowing == true) confirmDialog?.let { d_2.t0(it) }
        // The container is emptied and the "calendar_banner" cache entry removed, so updateBanner
        // finds no child views and builds a new BannerAdView; false skips the analytics log.
        binding.bannerContainer.removeAllViews()
        binding.bannerContainer.layoutParams.height = AppUtils.getBottomSheetHeight(requireContext()).toInt()
        BannerCache.ads.remove("calendar_banner")
        updateBanner(false)
        // An open sheet's dialog is laid out again with the new settings.
        FragmentNavigator.findBottomSheet(this)?.let { sheet ->
            sheet.dialog?.let { dialog ->
                sheet.setupDialogLayout(dialog)
            }
        }
    }

    /**
     * When ads are off, the container is hidden and nothing is loaded. When ads are on, it gets
     * the bottom-sheet height and becomes visible, and track = true logs EVENT_13 through
     * logEventOnce.
     */
    fun updateBanner(track: Boolean) {
        if (mainViewModel.shouldShowAds()) {
            if (track) firebaseAnalytics.logEventOnce(AnalyticsEvent.EVENT_13, false)
            binding.bannerContainer.layoutParams.height = AppUtils.getBottomSheetHeight(requireContext()).toInt()
            Helpers.setVisible(binding.bannerContainer)

            // A new ad view is built only when the container is empty, so repeated calls keep the
            // current banner.
            if (binding.bannerContainer.childCount == 0) {
                BannerAdView(requireContext()).apply {
                    val adUnitId = getString(R.string.ads_unit_id_banner)
                    val adSize = DateSelectionUtils.getAdSize(requireActivity(), false, null, null)
                    // FOCUS_BLOCK_DESCENDANTS stops the ad's child views from taking focus.
                    descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS

                    // The request carries the ad unit id and the computed size as its only size;
                    // its other collections are empty.
                    val request = AdRequest(
                        adUnitId,
                        LinkedHashSet(),
                        null,
                        LinkedHashMap(),
                        Bundle(),
                        HashSet(),
                        HashSet(),
                        LinkedHashMap(),
                        null,
                        adSize,
                        listOf(adSize),
                        null,
                        false
                    )
                    // The load is tied to the "calendar_banner" key, which applyPreferences
                    // removes from the cache before it rebuilds the banner.
                    BannerCache.load(
                        this,
                        request, InputEventCallbackHolder(16, "calendar_banner", firebaseAnalytics)
                    )

                    binding.bannerContainer.removeAllViews()
                    binding.bannerContainer.addView(this)
                }
            }
        } else {
            Helpers.setGone(binding.bannerContainer)
        }
    }

    /**
     * Equals activity height minus the toolbar height, minus the banner height when ads show.
     * Example: 2000 − 150 − 160 = 1690 px. Without an activity, the height counts as 0 and the
     * result is negative.
     */
    fun getCalendarHeight(): Float {
        val activityHeight = activity?.let { DateSelectionUtils.getScreenHeight(it) } ?: 0
        val toolbarHeight = resources.getDimension(R.dimen.height_toolbar_calendar)
        val bannerHeight =
            if (mainViewModel.shouldShowAds()) AppUtils.getBottomSheetHeight(requireContext()) else 0f
        return activityHeight - toolbarHeight - bannerHeight
    }

    /**
     * Uses the stored screenHeight and also subtracts the week-title row. Example: (2000 − 60 −
     * 150 − 160) / 6 = 1630 / 6 ≈ 271.7 px. Because the division is Float by Int, rows = 0 gives
     * Infinity instead of throwing.
     */
    fun getRowHeight(rows: Int): Float {
        val monthHeight = screenHeight -
                resources.getDimension(R.dimen.height_title_week) -
                resources.getDimension(R.dimen.height_toolbar_calendar) -
                if (mainViewModel.shouldShowAds()) AppUtils.getBottomSheetHeight(requireContext()) else 0f
        return (monthHeight / rows)
    }

    /** Shows [event] in the detail sheet (a day-list event handed on, CalendarObserver kind 16); the activity's ad slot follows it. */
    fun openEvent(event: EventEntity) {
        // An event without an id is passed as -1.
        val sheet = EventDetailBottomSheet().apply { arguments = Bundle().apply { putLong("KEY_ID_EVENT_ENTITY", event.id ?: -1L) } }
        val main = activity as? MainActivity
        main?.adFragment = sheet
        // The slot is cleared only while it still points to this sheet, so a newer sheet's
        // registration stays in place.
        sheet.onDismissListener = { if (main?.adFragment === sheet) main.adFragment = null }
        sheet.show(childFragmentManager, EventDetailBottomSheet::class.java.simpleName)
    }

    /**
     * position selects an event from the list keyed by the day time. A null position, a missing
     * index or a holiday opens AddEvent at timeMillis. Example: position 2 on a day with two
     * events gets null from getOrNull and falls through to AddEvent.
     */
    fun openEditor(position: Int?, time: Long?, timeMillis: Long?) {
        val extra = Bundle()

        val event = position?.let {
            val event = (calendarViewModel.eventsByDate[time])?.getOrNull(it)
            if (event?.isHoliday == true) null
            else event
        }

        // Editing passes the event's id together with its start and end times. Adding passes only
        // the tapped time.
        if (event != null) {
            extra.putSerializable("EXTRA_KEY_EVENT_ID", event.id)
            extra.putSerializable(
                "EXTRA_KEY_START_TIME_MILLIS_EDIT_EVENT",
                event.startTime
            )
            extra.putSerializable(
                "EXTRA_KEY_END_TIME_MILLIS_EDIT_EVENT", event.endTime
            )
            extra.putString("EXTRA_KEY_GO_TO_SCREEN_EVENT_NAME", "EditEvent")
        } else {
            extra.putSerializable(
                "EXTRA_KEY_TIME_MILLIS_ADD_EVENT", timeMillis
            )
            extra.putString("EXTRA_KEY_GO_TO_SCREEN_EVENT_NAME", "AddEvent")
        }
        FragmentNavigator.navigate(this, DayColorType.INPUT, extra)
    }

    /**
     * An event counts as repeating when rRuleRepeat is neither null nor empty. Repeating events
     * get a dialog offering this event only or all future events, and it is stored in
     * confirmDialog. Other events get a plain delete/cancel dialog that is not stored.
     */
    fun confirmDelete(eventEntity: EventEntity) {
        val hasRepeating = !eventEntity.rRuleRepeat.isNullOrEmpty()
        if (hasRepeating) {
            confirmDialog = context?.let {
                d_2.A0(
                    it as ContextWrapper,
                    getString(R.string.delete_this_event_only), getString(R.string.delete_all_future_events),
                    getString(R.string.delete), DispatchLambda(18, eventEntity, this@CalendarFragment)
                )
            }
        } else {
            context?.let { context ->
                d_2.w0(
                    context,
                    getString(R.string.delete_event),
                    getString(R.string.delete),
                    getString(R.string.cancel), MultiActionSupplier(9),
                    DeferredAction(14, eventEntity, this)
                )
            }
        }
    }

    /**
     * The day is selected before the scroll runnable is posted to the container, so the runnable
     * runs after the selection and after layout work already queued on that view.
     */
    fun selectAndScroll(date: Long) {
        calendarViewModel.selectDay(date)
        binding.calendarContainer.post(CalendarFragmentRunnable(this, date, 0))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let { args ->
            val timeInMillis = args.getLong("TIME_IN_MILLIS_MONTH_EXTRA")
            // getLong returns 0 when the key is absent, so only a positive time triggers the jump.
            if (timeInMillis > 0L) {
                val calendar = Calendar.getInstance().apply {
                    this.timeInMillis = timeInMillis
                }
                // Moves the child calendar to that month's position; nothing happens if
                // currentFragment is still null.
                currentFragment?.onSettingChanged(getMonthPosition(calendar), false)
                // The runnable (kind 2) for the same time runs 500 ms later on the main looper.
                Handler(Looper.getMainLooper()).postDelayed(
                    CalendarFragmentRunnable(this, timeInMillis, 2),
                    500
                )
            }
        }

        binding.toolbar.apply {
            // The title is built from the selected date in the stored language index.
            setTitleDate(CalendarUtils.getMonthTitle(
                requireContext(),
                calendarViewModel.selectedDate,
                preferenceStore.getLanguageIndex()
            ))


            // true makes this first banner setup log the analytics event.
            updateBanner(true)

            Helpers.setPaddingInsets(binding.root, null, null, 0, 0, false)
            Helpers.setPaddingInsets(binding.toolbarContainer, 0, 0, 0, 0, true)
            binding.toolbar.apply {
                setTvDateOnClick { DeferredAction(13, this@CalendarFragment, binding.toolbar)() }
                setIconTodayOnClick(CalendarFragmentAction(this@CalendarFragment, 2))
                setIconSearchClick(CalendarFragmentAction(this@CalendarFragment, 0))
                setIconRightOnClick(CalendarFragmentAction(this@CalendarFragment, 1))
            }
            // Both month buttons use a 400 ms debounce interval; as bound here, action 0 is next
            // and 1 is previous.
            Helpers.setOnDebouncedClick(binding.btnNextMonth, 400L, CalendarFragmentAction2(this@CalendarFragment, 0))
            Helpers.setOnDebouncedClick(binding.btnPreviousMonth, 400L, CalendarFragmentAction2(this@CalendarFragment, 1))

        }
        // Each observed stream has its own CalendarFragmentAction2 index; index 7 is not bound in
        // this list.
        FragmentNavigator.observe(this, calendarViewModel.monthTitle, CalendarFragmentAction2(this, 2))
        FragmentNavigator.observe(this, mainViewModel.firstState, CalendarFragmentAction2(this, 3))
        FragmentNavigator.observe(this, mainViewModel.secondState, CalendarFragmentAction2(this, 4))
        FragmentNavigator.observe(this, sharedViewModel.verticalScroll, CalendarFragmentAction2(this, 5))
        FragmentNavigator.observe(this, mainViewModel.counter, CalendarFragmentAction2(this, 6))
        FragmentNavigator.observe(this, sharedViewModel.showWeekNumbers, CalendarFragmentAction2(this, 8))
        FragmentNavigator.observe(this, calendarViewModel.eventChannel, CalendarFragmentAction2(this, 9))
        FragmentNavigator.observe(this, sharedViewModel.showEventDots, CalendarFragmentAction2(this, 10))
        FragmentNavigator.observe(this, sharedViewModel.calendarViewType, CalendarFragmentAction2(this, 11))
        FragmentNavigator.observe(this, sharedViewModel.showGridLines, CalendarFragmentAction2(this, 12))
        FragmentNavigator.observe(this, calendarViewModel.isCurrentMonthFlow, CalendarFragmentAction2(this, 13))
        FragmentNavigator.observe(this, sharedViewModel.highlightSaturdayBlue, CalendarFragmentAction2(this, 14))

        // getRowHeight relies on this stored value until applyPreferences recomputes it.
        screenHeight = DateSelectionUtils.getScreenHeight(requireActivity())
    }

    /** Locks (false) or frees the child calendar's paging through its SwipeLockViewPager. */
    fun setPagingEnabled(enabled: Boolean) {
        // Passing enabled = false sends true to setDisplayBottomSheet. The call does nothing if
        // the child fragment, its view or the vp_calendar pager is missing.
        currentFragment?.view?.findViewById<com.fenbevik.my.calendar.views.widgets.SwipeLockViewPager>(R.id.vp_calendar)
            ?.setDisplayBottomSheet(!enabled)
    }
}
