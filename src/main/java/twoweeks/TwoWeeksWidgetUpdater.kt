/*
 * Asks MyCalendarTwoWeeksWidget.updateWidgets to redraw the two-weeks widgets for a given context.
 */
package twoweeks

import android.content.Context
import com.fenbevik.my.calendar.views.calendarwidget.MyCalendarTwoWeeksWidget

/** Redraws every two-weeks widget. */
object TwoWeeksWidgetUpdater {
    fun update(context: Context) = MyCalendarTwoWeeksWidget.updateWidgets(context)
}
