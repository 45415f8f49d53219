package app.calendar.ui

import app.calendar.color.DayColorEntity
import com.fenbevik.my.calendar.data.database.event.EventEntity
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

/**
 * CalendarSuspendBlock's collectors (R8 merged them into Moloco-named classes, t0_2 and e_2 there).
 * kind 10: each DAY_COLOR_DATA read becomes the view model's date -> colour id map.
 */
class CalendarFlowCollector(private val viewModel: CalendarViewModel, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (kind == 10) {
            viewModel.colorByDay.value = HashMap((value as List<DayColorEntity>).associate { it.date to it.idColor })
        }
    }
}

/**
 * Event table changes: a list unlike the last one, its repeating events expanded into their
 * occurrences, becomes pendingEvents and the per-day map is rebuilt (job 1).
 */
class CalendarEventsCollector(private val viewModel: CalendarViewModel, private val lastValue: Ref.ObjectRef<Any?>) : FlowCollector<List<EventEntity>> {
    override suspend fun emit(value: List<EventEntity>) {
        if (value == lastValue.element) return
        lastValue.element = value
        viewModel.renderEvent.u(value) { viewModel.pendingEvents = ArrayList(it) }
        CalendarSuspendBlock(viewModel, 1).run()
    }
}
