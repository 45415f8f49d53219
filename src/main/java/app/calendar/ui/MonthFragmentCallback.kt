package app.calendar.ui

import android.view.View
import app.dialog.ThemeColorUpdateHandler
import com.fenbevik.my.calendar.data.database.event.EventEntity
import com.fenbevik.my.calendar.views.main.MainActivity

// Two-argument callbacks of MonthFragment; [kind] selects which one runs.
class MonthFragmentCallback(
    val monthFragment: MonthFragment,
    val kind: Int
) : (Any?, Any?) -> Unit {
    /**
     * The casts throw ClassCastException when the arguments don't match the kind.
     */
    override fun invoke(value1: Any?, value2: Any?) {
        val monthFragment = monthFragment
        when (kind) {
            0 -> {
                val index = value1 as Int
                value2 as Long
                // The row's labels, kept under its first day, go to it after the layout pass that bound it.
                val weekStart = monthFragment.adapter!!.months[index].days.first().timeInMillis
                monthFragment.binding.eventList.post {
                    ThemeColorUpdateHandler(monthFragment, index, 3)(monthFragment.calendarViewModel.loadDayItems(monthFragment.requireContext(), weekStart))
                }
            }
            else -> {
                val view = value1 as View
                val eventEntity = value2 as EventEntity
                (monthFragment.activity as? MainActivity)?.showEventPopup(view, eventEntity)
            }
        }
    }
}
