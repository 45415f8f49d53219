/*
 * Shows a month pager for choosing days, set up from the fragment arguments: a screen section
 * ordinal, a start time and a JSON list of events. onViewCreated decodes the events into the
 * activity-scoped MultipleDaysViewModel, opens the pager on the page for the start time, and picks
 * the description and Done button visibility from the ordinal. Page changes and Done taps go to
 * MultipleDaysCallback and MultipleDaysHandler, which receive this fragment. The date header first
 * shows the start day and then follows the view model's selectedDay LiveData. updatePagerHeight
 * runs at view creation and again in applyPreferences, so the pager's size follows the screen
 * height.
 */
package com.fenbevik.my.calendar.views.input.multiple

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.activityViewModels
import app.calendar.input.EventUpdater
import app.calendar.input.HiltFragmentBase
import app.analytics.CalendarUtils
import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.data.database.event.EventEntity
import com.fenbevik.my.calendar.databinding.FragmentMultipleDaysBinding
import dagger.hilt.android.AndroidEntryPoint
import app.calendar.util.DateUtils
import extensions.setOnDebouncedClick
import extensions.setPaddingInsets
import calendarutil.CalendarHelper
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import app.calendar.month.MultipleDaysViewModel
import app.calendar.month.MultipleDaysHandler
import app.calendar.month.MultipleDaysCallback
import navigation.observe as observeLiveData
import app.calendar.ui.MonthPagerAdapter as CalendarPagerAdapter
import dates.DateSelectionUtils as ThemeUtils
import app.cache.sync.AppUtils
import viewbinding.viewBinding

@AndroidEntryPoint
class MultipleDaysFragment : HiltFragmentBase(3) {

    /**
     * Argument keys under which callers pass the start time in milliseconds and the JSON-encoded
     * event list.
     */
    companion object {
        const val EXTRA_KEY_TIME_START_EVENT_MULTIPLE = "EXTRA_KEY_TIME_START_EVENT_MULTIPLE"
        const val EXTRA_KEY_LIST_EVENT_MULTIPLE = "EXTRA_KEY_LIST_EVENT_MULTIPLE"
    }

    val binding by viewBinding(FragmentMultipleDaysBinding::bind)
    val eventViewModel: MultipleDaysViewModel by activityViewModels()
    private var pagerAdapter: CalendarPagerAdapter? = null
    /**
     * Bundle.getInt returns 0 for a missing key, so this stays null only when there is no
     * arguments bundle.
     */
    var screenSectionOrdinal: Int? = null
    var eventListArg: String? = null
    /**
     * Bundle.getLong also returns 0 for a missing key, so the current-time default survives only
     * when arguments is null.
     */
    private var startTimeMillis: Long = System.currentTimeMillis()

    val dateViewModel: EventUpdater by activityViewModels()

    /**
     * Dark mode uses the toolbar color for the header; light mode uses the unselected-date color.
     */
    override fun onThemeApplied() {
        binding.headerBackground.setBackgroundColor(AppUtils.resolveThemeColor(
            if (!ThemeUtils.isLightMode(getMainViewModel().themeMode())) R.attr.colorBackgroundToolbar
            else R.attr.colorBackgroundUnSelectedDate,
            requireContext()
        ))
    }

    /**
     * On short screens the pager gets a fixed height, and otherwise it fills the leftover space.
     * For example, if heightPixels is below the pixel value of dp450, the pager is dp180 tall; if
     * not, height 0 with weight 1 lets the LinearLayout give it the remaining space.
     */
    private fun updatePagerHeight() {
        val params = if (resources.displayMetrics.heightPixels < resources.getDimension(R.dimen.dp450)) {
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                resources.getDimension(R.dimen.dp180).toInt()
            )
        } else {
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                0,
                1f
            )
        }
        binding.viewPager.layoutParams = params
    }

    override fun applyPreferences() {
        super.applyPreferences()
        // Column width and pager height are reapplied here so a preference change resizes them
        // without rebuilding the view.
        binding.buttonDone.layoutParams.width = AppUtils.getColumnCount(requireContext(), true)
        updatePagerHeight()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        screenSectionOrdinal = arguments?.getInt("KEY_SCREEN_SECTION_ORDINAL")

        startTimeMillis = arguments?.getLong(EXTRA_KEY_TIME_START_EVENT_MULTIPLE) ?: startTimeMillis
        eventListArg = arguments?.getString(EXTRA_KEY_LIST_EVENT_MULTIPLE)

        // Malformed JSON makes decodeFromString throw; with no list argument, setEvents is not
        // called and the view model keeps its current events.
        eventListArg?.let {
            eventViewModel.setEvents(Json.decodeFromString(ListSerializer(EventEntity.serializer()), it))
        }

        updatePagerHeight()

        binding.weekHeader.weekNumberEnabled = false

        // Ordinals of the screen sections that open this screen
        val text: String? = when (screenSectionOrdinal) {
            6 -> getString(R.string.moveDateDescription)
            7 -> getString(R.string.multi_day_description)
            else -> null
        }

        if (text != null) {
            binding.textDescription.text = text
            // Ordinal 6 hides Done and ordinal 7 shows it; any other ordinal leaves the
            // description and button as the layout defines them.
            binding.buttonDone.visibility = if (text == getString(R.string.moveDateDescription)) View.GONE else View.VISIBLE
        }

        // childFragmentManager makes the pager's pages child fragments of this one.
        pagerAdapter = CalendarPagerAdapter(childFragmentManager, 2)

        binding.viewPager.adapter = pagerAdapter

        binding.textDate.text = AppUtils.formatDateHeader(requireContext(), DateUtils.toCalendar(startTimeMillis, false), eventViewModel.host.getFirstDayOfWeek())

        // The adapter must be attached before setCurrentItem, or there is no page to jump to;
        // false skips the scroll animation.
        val dayOfPage = DateUtils.toCalendar(startTimeMillis, false)
        val index = CalendarHelper.getPageIndex(dayOfPage)

        binding.viewPager.setCurrentItem(index, false)

        binding.buttonDone.layoutParams.width = AppUtils.getColumnCount(requireContext(), true)

        binding.root.setPaddingInsets(right = 0)

        binding.viewPager.addOnPageChangeListener(MultipleDaysCallback(this, 0))

        binding.toolbar.setOnClickLeftIcon {
            parentFragmentManager.popBackStack()
        }

        // Taps are debounced by 400 ms, and the handler is invoked with a null argument.
        binding.buttonDone.setOnDebouncedClick(400L) {
            MultipleDaysHandler(this@MultipleDaysFragment, 1)(null)
        }

        // Each emission's second component is formatted with the host's first day of week, the
        // same way as the initial start-day header.
        observeLiveData(eventViewModel.selectedDay) {
            binding.textDate.text = AppUtils.formatDateHeader(
                requireContext(),
                it.second,
                eventViewModel.host.getFirstDayOfWeek()
            )
        }
    }
}
