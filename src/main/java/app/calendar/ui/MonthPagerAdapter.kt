package app.calendar.ui

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.calendar.month.MultipleMonthFragment
import calendarutil.CalendarHelper

/**
 * Month pages, page 0 being January of CalendarHelper.FIRST_PAGE_YEAR (the page index
 * CalendarHelper.pageIndexOf gives), up to 2099: kind 2 (the day picker, MultipleDaysFragment)
 * one MultipleMonthFragment per month, any other kind (the horizontal calendar) one
 * MonthEventsFragment. Only the current page is resumed.
 */
@Suppress("DEPRECATION")
class MonthPagerAdapter(fragmentManager: FragmentManager, private val kind: Int) :
    FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = (2100 - CalendarHelper.FIRST_PAGE_YEAR) * 12

    override fun getItem(position: Int): Fragment =
        (if (kind == 2) MultipleMonthFragment() else MonthEventsFragment()).apply { arguments = bundleOf("INDEX_MONTH" to position) }
}
