/*
 * Runs one of four suspend routines on a CalendarViewModel, picked by kind. Kinds 0 and 2 collect
 * change streams, of the DAY_COLOR_DATA table and of the event repository, and stay suspended
 * while those streams run. Kind 1 rebuilds the per-day event map and signals dayChannel; any other
 * kind reapplies preferences, rebuilds rows, signals weekChannel and follows time-zone changes.
 */
package app.calendar.ui

import app.analytics.CalendarUtils
import dates.DateSelectionUtils
import app.calendar.color.DayColorState as DayColorDaoImpl
import app.calendar.misc.SwitchLambda as QueryCallable
import calendarutil.CalendarHelper
import com.fenbevik.my.calendar.data.database.event.EventEntity
import app.calendar.ui.CalendarFlowCollector as t0_2
import app.calendar.ui.CalendarEventsCollector as e_2
import androidx.room.coroutines.createFlow
import java.util.Calendar
import kotlin.jvm.internal.Ref

class CalendarSuspendBlock(val viewModel: CalendarViewModel, val kind: Int) {
  public suspend fun run(): Unit {
    when (kind) {
      0 -> {
        // Observes the day color table and hands every change to the view model.
        val dayColors = createFlow(
            (viewModel.dayColorRepository.dao as DayColorDaoImpl).database, false,
            arrayOf("DAY_COLOR_DATA"),
            QueryCallable(10)
        )
        dayColors.collect(t0_2(viewModel, 10))
      }
      1 -> {
        val events: ArrayList<EventEntity> = viewModel.allEvents
        val preferences = viewModel.preferences
        // Clearing empties the old map in place before a new map replaces it, so any holder of the
        // old reference sees it empty.
        viewModel.eventsByDate.clear()
        val combined = ArrayList<EventEntity?>()
        if (DateSelectionUtils.isJapaneseLanguage(preferences.getLanguageIndex()) && preferences.isJapanHolidayDisplayed()) {
            // events is the view model's own allEvents list, so the holiday JSON is parsed once
            // and kept there. Holidays are included only for Japanese with holiday display on;
            // otherwise only pendingEvents are grouped.
            if (events.isEmpty()) {
                events.addAll(DateSelectionUtils.parseHolidays(preferences.getJapanHolidayJson()))
            }
            combined.addAll(events)
        }

        combined.addAll(viewModel.pendingEvents)
        viewModel.eventsByDate = CalendarUtils.groupEventsByDay(viewModel.firstDayOfWeek, combined)
        viewModel.dayChannel.emit(true)
      }
      2 -> {
        // Shared by the collector across emissions; it starts as null.
        val lastValue = Ref.ObjectRef<Any?>()
        viewModel.eventRepository.observeChanges().collect(e_2(viewModel, lastValue))
      }
      else -> {
        val preferences = viewModel.preferences
        val firstDayOfWeek = preferences.getFirstDayOfWeek()
        // Stored on the view model, where kind 1 reads it when grouping events by day.
        viewModel.firstDayOfWeek = firstDayOfWeek
        CalendarHelper.applyFirstDayOfWeek(viewModel.today, firstDayOfWeek)
        viewModel.nonWorkingDays = DateSelectionUtils.parseWeekendDays(preferences.dayOffs)
        viewModel.refreshEvents()
        viewModel.buildCalendarRows()
        viewModel.weekChannel.emit(true)

        // Follows a change of the device time zone and moves today's start along.
        val timeZone = Calendar.getInstance().timeZone
        // Zones are compared by display name; on a mismatch selectedTimeFlow gets the current time
        // after CalendarHelper.resetTime.
        if (viewModel.selectedDate.timeZone.displayName != timeZone.displayName) {
            viewModel.selectedDate.timeZone = timeZone
            val instance = Calendar.getInstance()
            CalendarHelper.resetTime(instance)
            viewModel.selectedTimeFlow.value = instance.timeInMillis
        }
      }
    }
  }
}
