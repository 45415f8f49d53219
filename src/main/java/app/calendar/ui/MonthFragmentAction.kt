/*
 * Turns each value observed by the month view into an update on MonthFragment, picked by kind.
 * Most branches only redraw: they call notifyDataSetChanged on the pager adapter, invalidate the
 * weekday title or refresh the bottom-sheet list, and every adapter access is skipped while
 * adapter is null. The rest first set adapter state (lunar flag, day colours, selected date,
 * pending updates) and then redraw, reload months after a purchase or a list change, rebuild
 * header and labels after a locale change, or open the edit screen or delete confirmation for an
 * event. Each value is cast to the type its source emits; a mismatch throws ClassCastException.
 */
package app.calendar.ui

import android.os.Bundle
import android.view.View
import app.analytics.DayColorType
import app.analytics.PurchaseState
import app.analytics.PurchaseState2
import app.cache.sync.AppUtils
import app.calendar.data.FontSizeModel
import calendarutil.CalendarHelper
import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.data.database.event.EventEntity
import java.util.Calendar
import java.util.HashMap
import navigation.FragmentNavigator

// Observer callbacks of MonthFragment; [kind] selects which one runs.
class MonthFragmentAction(
    val monthFragment: MonthFragment,
    val kind: Int
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        val monthFragment = monthFragment
        when (kind) {
            0 -> {
                // Kinds 0, 9, 19 and the default branch differ only in the value's type; each just
                // redraws all pages.
                it as Int
                val monthPagerAdapter = monthFragment.adapter
                if (monthPagerAdapter != null) {
                    monthPagerAdapter.notifyDataSetChanged()
                }
                return
            }
            1 -> {
                it as List<*>
                monthFragment.binding.titleWeekView.invalidate()
                return
            }
            2 -> {
                it as Int
                // Only the CHECKED_PURCHASED ordinal of PurchaseState triggers a reload; kind 10
                // does the same for PurchaseState2.
                if (it == PurchaseState.CHECKED_PURCHASED.ordinal) {
                    monthFragment.reloadMonths()
                }
                return
            }
            3 -> {
                it as Int
                // The locale goes first so the header text, the day-of-week strings and the pages
                // redrawn below are all produced after it is applied.
                AppUtils.applyLocaleFromPrefs(monthFragment.requireContext(), monthFragment.preferenceStore)
                val calendar = Calendar.getInstance()
                // Falls back to today with time fields cleared when nothing is selected; calendar
                // then already holds that value, so setting it again changes nothing.
                val selectedMillis = monthFragment.calendarViewModel.selectedTimeFlow.value as Long?
                    ?: run {
                        CalendarHelper.normalizeDate(calendar)
                        calendar.timeInMillis
                    }
                calendar.timeInMillis = selectedMillis
                monthFragment.binding.headerBinding.backupTimeText.setText(
                    AppUtils.formatDateHeader(
                        monthFragment.requireContext(),
                        calendar,
                        monthFragment.pref.getLanguageIndex()
                    )
                )
                monthFragment.adapterBottomSheet.setItems(monthFragment.calendarViewModel.getEventsForSelectedDay())
                val titleWeekView = monthFragment.binding.titleWeekView
                // Weekday labels are read again from resources because they follow the locale just
                // applied.
                val arrList = monthFragment.requireContext().getResources().getStringArray(R.array.arr_day_of_week)
                titleWeekView.dayLabels = arrList.toList()
                titleWeekView.invalidate()
                val monthPagerAdapter = monthFragment.adapter
                if (monthPagerAdapter != null) {
                    monthPagerAdapter.notifyDataSetChanged()
                }
                return
            }
            4 -> {
                it as Boolean
                monthFragment.adapterBottomSheet.notifyDataSetChanged()
                return
            }
            5 -> {
                it as Boolean
                val monthPagerAdapter2 = monthFragment.adapter
                if (monthPagerAdapter2 != null) {
                    monthPagerAdapter2.notifyDataSetChanged()
                }
                monthFragment.binding.titleWeekView.invalidate()
                return
            }
            6 -> {
                it as List<*>
                monthFragment.reloadMonths()
                return
            }
            7 -> {
                it as Boolean
                val monthPagerAdapter3 = monthFragment.adapter
                if (monthPagerAdapter3 != null) {
                    // Pending updates are cleared first, then every page is redrawn.
                    monthPagerAdapter3.pendingUpdates.clear()
                }
                val monthPagerAdapter4 = monthFragment.adapter
                if (monthPagerAdapter4 != null) {
                    monthPagerAdapter4.notifyDataSetChanged()
                }
                val selectedTime = monthFragment.selectedTime
                // -1L means no date waits to be shown. For a pending date, indexOfDate finds its
                // month and that month's first listed day becomes the start passed to
                // onDateSelected along with the date; if either lookup gives null the call is
                // skipped. selectedTime returns to -1L in both cases, so a pending date is handled
                // once.
                if (selectedTime != -1L) {
                    val monthPagerAdapter5 = monthFragment.adapter
                    val targetMonthIndex = monthPagerAdapter5?.indexOfDate(selectedTime)
                    var actualStartDate: Long? = null
                    if (targetMonthIndex != null) {
                        val monthPagerAdapter6 = monthFragment.adapter
                        val monthRowEntry = monthPagerAdapter6?.months?.getOrNull(targetMonthIndex)
                        val daysInMonth = monthRowEntry?.days
                        actualStartDate = daysInMonth?.firstOrNull()?.timeInMillis
                    }
                    if (targetMonthIndex != null && actualStartDate != null) {
                        monthFragment.onDateSelected(actualStartDate, monthFragment.selectedTime, targetMonthIndex)
                    }
                    monthFragment.selectedTime = -1L
                }
                // Only while the header sits at translationY 0: a day with no events animates the
                // sheet, otherwise the sheet lists that day's events.
                if (monthFragment.binding.headerBinding.rootView.translationY == 0.0f) {
                    val eventsForSelectedDay = monthFragment.calendarViewModel.getEventsForSelectedDay()
                    if (eventsForSelectedDay.isEmpty()) {
                        monthFragment.animateSheet(true)
                    } else {
                        monthFragment.adapterBottomSheet.setItems(eventsForSelectedDay)
                    }
                }
                return
            }
            8 -> {
                it as Int
                monthFragment.binding.titleWeekView.invalidate()
                return
            }
            9 -> {
                it as Boolean
                val monthPagerAdapter7 = monthFragment.adapter
                if (monthPagerAdapter7 != null) {
                    monthPagerAdapter7.notifyDataSetChanged()
                }
                return
            }
            10 -> {
                it as Int
                if (it == PurchaseState2.CHECKED_PURCHASED.ordinal) {
                    monthFragment.reloadMonths()
                }
                return
            }
            11 -> {
                it as Boolean
                val monthPagerAdapter8 = monthFragment.adapter
                if (monthPagerAdapter8 != null) {
                    monthPagerAdapter8.notifyDataSetChanged()
                }
                monthFragment.binding.titleWeekView.invalidate()
                return
            }
            12 -> {
                it as Boolean
                val monthPagerAdapter9 = monthFragment.adapter
                if (monthPagerAdapter9 != null) {
                    // The flag is stored on the adapter before the redraw so the redrawn pages
                    // read the new value.
                    monthPagerAdapter9.showLunarDates = it
                }
                val monthPagerAdapter10 = monthFragment.adapter
                if (monthPagerAdapter10 != null) {
                    monthPagerAdapter10.notifyDataSetChanged()
                }
                return
            }
            13 -> {
                it as Boolean
                monthFragment.updateCroppedImage(it)
                return
            }
            14 -> {
                // A click on the bound view animates the sheet the same way kind 7 does for an
                // empty day.
                it as View
                monthFragment.animateSheet(true)
                return
            }
            15 -> {
                it as EventEntity
                // Id, start and end go in as Serializable values with the screen name EditEvent;
                // kind 1 of CalendarFragmentAction2 uses the same navigation with AddEvent.
                val l = it.id
                val millis = it.startTime
                val millis2 = it.endTime
                val bundle = Bundle()
                bundle.putSerializable("EXTRA_KEY_EVENT_ID", l)
                bundle.putSerializable("EXTRA_KEY_START_TIME_MILLIS_EDIT_EVENT", millis)
                bundle.putSerializable("EXTRA_KEY_END_TIME_MILLIS_EDIT_EVENT", millis2)
                bundle.putString("EXTRA_KEY_GO_TO_SCREEN_EVENT_NAME", "EditEvent")
                FragmentNavigator.navigate(monthFragment, DayColorType.INPUT, bundle)
                return
            }
            16 -> {
                it as EventEntity
                val calendarFragment = monthFragment.calendarFragment
                // Nothing happens when the month page has no calendarFragment.
                if (calendarFragment != null) {
                    calendarFragment.confirmDelete(it)
                }
                return
            }
            17 -> {
                it as Long?
                if (it != null) {
                    val longValue = it
                    val value = Calendar.getInstance()
                    CalendarHelper.clearTimeFields(value)
                    // The base is today with time fields cleared and the week start set from the
                    // value of showWeekNumbers.
                    CalendarHelper.setFirstDayOfWeek(value, monthFragment.sharedViewModel.showWeekNumbers.value as Int)
                    val value2 = Calendar.getInstance()
                    value2.setTimeInMillis(longValue)
                    // The index counts whole weeks from that base; Kotlin Int division truncates
                    // toward zero, so 10 days gives 1, 6 gives 0 and -6 also gives 0.
                    val index = CalendarHelper.daysBetween(value, value2) / 7
                    val monthPagerAdapter = monthFragment.adapter
                    if (monthPagerAdapter != null) {
                        monthPagerAdapter.selectedDate = longValue
                    }
                    // The row at the old selectedIndex is always redrawn; the new row is redrawn
                    // and stored only when it differs, so an unchanged week costs a single redraw
                    // and the next call redraws the right old row.
                    if (monthPagerAdapter != null) {
                        monthPagerAdapter.notifyItemChanged(monthFragment.selectedIndex)
                    }
                    if (monthFragment.selectedIndex != index) {
                        val monthPagerAdapter3 = monthFragment.adapter
                        if (monthPagerAdapter3 != null) {
                            monthPagerAdapter3.notifyItemChanged(index)
                        }
                        monthFragment.selectedIndex = index
                    }
                }
                return
            }
            18 -> {
                it as HashMap<Long, Int>
                val monthPagerAdapter = monthFragment.adapter
                if (monthPagerAdapter != null) {
                    // The map, Long keys to Int values, replaces the adapter's colorByDay as a
                    // whole before the redraw.
                    monthPagerAdapter.colorByDay = it
                }
                val monthPagerAdapter2 = monthFragment.adapter
                if (monthPagerAdapter2 != null) {
                    monthPagerAdapter2.notifyDataSetChanged()
                }
                return
            }
            19 -> {
                it as FontSizeModel
                val monthPagerAdapter = monthFragment.adapter
                if (monthPagerAdapter != null) {
                    monthPagerAdapter.notifyDataSetChanged()
                }
                return
            }
            else -> {
                it as Int
                val monthPagerAdapter = monthFragment.adapter
                if (monthPagerAdapter != null) {
                    monthPagerAdapter.notifyDataSetChanged()
                }
                return
            }
        }
    }
}
