package app.background

import android.appwidget.AppWidgetManager
import android.content.Context
import android.widget.RemoteViews
import app.cache.sync.AppUtils
import app.widget.MonthWidgetBuilder

/**
 * The month widget's background redraw: the grid with its events (read off the main thread),
 * then the views pushed to the one widget.
 */
class UpdateWidgetCoroutine(
    private val builder: MonthWidgetBuilder,
    private val appWidgetManager: AppWidgetManager,
    private val appWidgetId: Int
) {
    fun build(context: Context, views: RemoteViews) {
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
