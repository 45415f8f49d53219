package app.calendar.input

import android.content.Context
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.b_2
import app.cache.sync.TaggedHolder
import app.calendar.base.BaseViewModel
import app.calendar.data.RepeatEndType
import app.calendar.eventjobs.updateRRule
import app.calendar.eventjobs.updateXDate
import calendarutil.CalendarHelper
import com.fenbevik.my.calendar.arch.model.RepeatEvent
import com.fenbevik.my.calendar.data.database.event.EventEntity
import app.calendar.util.DateUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Calendar

class EventUpdater(
    val context: Context,
    val eventRep: TaggedHolder,
    val adapter: b_2
) : BaseViewModel() {

    /**
     * Clears the excluded dates on both entities before the rule changes, so exclusions that
     * belong to the old rule are not kept.
     */
    suspend fun replaceRepeatRule(eventOld: EventEntity, eventNew: EventEntity, repeatEvent: RepeatEvent) {
        eventOld.xDate = null
        eventNew.xDate = null

        // The count becomes the occurrences before the opened one (DispatchLambda kind 2).
        adapter.u(listOf(eventOld)) { DispatchLambda(2, eventNew, repeatEvent)(it) }
        // A null id falls back to 0L. The new rule text is built from repeatEvent before it is
        // written for that id.
        val eventId = eventOld.id ?: 0L
        val rRule = repeatEvent.getRRule(context)
        // The write runs on the IO dispatcher and suspends the caller until it finishes.
        withContext(Dispatchers.IO) {
            eventRep.updateRRule(eventId, rRule)
        }
    }

    // Ends the series on the day before the given occurrence.
    suspend fun endRepeatBefore(event: EventEntity, repeatEvent: RepeatEvent) {
        // Example: a start of 10 March 14:30 becomes 10 March 00:00, then 9 March 00:00, which is
        // stored as the end date.
        val calendar = DateUtils.toCalendar(event.startTime, false)
        CalendarHelper.resetTime(calendar)
        calendar.add(Calendar.DATE, -1)
        repeatEvent.ends.type = RepeatEndType.TYPE_DATE
        repeatEvent.ends.date = calendar.timeInMillis

        val eventId = event.id ?: 0L
        val rRule = repeatEvent.getRRule(context)
        withContext(Dispatchers.IO) {
            eventRep.updateRRule(eventId, rRule)
        }
    }

    // Appends the occurrence's start to the comma-separated excluded dates.
    suspend fun updateRepeatRule(eventOld: EventEntity) {
        // All-day events use local midnight of the start day, and timed events use startTime
        // unchanged.
        val time = if (eventOld.isAllDay) CalendarHelper.convertToLocal(
            DateUtils.toCalendar(eventOld.startTime, false)
        ).apply { CalendarHelper.resetTime(this) }.timeInMillis else eventOld.startTime
        // Example: null or "" becomes "456", and "123" becomes "123,456". Nothing stops the same
        // time being appended twice.
        val updatedXDate = when (eventOld.xDate) {
            null, "" -> "${time}"
            else -> "${eventOld.xDate},$time"
        }

        val eventId = eventOld.id ?: 0L
        withContext(Dispatchers.IO) {
            eventRep.updateXDate(eventId, updatedXDate)
        }
    }

    /**
     * The launch is tied to viewModelScope, so it is cancelled when this view model is cleared.
     */
    fun processEvent(event: EventEntity) {
        viewModelScope.launch {
            updateRepeatRule(event)
        }
    }

    /** Deletes one event outright (the single-event delete confirm of CalendarFragment and MainActivity). */
    fun handleEvent(event: EventEntity) {
        viewModelScope.launch { eventRep.deleteEvent(event) }
    }

    fun updateAllDay(isAllDayEvents: Boolean, event: EventEntity) {
        viewModelScope.launch(Dispatchers.IO) {
            if (isAllDayEvents) {
                updateRepeatRule(event)
            } else {
                endRepeatBefore(event, event.rule())
            }
        }
    }

    /**
     * Saves the edit of an opened occurrence ([eventOld]: the series with that occurrence's times)
     * as the editor's save job (AdCoroutineTask kind 0) does: this event only excludes the
     * occurrence from the series and stores [eventNew] alone (without the rule when it kept the
     * series' rule); all future events end the series before the occurrence (or delete it when
     * the occurrence is its first) and store [eventNew] with its rule from there on.
     */
    fun updateEventPair(isAllDayEvents: Boolean, eventOld: EventEntity, eventNew: EventEntity) {
        viewModelScope.launch(Dispatchers.IO) {
            if (isAllDayEvents) {
                updateRepeatRule(eventOld)
                eventRep.insertEvent(if (eventOld.rRuleRepeat == eventNew.rRuleRepeat) eventNew.copy(rRuleRepeat = null) else eventNew)
            } else {
                val stored = eventRep.getEventById(eventOld.id ?: 0L)
                val rule = eventOld.rule()
                if (stored.startTime == eventOld.startTime) eventRep.deleteEvent(stored)
                else if (rule.ends.type == RepeatEndType.TYPE_REPEAT_TIMES) replaceRepeatRule(stored, eventOld, rule)
                else endRepeatBefore(eventOld, rule)
                eventRep.insertEvent(eventNew)
            }
        }
    }

    /** The event's stored rule, read into its repeat model. */
    private fun EventEntity.rule() = RepeatEvent().apply { parseRRule(rRuleRepeat.orEmpty(), context) }
}
