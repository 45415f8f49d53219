/*
 * Runs one event action from the activity's popup menu, chosen by kind: 0 opens the move screen, 2
 * opens the duplicate screen, 1 copies, and any other kind deletes. Only kinds 0 and 2 dismiss the
 * activity's popup, and the argument must be a View or the cast throws.
 */
package app.calendar.eventsheet

import android.view.View
import com.fenbevik.my.calendar.data.database.event.EventEntity
import com.fenbevik.my.calendar.views.main.MainActivity
import app.calendar.dispatch.MultiActionSupplier
import app.analytics.DayColorType

/**
 * Actions of the event popup menu in MainActivity: move, copy, duplicate and delete.
 */
class EventMenuActions(
    private val activity: MainActivity,
    private val event: EventEntity,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val view = p1 as View
                activity.goToScreenWithEvent(DayColorType.MOVE_EVENT, event)
                activity.popupWindow?.dismiss()
            }
            1 -> {
                val view = p1 as View
                activity.copyEvent(event)
            }
            2 -> {
                val view = p1 as View
                activity.goToScreenWithEvent(DayColorType.DUPLICATE_EVENT, event)
                activity.popupWindow?.dismiss()
            }
            else -> {
                val view = p1 as View
                activity.deleteEvent(event, MultiActionSupplier(8))
            }
        }
    }
}
