/*
 * Turns the stored events and optional holidays into a day-by-day list for a home-screen schedule
 * widget. The list covers today plus the next 14 days. onDataSetChanged reads the preferences,
 * filters events to that window and splits multi-day events into one entry per visible day. It
 * then groups the entries into date-sorted rows in items and records in positionByDate the first
 * row of each month. getViewAt, getCount and formatTime read the state that onDataSetChanged
 * leaves behind, so rows are only correct after a refresh has run.
 */
package app.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import app.analytics.AppTheme
import app.analytics.CalendarUtils
import app.analytics.FontSizeOption
import app.analytics.FontWeight
import app.analytics.LanguageCode
import app.analytics.SaturdayHighlightSettings
import app.analytics.DayColorType as ScreenSection
import app.cache.sync.AppUtils
import app.util5.CommonUtils
import app.calendar.util.DateUtils
import app.ads.BitmapLoader
import dates.DateSelectionUtils
import app.util2.ResourceHolder
import calendarutil.CalendarHelper
import app.views.setStyledText
import app.views.setTintColor
import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.data.database.event.EventEntity
import com.fenbevik.my.calendar.views.calendarwidget.ScheduleWidgetService
import java.util.Calendar
import java.util.Locale

/**
 * smallest picks the compact item layout and changes padding, today highlighting and month-header
 * behaviour throughout getViewAt.
 */
