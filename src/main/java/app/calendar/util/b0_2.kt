package app.calendar.util

import android.content.Context
import com.fenbevik.my.calendar.views.calendarwidget.MyCalendarWidget

/** The month widget's updater (R8 name kept by its callers): redraws every month widget. */
object b0_2 {
    fun p(context: Context) = MyCalendarWidget.updateWidgets(context)
}
