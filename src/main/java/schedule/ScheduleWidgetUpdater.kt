/*
 * Redraws the schedule widgets through CalendarScheduleWidget.updateWidgets with the caller's
 * context.
 */
package schedule

import android.content.Context
import com.fenbevik.my.calendar.views.calendarwidget.CalendarScheduleWidget

/** Redraws every schedule widget. */
object ScheduleWidgetUpdater {
    fun update(context: Context) = CalendarScheduleWidget.updateWidgets(context)
}
