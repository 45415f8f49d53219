/*
 * Backs the delete-events screen. Init starts a collector that keeps events in step with the
 * repository. deleteEventByPeriod removes single events inside a range and passes each repeating
 * one on with a RepeatEventSplitter, and changes signals observers. The mutable counters and flags
 * are scratch state that the splitter resets and writes on every run, and the companion helpers
 * read back.
 */
package app.calendar.delete

import calendarutil.CalendarHelper
import android.content.Context
import androidx.recyclerview.widget.b_2
import androidx.lifecycle.viewModelScope
import app.cache.sync.TaggedHolder
import app.calendar.base.BaseViewModel
import calendar.settings.SettingsStore
import com.fenbevik.my.calendar.arch.model.RepeatEvent
import com.fenbevik.my.calendar.data.database.event.EventEntity
import dates.DateSelectionUtils
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import java.util.Calendar

class DeleteEventViewModel(
    context: Context,
    eventRepository: TaggedHolder,
    settings: SettingsStore
) : BaseViewModel() {

    val context: Context
    val eventRepository: TaggedHolder
    val settings: SettingsStore

    var occurrencesBefore: Int = 0
    var occurrencesAfter: Int = 0

    var firstStart: Long = -1
    var firstEnd: Long = -1

    var allOutsideRange = true
    var noneOverlapping = true

    /**
     * One parser shared by the splitter and buildRRule, so each parse overwrites the previous one.
     */
    val repeatEvent: RepeatEvent
    var rRule: String = ""
    var events: List<EventEntity> = emptyList()

    /** Emits when the stored events have changed. */
    val changes = MutableSharedFlow<Boolean>()

    init {
        this.context = context
        this.eventRepository = eventRepository
        this.settings = settings
        this.repeatEvent = RepeatEvent()
        viewModelScope.launch {
            DeleteEventFlowCollector(this@DeleteEventViewModel).collectEvents()
        }
    }

    /**
     * Deletes what lies in [start, end): single events that start or end in it, and each repeating
     * event's occurrences there (RepeatEventSplitter over its expanded occurrences).
     */
    fun deleteEventByPeriod(start: Long, end: Long) {
        // events is read once when the coroutine starts; if the collector has not emitted yet, the
        // list is empty and only the change signal goes out.
        viewModelScope.launch {
            events.forEach { event ->
                if (!event.rRuleRepeat.isNullOrEmpty()) {
                    b_2(context, settings).u(listOf(event), RepeatEventSplitter(this@DeleteEventViewModel, start, end, event))
                } else if (event.startTime in start until end || event.endTime in start until end) {
                    EventUpdateSuspend(this@DeleteEventViewModel).deleteEvent(event)
                }
            }
            // changes has no replay, so only collectors already subscribed receive this.
            changes.emit(true)
        }
    }

    companion object {
        fun alignAllDayTimes(r: DeleteEventViewModel, entity: EventEntity) {
            val startCal = Calendar.getInstance()
            val endCal = Calendar.getInstance()
            startCal.timeInMillis = entity.startTime
            endCal.timeInMillis = entity.endTime

            if (entity.isAllDay) {
                entity.startTime = CalendarHelper.copyCalendar(startCal).apply {
                    CalendarHelper.clearTime(this)
                }.timeInMillis
                entity.endTime = CalendarHelper.copyCalendar(endCal).apply {
                    CalendarHelper.clearTime(this)
                }.timeInMillis
            }
        }

        fun buildRRule(r: DeleteEventViewModel, list: List<EventEntity>): String {
            val b = r.context
            val k = r.repeatEvent
            k.parseRRule(list.first().rRuleRepeat ?: "", b)
            // A count-based rule gets occurrencesAfter as its new count; otherwise its end date
            // becomes the first listed occurrence's start. list must not be empty, since first()
            // throws on it.
            if (k.ends.times > 1) {
                k.ends.times = r.occurrencesAfter
            } else {
                k.ends.date = list.first().startTime
            }
            return k.getRRule(b) ?: ""
        }

        /**
         * The caller does not wait for this save, which runs on IO.
         */
        fun launchEventUpdate(r: DeleteEventViewModel, entity: EventEntity) {
            r.viewModelScope.launch {
                EventUpdateSuspend(r).saveEvent(entity)
            }
        }

        /**
         * Uses the offset at each instant separately and changes the entity in place; it is not
         * idempotent, so a second call shifts the times again.
         */
        fun adjustAllDayForTimeZone(entity: EventEntity) {
            if (entity.isAllDay) {
                entity.startTime = entity.startTime - DateSelectionUtils.getTimeZoneOffset(entity.startTime)
                entity.endTime = entity.endTime - DateSelectionUtils.getTimeZoneOffset(entity.endTime)
            }
        }
    }
}