class ScheduleWidgetFactory(
    private val service: ScheduleWidgetService,
    private val context: Context,
    private val smallest: Boolean
) : RemoteViewsService.RemoteViewsFactory {

    /**
     * One inner list per row, each holding the entries of a single day; rows are in ascending date
     * order.
     */
    private var items: List<List<EventEntity>> = emptyList()
    /**
     * Format strings loaded from resources on every refresh and used to build the first-day and
     * last-day labels of timed multi-day events.
     */
    private var firstDateOfLongEventFormat = ""
    private var lastDateOfLongEventFormat = ""
    private var lastDateNoPlaceFormat = ""
    private var noTitleLabel = ""
    /**
     * Built from the language preference and used only to localise the AM/PM marker in formatTime.
     */
    private var locale = Locale.getDefault()
    private var use24Hour: Boolean = false
    /**
     * Read by formatTime to decide whether the AM/PM marker goes before or after the time.
     */
    private var localeIndex: Int = 0
    private var dayOfWeekNames: List<String> = emptyList()
    /**
     * Maps the midnight of a month's first day to the first row index whose date is in that month.
     * getViewAt shows a month header only on that row.
     */
    private val positionByDate = HashMap<Long, Int>()

    override fun onCreate() {
        // no-op
    }

    override fun onDataSetChanged() {
        // Locale and theme are applied to context first, so the strings and theme colours resolved
        // below and in getViewAt match the user's settings.
        AppUtils.applyLocaleFromPrefs(context, service.sharePreferenceStore)
        val themeOrdinal = service.sharePreferenceStore.getIndexTheme()
        val theme = AppTheme.fromIndex(themeOrdinal)
        context.setTheme(theme.styleRes)

        val languageOrdinal = service.sharePreferenceStore.getLanguageIndex()
        val languageCode = LanguageCode.fromIndex(languageOrdinal)
        locale = Locale(languageCode.languageCode, languageCode.countryCode)

        context.getString(R.string.day_title)
        this@ScheduleWidgetFactory.firstDateOfLongEventFormat = context.getString(R.string.schedule_widget_first_date_of_long_event_format)
        this@ScheduleWidgetFactory.lastDateOfLongEventFormat = context.getString(R.string.schedule_widget_last_date_of_long_event_format)
        this@ScheduleWidgetFactory.lastDateNoPlaceFormat = context.getString(R.string.schedule_widget_last_date_of_long_event_no_place_format)
        noTitleLabel = "(" + context.getString(R.string.schedule_widget_no_title) + ")"

        // Holidays are parsed only when the service has none yet, so later refreshes reuse the
        // list stored on the service.
        if (service.events.isEmpty()) {
            val isJapan = service.sharePreferenceStore.getJapanHolidayJson()
            service.events = DateSelectionUtils.parseHolidays(isJapan)
        }

        val days = context.resources.getStringArray(R.array.arr_day_of_week)
        this@ScheduleWidgetFactory.dayOfWeekNames = days.toList()
        this@ScheduleWidgetFactory.use24Hour = service.sharePreferenceStore.is24HourFormat()
        this@ScheduleWidgetFactory.localeIndex = service.sharePreferenceStore.getLanguageIndex()

        val data = ArrayList<EventEntity>()
        // Holidays join the data only when the chosen language supports them and the display
        // preference is on; otherwise only repository events are shown.
        if (DateSelectionUtils.isHolidayLanguage(service.sharePreferenceStore.getLanguageIndex()) && service.sharePreferenceStore.isJapanHolidayDisplayed()) {
            data.addAll(service.events)
        }
        val loader = androidx.recyclerview.widget.b_2(context, service.sharePreferenceStore)
        loader.u(service.eventRepository.getAllEvents(), calendar.EventListAppender(0, data))

        // today is reused further down as a scratch calendar for grouping and month keys, not kept
        // as the current date.
        val today = Calendar.getInstance()
        val calendar = Calendar.getInstance()
        // Taken before clearTime, so this holds the current moment rather than midnight.
        val todayStartMillis = calendar.timeInMillis
        CalendarHelper.clearTime(calendar)
        val todayMillis = calendar.timeInMillis
        // The window ends at midnight 14 days after today, exclusive.
        calendar.add(Calendar.DAY_OF_MONTH, 14)
        val futureLimitMillis = calendar.timeInMillis

        val filteredEvents = ArrayList<EventEntity>()
        for (event in data) {
            // Only all-day non-holiday events are shifted from UTC to local time, and the shift
            // changes the event objects in place.
            if (event.isAllDay && !event.isHoliday) {
                event.startTime = DateUtils.utcToLocal(event.startTime).timeInMillis
                event.startTimeForScheduleWidget = event.startTime
                event.endTime = DateUtils.utcToLocal(event.endTime).timeInMillis
            }
            // Timed events are compared with the current moment, all-day events and holidays with the start of today
            val referenceTime = if (!event.isAllDay && !event.isHoliday) todayStartMillis else todayMillis
            var include = false
            // An event is kept if its start falls in the window, or its end does, or it starts
            // before the window and ends at or after the limit. For example, at 11:00 a timed
            // 10:00–12:00 event is kept by its end, and a holiday running from yesterday to day 20
            // is kept by the third test.
            if (referenceTime <= event.startTime && event.startTime < futureLimitMillis) {
                include = true
            } else {
                val eventTime = event.endTime
                if (referenceTime <= eventTime && eventTime < futureLimitMillis) {
                    include = true
                } else if (event.startTime < referenceTime && event.endTime >= futureLimitMillis) {
                    include = true
                }
            }
            if (include) {
                filteredEvents.add(event)
            }
        }

        val fromMillis = Calendar.getInstance()
        CalendarHelper.clearTime(fromMillis)
        // fromMillisNormalized and toMillisNormalized bound the visible days for splitting; the
        // same calendar is then reused as a scratch value.
        val fromMillisNormalized = fromMillis.timeInMillis
        CalendarHelper.clearTime(fromMillis)
        fromMillis.add(Calendar.DAY_OF_MONTH, 14)
        val toMillisNormalized = fromMillis.timeInMillis

        val expandedEvents = ArrayList<EventEntity>()
        for (event in filteredEvents) {
            val start = event.startTime
            val end = event.endTime
            val tempStart = Calendar.getInstance()
            tempStart.timeInMillis = start
            // days is the span reported by daysBetween; zero or less means the event is shown as a
            // single entry.
            var days = CalendarHelper.daysBetween(tempStart, Calendar.getInstance().apply { timeInMillis = end })

            val startLabel: String
            val startLabelFirstDay: String
            val endLabelFirstDay: String
            // All-day events and holidays carry no time text, so their labels are the title alone
            // plus the day note when split.
            if (event.isAllDay || event.isHoliday) {
                startLabelFirstDay = ""
                endLabelFirstDay = ""
                startLabel = ""
            } else {
                fromMillis.timeInMillis = event.startTime
                val startTimeString = formatTime(fromMillis)
                fromMillis.timeInMillis = event.endTime
                val endTimeString = formatTime(fromMillis)
                // Without a place, the first day shows only the start time and the last day uses
                // the no-place end format; with a place, both format strings also take the place.
                if (event.place.isNullOrEmpty()) {
                    startLabelFirstDay = "\n$startTimeString"
                    endLabelFirstDay = "\n" + String.format(lastDateNoPlaceFormat, endTimeString)
                    startLabel = "\n$startTimeString - $endTimeString"
                } else {
                    startLabel = "\n$startTimeString - $endTimeString (${event.place})"
                    startLabelFirstDay = "\n" + String.format(firstDateOfLongEventFormat, startTimeString, event.place)
                    endLabelFirstDay = "\n" + String.format(lastDateOfLongEventFormat, endTimeString, event.place)
                }
                fromMillis.timeInMillis = event.endTime
                CalendarHelper.clearTime(fromMillis)
                // An event ending exactly at midnight does not occupy that last day
                if (fromMillis.timeInMillis == event.endTime) {
                    days--
                }
            }
            // Null or empty titles show the bracketed no-title label instead.
            val title = if (event.title.isNullOrEmpty()) noTitleLabel else event.title
            if (days <= 0) {
                val displayTitle = (title ?: "") + startLabel
                event.labelForScheduleWidget = displayTitle
                expandedEvents.add(event)
            } else {
                fromMillis.timeInMillis = event.startTime
                CalendarHelper.clearTime(fromMillis)
                var index = 0
                // index counts every day of the event, including days before the window, so the
                // day note stays true to the whole event. For an event of four days that began two
                // days ago, indexes 0 and 1 are skipped and the first visible entry gets arguments
                // 3 and 4.
                while (index <= days) {
                    // Days before the visible range still count toward the event's day numbering
                    if (fromMillis.timeInMillis < fromMillisNormalized) {
                        fromMillis.add(Calendar.DAY_OF_MONTH, 1)
                    } else {
                        // Days at or after the limit are not shown, so the loop stops there.
                        if (fromMillis.timeInMillis >= toMillisNormalized) {
                            break
                        }
                        // Each visible day gets its own copy with its own
                        // startTimeForScheduleWidget and label, which leaves the original event
                        // unchanged.
                        val split = event.copy()
                        split.startTimeForScheduleWidget = fromMillis.timeInMillis
                        val noteTemplate = context.getString(R.string.schedule_widget_format_note_of_long_event)
                        val note = String.format(noteTemplate, index + 1, days + 1)
                        val label = StringBuilder()
                        label.append(title ?: "").append(" (").append(note).append(')')
                        split.labelForScheduleWidget = label.toString()
                        // The last day is tested first, so on that day the end-time text wins over
                        // the start-time text; middle days get neither.
                        if (index == days) {
                            split.labelForScheduleWidget = split.labelForScheduleWidget + " " + endLabelFirstDay
                        } else if (index == 0) {
                            split.labelForScheduleWidget = split.labelForScheduleWidget + " " + startLabelFirstDay
                        }
                        expandedEvents.add(split)
                        fromMillis.add(Calendar.DAY_OF_MONTH, 1)
                    }
                    index++
                }
            }
        }

        // Entries are keyed by local midnight of their display start, giving one group per
        // calendar day.
        val grouped = LinkedHashMap<Long, MutableList<EventEntity>>()
        for (event in expandedEvents) {
            today.timeInMillis = event.startTimeForScheduleWidget
            CalendarHelper.clearTime(today)
            val key = today.timeInMillis
            val list = grouped.getOrPut(key) { ArrayList() }
            list.add(event)
        }
        // Copying into a HashMap drops insertion order; order is rebuilt by sorting the keys
        // below.
        val ordered = HashMap(grouped)
        val today2 = Calendar.getInstance()
        CalendarHelper.clearTime(today2)
        val todayKey = today2.timeInMillis
        val todayList = ordered[todayKey]
        // Today always gets a row. When nothing is scheduled, a placeholder entry with no id and
        // the nothing-scheduled text is added. getViewAt then draws it with theme colours and
        // without an edit link.
        if (todayList.isNullOrEmpty()) {
            val emptyItem = EventEntity()
            emptyItem.startTimeForScheduleWidget = System.currentTimeMillis()
            emptyItem.labelForScheduleWidget = context.getString(R.string.schedule_widget_noting_schedule)
            ordered[todayKey] = mutableListOf(emptyItem)
        }
        positionByDate.clear()
        val sectionItems = ArrayList<List<EventEntity>>()
        val keys = ArrayList<Long>(ordered.size)
        for (entry in ordered.entries) {
            keys.add(entry.key)
        }
        var dateIndex = 0
        // Rows follow ascending date. Each key is moved to day 1 of its month, and only the first
        // row of each month is recorded. For example, keys for Jan 30, Jan 31 and Feb 1 map
        // January to 0 and February to 2.
        for (key in keys.sorted()) {
            val events = ordered[key]
            if (events != null) {
                sectionItems.add(events)
            }
            today.timeInMillis = key
            today.set(Calendar.DAY_OF_MONTH, 1)
            if (!positionByDate.containsKey(today.timeInMillis)) {
                positionByDate[today.timeInMillis] = dateIndex
            }
            dateIndex++
        }
        items = sectionItems
    }

    override fun onDestroy() {
        // no-op
    }

    override fun getCount(): Int {
        return items.size
    }

    @SuppressLint("RemoteViewLayout")
    override fun getViewAt(position: Int): RemoteViews? {
        // The day's entries are copied before sorting so the list held in items is not reordered.
        // An empty or missing row falls back to time 0 for its date.
        val eventsOfDay = items.getOrNull(position)
        val events = eventsOfDay?.toMutableList()
        events?.let(BitmapLoader::sortEvents)
        val sectionDate = Calendar.getInstance()
        val startTime = events?.firstOrNull()?.startTimeForScheduleWidget ?: 0L
        sectionDate.timeInMillis = startTime
        CalendarHelper.clearTime(sectionDate)

        val remoteView =
            if (!smallest) {
                RemoteViews(context.packageName, R.layout.schedule_widget_item)
            } else {
                RemoteViews(context.packageName, R.layout.schedule_widget_item_smallest)
            }

        val dp6 = service.resources.getDimensionPixelSize(R.dimen.dp6)
        val dp8 = service.resources.getDimensionPixelSize(R.dimen.dp8)
        val dp10 = service.resources.getDimensionPixelSize(R.dimen.dp10)
        val calendarInIndex = sectionDate.timeInMillis
        val today = Calendar.getInstance()
        CalendarHelper.clearTime(today)
        val todayMillis = today.timeInMillis
        // Today's row gets no top padding, and every other row gets dp6.
        val paddingTop = if (calendarInIndex == todayMillis) 0 else dp6
        val paddingHorizontal = if (smallest) dp8 else dp10

        remoteView.setViewPadding(R.id.event_container, 0, paddingTop, 0, 0)
        remoteView.setViewPadding(R.id.rl_item, paddingHorizontal, paddingTop, paddingHorizontal, dp6)
        // Child views are removed first because a recycled RemoteViews could still hold the
        // previous row's events.
        remoteView.removeAllViews(R.id.event_container)
        remoteView.setViewVisibility(R.id.rl_item, View.VISIBLE)
        // A row whose list is empty is hidden entirely and returns early.
        if (events != null && events.isEmpty()) {
            remoteView.setViewVisibility(R.id.rl_item, View.GONE)
            return remoteView
        }
        remoteView.setBoolean(R.id.rl_item, "setEnabled", false)
        remoteView.setBoolean(R.id.event_container, "setEnabled", false)

        // DAY_OF_WEEK runs from 1 for Sunday, so the index is shifted by one; a short or missing
        // names array yields an empty string.
        val dayOfWeek = dayOfWeekNames.getOrNull(sectionDate.get(Calendar.DAY_OF_WEEK) - 1).orEmpty()
        remoteView.setTextViewText(R.id.tv_day_of_week, dayOfWeek)
        remoteView.setTextViewText(R.id.tv_date, sectionDate.get(Calendar.DAY_OF_MONTH).toString())

        val fillInIntentDate = Intent()
        // Tapping the date fills the collection's click template with this day's midnight.
        fillInIntentDate.putExtra("TIME_IN_MILLIS_DATE_EXTRA", sectionDate.timeInMillis)
        remoteView.setOnClickFillInIntent(R.id.tv_date, fillInIntentDate)

        val todayCheck = Calendar.getInstance()
        CalendarHelper.clearTime(todayCheck)
        val todayTimeInMillis = todayCheck.timeInMillis
        val dateColor: Int
        val dayOfWeekColor: Int
        // In the regular layout, today's date and weekday use the floating-button icon colour;
        // other days, and every day in the smallest layout, use the normal text colour.
        if (sectionDate.timeInMillis == todayTimeInMillis && !smallest) {
            dateColor = AppUtils.resolveThemeColor(R.attr.colorIconFloatingButton, context)
            dayOfWeekColor = AppUtils.resolveThemeColor(R.attr.colorIconFloatingButton, context)
        } else {
            dateColor = AppUtils.resolveThemeColor(R.attr.colorTextNormal, context)
            dayOfWeekColor = dateColor
        }
        // The date circle is transparent except on today's row. In the smallest layout the circle
        // is tinted on every row.
        val todayCircleColor =
            if (sectionDate.timeInMillis != todayTimeInMillis && !smallest) {
                Color.TRANSPARENT
            } else {
                AppUtils.resolveThemeColor(R.attr.colorBackgroundFloatingButton, context)
            }
        remoteView.setTextColor(R.id.tv_date, dateColor)
        remoteView.setTextColor(R.id.tv_day_of_week, dayOfWeekColor)
        remoteView.setTintColor(R.id.iv_current_date, todayCircleColor)

        events?.forEachIndexed { index, event ->
            val isTopEvent = index == 0
            var textColor = AppUtils.getTextColorFromPrefs(context, service.sharePreferenceStore)
            // Holidays use preset colour 1. Entries without an id, which includes today's
            // placeholder, use theme colours for both text and background. Other events use their
            // own stored colour.
            val eventColor =
                when {
                    event.isHoliday -> {
                        val colorHex = DateSelectionUtils.getEventColor(1, service.sharePreferenceStore).color
                        Color.parseColor(colorHex)
                    }
                    event.id == null -> {
                        textColor = AppUtils.resolveThemeColor(R.attr.colorTextNormal, context)
                        AppUtils.resolveThemeColor(R.attr.colorBackgroundSelectedDate, context)
                    }
                    else -> {
                        val colorHex = CommonUtils.getEventColor(event.color, service.sharePreferenceStore)
                        Color.parseColor(colorHex)
                    }
                }
            // Only stored non-holiday events open the editor; the rest use the layout without
            // click handling.
            val isGoToEditEvent = (event.id != null && !event.isHoliday)
            // The title size comes from the font-size option chosen in the schedule widget
            // settings, and is applied in pixels.
            val fontSize = context.resources
                .getDimension(FontSizeOption.options[service.sharePreferenceStore.getDataSettingWidget("KEY_SETTING_SCHEDULE_WIDGET").indexFontSize].model.eventTitleSize ?: 0)

            val fontStyle = FontWeight.entries[service.sharePreferenceStore.getFontStyle()].style
            val eventRemoteView =
                if (isGoToEditEvent)
                    RemoteViews(context.packageName, R.layout.schedule_widget_event)
                else
                    RemoteViews(context.packageName, R.layout.schedule_widget_event_disable_click)

            if (!isGoToEditEvent) {
                eventRemoteView.setTextViewTextSize(R.id.tv_event_widget, TypedValue.COMPLEX_UNIT_PX, fontSize)
                eventRemoteView.setStyledText(R.id.tv_event_widget, event.labelForScheduleWidget, fontStyle)
                eventRemoteView.setTextColor(R.id.tv_event_widget, textColor)
            } else {
                // Each line of the label goes into its own text view, found by the name
                // tv_event1_widget, tv_event2_widget and so on. The time or place text that starts
                // with a newline therefore lands on the second view.
                val labelLines = event.labelForScheduleWidget.lines()
                labelLines.forEachIndexed { lineIndex, line ->
                    val viewId = AppUtils.getResourceIdByName(context, "tv_event${lineIndex + 1}_widget")
                    eventRemoteView.setTextViewTextSize(viewId, TypedValue.COMPLEX_UNIT_PX, fontSize)
                    eventRemoteView.setStyledText(viewId, line, fontStyle)
                    eventRemoteView.setTextColor(viewId, textColor)
                    eventRemoteView.setViewVisibility(viewId, View.VISIBLE)
                }
            }

            eventRemoteView.setTintColor(R.id.iv_bg_event, eventColor)

            // Every entry after the first gets a dp4 top gap to separate it from the entry above.
            if (!isTopEvent) {
                val margin4 = context.resources.getDimension(R.dimen.dp4).toInt()
                eventRemoteView.setViewPadding(R.id.fl_event, 0, margin4, 0, 0)
            }

            if (isGoToEditEvent) {
                // The bundle names the edit screen, the section and the event's id and times. It
                // is passed as navigation arguments and also as deep-link extras on the intent.
                val param = Bundle()
                param.putString("EXTRA_KEY_GO_TO_SCREEN_EVENT_NAME", "EditEvent")
                param.putInt("KEY_SCREEN_SECTION_ORDINAL", ScreenSection.SEARCH.ordinal)
                param.putSerializable("EXTRA_KEY_EVENT_ID", event.id)
                param.putSerializable("EXTRA_KEY_START_TIME_MILLIS_EDIT_EVENT", event.startTime)
                param.putSerializable("EXTRA_KEY_END_TIME_MILLIS_EDIT_EVENT", event.endTime)
                val deepLinkIntent =
                    ResourceHolder(context)
                        .apply {
                            setGraph()
                            setDestination(R.id.mainBottomSheet)
                            args = param
                            intent.putExtra("android-support-nav:controller:deepLinkExtras", param)
                        }.createPendingIntent()
                eventRemoteView.setOnClickPendingIntent(R.id.iv_bg_event, deepLinkIntent)
                // The same id and times are also set as a fill-in intent on the event background.
                val containerIntent = Intent()
                containerIntent.putExtra("EXTRA_KEY_EVENT_ID", event.id)
                containerIntent.putExtra("EXTRA_KEY_START_TIME_MILLIS_EDIT_EVENT", event.startTime)
                containerIntent.putExtra("EXTRA_KEY_END_TIME_MILLIS_EDIT_EVENT", event.endTime)
                eventRemoteView.setOnClickFillInIntent(R.id.iv_bg_event, containerIntent)
            }
            remoteView.addView(R.id.event_container, eventRemoteView)
        }

        val monthCalendar = Calendar.getInstance()
        // The month is taken from the row's first entry as stored in items, which gives the same
        // day as sectionDate.
        val month =
            items.getOrNull(position)
                ?.firstOrNull()
                ?.startTimeForScheduleWidget ?: 0L
        monthCalendar.timeInMillis = month
        CalendarHelper.clearTime(monthCalendar)

        val calendarTodayEndTime = Calendar.getInstance()
        CalendarHelper.clearTime(calendarTodayEndTime)
        val calendarTodayEndMillis = calendarTodayEndTime.timeInMillis
        // In the smallest layout, today's row shows the weekday name in the month slot and hides
        // the separate weekday view.
        val displayNameOfMonth =
            if (smallest && monthCalendar.timeInMillis == calendarTodayEndMillis) {
                val dayName = dayOfWeekNames.getOrNull(monthCalendar.get(Calendar.DAY_OF_WEEK) - 1).orEmpty()
                remoteView.setViewVisibility(R.id.tv_day_of_week, View.GONE)
                dayName
            } else {
                remoteView.setViewVisibility(R.id.tv_day_of_week, View.VISIBLE)
                ""
            }
        // Moving to day 1 gives the key used in positionByDate. The header shows only when this
        // row is the one recorded for its month.
        monthCalendar.set(Calendar.DATE, 1)
        val monthStartMillis = monthCalendar.timeInMillis
        val displayMonth =
            if (positionByDate[monthStartMillis] == position) {
                // The weekday name from the smallest layout takes precedence; otherwise the
                // localized month-and-year title is used.
                val monthName =
                    displayNameOfMonth.takeIf { it.isNotEmpty() } ?: CalendarUtils.getMonthYearTitle(
                        context,
                        monthCalendar,
                        service.sharePreferenceStore.getLanguageIndex()
                    )
                if (month == calendarTodayEndMillis) {
                    monthCalendar.timeInMillis = month
                }
                remoteView.setTextViewText(R.id.tv_month, monthName)
                remoteView.setTextColor(R.id.tv_month, AppUtils.resolveThemeColor(if (smallest) R.attr.colorIconFloatingButton else R.attr.colorTextNormal, context))
                val fillInIntentMonth = Intent()
                // Tapping the month header fills the click template with the midnight of the
                // month's first day.
                fillInIntentMonth.putExtra("TIME_IN_MILLIS_MONTH_EXTRA", monthCalendar.timeInMillis)
                remoteView.setOnClickFillInIntent(R.id.tv_month, fillInIntentMonth)
                View.VISIBLE
            } else {
                View.GONE
            }
        remoteView.setViewVisibility(R.id.tv_month, displayMonth)
        remoteView.setViewVisibility(R.id.fl_title_month, displayMonth)

        return remoteView
    }

    override fun getLoadingView(): RemoteViews? {
        val view: RemoteViews =
            RemoteViews(context.packageName, R.layout.schedule_widget_item_loading)
        // The loading row hides the date circle and event background by making their tints
        // transparent.
        view.setTintColor(R.id.iv_current_date, Color.TRANSPARENT)
        view.setTintColor(R.id.iv_event_container, Color.TRANSPARENT)
        return view
    }

    override fun getViewTypeCount(): Int {
        // getViewAt inflates one of two item layouts, chosen by smallest.
        return 2
    }

    override fun getItemId(position: Int): Long {
        // Every row reports the same id, and hasStableIds is false.
        return -1
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    /**
     * Formats the hour and minute of the given calendar using the 24-hour preference and language
     * index saved by the last refresh.
     */
    private fun formatTime(calendar: Calendar): String {
        val minute = calendar.get(Calendar.MINUTE)
        // Minutes are always zero-padded to two digits, and hours are padded only in 24-hour mode.
        // For example, 9:05 gives 09:05 in 24-hour mode and 9:05 with the marker in 12-hour mode.
        val minuteString = if (minute < 10) "0$minute" else minute.toString()
        if (use24Hour) {
            val hour = calendar.get(Calendar.HOUR_OF_DAY)
            val hourString = if (hour < 10) "0$hour" else hour.toString()
            return "$hourString:$minuteString"
        }

        var hour = calendar.get(Calendar.HOUR)
        // Calendar.HOUR is 0 at noon and midnight, so it is shown as 12. For example, 00:30
        // becomes 12:30 with the AM marker.
        if (hour == 0) {
            hour = 12
        }
        val hourString = hour.toString()
        val amPm = calendar.getDisplayName(Calendar.AM_PM, Calendar.SHORT, locale)
        val langIndex = localeIndex
        // These languages put the AM/PM marker before the time
        return if (langIndex == 4 || langIndex == 6 || langIndex == 5) {
            "$amPm $hourString:$minuteString"
        } else {
            "$hourString:$minuteString $amPm"
        }
    }
}
