/*
 * When invoked, runs the action picked by the constructor's mode. Mode 0 navigates to the SEARCH
 * destination and mode 1 to the SETTING destination, both through FragmentNavigator with a null
 * argument. Any other mode selects today in the fragment's calendar view model, then asks the
 * current pager page to show the page for today.
 */
package app.calendar.ui

import com.fenbevik.my.calendar.views.month.CalendarFragment
import calendarutil.CalendarHelper
import app.analytics.DayColorType
import navigation.FragmentNavigator
import java.util.Calendar

/**
 * Mode 0 opens the search screen, mode 1 the settings, any other mode jumps to today.
 */
class CalendarFragmentAction(private val fragment: CalendarFragment, private val mode: Int) : Function0<Unit> {
    override fun invoke() {
        when (mode) {
            0 -> FragmentNavigator.navigate(fragment, DayColorType.SEARCH, null)

            1 -> FragmentNavigator.navigate(fragment, DayColorType.SETTING, null)

            else -> {
                val viewModel = fragment.calendarViewModel
                val today = Calendar.getInstance()
                // resetTime runs on the calendar before its millis are read, so the value selected
                // is taken from the reset calendar rather than the raw current instant.
                CalendarHelper.resetTime(today)
                viewModel.selectDay(today.timeInMillis)
                val pager = fragment.currentFragment
                // With no current page, only the view-model selection happens and no page change
                // is requested.
                if (pager != null) {
                    fragment.calendarViewModel
                    pager.onSettingChanged(CalendarHelper.pageOf(Calendar.getInstance()), true)
                }
            }
        }
    }
}
