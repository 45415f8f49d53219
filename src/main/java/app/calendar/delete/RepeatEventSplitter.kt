/*
 * Rewrites one repeating event after a range delete, given its occurrences. One pass finds the
 * first in-range occurrence, builds a rule capped before the range, records the first occurrence
 * after it, and counts the rest. The view model's flags then choose an outcome: split the series,
 * move its start past the range, only cap it, or delete it. Results sit on the shared view model,
 * so runs must not overlap.
 */
package app.calendar.delete

import androidx.lifecycle.viewModelScope
import app.calendar.data.RepeatEndType
import app.calendar.delete.DeleteEventViewModel.Companion.adjustAllDayForTimeZone
import app.calendar.delete.DeleteEventViewModel.Companion.alignAllDayTimes
import app.calendar.delete.DeleteEventViewModel.Companion.buildRRule
import app.calendar.delete.DeleteEventViewModel.Companion.launchEventUpdate
import com.fenbevik.my.calendar.data.database.event.EventEntity
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.concurrent.TimeUnit

class RepeatEventSplitter(
    private val viewModel: DeleteEventViewModel,
    private val rangeStart: Long,
    private val rangeEnd: Long,
    private val event: EventEntity
) : (List<EventEntity>) -> Unit {

    override fun invoke(events: List<EventEntity>) {
        // Reset state
        viewModel.firstStart = -1L
        viewModel.firstEnd = -1L
        viewModel.allOutsideRange = true
        viewModel.noneOverlapping = true
        viewModel.occurrencesBefore = 0
        viewModel.occurrencesAfter = 0

        var seenFirstRepeat = false
        var seenFirstAfterRange = false

        events.forEach { current ->
            adjustAllDayForTimeZone(current)

            val startsInRange = rangeStart <= current.startTime && current.startTime < rangeEnd
            val endsInRange = rangeStart < current.endTime && current.endTime < rangeEnd
            // The occurrence contains either boundary of the range.
            val spansRange = (current.startTime + 1 <= rangeStart &&
                    rangeStart < current.endTime) ||
                    (current.startTime + 1 <= rangeEnd &&
                    rangeEnd < current.endTime)

            // startTime + 1 <= x means startTime < x. This test is wider than withinRange below:
            // an occurrence straddling only rangeEnd counts here but not there.
            val isInRange = startsInRange || endsInRange || spansRange

            when {
                !seenFirstRepeat && isInRange -> {
                    val calendar = Calendar.getInstance().apply {
                        timeInMillis = rangeStart
                        // A 2-hour occurrence gives 0 whole days, so the end date is one day
                        // before rangeStart; a 25-hour one gives 1, so two days before.
                        val durationInDays = TimeUnit.MILLISECONDS.toDays(
                            current.endTime - current.startTime
                        ).toInt()
                        add(Calendar.DAY_OF_MONTH, -(durationInDays + 1))
                    }

                    viewModel.repeatEvent.parseRRule(current.rRuleRepeat ?: "", viewModel.context)

                    // A count-based rule keeps as its count the occurrences met so far; any other
                    // rule ends by the date computed above.
                    if (viewModel.repeatEvent.ends.times > 1) {
                        viewModel.repeatEvent.ends.times = viewModel.occurrencesBefore
                        viewModel.repeatEvent.ends.type = RepeatEndType.TYPE_REPEAT_TIMES
                    } else {
                        viewModel.repeatEvent.ends.date = calendar.timeInMillis
                        viewModel.repeatEvent.ends.type = RepeatEndType.TYPE_DATE
                    }

                    // The cap is kept in viewModel.rRule only. The occurrence keeps the series'
                    // rule, which buildRRule reads for a series that goes on after the range.
                    viewModel.rRule = viewModel.repeatEvent.getRRule(viewModel.context).toString()
                    viewModel.repeatEvent.ends.type = RepeatEndType.TYPE_NONE
                    seenFirstRepeat = true
                }

                // The first occurrence outside the range after an in-range one supplies the
                // continuation's start and end.
                seenFirstRepeat && !isInRange && !seenFirstAfterRange -> {
                    viewModel.firstStart = current.startTime
                    viewModel.firstEnd = current.endTime
                    seenFirstAfterRange = true
                }

                else -> {
                    // Ahead of the first in-range occurrence, anything counts as before, even an
                    // occurrence after the range when none lies in it; later ones, in range or
                    // not, count as after.
                    if (!seenFirstRepeat) {
                        if (viewModel.allOutsideRange) {
                            viewModel.allOutsideRange = false
                        }
                        viewModel.occurrencesBefore++
                    } else {
                        viewModel.occurrencesAfter++
                    }
                }
            }

            // Turns false in the same pass that sets seenFirstAfterRange, so false means the
            // series goes on past an in-range occurrence.
            if (viewModel.noneOverlapping && !isInRange && seenFirstAfterRange) {
                viewModel.noneOverlapping = false
            }
        }

        // Start or end containment counts here, and so does an occurrence that covers the whole
        // range.
        val withinRange = events.filter {
            (rangeStart <= it.startTime && it.startTime < rangeEnd) ||
                    (rangeStart < it.endTime && it.endTime < rangeEnd) ||
                    (it.startTime < rangeStart && rangeStart < it.endTime)
        }

        when {
            // Occurrences before and after: the original keeps the capped rule, and a clone with a
            // null id, starting at the first later occurrence, is stored as a new series. The two
            // writes launch separately, in no set order.
            !viewModel.allOutsideRange && !viewModel.noneOverlapping -> {
                event.rRuleRepeat = viewModel.rRule
                alignAllDayTimes(viewModel, event)
                launchEventUpdate(viewModel, event)

                val newEvent = event.clone().apply {
                    id = null
                    startTime = viewModel.firstStart
                    endTime = viewModel.firstEnd
                    rRuleRepeat = buildRRule(viewModel, events)
                }
                alignAllDayTimes(viewModel, newEvent)
                viewModel.viewModelScope.launch {
                    EventUpdateSuspend(viewModel).persistEvent(newEvent)
                }
            }

            // Series starts in the range and continues: the event itself moves to the first later
            // occurrence.
            viewModel.allOutsideRange && !viewModel.noneOverlapping && withinRange.isNotEmpty() -> {
                event.startTime = viewModel.firstStart
                event.endTime = viewModel.firstEnd
                event.rRuleRepeat = buildRRule(viewModel, events)
                alignAllDayTimes(viewModel, event)
                launchEventUpdate(viewModel, event)
            }

            // Occurrences before and in the range, none after: only the cap applies.
            viewModel.noneOverlapping && !viewModel.allOutsideRange && withinRange.isNotEmpty() -> {
                event.rRuleRepeat = viewModel.rRule
                alignAllDayTimes(viewModel, event)
                launchEventUpdate(viewModel, event)
            }

            // Nothing before and nothing after, an empty list included: the event is deleted. If
            // no case matches, the event is left unchanged.
            viewModel.noneOverlapping && viewModel.allOutsideRange -> {
                viewModel.viewModelScope.launch {
                    EventUpdateSuspend(viewModel).deleteEvent(event)
                }
            }
        }
    }
}
