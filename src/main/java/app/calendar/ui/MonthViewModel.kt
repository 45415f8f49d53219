/*
 * Works out the date span a month page shows and starts loading it. loadMonth rereads the first
 * day of week and day-offs from SettingsStore, stores the holidays, picks the month for the
 * offset, sets dateRange to whole weeks covering that month and launches MonthDataLoader in mode
 * 1, handing it this view model. eventsFlow starts empty; reload runs the same loader in mode 0
 * and waits for it.
 */
package app.calendar.ui

import androidx.lifecycle.viewModelScope
import app.cache.sync.TaggedHolder
import app.calendar.base.BaseViewModel
import app.calendar.data.MonthRowEntry
import calendar.settings.SettingsStore
import calendarutil.CalendarHelper
import com.fenbevik.my.calendar.data.database.event.EventEntity
import dates.DateSelectionUtils
import java.util.Calendar
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class MonthViewModel(
    eventRepository: TaggedHolder,
    val preferences: SettingsStore,
) : BaseViewModel() {

    var calendar: Calendar = Calendar.getInstance().also { CalendarHelper.normalizeDate(it) }
    var firstDayOfWeek: Int = preferences.getFirstDayOfWeek()

    var dateRange: Pair<Long, Long> = 0L to 0L
    var events = DateSelectionUtils.buildDayOffs(preferences.dayOffs)
    val eventsFlow: MutableStateFlow<List<MonthRowEntry>> = MutableStateFlow(emptyList())
    var holidays: List<EventEntity> = emptyList()

    fun loadMonth(targetMonthOffset: Int, listHoliday: List<EventEntity>) {
        holidays = listHoliday
        // Refresh settings từ store
        firstDayOfWeek = preferences.getFirstDayOfWeek()
        events = DateSelectionUtils.buildDayOffs(preferences.dayOffs)
        calendar = DateSelectionUtils.getCalendarByOffset(targetMonthOffset)
        val c = calendar
        // Backs up from the 1st to the week start; DAY_OF_WEEK runs 1 (Sunday) to 7. With a Monday
        // start (2) and the 1st on a Sunday (1), diff is 1 + 7 - 2 = 6.
        val startCalendar = (c.clone() as Calendar).apply {
            set(Calendar.DAY_OF_MONTH, 1)
            val dayOfWeek = get(Calendar.DAY_OF_WEEK)
            val diff = if (dayOfWeek < this@MonthViewModel.firstDayOfWeek) {
                dayOfWeek + 7 - this@MonthViewModel.firstDayOfWeek
            } else {
                dayOfWeek - this@MonthViewModel.firstDayOfWeek
            }
            add(Calendar.DATE, -diff)
        }
        val start = startCalendar.timeInMillis

        val endCalendar = (c.clone() as Calendar).apply {
            set(Calendar.DAY_OF_MONTH, 1)
            add(Calendar.MONTH, 1)
            add(Calendar.DATE, -1)
            val lastDay = get(Calendar.DAY_OF_WEEK)
            // last is the day before the week start, wrapping Sunday to Saturday. With a Monday
            // start last is 1, and a month ending on a Tuesday (3) gets 1 + 7 - 3 = 5 days added.
            val last = if (this@MonthViewModel.firstDayOfWeek == Calendar.SUNDAY) {
                Calendar.SATURDAY
            } else {
                this@MonthViewModel.firstDayOfWeek - 1
            }
            val diff = if (last < lastDay) {
                last + 7 - lastDay
            } else {
                last - lastDay
            }
            add(Calendar.DATE, diff)

            // Kiểm tra nếu endCalendar.get(Calendar.MONTH) == calendar.get(Calendar.MONTH)
            // thì cộng thêm 7 ngày
            if (get(Calendar.MONTH) == c.get(Calendar.MONTH)) {
                add(Calendar.DATE, 7)
            }
        }

        val end = endCalendar.timeInMillis

        // Cập nhật dateRange
        dateRange = start to end
        // Every field above is set before the loader starts; it runs on viewModelScope, so
        // loadMonth returns before the load ends.
        viewModelScope.launch { MonthDataLoader(this@MonthViewModel, 1).load() }
    }

    /** Empties the rows (the loader's mode 0) before a loadMonth builds them again. */
    suspend fun reload() = MonthDataLoader(this, 0).load()
}
