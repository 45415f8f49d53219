package widgets

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent

/**
 * The base of the app's home-screen widgets (what Hilt_<Widget> would be). The widgets inject
 * their own dependencies in onReceive, so nothing is added to AppWidgetProvider here.
 */
abstract class BaseWidgetProvider : AppWidgetProvider() {
    companion object {
        /** Asks every placed instance of this widget class to redraw (an APPWIDGET_UPDATE to it). */
        fun requestUpdate(context: Context, provider: Class<out AppWidgetProvider>) {
            val ids = AppWidgetManager.getInstance(context).getAppWidgetIds(ComponentName(context, provider))
            context.sendBroadcast(
                Intent(context, provider).setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                    .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
            )
        }
    }
}
