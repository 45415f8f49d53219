/*
 * Builds the RemoteViews content of a two-week calendar widget: for each week, a row of day-number
 * cells followed by stacked rows of event bars. updateWidget drives the work. It finds the first
 * day of the week that holds displayedCalendar and derives rowCount and hasPartialRow from
 * widgetHeight. Then, for each of the two weeks, it walks rows and columns to lay out day cells
 * and event rows. addEventCell builds event bars and blank gaps as cells spanning whole columns,
 * and setDateClickIntent wires day cells to broadcasts. widgetHeight and displayedCalendar must be
 * set before updateWidget runs.
 */
package app.widget

import ads_mobile_sdk.n_2
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.RelativeSizeSpan
import android.util.TypedValue
import android.view.View
import android.widget.RemoteViews
import app.analytics.FontSizeOption
import app.analytics.FontWeight
import app.analytics.SaturdayHighlightSettings
import app.cache.sync.AppUtils
import app.calendar.data.EventEntry
import app.calendar.data.FontSizeModel
import app.calendar.sync.SettingsViewModel
import app.calendar.ui.CalendarViewModel
import app.util.Helpers
import app.util5.CommonUtils
import calendar.settings.SettingsStore
import calendarutil.CalendarHelper
import colors.ColorResolver
import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.views.calendarwidget.MyCalendarTwoWeeksWidget
import com.fenbevik.my.calendar.views.calendarwidget.settingWidget.DataSettingWidget
import dates.DateSelectionUtils
import graphics.ViewUtils
import java.util.Calendar
import kotlin.math.abs
import kotlin.math.floor

/**
 * Renders the RemoteViews for the calendar widget.
 */
