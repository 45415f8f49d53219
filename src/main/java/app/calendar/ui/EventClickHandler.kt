/*
 * Handles the month screen's two-argument callbacks. Kind 0 updates an event by id, then passes
 * the Int position to onBackFromEvent; other kinds show the event popup for a view.
 */
package app.calendar.ui

import android.view.View
import com.fenbevik.my.calendar.data.database.event.EventEntity
import com.fenbevik.my.calendar.views.main.MainActivity

class EventClickHandler(
    private val fragment: MonthEventsFragment,
    private val kind: Int,
) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                p1 as Int
                p2 as Long
                fragment.sheetViewModel.updateEvent(fragment.requireContext(), p2, null) {
                    fragment.onBackFromEvent?.invoke(p1)
                }
            }
            else -> {
                val view = p1 as View
                val eventEntity = p2 as EventEntity
                // The safe cast means no popup appears when the activity is not MainActivity or
                // the fragment is detached.
                val mainActivity = fragment.activity as? MainActivity
                mainActivity?.showEventPopup(view, eventEntity)
            }
        }
    }
}
