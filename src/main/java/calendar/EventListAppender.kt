package calendar

import com.fenbevik.my.calendar.data.database.event.EventEntity as EventView

/**
 * Appends every emitted list of events to [target]; both modes do the same.
 */
internal class EventListAppender(
    private val mode: Int,
    private val target: ArrayList<EventView>,
) : (List<EventView>) -> Unit {
    /**
     * Any mode value appends the whole list in order; an empty list changes nothing.
     */
    override fun invoke(events: List<EventView>) {
        when (mode) {
            0 -> target.addAll(events)
            else -> target.addAll(events)
        }
    }
}
