/*
 * Routes each observed value or click of the calendar screen to one action on CalendarFragment,
 * picked by kind. Most branches update the toolbar or banner, change which child calendar page is
 * shown or where it stands, or ask calendarViewModel to select, refresh or reload. The branches
 * share the fragment's calendarViewModel, currentFragment, calendarOrientation and binding. Each
 * branch first casts the value to the type its source emits, so a kind wired to the wrong source
 * fails with ClassCastException.
 */
package app.calendar.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.commit
import androidx.lifecycle.viewModelScope
import app.analytics.DayColorType
import app.analytics.PurchaseState
import app.analytics.PurchaseState2
import app.cache.sync.AppUtils
import app.util.Helpers
import calendarutil.CalendarHelper
import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.views.month.CalendarFragment
import java.util.Calendar
import kotlinx.coroutines.launch
import navigation.FragmentNavigator

// Observer callbacks of CalendarFragment; [kind] selects which one runs.
class CalendarFragmentAction2(
    val fragment: CalendarFragment,
    val kind: Int
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        val calendarFragment = fragment
        when (kind) {
            // Today, with its time fields cleared by normalizeDate, becomes the selected day.
            0 -> {
                it as View
                val cal = Calendar.getInstance()
                CalendarHelper.normalizeDate(cal)
                calendarFragment.calendarViewModel.selectDay(cal.timeInMillis)
                val fragment = calendarFragment.currentFragment
                // When a child page exists, it is moved to the current month's page index; kind 7
                // makes the same call for a given date but passes false instead of true.
                if (fragment != null) {
                    val calendarViewModel = calendarFragment.calendarViewModel
                    val cal = Calendar.getInstance()
                    // The child calendar takes the month's page index (HorizontalCalendarFragment's pager).
                    fragment.onSettingChanged(CalendarHelper.pageIndexOf(cal), true)
                }
                return
            }
            1 -> {
                it as View
                // Null when no day is selected; the null is still stored under the key, so the
                // add-event screen always gets the entry.
                val selectedState = calendarFragment.calendarViewModel.selectedTimeFlow.value as Long?
                val bundle = Bundle().apply {
                    putSerializable("EXTRA_KEY_TIME_MILLIS_ADD_EVENT", selectedState)
                    putString("EXTRA_KEY_GO_TO_SCREEN_EVENT_NAME", "AddEvent")
                }
                FragmentNavigator.navigate(calendarFragment, DayColorType.INPUT, bundle)
                return
            }
            2 -> {
                it as String
                calendarFragment.binding.toolbar.setTypeFace(null)
                calendarFragment.binding.toolbar.setTitleDate(it)
                return
            }
            3 -> {
                it as Int
                // The Int is compared with an enum ordinal; kind 4 does the same against
                // PurchaseState, so either check reaching CHECKED_PURCHASED hides the banner, and
                // no branch here shows it again.
                if (it == PurchaseState2.CHECKED_PURCHASED.ordinal) {
                    Helpers.setGone(calendarFragment.binding.bannerContainer)
                }
                return
            }
            4 -> {
                it as Int
                if (it == PurchaseState.CHECKED_PURCHASED.ordinal) {
                    Helpers.setGone(calendarFragment.binding.bannerContainer)
                }
                return
            }
            5 -> {
                it as Boolean
                // The value comes again each time the month view starts. Back from a page that
                // rebuilt this view (Analytics), or back in the app, the child manager still holds
                // the page for this orientation: replacing it would drop a page whose view has just
                // been built and reset the selection.
                if (calendarFragment.currentFragment?.let { page -> page.isAdded && (page is MonthFragment) == it } == true) return
                // true builds MonthFragment and records Vertical below; false builds
                // HorizontalCalendarFragment and records Horizontal.
                val fragment = if (it) MonthFragment() else HorizontalCalendarFragment()
                calendarFragment.childFragmentManager.commit { replace(R.id.container_calendar, fragment) }
                // commit only queues the transaction, so currentFragment refers to the new page
                // before that page is added.
                calendarFragment.currentFragment = fragment
                val calendarViewModel = calendarFragment.calendarViewModel
                val cal = Calendar.getInstance()
                CalendarHelper.normalizeDate(cal)
                // A newly built page starts from today, not from the earlier selection.
                calendarViewModel.selectDay(cal.timeInMillis)
                calendarFragment.calendarOrientation = if (it) {
                    CalendarOrientation.Vertical
                } else {
                    CalendarOrientation.Horizontal
                }
                return
            }
            6 -> {
                it as List<*>
                val calendarViewModel = calendarFragment.calendarViewModel
                // updateHolidays runs in viewModelScope, so the observer returns at once and the
                // work is cancelled when the view model is cleared.
                calendarViewModel.viewModelScope.launch {
                    calendarViewModel.updateHolidays(it)
                }
                return
            }
            7 -> {
                it as Calendar
                val fragment = calendarFragment.currentFragment
                if (fragment != null) {
                    fragment.onSettingChanged(CalendarHelper.pageIndexOf(it), false)
                }
                return
            }
            8 -> {
                it as Int
                // Kinds 8, 10, 12 and the default branch use the value only for its cast; each
                // just schedules a refresh.
                calendarFragment.calendarViewModel.scheduleRefresh()
                return
            }
            9 -> {
                it as Boolean
                calendarFragment.setPagingEnabled(it)
                return
            }
            10 -> {
                it as List<*>
                calendarFragment.calendarViewModel.scheduleRefresh()
                return
            }
            11 -> {
                it as Int
                // The locale is applied before loadPage so the page reloaded below is built under
                // it; loadPage gets null first and the stored selectedDate.
                AppUtils.applyLocaleFromPrefs(calendarFragment.requireContext(), calendarFragment.preferenceStore)
                val calendarViewModel = calendarFragment.calendarViewModel
                val selectedDate = calendarFragment.calendarViewModel.selectedDate
                calendarViewModel.loadPage(null, selectedDate, calendarFragment.requireContext())
                return
            }
            12 -> {
                it as Boolean
                calendarFragment.calendarViewModel.scheduleRefresh()
                return
            }
            13 -> {
                it as Boolean
                val binding = calendarFragment.binding
                // Branches on the ordinal, which follows the declaration order of
                // CalendarOrientation; an ordinal above 2 changes nothing.
                when (calendarFragment.calendarOrientation.ordinal) {
                    0 -> {
                        if (it) {
                            binding.actionBar.showPrimary(true)
                        } else {
                            binding.actionBar.showSecondary(true)
                        }
                        binding.toolbar.setVisibleIconToday(false)
                    }
                    1 -> {
                        binding.actionBar.showPrimary(true)
                        // true xor it equals !it, so the today icon shows only when the value is
                        // false: a true value hides it. Ordinal 0 instead picks the primary or
                        // secondary action bar from the value and always hides the icon.
                        binding.toolbar.setVisibleIconToday(true xor it)
                    }
                    2 -> {
                        binding.actionBar.showPrimary(true)
                        binding.toolbar.setVisibleIconToday(false)
                    }
                }
                return
            }
            else -> {
                it as Boolean
                calendarFragment.calendarViewModel.scheduleRefresh()
                return
            }
        }
    }
}
