package app.background

import android.appwidget.AppWidgetManager
import android.content.Context
import android.widget.RemoteViews
import app.cache.sync.AppUtils
import app.calendar.ui.CalendarSuspendBlock
import app.widget.MonthWidgetBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The month widget's background redraw: the stored events read off the main thread, repeating ones expanded, and grouped
 * per week as the month screen does (the view model's job 1), then the grid drawn with them and
 * pushed to the one widget on the main thread, where the widget's own draw touches the same views.
 */
class UpdateWidgetCoroutine(
    private val builder: MonthWidgetBuilder,
    private val appWidgetManager: AppWidgetManager,
    private val appWidgetId: Int
) {
    suspend fun build(context: Context, views: RemoteViews) {
        val viewModel = builder.calendarViewModel
        viewModel.renderEvent.u(viewModel.eventRepository.getAllEvents()) { viewModel.pendingEvents = ArrayList(it) }
        CalendarSuspendBlock(viewModel, 1).run()
        withContext(Dispatchers.Main) { draw(context, views) }
    }

    private fun draw(context: Context, views: RemoteViews) {
        AppUtils.applyLocaleFromPrefs(context, builder.settings)
        builder.renderDays(true)
        // A failed push is only logged; the widget keeps what it showed.
        try {
            appWidgetManager.updateAppWidget(appWidgetId, views)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
