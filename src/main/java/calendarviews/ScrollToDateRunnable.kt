package calendarviews

import com.fenbevik.my.calendar.views.month.CalendarFragment

/** Posted after a date was selected (kind 1): scrolls the calendar to [time]. */
class ScrollToDateRunnable(private val fragment: CalendarFragment, private val time: Long, private val kind: Int) : Runnable {
    override fun run() {
        if (fragment.view != null) fragment.selectAndScroll(time)
    }
}
