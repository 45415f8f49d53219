package app.calendar.ui

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import calendarutil.CalendarHelper

/**
 * Pages of the horizontal calendar: one MonthEventsFragment per month, page 0 being January of
 * CalendarHelper.FIRST_PAGE_YEAR (the page index CalendarHelper.pageIndexOf gives), up to 2099.
 */
@Suppress("DEPRECATION")
class MonthPagerAdapter(fragmentManager: FragmentManager, behavior: Int) :
    FragmentStatePagerAdapter(fragmentManager, behavior) {

    override fun getCount(): Int = (2100 - CalendarHelper.FIRST_PAGE_YEAR) * 12

    override fun getItem(position: Int): Fragment =
        MonthEventsFragment().apply { arguments = bundleOf("INDEX_MONTH" to position) }
}
