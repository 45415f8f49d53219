package dateselection

import calendarutil.CalendarHelper
import java.util.Calendar

object DateSelectionUtils {
    /** Month pages are counted from January 1970: page 0 is 1970-01. */
    const val FIRST_PAGE_YEAR = 1970

    /** Calendar.DAY_OF_WEEK values of the days off (stored 0-based, 0 = Sunday). */
    fun buildDayOffs(dayOffs: List<Int>): Set<Int> = dayOffs.mapTo(HashSet()) { it + 1 }

    /** Midnight of the first day of the month shown on page monthIndex. */
    fun getCalendarByOffset(monthIndex: Int): Calendar = Calendar.getInstance().apply {
        clear()
        set(FIRST_PAGE_YEAR, Calendar.JANUARY, 1)
        add(Calendar.MONTH, monthIndex)
        CalendarHelper.normalizeDate(this)
    }
}
