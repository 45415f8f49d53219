/*
 * Fills the month widget's RemoteViews with a grid of weeks. The caller sets maxHeight and
 * monthCalendar, then calls renderDays; bindClickAction wires other views to broadcasts. For each
 * week, renderDays clears its container, adds a row of seven day cells, then adds event rows built
 * from the view model's items for that week. eventCell picks a layout whose width matches the
 * event's span. If maxHeight is still 0, no event rows are drawn.
 */
package app.widget

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.RemoteViews
import app.analytics.SaturdayHighlightSettings
import app.cache.sync.AppUtils
import app.calendar.data.EventEntry
import app.calendar.sync.SettingsViewModel
import app.calendar.ui.CalendarViewModel
import app.util.Helpers
import app.util5.CommonUtils
import calendar.settings.SettingsStore
import calendarutil.CalendarHelper
import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.views.calendarwidget.MyCalendarWidget
import com.fenbevik.my.calendar.views.calendarwidget.settingWidget.DataSettingWidget
import java.util.Calendar

/**
 * Builds the month widget's grid (my_calendar_widget): one day row and the event rows that fit
 * per week, into rl_container_week_0..weekCount-1, the month twin of CalendarWidgetRenderer.
 */
class MonthWidgetBuilder(
    val context: Context,
    val settings: SettingsStore,
    val views: RemoteViews,
    val settingViewModel: SettingsViewModel,
    val calendarViewModel: CalendarViewModel
) {
    /** The widget's height in px; decides how many event rows each week shows. */
    var maxHeight: Int = 0
    /** Its month is the one shown. */
    var monthCalendar: Calendar = Calendar.getInstance()
    /**
     * A getter, so the JSON is decoded again on every read; it falls back to
     * DataSettingWidget(100, 0) when nothing is stored.
     */
    val dataSettingWidget: DataSettingWidget get() = settings.getDataSettingWidget("KEY_SETTING_WIDGET")
    /** Week rows in the layout. */
    val weekCount: Int = 6

    /** A tap on viewId broadcasts action to the month widget. */
    fun bindClickAction(action: String, viewId: Int) {
        // The explicit component sends the broadcast only to the widget's own receiver.
        val intent = Intent(context, MyCalendarWidget::class.java).setAction(action)
        // All these use request code 0. Intents with different actions still give separate
        // PendingIntents, and FLAG_UPDATE_CURRENT refreshes the extras of one that already exists.
        views.setOnClickPendingIntent(viewId, PendingIntent.getBroadcast(context, 0, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
    }

    /** Redraws the weeks of monthCalendar's month; with selectable, a day tap sends "Select". */
    fun renderDays(selectable: Boolean) {
        // Cloned so that moving through the days never changes monthCalendar itself.
        val day = monthCalendar.clone() as Calendar
        day.set(Calendar.DAY_OF_MONTH, 1)
        // The walk back below is an example: if the 1st is a Wednesday (4) and weeks start on
        // Monday (2), (4 - 2 + 7) % 7 = 2 days back.
        CalendarHelper.clearTime(day)
        // Back to the configured first weekday (1..7, as Calendar.DAY_OF_WEEK).
        day.add(Calendar.DATE, -((day[Calendar.DAY_OF_WEEK] - settings.getFirstDayOfWeek() + 7) % 7))
        val res = context.resources
        // Pixels left for the six weeks once the header and the weekday strip are taken off.
        val free = maxHeight - res.getDimension(R.dimen.height_layout_direction_widget) - res.getDimension(R.dimen.height_day_of_week_widget)
        // Example: 600 px free / 6 = 100, minus a 30 px day number = 70, / 20 px per event = 3.5,
        // so 3 rows. A negative result becomes 0.
        val rowCount = maxOf(0, ((free / weekCount - res.getDimension(R.dimen.height_day_of_month_widget)) / res.getDimension(R.dimen.height_event)).toInt())
        // Cleared the same way as day, so the equality check in the loop can match.
        val today = Calendar.getInstance().also { CalendarHelper.clearTime(it) }
        // Read once, because each read of the getter parses the stored string again.
        val dayOffs = settings.dayOffs
        for (week in 0 until weekCount) {
            val containerId = AppUtils.getResourceIdByName(context, "rl_container_week_$week")
            // Emptied first so that a redraw does not stack rows on the old ones.
            views.removeAllViews(containerId)
            // Kept before the inner loop moves day seven days forward; the week's events are
            // loaded from this instant.
            val weekStart = day.timeInMillis
            val dayRow = RemoteViews(context.packageName, R.layout.item_row_day_of_month)
            for (column in 0 until 7) {
                val cell = RemoteViews(context.packageName, R.layout.item_day_of_month_widget)
                cell.setTextViewText(R.id.tv_day_of_month, day[Calendar.DAY_OF_MONTH].toString())
                // Calendar.equals compares the instant and also the calendar settings, such as the
                // time zone.
                val isToday = day == today
                cell.setViewVisibility(R.id.iv_current_date, if (isToday) View.VISIBLE else View.INVISIBLE)
                val background = AppUtils.resolveThemeColor(R.attr.colorBackgroundFloatingButton, context)
                // Earlier cases win. Today beats the outside-month colour, which beats Saturday,
                // which beats a day off, so a next-month Sunday gets the outside colour.
                val textColor = when {
                    isToday -> AppUtils.resolveThemeColor(R.attr.colorIconFloatingButton, context)
                    day[Calendar.MONTH] != monthCalendar[Calendar.MONTH] -> AppUtils.resolveThemeColor(R.attr.colorTextOutsideMonth, context)
                    SaturdayHighlightSettings.shouldHighlightSaturday(settings, day[Calendar.DAY_OF_WEEK] == Calendar.SATURDAY) ->
                        context.getColor(android.R.color.holo_blue_dark)
                    // dayOffs are 0-based (Sunday 0) but DAY_OF_WEEK is 1-based, so Sunday's 1
                    // becomes 0.
                    dayOffs.contains(day[Calendar.DAY_OF_WEEK] - 1) -> Color.RED
                    else -> AppUtils.resolveThemeColor(R.attr.colorTextNormal, context)
                }
                Helpers.updateDateColors(cell, background, textColor)
                if (selectable) {
                    // The category keeps one PendingIntent per day (extras don't tell them apart).
                    val select = Intent(context, MyCalendarWidget::class.java).setAction("Select")
                        .addCategory(day.timeInMillis.toString())
                        .putExtra("EXTRA_KEY_DATE_SELECTED_WIDGET", day.timeInMillis)
                    cell.setOnClickPendingIntent(R.id.tv_day_of_month, PendingIntent.getBroadcast(context, 0, select,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
                }
                dayRow.addView(R.id.ll_item_row_day_of_month, cell)
                // Calendar.add moves across month ends, so after seven columns day is the first
                // day of the next week.
                day.add(Calendar.DATE, 1)
            }
            // Added before the event rows so the day numbers sit on top.
            views.addView(containerId, dayRow)
            val events = calendarViewModel.loadDayItems(context, weekStart).filterIsInstance<EventEntry>()
            for (row in 0 until rowCount) {
                val inRow = events.filter { it.row == row }
                // Empty rows are skipped, so the rows below them move up. Rows at or beyond
                // rowCount are never drawn.
                if (inRow.isEmpty()) continue
                val rowViews = RemoteViews(context.packageName, R.layout.item_row_container_event_widget)
                var column = 0
                while (column < 7) {
                    // An event whose start column falls inside an earlier span in this row is not
                    // drawn.
                    val event = inRow.firstOrNull { it.startAtColumn == column }
                    // Clamped to the columns left. For example, an event at column 5 with length 4
                    // gets span 2. A missing event or length gives a blank cell one column wide.
                    val span = event?.lengthLabel?.coerceIn(1, 7 - column) ?: 1
                    rowViews.addView(R.id.ll_row_container_event_widget, eventCell(span, event))
                    column += span
                }
                views.addView(containerId, rowViews)
            }
        }
    }

    private fun eventCell(span: Int, event: EventEntry?): RemoteViews {
        val suffix = if (settings.isLabelTextAlignedLeft()) "_left" else ""
        val cell = RemoteViews(context.packageName,
            context.resources.getIdentifier("item_event_widget_weight_$span$suffix", "layout", context.packageName))
        // A null event leaves the cell empty but still taking up its width.
        if (event != null) {
            cell.setTextViewText(R.id.tv_event_widget, event.title)
            // Color.parseColor throws on a string that is not a valid colour.
            cell.setInt(R.id.tv_event_widget, "setBackgroundColor", Color.parseColor(CommonUtils.getEventColor(event.color, settings)))
            cell.setTextColor(R.id.tv_event_widget, Color.WHITE)
        }
        // One pixel on each side separates labels that sit next to each other.
        cell.setViewPadding(R.id.ll_event_widget, 1, 0, 1, 0)
        return cell
    }
}
