/*
 * Drives the home-screen schedule widget. Each broadcast enters onReceive, which first loads the
 * settings store under a double-checked lock and hands the intent to the base class. List-tap
 * broadcasts become deep links through navigateTo, and settings taps open WidgetSettingActivity.
 * Delete and disable broadcasts stop there. Any other action reapplies the saved theme, rebuilds
 * every instance in updateAppWidgets and re-registers the date-changed receiver on the application
 * context, first unregistering the one in the companion's registeredDateReceiver. updateAppWidgets
 * binds each list to ScheduleWidgetService and sets a click template that routes item taps back
 * here. It also wires the add and settings buttons and applies opacity and tint from the stored
 * settings.
 */
package com.fenbevik.my.calendar.views.calendarwidget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.widget.RemoteViews
import com.google.android.gms.internal.measurement.u0_2
import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.views.calendarwidget.settingWidget.WidgetSettingActivity
import components.ComponentLookup
import app.di.AppComponent
import app.analytics.DayColorType as DateRangeType
import app.analytics.ThemeRegistry
import app.util2.ResourceHolder
import calendar.settings.SettingsStore
import app.network.EventReceiver
import calendarutil.CalendarHelper
import app.util.Helpers
import app.cache.sync.AppUtils
import widget.WidgetHost
import widget.WidgetProvider
import java.util.Calendar

class CalendarScheduleWidget : WidgetProvider(){

    /**
     * Volatile so other threads see the flag only after the store is assigned; lock guards the
     * one-time lookup.
     */
    @Volatile private var isStoreInitialized = false
    private val lock = Any()
    /**
     * lateinit: reading it before ensureStoreInitialized has run throws.
     */
    private lateinit var sharePreferenceStore : SettingsStore
    /**
     * Overwritten for each widget id in updateAppWidgets, so it holds only the views of the last
     * id handled.
     */
    private var remoteViews: RemoteViews? = null
    private val dateChangedReceiver = EventReceiver(this,9)

    /**
     * Double-checked: the cheap volatile read skips the lock once set, and the second check inside
     * stops two threads from both assigning. It then passes every broadcast to the base class
     * before onReceive's own action switch.
     */
    private fun ensureStoreInitialized(context: Context?, intent: Intent?) {
        if (!isStoreInitialized) {
            synchronized(lock) {
                if (!isStoreInitialized) {
                    sharePreferenceStore = (ComponentLookup.get(context) as WidgetHost as AppComponent).sharePreferenceStore()
                    isStoreInitialized = true
                }
            }
        }
        super.onReceive(context, intent)
    }


