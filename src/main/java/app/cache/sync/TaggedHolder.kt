package app.cache.sync

import app.calendar.eventjobs.ClearEventsAction
import app.calendar.eventjobs.SaveEventAction
import app.calendar.misc.SwitchLambda
import app.client.ReminderScheduler
import app.eventstore.EventBatchWriter
import app.eventstore.EventDataStore
import com.fenbevik.my.calendar.data.database.event.EventEntity
import com.moloco.sdk.internal.publisher.m0_2
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/**
 * The event repository (also named EventRepository by its callers): reads and writes `events_data`
 * through the store [target] (an EventDataStore) and keeps each event's reminder alarm in step.
 * The write bodies are the first commit's SaveEventAction / ClearEventsAction.
 */
@Suppress("UNCHECKED_CAST")
class TaggedHolder(val target: Any, private val handlerNotification: ReminderScheduler) {

    private val database get() = (target as EventDataStore).database

    fun getHandlerNotification(): ReminderScheduler = handlerNotification

    /** Every stored event; blocking, so callers run it off the main thread. */
    fun getAllEvents(): List<EventEntity> = m0_2.F(database, true, false, SwitchLambda(14)) as List<EventEntity>

    fun allEvents(): List<EventEntity> = getAllEvents()

    /** The stored event with this id (throws when there is none). */
    fun getEventById(id: Long): EventEntity = getAllEvents().first { it.id == id }

    /**
     * Inserts the event, sets its new id and schedules its reminder; the id, or null. The writes
     * run to their end with the alarm even when the caller's scope ends meanwhile (the editor's
     * view model is cleared as it closes on save).
     */
    suspend fun insertEvent(entity: EventEntity): Long? = withContext(NonCancellable) { SaveEventAction(this@TaggedHolder, entity, 1).run() as Long? }

    /** Writes the changed event and reschedules its reminder; one without an id is stored as a new row. */
    suspend fun persistEvent(entity: EventEntity) {
        if (entity.id == null) {
            insertEvent(entity)
            return
        }
        withContext(NonCancellable) { SaveEventAction(this@TaggedHolder, entity, 2).run() }
    }

    suspend fun deleteEvent(event: EventEntity) {
        withContext(NonCancellable) { SaveEventAction(this@TaggedHolder, event, 0).run() }
    }

    /** Writes the changed events (they have ids) in one batch and reschedules their reminders. */
    suspend fun updateEvents(events: List<EventEntity>) {
        m0_2.G(database, false, true, EventBatchWriter(target as EventDataStore, events.toTypedArray(), 0))
        handlerNotification.rescheduleAll(events)
    }

    /** Inserts the events in one batch, sets their ids and schedules their reminders. */
    suspend fun addEvents(events: List<EventEntity>) {
        val ids = m0_2.G(database, false, true, EventBatchWriter(target as EventDataStore, events.toTypedArray(), 2)) as List<Long>
        events.forEachIndexed { index, event ->
            event.id = ids[index]
            handlerNotification.scheduleReminder(event)
        }
    }

    suspend fun deleteEvents(events: List<EventEntity>) {
        events.forEach { event -> event.id?.let { handlerNotification.cancelAlarm(it) } }
        m0_2.G(database, false, true, EventBatchWriter(target as EventDataStore, events.toTypedArray(), 1))
    }

    /** Cancels every reminder and empties the table. */
    suspend fun clearEvents() {
        ClearEventsAction(this, 0).run()
    }

    /** A restore: the stored events are replaced by these, reminders follow. */
    suspend fun importEvents(events: List<EventEntity>) {
        getAllEvents().forEach { event -> event.id?.let { handlerNotification.cancelAlarm(it) } }
        (target as EventDataStore).replaceEvents(ArrayList(events))
        handlerNotification.rescheduleAll(getAllEvents())
    }

    /** All events, again after every change of `events_data`. */
    fun observeEvents(): Flow<List<EventEntity>> =
        database.invalidationTracker.createFlow("events_data").map { getAllEvents() }

    fun observeChanges(): Flow<List<EventEntity>> = observeEvents()
}
