package app.calendar.tab

import app.calendar.base.BaseViewModel
import com.fenbevik.my.calendar.data.database.event.EventEntity
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Activity-wide state of the start screen's tabs: the selected day's event list (with its day
 * millis) for the month page's bottom sheet, and day colours picked but not yet saved.
 */
class TabViewModel : BaseViewModel() {
    val eventChannel = MutableSharedFlow<Pair<ArrayList<EventEntity>, Long?>>()
    val pendingColors = HashMap<Long, Int>()

    fun setPendingColor(day: Long, color: Int) {
        pendingColors[day] = color
    }
}