    fun updateAppWidgets(context: Context) {

        val manager = AppWidgetManager.getInstance(context)
        // One settings record, under a single key, serves every instance.
        val dataSetting = sharePreferenceStore.getDataSettingWidget("KEY_SETTING_SCHEDULE_WIDGET")
        val appWidgetIds = manager.getAppWidgetIds(ComponentName(context,  CalendarScheduleWidget::class.java))

        for(app in appWidgetIds) {
            // The layout is chosen per id from the widget's current width.
            val layout = if(isSmallWidget(app, context)){
                R.layout.schedule_widget_container_smallest
            }else{
                R.layout.schedule_widget_container
            }
            remoteViews = RemoteViews(context.packageName, layout)

            val serviceIntent = Intent(context, ScheduleWidgetService::class.java).apply {
                putExtra("KEY_IS_SMALL_LAYOUT", isSmallWidget(app, context))
                // Writing the intent as a URI into its data makes intents that differ only in
                // extras unequal under Intent.filterEquals, so each id and size gets its own
                // adapter binding.
                data = Uri.parse(toUri(Intent.URI_INTENT_SCHEME))
            }
            remoteViews?.setRemoteAdapter(R.id.list_view, serviceIntent)

            // Here we setup the a pending intent template. Individuals items of a collection
            // cannot setup their own pending intents, instead, the collection as a whole can
            // setup a pending intent template, and the individual items can set a fillInIntent
            // to create unique behavior on an item to item basis.
            val clickIntent = Intent(context, CalendarScheduleWidget::class.java).apply {
                action = "ITEM_LIST_VIEW_CLICK_ACTION"
                putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, app)
                data = Uri.parse(toUri(Intent.URI_INTENT_SCHEME))
            }

            // The template must be mutable so each list item's fill-in intent can add its extras.
            val flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
            // All ids share request code 0 but differ in data, so each id keeps its own
            // PendingIntent.
            val clickPendingIntent = PendingIntent.getBroadcast(context, 0, clickIntent, flags)
            remoteViews?.setPendingIntentTemplate(R.id.list_view, clickPendingIntent)

            // Add New Event

            val bundle = Bundle()
            val calendar = Calendar.getInstance()
            CalendarHelper.normalize(calendar)
            // The add-event time is today's Calendar after CalendarHelper.normalize, given in
            // millis.
            bundle.putSerializable("EXTRA_KEY_TIME_MILLIS_ADD_EVENT", calendar.timeInMillis)
            bundle.putInt("KEY_SCREEN_SECTION_ORDINAL", DateRangeType.SEARCH.ordinal)
            bundle.putString("EXTRA_KEY_GO_TO_SCREEN_EVENT_NAME", "AddEvent")
            val pendingIntent = ResourceHolder(context).run {
                setGraph()
                setDestination(R.id.mainBottomSheet)
                args = bundle
                (intent as Intent).putExtra("android-support-nav:controller:deepLinkExtras", bundle)
                createPendingIntent()
            }
            remoteViews?.setOnClickPendingIntent(R.id.bg_btn_add, pendingIntent)

            // Go to Setting

            remoteViews?.let {
                val intentSetting = Intent(context, CalendarScheduleWidget::class.java).apply{
                    action = "Setting"
                    data = Uri.parse(toUri(Intent.URI_INTENT_SCHEME))
                }
                // The request code is the current time cut to Int, so it varies between calls. No
                // fill-in is needed here, so the intent is immutable.
                val pendingIntentSetting = PendingIntent.getBroadcast(context,
                    System.currentTimeMillis().toInt(), intentSetting,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                it.setOnClickPendingIntent(R.id.bg_btn_setting, pendingIntentSetting)
            }

            // Here we update the collection view, not the whole app widget.
            // Pass in the collection view id, not the app widget id.
            manager.notifyAppWidgetViewDataChanged(app, R.id.list_view)

            val value = dataSetting.opacity
            remoteViews?.let {
                val backgroundColor = AppUtils.getAttrColor(R.attr.colorBackgroundUnSelectedDate, context)
                // Maps opacity percent to 0–255 with integer division, e.g. 60 → 153; out-of-range
                // values clamp, so 150 → 100 → 255.
                val alpha = value.coerceIn(0, 100) * 255 / 100
                // The background image is tinted by a colour filter and faded with setImageAlpha,
                // both through reflection-style RemoteViews calls.
                it.setInt(R.id.iv_background, "setColorFilter", backgroundColor)
                it.setInt(R.id.iv_background, "setImageAlpha", alpha)
            }

            // Update color

            remoteViews?.let { Helpers.setTint(it, R.id.bg_btn_add, AppUtils.getAttrColor(R.attr.colorBackgroundFloatingButton, context)) }
            remoteViews?.let { Helpers.setTint(it, R.id.ic_btn_add, AppUtils.getAttrColor(R.attr.colorIconFloatingButton, context)) }
            remoteViews?.let { Helpers.setTint(it, R.id.bg_btn_setting, AppUtils.getAttrColor(R.attr.colorBackgroundFloatingButton, context)) }
            remoteViews?.let { Helpers.setTint(it, R.id.ic_btn_setting, AppUtils.getAttrColor(R.attr.colorIconFloatingButton, context)) }

            // Pushes the full view set for this id; notifyAppWidgetViewDataChanged above only
            // refreshed the list data.
            manager.updateAppWidget(app, remoteViews)
        }
    }

    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        // Unregistering a receiver that is not registered throws, so the exception is swallowed.
        try{ context?.applicationContext?.unregisterReceiver(dateChangedReceiver)
        }catch(e: Exception){}
        super.onDeleted(context, appWidgetIds)
    }

    override fun onDisabled(context: Context) {
        // Runs when the last instance is removed: it drops the shared settings, unregisters the
        // tracked receiver and clears the reference.
        sharePreferenceStore.removeKey("KEY_SETTING_SCHEDULE_WIDGET")
        try{ registeredDateReceiver?.let { context.applicationContext.unregisterReceiver(it) }
        }catch(e: Exception){}
        registeredDateReceiver = null
    }

    override fun onEnabled(context: Context) {
        // Unregisters any earlier registration before registering again, so at most one tracked
        // registration is kept.
        try{ registeredDateReceiver?.let { context.applicationContext.unregisterReceiver(it) }
        }catch(e: Exception){}
        context.applicationContext.registerReceiver(dateChangedReceiver, IntentFilter().apply {
            addAction(Intent.ACTION_DATE_CHANGED)
        })
        registeredDateReceiver = dateChangedReceiver
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        ensureStoreInitialized(context, intent)
        context?.let { ctx ->
            when(intent?.action) {
                "ITEM_LIST_VIEW_CLICK_ACTION" -> {
                    // -1 marks a missing extra.
                    val timeMonth = intent!!.getLongExtra("TIME_IN_MILLIS_MONTH_EXTRA", -1)
                    val timeDate = intent.getLongExtra("TIME_IN_MILLIS_DATE_EXTRA", -1)
                    val eventId = intent.getLongExtra("EXTRA_KEY_EVENT_ID", -1)
                    val eventStart = intent.getLongExtra("EXTRA_KEY_START_TIME_MILLIS_EDIT_EVENT", -1)
                    val eventEnd = intent.getLongExtra("EXTRA_KEY_END_TIME_MILLIS_EDIT_EVENT", -1)
                    val bundle = Bundle()
                    // An event id takes priority: id 42 opens EditEvent even if times are present.
                    // Otherwise the month time, or else the date time, is sent as
                    // TIME_IN_MILLIS_MONTH_EXTRA to the calendar screen. With nothing set, desId
                    // is null and nothing happens.
                    val desId = if (eventId != -1L) {
                        bundle.apply {
                            putString("EXTRA_KEY_GO_TO_SCREEN_EVENT_NAME", "EditEvent")
                            putLong("EXTRA_KEY_EVENT_ID", eventId)
                            putLong("EXTRA_KEY_START_TIME_MILLIS_EDIT_EVENT", eventStart)
                            putLong("EXTRA_KEY_END_TIME_MILLIS_EDIT_EVENT", eventEnd)
                        }
                        R.id.inputEventFragment
                    } else if(timeMonth != -1L || timeDate != -1L){
                        if(timeMonth != -1L) bundle.putLong("TIME_IN_MILLIS_MONTH_EXTRA", timeMonth) else
                        bundle.putLong("TIME_IN_MILLIS_MONTH_EXTRA", timeDate)
                        R.id.calendarFragment
                    }else{
                        null
                    }
                    desId?.let{ navigateTo(ctx, desId, bundle) }
                }
                "Setting" -> {
                    val bundle = u0_2.f("Setting", "KEY_SETTING_SCHEDULE_WIDGET")
                    val settingIntent = Intent(ctx, WidgetSettingActivity::class.java).apply {
                        action = null
                        // NEW_TASK is required to start an activity from a receiver context;
                        // CLEAR_TASK clears the task first.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        putExtras(bundle)
                    }
                    AppUtils.startPendingActivity(ctx, settingIntent)
                }
                // These two return at once; the base class already saw them in
                // ensureStoreInitialized.
                AppWidgetManager.ACTION_APPWIDGET_DELETED,
                AppWidgetManager.ACTION_APPWIDGET_DISABLED -> {return}
                else -> {
                    // The theme is set before updateAppWidgets so the attribute colour lookups
                    // there resolve against the saved theme.
                    ctx.setTheme(ThemeRegistry.fromIndex(sharePreferenceStore.getIndexTheme()).styleRes)
                    updateAppWidgets(ctx)
                    try{ registeredDateReceiver?.let { ctx.applicationContext.unregisterReceiver(it) }
                    }catch(e: Exception){}
                    ctx.applicationContext.registerReceiver(dateChangedReceiver, IntentFilter().apply {
                        addAction(Intent.ACTION_DATE_CHANGED)
                    })
                    registeredDateReceiver = dateChangedReceiver
                }
            }

        }
    }

    companion object {
        /**
         * Kept in the companion so it outlives each short-lived provider instance within the
         * process.
         */
        private var registeredDateReceiver: EventReceiver? = null

        fun updateWidgets(context: Context) = WidgetProvider.requestUpdate(context, CalendarScheduleWidget::class.java)

        fun refreshWidget(context: Context) = updateWidgets(context)

        /**
         * Converts the screen width to dp, adds padding and divides by a per-orientation divisor.
         * For example, 1080px at 420dpi is about 411.4dp; in portrait that becomes 427.4 / 73 ≈
         * 5.855, so the result is 1080 / 5.855 ≈ 184.5.
         */
        fun getWidgetWidthPx(context: Context, isPortrait: Boolean): Float {
            val densityDpi = context.resources.displayMetrics.densityDpi
            val screenWidthPx = context.resources.displayMetrics.widthPixels.toFloat()
            val screenWidthDp = screenWidthPx / (densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
            val paddedWidthDp: Float
            val divisor: Int
            if (isPortrait) {
                paddedWidthDp = screenWidthDp + 16
                divisor = 73
            } else {
                paddedWidthDp = screenWidthDp + 15
                divisor = 142
            }
            return screenWidthPx / (paddedWidthDp / divisor)
        }

        /**
         * Portrait reads appWidgetMinWidth and landscape reads appWidgetMaxWidth, both in dp; an
         * absent value reads 0, which always counts as small. Thresholds: large tablets 220,
         * xlarge tablets 230, other screens 215; large and xlarge non-tablets use
         * getWidgetWidthPx.
         */
        fun isSmallWidget(appWidgetId: Int, context: Context) =
            AppWidgetManager.getInstance(context).getAppWidgetOptions(appWidgetId).let {
                val orientation = context.resources.configuration.orientation
                val isPortrait = orientation == Configuration.ORIENTATION_PORTRAIT
                val minWidth = it.getInt(if(isPortrait) "appWidgetMinWidth" else "appWidgetMaxWidth", 0)
                val maxWidth = when(context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK){
                    Configuration.SCREENLAYOUT_SIZE_LARGE -> {
                        if(AppUtils.isTablet(context)) 220F else getWidgetWidthPx(context, isPortrait)
                    }
                    Configuration.SCREENLAYOUT_SIZE_XLARGE -> {
                        if(AppUtils.isTablet(context)) 230F else getWidgetWidthPx(context, isPortrait)
                    }
                    else -> 215F
                }
                minWidth <= maxWidth
            }

        private fun navigateTo(context: Context, desId: Int, bundle: Bundle){
            // An edit-event target is sent to mainBottomSheet instead, with the section ordinal
            // added; other destinations pass through unchanged.
            val id = if(desId == R.id.inputEventFragment){
                bundle.putInt("KEY_SCREEN_SECTION_ORDINAL", DateRangeType.SEARCH.ordinal)
                R.id.mainBottomSheet
            }else{
                desId
            }
            ResourceHolder(context).run{
                setGraph()
                setDestination(id)
                args = bundle
                (intent as Intent).putExtra("android-support-nav:controller:deepLinkExtras", bundle)
                // The pending intent is fired at once rather than attached to a view.
                Helpers.sendPendingIntent(createPendingIntent())
            }
        }
    }
}
