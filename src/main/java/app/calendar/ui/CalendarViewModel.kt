/*
 * Holds the calendar state shared by the horizontal calendar screens: the selected month, the
 * per-key event lists, the holiday events and the week rows the pager draws. Construction reads
 * the settings (first day of week, days off, holiday JSON), builds the rows and starts background
 * jobs that keep eventsByDate and colorByDay current. Screens read state through the StateFlows
 * and receive signals through the shared flows. loadPage and scheduleRefresh are the entry points
 * that rebuild the rows after the month or the settings change. Each buildCalendarRows call walks
 * every week up to the end of 2079 and replaces the whole row list.
 */
package app.calendar.ui

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.ads.BitmapLoader
import app.analytics.CalendarUtils
import app.cache.sync.TaggedHolder
import app.calendar.base.BaseViewModel
import app.calendar.color.DayColorRepository
import app.calendar.data.DayEntry
import app.calendar.data.MonthRowEntry
import dates.DateSelectionUtils
import holiday.HolidayCountryRepository as HolidayProvider
import calendarutil.CalendarHelper
import calendar.settings.SettingsStore
import com.fenbevik.my.calendar.data.database.event.EventEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap

class CalendarViewModel(
    private val context: Context,
    val eventRepository: TaggedHolder,
    val dayColorRepository: DayColorRepository,
    val preferences: SettingsStore,
    val renderEvent: androidx.recyclerview.widget.b_2
) : BaseViewModel() {

    /**
     * The month the pager is showing. loadPage replaces it, and isShowingCurrentMonth compares its
     * year and month with now.
     */
    var selectedDate: Calendar = Calendar.getInstance().apply {
        CalendarHelper.resetTime(this)
    }

    /**
     * Not left at today's date: moveToRangeStart moves it here, and init then moves it again with
     * moveToWeekStart.
     */
    val today = Calendar.getInstance().apply {
        CalendarHelper.resetTime(this)
        CalendarHelper.moveToRangeStart(this)
    }

    var firstDayOfWeek: Int = Calendar.SUNDAY

    /**
     * getEventsForSelectedDay looks lists up by the week-start timestamp of the selected day, so a
     * list can hold more than one day's events. getEventsForDay then narrows it to one day.
     */
    var eventsByDate: HashMap<Long, ArrayList<EventEntity>> = HashMap()
    val allEvents     = ArrayList<EventEntity>()
    var pendingEvents = ArrayList<EventEntity>()

    /**
     * Keys are Calendar.DAY_OF_WEEK values. buildCalendarRows checks only whether a key is present
     * and ignores the Boolean. Sunday is the default until init parses preferences.dayOffs.
     */
    var nonWorkingDays: Map<Int, Boolean> = mapOf(
        Calendar.SUNDAY to true
    )

    val calendarRows       = MutableStateFlow<List<MonthRowEntry>>(emptyList())
    val isCurrentMonthFlow = MutableStateFlow(true)

    val selectedTimeFlow = MutableStateFlow<Long?>(selectedDate.timeInMillis)
    // A redraw signal: the events-table watcher (job 1, on IO) must not wait for the screens to take it.
    val dayChannel = MutableSharedFlow<Boolean>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    /**
     * With no buffer, emit suspends until every current collector, such as the fragment's
     * CalendarCallback id 4, has taken the value.
     */
    val weekChannel = MutableSharedFlow<Boolean>()
    val eventsFlow = MutableStateFlow(HashMap<Long, ArrayList<EventEntity>>())
    val eventChannel = MutableSharedFlow<Int>()
    /** The toolbar title of the month loadPage moved to (CalendarFragmentAction2 kind 2). */
    val monthTitle = MutableSharedFlow<String>(extraBufferCapacity = 1)
    /** date -> colour id of DAY_COLOR_DATA, kept current by CalendarSuspendBlock job 0. */
    val colorByDay = MutableStateFlow(HashMap<Long, Int>())

    private val mainHandler = Handler(Looper.getMainLooper())

    init {
        DateSelectionUtils.initialize(
            preferences,
            HolidayProvider(context, preferences),
            eventRepository
        )

        if (allEvents.isEmpty()) {
            // Seeds the list with holidays from the stored JSON. buildCalendarRows matches their
            // start times to mark days.
            allEvents.addAll(DateSelectionUtils.parseHolidays(preferences.getJapanHolidayJson()))
        }

        firstDayOfWeek = preferences.getFirstDayOfWeek()
        CalendarHelper.moveToWeekStart(today, firstDayOfWeek)
        nonWorkingDays = DateSelectionUtils.parseWeekendDays(preferences.dayOffs)

        // Publishes a copy, so later writes to eventsByDate do not change the map that collectors
        // already hold.
        viewModelScope.launch(Dispatchers.IO) {
            eventsFlow.value = HashMap(eventsByDate)
        }

        viewModelScope.launch {
            buildCalendarRows()
        }

        // Follows the events table: every change rebuilds the per-day map (CalendarSuspendBlock job 2).
        viewModelScope.launch(Dispatchers.IO) { CalendarSuspendBlock(this@CalendarViewModel, 2).run() }
        // Follows the day colours (DAY_COLOR_DATA) into colorByDay (CalendarSuspendBlock job 0).
        viewModelScope.launch(Dispatchers.IO) { CalendarSuspendBlock(this@CalendarViewModel, 0).run() }
    }

    /**
     * Takes the list stored under todayTimestamp, then drops holidays. It keeps events that start
     * inside [dateTs, next), end inside it, or span the whole day, and returns them sorted by
     * BitmapLoader.sortEvents. next comes from adding one calendar day, so a 23- or 25-hour day is
     * still covered exactly.
     */
    fun getEventsForDay(todayTimestamp: Long?, dateTs: Long): ArrayList<EventEntity> {
        val next = Calendar.getInstance().apply {
            timeInMillis = dateTs
            add(Calendar.DATE, 1)
        }.timeInMillis

        // A null key or a missing list gives an empty result.
        return (todayTimestamp?.let { eventsByDate[it] } ?: emptyList())
            .filterNot { it.isHoliday }
            .filter { event ->
                (dateTs <= event.startTime && event.startTime < next) ||
                (dateTs <= event.endTime   && event.endTime   < next) ||
                (event.startTime < dateTs && event.endTime >= next)
            }
            .filter { event ->
                val end = Calendar.getInstance().apply { timeInMillis = event.endTime }
                // Example: for dateTs at midnight on the 5th, a timed event from 22:00 on the 4th
                // to 00:00 on the 5th passes the end-time test above but is removed here. All-day
                // and zero-length events are kept.
                !(CalendarHelper.isMidnight(end) && !event.isAllDay && event.startTime != event.endTime && event.endTime == dateTs)
            }
            .toList<EventEntity>()
            .let { ArrayList(it).also(BitmapLoader::sortEvents) }
    }

    /**
     * A null selection returns an empty list. Otherwise the selected day is read from the list
     * stored under its week start.
     */
    fun getEventsForSelectedDay(): ArrayList<EventEntity> {
        val list = ArrayList<EventEntity>()
        val timestamp = selectedTimeFlow.value ?: return list

        val cal = Calendar.getInstance().apply {
            timeInMillis = timestamp
            CalendarHelper.moveToWeekStart(this, preferences.getFirstDayOfWeek())
        }

        val key = cal.timeInMillis
        list.addAll(getEventsForDay(key, timestamp))
        return list
    }

    /**
     * Synchronized because it writes the map. The list is sorted and stored back, so later lookups
     * get it in order. A missing key stores an empty list under that key.
     */
    @Synchronized
    fun loadDayItems(context: Context, dateMillis: Long): List<*> {
        val full = ArrayList(eventsByDate[dateMillis] ?: emptyList()).also(BitmapLoader::sortEvents)
        eventsByDate[dateMillis] = ArrayList<EventEntity>().apply { addAll(full) }
        return CalendarUtils.buildEventRows(full, context, dateMillis, preferences)
    }

    /**
     * endTs is used as the lookup key and startTs as the day, in getEventsForDay's (key, day)
     * order. onLoaded runs on the main thread.
     */
    fun updateEvent(context: Context, startTs: Long, endTs: Long?, onLoaded: (List<EventEntity>) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            val events = getEventsForDay(endTs, startTs)
            withContext(Dispatchers.Main) {
                onLoaded(events)
            }
        }
    }

    fun refreshEvents() {
        viewModelScope.launch(Dispatchers.IO) {
            eventsFlow.value = HashMap(eventsByDate)
        }
    }

    fun buildCalendarRows() {
        val startTimes = allEvents.map { it.startTime }

        val rows = ArrayList<MonthRowEntry>()

        val todayCal = Calendar.getInstance().also { CalendarHelper.resetTime(it) }
        val todayTs  = todayCal.timeInMillis

        // The walk starts at the range start, moved back to firstDayOfWeek so that each seven-day
        // row begins on that weekday.
        val iterCal  = Calendar.getInstance().apply {
            CalendarHelper.moveToRangeStart(this)
            CalendarHelper.moveToWeekStart(this, firstDayOfWeek)
        }

        val limitCal = Calendar.getInstance().apply {
            set(2079, Calendar.DECEMBER, 31)
            CalendarHelper.resetTime(this)
        }

        var monthLabel = 0
        var isBorderline = true

        while (iterCal.timeInMillis <= limitCal.timeInMillis) {
            val week = ArrayList<DayEntry>()
            // Despite its name, todayIndex records the column where a month's 1st falls in this
            // week, or -1 if no 1st falls in it.
            var is15Visible = false
            var todayIndex = -1

            for (i in 0 until 7) {
                val day = iterCal.get(Calendar.DAY_OF_MONTH)
                if (day == 15) is15Visible = true

                val isWeekend = nonWorkingDays.containsKey(iterCal.get(Calendar.DAY_OF_WEEK))
                // An event marks a day only when its start time equals the day's timestamp exactly
                // and the language index is a holiday language. Such days are drawn like weekend
                // days.
                val hasEvents = startTimes.any { it == iterCal.timeInMillis } &&
                    DateSelectionUtils.isHolidayLanguage(preferences.getLanguageIndex())

                week.add(
                    DayEntry(
                        timeInMillis      = iterCal.timeInMillis,
                        text              = day.toString(),
                        isInOtherMonth    = false,
                        isWeekend         = isWeekend || hasEvents,
                        isCurrentDay      = iterCal.timeInMillis == todayTs,
                        evenMonth         = (iterCal.get(Calendar.MONTH) % 2) == 0
                    )
                )

                if (day == 1) todayIndex = i
                // Ends as the 1-based month of the row's last day. For example, a row from Jan 29
                // to Feb 4 gets 2.
                monthLabel = iterCal.get(Calendar.MONTH) + 1

                // Once, in a zone with a +13h raw offset, this day is repeated instead of advancing
                if (isBorderline && iterCal.timeZone.rawOffset == 46800000 &&
                    week.last().timeInMillis == 1325152800000L) {
                    isBorderline = false
                } else {
                    // Adding 30 hours always passes the next day's start, even on a 23- or 25-hour
                    // day. resetTime is then applied to the new day.
                    iterCal.add(Calendar.HOUR_OF_DAY, 30)
                    CalendarHelper.resetTime(iterCal)
                }
            }
            rows.add(MonthRowEntry(monthLabel, week, ArrayList(), is15Visible, todayIndex))
        }

        calendarRows.value = rows
        isCurrentMonthFlow.value = isShowingCurrentMonth()
    }

    fun isShowingCurrentMonth(): Boolean {
        val now = Calendar.getInstance()
        val currentYear  = now.get(Calendar.YEAR)
        val currentMonth = now.get(Calendar.MONTH)
        return selectedDate.get(Calendar.YEAR) == currentYear &&
                selectedDate.get(Calendar.MONTH)  == currentMonth
    }

    fun scheduleRefresh() {
        // Cancels any refresh still waiting, so a burst of calls leads to a single run 500 ms
        // after the last one.
        mainHandler.removeCallbacksAndMessages(null)
        // ViewFinder kind 6 re-reads the first day of week and the days off, then refreshes.
        mainHandler.postDelayed(app.calendar.dispatch.ViewFinder(this, 6), 500L)
    }

    /**
     * pendingDate takes precedence over page. When both are null, the rows are rebuilt for the
     * current selectedDate.
     */
    fun loadPage(page: Int?, pendingDate: Calendar?, context: Context) {
        viewModelScope.launch {
            if (pendingDate != null) {
                selectedDate = pendingDate
            } else if (page != null) {
                // A page of the horizontal pager is a month offset (MonthPagerAdapter).
                selectedDate = DateSelectionUtils.getCalendarByOffset(page)
            }
            buildCalendarRows()
            // tryEmit never suspends here because of the one-slot buffer. If nothing is
            // collecting, the title is not kept.
            monthTitle.tryEmit(CalendarUtils.getMonthTitle(context, selectedDate, preferences.getLanguageIndex()))
        }
    }

    /** Swaps the holiday events in allEvents for [holidays] and refreshes the rows. */
    fun updateHolidays(holidays: List<*>) {
        // Items that are not EventEntity are ignored. The rows are rebuilt later through
        // scheduleRefresh, not here.
        allEvents.removeAll { it.isHoliday }
        allEvents.addAll(holidays.filterIsInstance<EventEntity>())
        scheduleRefresh()
    }

    fun selectDay(timestamp: Long?) {
        viewModelScope.launch {
            // A null timestamp clears the selection, and getEventsForSelectedDay then returns an
            // empty list.
            selectedTimeFlow.value = timestamp
        }
    }

}