class CalendarWidgetRenderer(
    val context: Context,
    val settings: SettingsStore,
    val rootView: RemoteViews,
    val settingViewModel: SettingsViewModel,
    val calendarViewModel: CalendarViewModel
) {

    /**
     * Number of event rows that fit under one week's date row; recomputed by updateWidget from
     * widgetHeight, and used as the limit past which events are shown as "more" markers.
     */
    var rowCount: Int = 0
    /**
     * Pixel height of the widget; the caller must set it before updateWidget, because a value of 0
     * makes the row computation negative and leaves no regular event rows.
     */
    var widgetHeight: Int = 0
    /**
     * Set by updateWidget when the space left over after whole event rows is more than half a row;
     * the last visible row then shows only "more" markers instead of event titles.
     */
    var hasPartialRow: Boolean = false
    /**
     * Date whose week starts the widget; its month also decides which days are painted as inside
     * or outside the displayed month.
     */
    var displayedCalendar: Calendar = Calendar.getInstance()

    /**
     * Read once when the renderer is constructed, so later changes to the widget settings need a
     * new renderer to take effect.
     */
    val settingWidget: DataSettingWidget = settings.getDataSettingWidget("KEY_SETTING_WIDGET_TWO_WEEK")
    /**
     * The saved font size index picks one of the preset size models; its eventTitleSize and
     * dayTitleSize are dimension resource ids read later with getDimension.
     */
    val dateSelectedStyling: FontSizeModel =
        FontSizeOption.options.get(settingWidget.indexFontSize).model

    /**
     * getFontStyle is used as an index into the FontWeight entries, so it must stay within the
     * enum's range.
     */
    val settingStyle: Int = FontWeight.entries.get(settings.getFontStyle()).style

    /**
     * Adds an event cell to the widget's event row.
     * @param remoteViews The RemoteViews to add the cell to.
     * @param span The number of columns this cell spans.
     * @param event The event to display, or null for an empty cell.
     */
    fun addEventCell(remoteViews: RemoteViews, span: Int, event: EventEntry?) {
        // The layout resource name depends on the column span and on whether labels are
        // left-aligned; it is resolved by name just below, so each span value needs a matching
        // layout resource.
        val layoutName = if (settings.isLabelTextAlignedLeft()) {
            n_2.m(span, "item_event_widget_weight_", "_left")
        } else {
            n_2.l(span, "item_event_widget_weight_")
        }
        var color = 0
        var eventLayoutId = 0
        // getIdentifier returns 0 for a name with no matching resource, and the catch keeps the id
        // at 0 if the lookup throws.
        try {
            eventLayoutId = context.resources.getIdentifier(
                layoutName,
                "layout",
                context.packageName
            )
        } catch (e: Exception) {
            // layout id stays 0 if it can't be resolved
        }
        val secondRemoteView = RemoteViews(context.packageName, eventLayoutId)
        // A null event yields a blank spacer cell: no text is set and the background stays colour
        // 0, which is fully transparent.
        if (event != null) {
            var title: CharSequence = event.title
            val timeOn = event.timeOnLabel
            // The start time is prefixed only when the setting is on and the event is neither
            // all-day nor flagged isVisible; the time is drawn at 70% of the title size, followed
            // by a space.
            if (settings.prefs.getBoolean("KEY_DISPLAY_TIME_IN_LABEL", false)
                && !event.isAllDay
                && !event.isVisible
            ) {
                val timeLabel = SpannableString(timeOn)
                timeLabel.setSpan(RelativeSizeSpan(0.7f), 0, timeOn.length, 0)
                title = TextUtils.concat(timeLabel, " ", title)
            }

            secondRemoteView.setTextViewTextSize(
                R.id.tv_event_widget,
                TypedValue.COMPLEX_UNIT_PX,
                this.context.resources.getDimension(dateSelectedStyling.eventTitleSize ?: 0)
            )
            // Only the plain string is passed on, so the RelativeSizeSpan on the time prefix above
            // does not reach the widget text.
            Helpers.setStyledText(
                secondRemoteView,
                R.id.tv_event_widget,
                title.toString(),
                settingStyle
            )
            // Events flagged isVisible all share the colour at index 1 from DateSelectionUtils;
            // others use their own colour code resolved through CommonUtils.
            if (event.isVisible) {
                color = Color.parseColor(
                    DateSelectionUtils
                        .getEventColor(1, settings).color
                )
            } else {
                color = Color.parseColor(CommonUtils.getEventColor(event.color, settings))
            }
        }
        secondRemoteView.setInt(R.id.tv_event_widget, "setBackgroundColor", color)
        secondRemoteView.setTextColor(
            R.id.tv_event_widget,
            AppUtils.getTextColorFromPrefs(context, settings)
        )
        // One pixel of horizontal padding on each side keeps neighbouring cells visibly apart.
        secondRemoteView.setViewPadding(R.id.ll_event_widget, 1, 0, 1, 0)
        remoteViews.addView(R.id.ll_row_container_event_widget, secondRemoteView)
    }

    /**
     * Sets a click intent for a specific date cell.
     * @param idRes The view ID of the date cell.
     * @param selectedDate The date this cell represents.
     * @param action The action string for the broadcast.
     */
    fun setDateClickIntent(idRes: Int, selectedDate: Long, action: String) {
        val intentSelectDate = Intent(
            context,
            MyCalendarTwoWeeksWidget::class.java
        )
        intentSelectDate.setAction(action)
        // PendingIntents are matched with Intent.filterEquals, which compares categories but not
        // extras. Each cell's id is added as a category so that cells get distinct PendingIntents
        // even though all use request code 0.
        intentSelectDate.addCategory(idRes.toString())
        intentSelectDate.putExtra("EXTRA_KEY_DATE_SELECTED_WIDGET", selectedDate)
        intentSelectDate.putExtra("EXTRA_KEY_ID_ITEM_SELECTED_WIDGET", idRes)
        // FLAG_UPDATE_CURRENT replaces the extras of an existing matching PendingIntent, so a
        // cell's click always carries the date from the latest render.
        val pendingIntentSelectDate = PendingIntent.getBroadcast(
            context,
            0,
            intentSelectDate,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        rootView.setOnClickPendingIntent(idRes, pendingIntentSelectDate)
    }

    /**
     * The main rendering function that builds the entire widget UI.
     */
    fun updateWidget(isEventDateMode: Boolean) {
        // calendar becomes the running day cursor; it starts at the week start and is advanced one
        // day per rendered day cell, across both weeks.
        val calendar = Calendar.getInstance()
        val currentWeeksCalendar = displayedCalendar.clone() as Calendar
        CalendarHelper.clearTime(currentWeeksCalendar)

        val weekStartField = Calendar.DAY_OF_WEEK
        var dayWeek = currentWeeksCalendar[weekStartField]
        val debtDays = settings.getFirstDayOfWeek()

        // dayWeek becomes the number of days back to the configured first day. For example, with a
        // first-day setting of 2 and a displayed day whose DAY_OF_WEEK is 1, 1 < 2 gives 1 + 7 - 2
        // = 6, so the date moves back 6 days.
        dayWeek = if (dayWeek < debtDays) {
            dayWeek + 7 - debtDays
        } else {
            dayWeek - debtDays
        }
        currentWeeksCalendar.add(Calendar.DATE, -dayWeek)
        calendar.setTimeInMillis(currentWeeksCalendar.timeInMillis)

        val HOLIDAY_JP_JSON = settings.getJapanHolidayJson()
        val japanHolidays = DateSelectionUtils.parseHolidays(HOLIDAY_JP_JSON)
        val dayOffs = settings.dayOffs

        val sizeLayoutDirection = context.resources.getDimension(R.dimen.height_layout_direction_widget)
        val sizeTitle = context.resources.getDimension(R.dimen.height_day_of_week_widget)
        val sizeDate = context.resources.getDimension(R.dimen.height_day_of_month_widget)
        val sizeRowEvent = context.resources.getDimension(R.dimen.height_event)
        // The height left after the direction bar and weekday titles is halved between the two
        // weeks, the date row is removed, and the rest is divided by the event row height. For
        // example, (600 - 40 - 30) / 2 = 265, minus 25 = 240, divided by 50 = 4.8 rows.
        val row = (((widgetHeight - sizeLayoutDirection - sizeTitle) / 2) - sizeDate) / sizeRowEvent

        // A fraction over one half counts as an extra partial row: 4.8 gives rowCount 5 with
        // hasPartialRow true, while 4.3 gives rowCount 4 with hasPartialRow false.
        if (abs(row - floor(row)) > 0.5f) {
            hasPartialRow = true
            rowCount = row.toInt() + 1
        } else {
            hasPartialRow = false
            rowCount = row.toInt()
        }

        // indexCalendar tracks the start of the week whose events are loaded. It moves 7 days per
        // week, separately from the day-by-day cursor.
        val indexCalendar = calendar.clone() as Calendar
        // Keys are midnight timestamps of days, and values index into the date cell colour list
        // from getDateCellColors.
        val eventDates: HashMap<Long, Int> = calendarViewModel.colorByDay.value

        val colors = AppUtils.getDateCellColors(context, settings)
        // The loop always renders exactly two weeks. The container id for each week is looked up
        // by name with the week index appended, so matching views must exist in the root layout.
        for (currentIndexWeeks in 0 until 2) {
            val IdEventItemWeek = AppUtils.getResourceIdByName(context, "ll_container_event_" + currentIndexWeeks)
            val remoteViewsWeekEvent = RemoteViews(context.packageName, R.layout.item_row_day_of_month)
            // Both containers are emptied before children are added, because RemoteViews.addView
            // appends and repeated updates would otherwise stack duplicate rows.
            remoteViewsWeekEvent.removeAllViews(R.id.ll_item_row_day_of_month)
            rootView.removeAllViews(IdEventItemWeek)

            val containerDateEvent = RemoteViews(context.packageName, R.layout.item_container_row_event_widget)
            containerDateEvent.removeAllViews(R.id.item_container_row_event)

            // Only EventEntry items are kept from the day items; each carries its own row,
            // startAtColumn and lengthLabel placement within the week.
            val events: List<EventEntry> = calendarViewModel.loadDayItems(context, indexCalendar.getTimeInMillis()).filterIsInstance<EventEntry>()
            // Render the date cells of the week and its event rows
            val rowCountEvent = maxOf(rowCount, 6)
            var rowIndex = 0
            while (rowIndex <= rowCountEvent) {
                if (rowIndex <= 6) {
                    // Day cell ids are resolved by the week index followed by the day index, such
                    // as week 1, day 3 giving the suffix 13.
                    val ID_DATE: Int = AppUtils.getResourceIdByName(context, "item_day_widget_" + currentIndexWeeks + rowIndex)

                    CalendarHelper.clearTime(calendar)
                    // The cursor is cleared to midnight so its timestamp matches the day keys in
                    // eventDates; days with no entry get background 0.
                    val dateValue = eventDates[calendar.getTimeInMillis()]
                    val color = if (dateValue != null) ViewUtils.withOpacity(
                        colors.first.get(dateValue),
                        settingWidget.opacity
                    ) else 0
                    rootView.setInt(ID_DATE, "setBackgroundColor", color)

                    if (isEventDateMode) {
                        CalendarHelper.clearTime(calendar)
                        setDateClickIntent(ID_DATE, calendar.getTimeInMillis(), "Select")
                    }

                    // now is cleared to midnight so the equality checks below match only when the
                    // cursor is on today.
                    val now = Calendar.getInstance()
                    CalendarHelper.clearTime(now)
                    val row = RemoteViews(context.packageName, R.layout.item_day_of_month_widget)
                    row.setTextViewTextSize(
                        R.id.tv_day_of_month,
                        TypedValue.COMPLEX_UNIT_PX,
                        this.context.resources.getDimension(dateSelectedStyling.dayTitleSize ?: 0)
                    )
                    row.setTextViewText(R.id.tv_day_of_month, calendar[Calendar.DAY_OF_MONTH].toString())

                    val oldColorWidget = AppUtils.resolveThemeColor(R.attr.colorBackgroundUnSelectedDate, context)
                    row.setViewVisibility(
                        R.id.iv_current_date, if (calendar == now)
                            View.VISIBLE
                        else
                            View.INVISIBLE
                    )

                    // dayOffs is checked with DAY_OF_WEEK minus one, so Sunday is looked up as 0
                    // and Saturday as 6.
                    val isSaturday = calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY
                    // selected current date
                    if (calendar == now) {
                        Helpers.updateDateColors(
                            row, AppUtils.resolveThemeColor(
                                R.attr.colorBackgroundFloatingButton,
                                context
                            ), AppUtils.resolveThemeColor(
                                R.attr.colorIconFloatingButton,
                                context
                            )
                        )
                    } else {
                        // Days outside the displayed month use the dimmer outside-month colours,
                        // in the same order of checks: Saturday highlight first, then day-off,
                        // then the theme default.
                        if (calendar.get(Calendar.MONTH) != displayedCalendar.get(Calendar.MONTH)) {
                            var colorText: Int

                            if (SaturdayHighlightSettings.shouldHighlightSaturday(settings, isSaturday)) {
                                colorText =
                                    ColorResolver.getColor(context, R.color.holo_blue_dark_out_side)
                            } else if (dayOffs.contains(calendar.get(Calendar.DAY_OF_WEEK) - 1)) {
                                colorText =
                                    ColorResolver.getColor(context, R.color.color_text_weekend_other_month)
                            } else {
                                colorText =
                                    AppUtils.resolveThemeColor(R.attr.colorTextOutsideMonth, context)
                            }
                            Helpers
                                .updateDateColors(row, oldColorWidget, colorText)
                        } else if (calendar.get(Calendar.MONTH) == displayedCalendar.get(Calendar.MONTH)) {
                            val colorText: Int

                            if (SaturdayHighlightSettings.shouldHighlightSaturday(settings, isSaturday)) {
                                colorText =
                                    ColorResolver.getColor(context, android.R.color.holo_blue_dark)
                            } else if (dayOffs.contains(calendar.get(Calendar.DAY_OF_WEEK) - 1)) {
                                colorText = Color.RED
                            } else {
                                colorText =
                                    AppUtils.resolveThemeColor(R.attr.colorTextNormal, context)
                            }
                            Helpers
                                .updateDateColors(row, oldColorWidget, colorText)
                        }
                    }

                    // In agenda view, Japanese holidays from the stored JSON are recoloured red in
                    // the displayed month, or with the other-month weekend colour outside it.
                    // Today keeps its highlighted background.
                    if (settingViewModel.isAgendaView) {
                        for (holiday in japanHolidays) {
                            CalendarHelper.clearTime(calendar)
                            if (calendar.getTimeInMillis() == (holiday).startTime) {
                                Helpers.updateDateColors(
                                    row, if (calendar == now)
                                        AppUtils.resolveThemeColor(
                                            R.attr.colorBackgroundFloatingButton,
                                            context
                                        )
                                    else
                                        oldColorWidget, if (calendar.get(Calendar.MONTH) == displayedCalendar.get(
                                            Calendar.MONTH
                                        )
                                    )
                                        Color.RED
                                    else
                                        ColorResolver.getColor(
                                            context,
                                            R.color.color_text_weekend_other_month
                                        )
                                )
                            }
                        }
                        // Today's colours are applied again after the holiday pass, so the today
                        // highlight wins over holiday colouring.
                        if (calendar == now) {
                            Helpers.updateDateColors(
                                row, AppUtils.resolveThemeColor(
                                    R.attr.colorBackgroundFloatingButton,
                                    context
                                ), AppUtils.resolveThemeColor(
                                    R.attr.colorIconFloatingButton,
                                    context
                                )
                            )
                        }
                    }

                    remoteViewsWeekEvent.addView(R.id.ll_item_row_day_of_month, row)
                    // Advancing the cursor after each day cell leaves it on the next week's first
                    // day when the second week starts.
                    calendar.add(Calendar.DAY_OF_MONTH, 1)
                }

                // Render event title on each cell.
                val eventRow: MutableList<EventEntry> = ArrayList()
                for (event in events) {
                    if (event.row == rowIndex) {
                        eventRow.add(event)
                    }
                }
                // Holds every event on the last visible row or below it; these feed the "more"
                // markers on the last row.
                val lastEventRow: MutableList<EventEntry> = ArrayList<EventEntry>()
                for (event in events) {
                    if (event.row >= rowCount - 1) {
                        lastEventRow.add(event)
                    }
                }
                // Regular title rows are built only above the last visible row; the last row is
                // handled by the branch further down.
                if (!eventRow.isEmpty() && rowIndex < rowCount - 1) {
                    val cellDateRow =
                        RemoteViews(context.packageName, R.layout.item_row_container_event_widget)
                    var indexEventRow = 0
                    var space = 0
                    // Columns are walked left to right: each run of empty columns becomes one
                    // spacer, and an event cell jumps the index by its length. For example, an
                    // event at column 2 with length 3 gives spacer 2, event 3, and spacer 2, seven
                    // columns in all.
                    while (indexEventRow <= 6) {
                        var event: EventEntry? = null
                        for (e in eventRow) {
                            if (e.startAtColumn == indexEventRow) {
                                event = e
                                break
                            }
                        }

                        if (event != null) {
                            val length: Int = event.lengthLabel
                            if (space > 0) {
                                addEventCell(cellDateRow, space, null)
                            }
                            addEventCell(cellDateRow, length, event)
                            indexEventRow += length
                            space = 0
                        } else {
                            space++
                            indexEventRow++
                        }
                    }

                    if (space > 0) {
                        addEventCell(cellDateRow, space, null)
                    }
                    containerDateEvent.addView(R.id.item_container_row_event, cellDateRow)
                }

                if (rowIndex == rowCount - 1) {
                    // Last visible row: days with events that don't fit get a "more" marker
                    if (hasPartialRow) {
                        val cellDateRow = RemoteViews(
                            context.packageName,
                            R.layout.item_row_container_event_more_widget
                        )
                        var space = 0
                        var indexEventRow = 0
                        while (indexEventRow < 7) {
                            var event: EventEntry? = null
                            for (e in lastEventRow) {
                                if (e.startAtColumn <= indexEventRow && indexEventRow < e.startAtColumn + e.lengthLabel) {
                                    event = e
                                    break
                                }
                            }
                            if (event != null) {
                                if (space > 0) {
                                    addEventCell(cellDateRow, space, null)
                                    space = 0
                                }
                                cellDateRow.addView(
                                    R.id.ll_row_container_event_widget,
                                    RemoteViews(context.packageName, R.layout.item_more_widget)
                                )
                            } else {
                                space++
                            }
                            indexEventRow++
                        }

                        if (space > 0) {
                            addEventCell(cellDateRow, space, null)
                        }

                        containerDateEvent.addView(
                            R.id.item_container_row_event,
                            cellDateRow
                        )
                    } else {
                        // With a full last row, that row's own events are shown, but any column
                        // also covered by an event lying below the visible rows shows a "more"
                        // marker instead.
                        if (!eventRow.isEmpty()) {
                            val cellDateRow = RemoteViews(
                                context.packageName,
                                R.layout.item_row_container_event_more_widget
                            )
                            // startPrevious is the event whose cell is still open and spaceDelta
                            // is its column count so far; the open cell is written out when a
                            // different event, a marker or an empty column ends it.
                            var startPrevious: EventEntry? = null
                            var spaceDelta = 1
                            for (indexEventRow in 0..6) {
                                // an event below the visible rows covering this day
                                var eventLastRow: EventEntry? = null

                                for (eventLast in lastEventRow) {
                                    if (eventLast.startAtColumn <= indexEventRow && indexEventRow < eventLast.startAtColumn + eventLast.lengthLabel
                                        && eventLast.row >= rowCount
                                    ) {
                                        eventLastRow = eventLast
                                        break
                                    }
                                }

                                var eventNew: EventEntry? = null
                                for (event in eventRow) {
                                    if (event.startAtColumn <= indexEventRow && indexEventRow < event.startAtColumn + event.lengthLabel) {
                                        eventNew = event
                                        break
                                    }
                                }
                                // A hidden event below the visible rows takes priority over a
                                // visible event in the same column, ending any open cell before
                                // the marker.
                                if (eventLastRow != null) {
                                    if (startPrevious != null) {
                                        addEventCell(
                                            cellDateRow,
                                            spaceDelta,
                                            startPrevious
                                        )
                                        startPrevious = null
                                        spaceDelta = 1
                                    }
                                    cellDateRow.addView(
                                        R.id.ll_row_container_event_widget,
                                        RemoteViews(context.packageName, R.layout.item_more_widget)
                                    )
                                } else if (eventNew == null) {
                                    // Each empty column gets its own one-column spacer, because
                                    // spaceDelta is 1 here whenever no cell is open.
                                    if (startPrevious != null) {
                                        addEventCell(
                                            cellDateRow,
                                            spaceDelta,
                                            startPrevious
                                        )
                                        spaceDelta = 1
                                        startPrevious = null
                                    }
                                    addEventCell(cellDateRow, spaceDelta, null)
                                } else if (startPrevious == null) {
                                    startPrevious = eventNew
                                } else if (startPrevious.startAtColumn != eventNew.startAtColumn || startPrevious.lengthLabel != eventNew.lengthLabel) {
                                    addEventCell(cellDateRow, spaceDelta, startPrevious)
                                    startPrevious = eventNew
                                    spaceDelta = 1
                                } else {
                                    // same event continues over this day
                                    spaceDelta++
                                }
                            }

                            // An event running up to the last column is still open after the loop
                            // and is written out here.
                            if (startPrevious != null) {
                                addEventCell(cellDateRow, spaceDelta, startPrevious)
                            }
                            containerDateEvent.addView(
                                R.id.item_container_row_event,
                                cellDateRow
                            )
                        }
                    }
                }
                rowIndex++
            }
            // Moves the event loading point to the next week; the day cursor has already advanced
            // by itself.
            indexCalendar.add(Calendar.DATE, 7)

            // The date row is added before the event rows, so it comes first within the week's
            // container.
            rootView.addView(IdEventItemWeek, remoteViewsWeekEvent)
            rootView.addView(IdEventItemWeek, containerDateEvent)
        }
    }
}
