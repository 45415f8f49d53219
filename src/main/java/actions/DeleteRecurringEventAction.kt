package actions

import com.fenbevik.my.calendar.data.database.event.EventEntity
import com.fenbevik.my.calendar.views.main.MainActivity

/**
 * Answer of the "this event only / all future events" delete dialog opened from MainActivity
 * (kind 4): the calendar's view model deletes accordingly, then [onComplete] runs.
 */
class DeleteRecurringEventAction(
    private val kind: Int,
    private val activity: MainActivity,
    private val event: EventEntity,
    private val onComplete: () -> Any?
) : (Boolean) -> Any? {
    override fun invoke(thisEventOnly: Boolean): Any? {
        activity.getCalendarFragment()?.updateAllDayViewModel?.updateAllDay(thisEventOnly, event)
        return onComplete()
    }
}
