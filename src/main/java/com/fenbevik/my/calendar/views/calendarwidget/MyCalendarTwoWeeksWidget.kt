/*
 * Keeps the two-weeks home-screen widgets drawn and handles their taps. On first use, onReceive
 * builds the settings store, one RemoteViews and the renderer, then passes the broadcast to the
 * base class and handles day taps, the settings button and clock changes itself. Each redraw sets
 * the weekday titles and the settings button on the shared views, then loads events and draws in a
 * background coroutine chained after the previous one. The companion keeps one date-change
 * receiver across provider instances; it is registered on enable and removed on disable.
 */
package com.fenbevik.my.calendar.views.calendarwidget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.widget.RemoteViews
import app.analytics.ThemeRegistry
import app.cache.sync.AppUtils
import app.calendar.sync.SettingsViewModel
import app.calendar.ui.CalendarSuspendBlock
import app.calendar.ui.CalendarViewModel
import app.di.AppComponent
import app.network.EventReceiver
import app.util.Helpers
import app.widget.CalendarWidgetRenderer
import app.widget.CalendarWidgetUpdater
import calendar.settings.SettingsStore
import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.views.calendarwidget.settingWidget.WidgetSettingActivity
import com.fenbevik.my.calendar.views.main.MainActivity
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import widgets.BaseWidgetProvider
import widgets.MyCalendarWidgetInjector

/**
 * Two-weeks widget: the current and the next week with their events, drawn by
 * CalendarWidgetRenderer into my_calendar_two_weeks_widget; settings under
 * KEY_SETTING_WIDGET_TWO_WEEK. A day tap opens the app on that date.
 */
class MyCalendarTwoWeeksWidget : BaseWidgetProvider() {
    companion object {
        /**
         * Both names ask the base class to refresh this provider's widgets; refreshTwoWeeksWidget
         * only forwards.
         */
        fun updateWidgets(context: Context) = BaseWidgetProvider.requestUpdate(context, MyCalendarTwoWeeksWidget::class.java)

        fun refreshTwoWeeksWidget(context: Context) = updateWidgets(context)

        // The date-change receiver currently registered, whichever provider instance registered it.
        private var registeredDateReceiver: EventReceiver? = null
    }

    /**
     * The receiver that onEnabled registers for ACTION_DATE_CHANGED.
     */
    private val dateChangedReceiver = EventReceiver(this, 10)
    private lateinit var settings: SettingsStore
    /**
     * One RemoteViews per provider instance, reused for every widget id; that is why the drawings
     * are serialized.
     */
    lateinit var views: RemoteViews
    lateinit var widgetUtils: CalendarWidgetRenderer
    /**
     * Set by each drawing coroutine to its own Job, so the updater can reach the drawing under
     * way.
     */
    var widgetJob: Job? = null
    /**
     * The last drawing launched; the next one joins it before starting.
     */
    private var drawingJob: Job? = null

