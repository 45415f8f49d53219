package app.calendar.month

import app.analytics.CalendarUtils
import app.cache.sync.TaggedHolder as EventRepository
import app.calendar.base.BaseViewModel
import calendar.settings.SettingsStore

import com.fenbevik.my.calendar.data.database.event.EventEntity

import kotlinx.coroutines.flow.MutableSharedFlow
import androidx.lifecycle.MutableLiveData
import dates.DateSelectionUtils
import java.util.Calendar

class MultipleDaysViewModel(
    val eventRepository: EventRepository,
    val host: SettingsStore
) : BaseViewModel() {

    var dayMap: HashMap<Long, ArrayList<EventEntity>> = HashMap()
    var events: ArrayList<EventEntity> = ArrayList()
    val weekRange = MutableSharedFlow<Any?>()

    /** The pager's page and the first day of its month; the header shows that day. */
    val selectedDay = MutableLiveData<Pair<Int, Calendar>>()

    fun onPageSelected(position: Int) {
        selectedDay.value = position to DateSelectionUtils.getCalendarByOffset(position)
    }

    /**
     * Synchronized so that events and dayMap are replaced together.
     */
    @Synchronized
    fun setEvents(listEvents: List<EventEntity>) {
        // Copy the events and rebuild the map of events per day
        events = listEvents.toMutableList() as ArrayList<EventEntity>
        // The old map is emptied first, so holders of the old reference see it empty.
        dayMap.clear()
        dayMap = CalendarUtils.groupEventsByDay(
            host.getFirstDayOfWeek(),
            listEvents
        )
    }
}
