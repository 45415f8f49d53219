package ui

import com.fenbevik.my.calendar.views.month.CalendarFragment
import dates.getMonthPosition
import java.util.Calendar

/**
 * Posted by CalendarFragment for [time]: kind 0 (after the day was selected) pages the child
 * calendar to that day's month; kind 2 (a month opened from the arguments) selects the day and
 * scrolls to it. Nothing runs once the fragment's view is gone.
 */
class CalendarFragmentRunnable(
    private val fragment: CalendarFragment,
    private val time: Long,
    private val kind: Int
) : Runnable {
    override fun run() {
        if (fragment.view == null) return
        if (kind == 0) {
            val calendar = Calendar.getInstance().apply { timeInMillis = this@CalendarFragmentRunnable.time }
            fragment.currentFragment?.onSettingChanged(getMonthPosition(calendar), false)
        } else {
            fragment.selectAndScroll(time)
        }
    }
}
