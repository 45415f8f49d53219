/*
 * Sends a click to one nullable ToolbarCalendarScreen callback chosen by index: 0 date, 1 today, 2
 * search, any other value the right icon.
 */
package app.calendar.dialog

import android.view.View
import com.fenbevik.my.calendar.views.widgets.ToolbarCalendarScreen

class ToolbarCalendarScreenClickListener(
    private val screen: ToolbarCalendarScreen,
    private val index: Int
) : (View) -> Unit {
    override fun invoke(p1: View) {
        when (index) {
            0 -> screen.tvDateOnClick?.invoke()
            1 -> screen.iconTodayOnClick?.invoke()
            2 -> screen.iconSearchClick?.invoke()
            else -> screen.iconRightOnClick?.invoke()
        }
    }
}
