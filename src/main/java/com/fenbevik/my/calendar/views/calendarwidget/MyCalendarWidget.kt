/*
 * Draws the month calendar home-screen widget and reacts to its buttons and to date, time and
 * timezone broadcasts. Each broadcast first runs initDependencies, which fills the injected stores
 * once per instance. It then runs initWidgetComponents, which builds one RemoteViews and one
 * MonthWidgetBuilder that later draws reuse. The shown month lives in preferences under
 * KEY_CURRENT_TIME_WIDGET: shiftMonth and onDeleted write it, and updateWidget reads it, falling
 * back to today when it is 0. updateWidget starts a background build on the shared views, then
 * styles the headers, title and buttons and pushes the views to the host.
 */
package com.fenbevik.my.calendar.views.calendarwidget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.RemoteViews

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.b_2

import com.google.android.gms.internal.measurement.u0_2
import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.MyCalendarApplication
import com.fenbevik.my.calendar.views.calendarwidget.settingWidget.WidgetSettingActivity
import com.fenbevik.my.calendar.views.main.MainActivity

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager

import app.network.EventReceiver

import widgets.BaseWidgetProvider
import app.widget.MonthWidgetBuilder
import widgets.MyCalendarWidgetInjector

import app.calendar.sync.SettingsViewModel
import app.calendar.ui.CalendarViewModel
import app.cache.sync.AppUtils
import app.cache.sync.TaggedHolder
import app.analytics.SaturdayHighlightSettings
import app.analytics.ThemeRegistry
import app.di.AppComponent
import app.util.Helpers
import graphics.ViewUtils
import app.background.UpdateWidgetCoroutine
import calendar.settings.SettingsStore
import calendar.contacts.ContactBirthdayEvents
import colors.DateColorRepository
import dates.DateSelectionUtils

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class MyCalendarWidget : BaseWidgetProvider() {
    companion object {
        /**
         * Set while a day tap is being forwarded to MainActivity and cleared by a main-thread
         * callback 3 seconds later, so further Select broadcasts in that window are dropped.
         */
        var isSelectLaunching = false
        // Bumped on every update so each update coroutine gets a distinct name
        var lastUpdateMillis: Long = 1L
        /**
         * Kept in the companion so the calendar view model outlives one provider instance;
         * initWidgetComponents reuses it when the application offers none.
         */
        private var sharedRepository: CalendarViewModel? = null
        /**
         * Records which receiver is registered for date changes, so it can be unregistered before
         * registering again or on disable.
         */
        private var registeredDateReceiver: EventReceiver? = null

        fun updateWidgets(context: Context) = BaseWidgetProvider.requestUpdate(context, MyCalendarWidget::class.java)

        fun refreshWidget(context: Context) = updateWidgets(context)
    }

    private val dateChangedReceiver = EventReceiver(this, 11)

    private lateinit var sharePreferenceStore: SettingsStore
    private lateinit var eventRepository: TaggedHolder
    private lateinit var dateColorRepository: DateColorRepository
    private lateinit var calendarContentResolver: ContactBirthdayEvents
    private lateinit var renderRepeatEvent: b_2

    private var settingViewModel: SettingsViewModel? = null
    /**
     * Holds only the most recently launched build; each updateWidget call overwrites it.
     */
    var updateJob: Job? = null
    /**
     * A single RemoteViews per instance, filled both by the background build and by updateWidget
     * before it is pushed.
     */
    lateinit var views: RemoteViews
    lateinit var widgetMonthUtils: MonthWidgetBuilder
    /**
     * Volatile together with the lock gives double-checked initialisation in initDependencies.
     */
    @Volatile private var initialized = false
    private val lock = Any()

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        for (appWidgetId in appWidgetIds) {
            updateWidget(context, appWidgetManager, appWidgetId)
        }
    }

    override fun onAppWidgetOptionsChanged(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        newOptions: Bundle
    ) {
        updateWidget(context, appWidgetManager, appWidgetId)
    }

    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
    if (context != null) {
        val prefs = getSharePreferenceStore()
        // Resetting the saved month to 0 makes the next updateWidget fall back to the current
        // month.
        prefs.prefs.edit().putLong("KEY_CURRENT_TIME_WIDGET", 0L).apply()
        // Unregistering a receiver that is not registered throws, so that failure is swallowed.
        try {
            context.applicationContext.unregisterReceiver(dateChangedReceiver)
        } catch (_: Exception) {}
    }
    super.onDeleted(context, appWidgetIds)
}

    override fun onEnabled(context: Context) {
    try {
        // Drops any earlier registration first so the same receiver is not registered twice.
        registeredDateReceiver?.let { context.applicationContext.unregisterReceiver(it) }
    } catch (_: Exception) {}

    val filter = IntentFilter().apply {
        addAction(Intent.ACTION_DATE_CHANGED)
    }
    context.applicationContext.registerReceiver(dateChangedReceiver, filter)
    registeredDateReceiver = dateChangedReceiver
}

    override fun onDisabled(context: Context) {
        // Clears the stored widget setting once the provider is disabled.
        getSharePreferenceStore().removeKey("KEY_SETTING_WIDGET")
        try {
            registeredDateReceiver?.let { context.applicationContext.unregisterReceiver(it) }
        } catch (_: Exception) {}
        registeredDateReceiver = null
    }

    /**
     * Moves the displayed month by delta and redraws every instance. With reset, the local
     * calendar stays at now, so delta 0 stores the current time. Otherwise it starts from the
     * saved month: saved 15 March with delta -1 stores 15 February. A saved value of 0 also starts
     * from now.
     */
    fun shiftMonth(context: Context, delta: Int, reset: Boolean) {
        val prefs = widgetMonthUtils.settings.prefs
        val lastTimeMonth = prefs.getLong("KEY_CURRENT_TIME_WIDGET", 0L)
        val calendar = Calendar.getInstance()
        if (reset) widgetMonthUtils.monthCalendar = Calendar.getInstance() else if (lastTimeMonth != 0L) calendar.timeInMillis = lastTimeMonth
        calendar.add(Calendar.MONTH, delta)
        val millis = calendar.timeInMillis
        prefs.edit().putLong("KEY_CURRENT_TIME_WIDGET", millis).apply()
        val manager = AppWidgetManager.getInstance(context)
        // All instances share the one saved month, so every id is redrawn.
        val ids = manager.getAppWidgetIds(ComponentName(context, MyCalendarWidget::class.java))
        ids.forEach { id -> updateWidget(context, manager, id) }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
    // Must come first, because it fills the lateinit stores that initWidgetComponents and
    // updateWidget read.
    initDependencies(context, intent)
    if (context == null) return
    initWidgetComponents(context)
    if (intent == null) return

    when (intent.action) {
        "Select" -> {
            if (isSelectLaunching) return
            isSelectLaunching = true
            val timeClicked = intent.getLongExtra("EXTRA_KEY_DATE_SELECTED_WIDGET", 0L)
            val newIntent = Intent(context, MainActivity::class.java).apply {
                action = "Select"
                putExtra("EXTRA_KEY_DATE_SELECTED_WIDGET", timeClicked)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
            val pendingIntent = PendingIntent.getActivity(
                context, 0, newIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            Helpers.sendPendingIntent(pendingIntent)
            Handler(Looper.getMainLooper()).postDelayed({ isSelectLaunching = false }, 3000L)
        }
        "Setting" -> {
            val extras = u0_2.f(
                "Setting", "KEY_SETTING_WIDGET"
            )
            val settingIntent = Intent(context, WidgetSettingActivity::class.java).apply {
                action = null
                // The activity is started from a receiver, so it needs a new task, and any
                // existing task is cleared.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                putExtras(extras)
            }
            AppUtils.startPendingActivity(context, settingIntent)
        }
        // Time or timezone changes jump back to the current month: reset with delta 0.
        Intent.ACTION_TIMEZONE_CHANGED -> { shiftMonth(context, 0, true) }
        Intent.ACTION_TIME_CHANGED -> { shiftMonth(context, 0, true) }
        "Refresh" -> {
            // Redraws the saved month without moving it, then re-registers the date receiver,
            // unregistering it first so it is not held twice.
            shiftMonth(context, 0, false)
            try { registeredDateReceiver?.let { context.applicationContext.unregisterReceiver(it) } } catch (_: Exception) {}
            IntentFilter(Intent.ACTION_DATE_CHANGED).also {
                context.applicationContext.registerReceiver(dateChangedReceiver, it)
                registeredDateReceiver = dateChangedReceiver
            }
        }
        "Prev"        -> { shiftMonth(context, -1, false) }
        "Next"         -> { shiftMonth(context, 1, false) }
    }
}

    private fun initWidgetComponents(context: Context) {
        // Runs once per provider instance; a non-null settingViewModel marks setup as done.
        if (settingViewModel == null) {
            val prefs = getSharePreferenceStore()
            settingViewModel = SettingsViewModel(context, prefs, eventRepository, calendarContentResolver)

            val application = context.applicationContext as? MyCalendarApplication

            // Prefers the application's lazily created view model, then one cached by an earlier
            // instance, and only then builds a new one.
            sharedRepository = application?.cloudSyncManager?.viewModelLazy?.value
                ?: sharedRepository
                        ?: CalendarViewModel(context, eventRepository, dateColorRepository, getSharePreferenceStore(), renderRepeatEvent)
            views = RemoteViews(context.packageName, R.layout.my_calendar_widget)
            // Both !! hold: settingViewModel was just assigned, and the elvis chain ends in a
            // constructor call.
            widgetMonthUtils = MonthWidgetBuilder(context, getSharePreferenceStore(), views, settingViewModel!!, sharedRepository!!)
        }
    }

    private fun getSharePreferenceStore(): SettingsStore = sharePreferenceStore

    /**
     * The unlocked check skips the lock once setup is done, and the second check inside the lock
     * stops two threads from both injecting. The stores come from the Hilt component for this
     * receiver. super.onReceive runs only after they are set, so anything the base class
     * dispatches to can use them.
     */
    private fun initDependencies(context: Context?, intent: Intent?) {
        if (!initialized) {
            synchronized(lock) {
                if (!initialized) {
                    val appComponent = BroadcastReceiverComponentManager.generatedComponent(context)
                        as MyCalendarWidgetInjector as AppComponent
                    sharePreferenceStore = appComponent.createPrefsStore()
                    eventRepository = appComponent.createEventRepository()
                    dateColorRepository = appComponent.createCalendarDao()
                    calendarContentResolver = appComponent.createNotificationConfig()
                    renderRepeatEvent = appComponent.createRecyclerHelper()
                    initialized = true
                }
            }
        }
        super.onReceive(context, intent)
    }

    private fun updateWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
        // The locale is applied first so the strings and date format read below use the chosen
        // language.
        AppUtils.applyLocaleFromPrefs(context, getSharePreferenceStore())
        // Also needed here, because initDependencies hands off to super.onReceive before onReceive
        // reaches its own call. It does nothing once setup is done.
        initWidgetComponents(context)
        // Gives each build a distinct coroutine name even within one millisecond. Two calls at
        // 1000 ms yield 1000, then 1001.
        lastUpdateMillis = if (lastUpdateMillis == System.currentTimeMillis()) lastUpdateMillis + 1 else System.currentTimeMillis()
        // The build runs on IO in a fresh scope and writes into the same views that the lines
        // below style.
        updateJob = CoroutineScope(Dispatchers.IO + CoroutineName(lastUpdateMillis.toString())).launch {
            UpdateWidgetCoroutine(widgetMonthUtils, appWidgetManager, appWidgetId).build(context, views)
        }

        val builder = widgetMonthUtils
        val remoteViews = builder.views
        val settings = builder.settings
        val prefs = settings.prefs
        val builderContext = builder.context
        // The host reports the maximum height in dp, and multiplying by density gives pixels: 200
        // × 2.75 = 550.
        builder.maxHeight = ViewUtils.roundToInt(
            appWidgetManager.getAppWidgetOptions(appWidgetId).getInt("appWidgetMaxHeight") *
                builderContext.resources.displayMetrics.density
        )
        // The theme must be set before the attribute lookups below, which resolve their colors
        // from it.
        builderContext.setTheme(ThemeRegistry.fromValue(settings.getThemeId()).themeRes)

        val toolbarColor = AppUtils.resolveColorAttr(R.attr.colorBackgroundToolbar, builderContext)
        val dataSettingWidget = builder.dataSettingWidget
        remoteViews.setInt(R.id.ll_container_direction, "setBackgroundColor",
            ViewUtils.withOpacity(toolbarColor, dataSettingWidget.opacity))
        remoteViews.setInt(R.id.ll_day_of_week, "setBackgroundColor",
            ViewUtils.withOpacity(AppUtils.resolveColorAttr(R.attr.colorBackgroundDayOfWeek, builderContext), dataSettingWidget.opacity))
        remoteViews.setTextColor(R.id.tv_current_date, AppUtils.resolveColorAttr(R.attr.colorTimeToolbar, builderContext))
        Helpers.setTint(remoteViews, R.id.iv_next_widget, AppUtils.resolveColorAttr(R.attr.colorIconSetting, builderContext))
        Helpers.setTint(remoteViews, R.id.iv_previous_widget, AppUtils.resolveColorAttr(R.attr.colorIconSetting, builderContext))
        Helpers.setTint(remoteViews, R.id.imgSetting, AppUtils.resolveColorAttr(R.attr.colorIconSetting, builderContext))
        // Each of the seven header cells and dividers is found by its numbered resource name.
        for (i in 0 until 7) {
            remoteViews.setTextColor(AppUtils.getResourceIdByName(builderContext, "tv_day_of_week_$i"),
                AppUtils.resolveColorAttr(R.attr.colorTextDayOfWeek, builderContext))
            remoteViews.setInt(AppUtils.getResourceIdByName(builderContext, "rl_divider_$i"), "setBackgroundColor",
                AppUtils.resolveColorAttr(R.attr.colorDivider, builderContext))
        }
        val weekCount = builder.weekCount
        for (week in 0..weekCount) {
            remoteViews.setInt(AppUtils.getResourceIdByName(builderContext, "rl_container_week_${week - 1}"), "setBackgroundColor",
                ViewUtils.withOpacity(AppUtils.resolveColorAttr(R.attr.colorBackgroundUnSelectedDate, builderContext), dataSettingWidget.opacity))
        }

        val savedTime = prefs.getLong("KEY_CURRENT_TIME_WIDGET", 0L)
        // 0 means no month is saved, as for a new widget or after onDeleted, so today is shown and
        // stored.
        if (savedTime == 0L) {
            builder.monthCalendar = Calendar.getInstance()
            val millis = Calendar.getInstance().timeInMillis
            prefs.edit().putLong("KEY_CURRENT_TIME_WIDGET", millis).apply()
        } else {
            builder.monthCalendar.timeInMillis = savedTime
        }
        val locale = DateSelectionUtils.localeFor(settings.getLanguageIndex())
        val title = SimpleDateFormat(builderContext.getString(R.string.format_title_date), locale)
            .format(builder.monthCalendar.time)
        remoteViews.setTextViewText(R.id.tv_current_date, title.uppercase(Locale.ROOT))

        val dayNames = builderContext.resources.getStringArray(R.array.arr_day_of_week).toList()
        val firstDayOfWeek = settings.getFirstDayOfWeek()
        val redDays = settings.dayOffs
        for (i in 0 until 7) {
            val viewId = AppUtils.getResourceIdByName(builderContext, "tv_day_of_week_$i")
            // Rotate the header so it starts at the configured first day of the week
            var dayIndex = firstDayOfWeek + i - 1
            // Wraps past the end of the names: with firstDayOfWeek 2, i = 0..5 reads indices 1..6
            // and i = 6 reads 2+6-8 = 0.
            if (dayIndex >= 7) {
                dayIndex = firstDayOfWeek + i - 8
            }
            remoteViews.setTextViewText(viewId, dayNames[dayIndex])
            // The Saturday highlight is checked first, so a Saturday that is also a day off turns
            // blue rather than red when shouldHighlightSaturday returns true.
            if (SaturdayHighlightSettings.shouldHighlightSaturday(settings, dayIndex == 6)) {
                remoteViews.setTextColor(viewId, ContextCompat.getColor(builderContext, android.R.color.holo_blue_dark))
            } else if (redDays.contains(dayIndex)) {
                remoteViews.setTextColor(viewId, Color.RED)
            }
        }
        // Day cells are rendered, then the buttons are bound to the Prev, Next and Setting actions
        // that onReceive handles.
        builder.renderDays(true)
        builder.bindClickAction("Prev", R.id.iv_previous_widget)
        builder.bindClickAction("Next", R.id.iv_next_widget)
        builder.bindClickAction("Setting", R.id.imgSetting)
        try {
            // Failures pushing to the host are only printed; the update is not retried.
            appWidgetManager.updateAppWidget(appWidgetId, views)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