    override fun onReceive(context: Context?, intent: Intent?) {
        // This runs before super.onReceive, so any callback reached from there (onUpdate,
        // onDisabled and the others) finds settings, views and widgetUtils set. The isInitialized
        // check keeps a reused instance from building them twice.
        if (context != null && !::settings.isInitialized) {
            // The receiver's Hilt component is cast to the app's component, which supplies the
            // store, the event repository and the other dependencies.
            val component = BroadcastReceiverComponentManager.generatedComponent(context) as MyCalendarWidgetInjector as AppComponent
            settings = component.createPrefsStore()
            val events = component.createEventRepository()
            views = RemoteViews(context.packageName, R.layout.my_calendar_two_weeks_widget)
            widgetUtils = CalendarWidgetRenderer(context, settings, views,
                SettingsViewModel(context, settings, events, component.createNotificationConfig()),
                CalendarViewModel(context, events, component.createCalendarDao(), settings, component.createRecyclerHelper()))
        }
        // A null context or intent still reaches the base class; only this class's own handling
        // below is skipped.
        super.onReceive(context, intent)
        if (context == null || intent == null) return
        // A day tap opens MainActivity in a fresh task with the tapped date, or 0 when the extra
        // is absent. The settings button opens the widget settings for this widget's key, and a
        // time or time-zone change redraws every placed widget.
        when (intent.action) {
            "Select" -> Helpers.sendPendingIntent(PendingIntent.getActivity(context, 0,
                Intent(context, MainActivity::class.java).setAction("Select")
                    .putExtra("EXTRA_KEY_DATE_SELECTED_WIDGET", intent.getLongExtra("EXTRA_KEY_DATE_SELECTED_WIDGET", 0L))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
            "Setting" -> AppUtils.startPendingActivity(context, Intent(context, WidgetSettingActivity::class.java)
                .putExtra("Setting", "KEY_SETTING_WIDGET_TWO_WEEK")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
            Intent.ACTION_TIMEZONE_CHANGED, Intent.ACTION_TIME_CHANGED -> updateAllWidgets(context)
        }
    }

    /**
     * Each id is drawn separately, so an update for ids 5 and 9 launches two chained drawings, 9
     * after 5.
     */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        appWidgetIds.forEach { updateWidget(context, appWidgetManager, it) }
    }

    /**
     * A resize changes appWidgetMaxHeight, which the drawing reads, so the widget is redrawn.
     */
    override fun onAppWidgetOptionsChanged(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int, newOptions: Bundle) {
        updateWidget(context, appWidgetManager, appWidgetId)
    }

    override fun onEnabled(context: Context) {
        // Any receiver still registered, from this instance or another, is dropped first so only
        // one listens. The exception is swallowed because unregistering a receiver that is no
        // longer registered throws.
        try { registeredDateReceiver?.let { context.applicationContext.unregisterReceiver(it) } } catch (_: Exception) {}
        context.applicationContext.registerReceiver(dateChangedReceiver, IntentFilter(Intent.ACTION_DATE_CHANGED))
        registeredDateReceiver = dateChangedReceiver
    }

    override fun onDisabled(context: Context) {
        // Removes this widget's saved settings, so a widget placed later starts without them.
        settings.removeKey("KEY_SETTING_WIDGET_TWO_WEEK")
        try { registeredDateReceiver?.let { context.applicationContext.unregisterReceiver(it) } } catch (_: Exception) {}
        registeredDateReceiver = null
    }

    /** Redraws every placed two-weeks widget (the date-change receiver's call). */
    fun updateAllWidgets(context: Context) {
        // The ids come from the system for this provider class, so widgets on every home screen
        // are included.
        val manager = AppWidgetManager.getInstance(context)
        manager.getAppWidgetIds(ComponentName(context, MyCalendarTwoWeeksWidget::class.java))
            .forEach { updateWidget(context, manager, it) }
    }

    private fun updateWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
        // The theme is set before any resource is read, so the strings and colours below resolve
        // under the chosen theme.
        context.setTheme(ThemeRegistry.fromValue(settings.getThemeId()).themeRes)
        // The weekday titles start at the chosen first day of the week (1..7), as the month widget's.
        val dayNames = context.resources.getStringArray(R.array.arr_day_of_week)
        for (i in 0 until 7) {
            // The index wraps modulo 7. With first day 2, title 0 gets dayNames[1] and title 6
            // gets dayNames[(1 + 6) % 7], which is dayNames[0].
            views.setTextViewText(AppUtils.getResourceIdByName(context, "tv_day_of_week_$i"), dayNames[(settings.getFirstDayOfWeek() - 1 + i) % 7])
        }
        // The settings button broadcasts back to this provider with action "Setting", and
        // onReceive handles it. Request code 0 and FLAG_UPDATE_CURRENT give every widget the same
        // intent.
        views.setOnClickPendingIntent(R.id.imgSetting, PendingIntent.getBroadcast(context, 0,
            Intent(context, MyCalendarTwoWeeksWidget::class.java).setAction("Setting"),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
        // The drawing (events read from the database) runs off the main thread; updater kind 0.
        // Each widget's drawing waits for the previous one's, as they share the views and renderer;
        // widgetJob (which the updater cancels once drawn) names the drawing under way only.
        val previousJob = drawingJob
        // previousJob is read before drawingJob is replaced, so each new coroutine waits on the
        // one launched just before it.
        drawingJob = CoroutineScope(Dispatchers.IO).launch {
            previousJob?.join()
            widgetJob = coroutineContext[Job]
            // The maximum height comes in dp and is turned into pixels; 200 dp at density 2.75
            // gives 550, with toInt truncating any fraction.
            widgetUtils.widgetHeight = (appWidgetManager.getAppWidgetOptions(appWidgetId).getInt("appWidgetMaxHeight") *
                context.resources.displayMetrics.density).toInt()
            // The stored events grouped per week as the month screen does (the view model's job 1).
            val viewModel = widgetUtils.calendarViewModel
            // All stored events go in, and the callback keeps a new ArrayList of what it is handed
            // as pendingEvents.
            viewModel.renderEvent.u(viewModel.eventRepository.getAllEvents()) { viewModel.pendingEvents = ArrayList(it) }
            CalendarSuspendBlock(viewModel, 1).run()
            // flowOf emits a single true, so the updater collects exactly once, inside this
            // coroutine and after the events above are loaded.
            flowOf(true).collect(CalendarWidgetUpdater(this@MyCalendarTwoWeeksWidget, appWidgetManager, appWidgetId, context, 0))
        }
    }
}
