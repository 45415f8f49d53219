// TEMPORARY placeholders, not library stand-ins: the first-commit widget classes that
// MyCalendarApplication names (views/calendarwidget/MyCalendarWidget.kt, CalendarScheduleWidget.kt,
// UpdateWidgetReceiver.kt, UpdateWidgetWorker.kt) can't compile yet (they need the widget, month
// grid and event-repository layers), and MyCalendarTwoWeeksWidget is missing from the tree. Each
// declaration here only lets the application compile; delete it when the real class comes in.
// updateWidgets(context) is what the application and app/task, app/network call on all three;
// app/network/EventReceiver also calls the instance members shiftMonth/updateAllWidgets/updateAppWidgets.
// refreshWidget/refreshTwoWeeksWidget (WidgetSettingActivity) are the real classes' names for it.
package com.fenbevik.my.calendar.views.calendarwidget

import android.appwidget.AppWidgetProvider
import android.content.Context

class MyCalendarWidget : AppWidgetProvider() {
    fun shiftMonth(context: Context, delta: Int, reset: Boolean) {}

    companion object {
        fun updateWidgets(context: Context) {}
        fun refreshWidget(context: Context) = updateWidgets(context)
    }
}

class MyCalendarTwoWeeksWidget : AppWidgetProvider() {
    fun updateAllWidgets(context: Context) {}

    companion object {
        fun updateWidgets(context: Context) {}
        fun refreshTwoWeeksWidget(context: Context) = updateWidgets(context)
    }
}

class CalendarScheduleWidget : AppWidgetProvider() {
    fun updateAppWidgets(context: Context) {}

    companion object {
        fun updateWidgets(context: Context) {}
        fun refreshWidget(context: Context) = updateWidgets(context)
    }
}
