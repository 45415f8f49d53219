package app.calendar.month

import app.analytics.CalendarUtils
import app.cache.sync.TaggedHolder as EventRepository
import app.calendar.base.BaseViewModel
import calendar.settings.SettingsStore

import com.fenbevik.my.calendar.data.database.event.EventEntity

import kotlinx.coroutines.flow.MutableSharedFlow
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import dates.DateSelectionUtils
import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.views.base.MainBottomSheet
import java.util.Calendar
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

class MultipleDaysViewModel(
    val eventRepository: EventRepository,
    val host: SettingsStore
) : BaseViewModel() {

    var dayMap: HashMap<*, *> = HashMap<Any?, Any?>()
    var events: ArrayList<EventEntity> = ArrayList()
    val weekRange = MutableSharedFlow<Any?>()

    /** The pager's page and the first day of its month; the header shows that day. */
    val selectedDay = MutableLiveData<Pair<Int, Calendar>>()

    fun onPageSelected(position: Int) {
        selectedDay.value = position to DateSelectionUtils.getCalendarByOffset(position)
    }

    /**
     * Done: the picked days go back to the editor as JSON (KEY_REQUEST_LIST_EVENT_MULTIPLE /
     * EXTRA_KEY_LIST_EVENT_MULTIPLE) through the sheet that holds both screens, and the picker is
     * popped off it.
     */
    fun setResultAndClose(activity: FragmentActivity) {
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) ?: return
        val sheet = host.childFragmentManager.fragments.filterIsInstance<MainBottomSheet>().lastOrNull()?.childFragmentManager ?: return
        sheet.setFragmentResult(
            "KEY_REQUEST_LIST_EVENT_MULTIPLE",
            bundleOf("EXTRA_KEY_LIST_EVENT_MULTIPLE" to Json.encodeToString(ListSerializer(EventEntity.serializer()), events))
        )
        sheet.popBackStack()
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
