/*
 * Collects Boolean emissions and, on each one, redraws one widget and pushes widget.views to
 * AppWidgetManager for widgetId. The widget is cast according to kind, and the matching helper
 * rerenders it after the locale is applied from settings. After the push, the widget's pending job
 * is cancelled.
 */
package app.widget

import android.appwidget.AppWidgetManager
import android.content.Context
import app.cache.sync.AppUtils
import com.fenbevik.my.calendar.views.calendarwidget.MyCalendarTwoWeeksWidget
import com.fenbevik.my.calendar.views.calendarwidget.MyCalendarWidget
import java.util.Calendar
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.FlowCollector

class CalendarWidgetUpdater constructor(
    private val widget: BaseCalendarWidget,
    private val appWidgetManager: AppWidgetManager,
    private val widgetId: Int,
    private val context: Context,
    private val kind: Int
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        // kind 0 refreshes a two-weeks widget, any other kind a month widget
        if (kind == 0) {
            val widget = widget as MyCalendarTwoWeeksWidget
            val widgetUtils = widget.widgetUtils
            AppUtils.applyLocaleFromPrefs(context, widgetUtils.settings)
            // Resets the displayed period to the current time before rerendering.
            widgetUtils.displayedCalendar = java.util.Calendar.getInstance()
            widgetUtils.updateWidget(false)
            // A failed push is only logged, so the job below is still cancelled.
            try {
                appWidgetManager.updateAppWidget(widgetId, widget.views)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            widget.widgetJob?.cancel()
        } else {
            val widget = widget as MyCalendarWidget
            // The month widget runs only when the collecting coroutine's name equals the current
            // MyCalendarWidget.lastUpdateMillis, so a collector started for an older update does
            // nothing. A coroutine with no name never matches.
            if (currentCoroutineContext()[CoroutineName]?.name == MyCalendarWidget.lastUpdateMillis.toString()) {
                val widgetUtils = widget.widgetMonthUtils
                AppUtils.applyLocaleFromPrefs(context, widgetUtils.settings)
                widgetUtils.renderDays(false)
                try {
                    appWidgetManager.updateAppWidget(widgetId, widget.views)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
                widget.updateJob?.cancel()
            }
        }
    }

}
