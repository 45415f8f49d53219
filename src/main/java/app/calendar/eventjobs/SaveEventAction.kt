/*
 * Writes one EventEntity through the owner's EventDataStore and keeps its notification alarm in
 * step, with kind choosing the path. Each path wraps the entity in a one-element array and hands
 * it to EventBatchWriter with a mode number: 1 for kind 0, 2 for kind 1, and 0 otherwise. After
 * the write, kind 0 cancels the event's alarm, kind 1 stores the first returned id on the entity
 * and schedules its reminder, and other kinds cancel the old alarm and schedule a fresh reminder.
 */
package app.calendar.eventjobs

import com.fenbevik.my.calendar.data.database.event.EventEntity
import com.moloco.sdk.internal.publisher.m0_2
import app.eventstore.EventBatchWriter
import app.eventstore.EventDataStore
import app.cache.sync.TaggedHolder

class SaveEventAction(private val owner: TaggedHolder, private val entity: EventEntity, private val kind: Int) {
    suspend fun run(): Any? {
        val storeAdapter = owner.target as EventDataStore
        val entities = arrayOf<EventEntity?>(entity)
        return when (kind) {
            0 -> {
                ViewBindingsWrite@ Unit
                m0_2.G(storeAdapter.database, false, true, EventBatchWriter(storeAdapter, entities, 1))
                // With a null id nothing is cancelled, and run returns null instead of Unit.
                entity.id?.let {
                    owner.getHandlerNotification().cancelAlarm(it.toLong())
                    Unit
                }
            }
            1 -> {
                // The insert returns the generated ids; the first one belongs to this event
                val ids = m0_2.G(storeAdapter.database, false, true, EventBatchWriter(storeAdapter, entities, 2)) as List<Long>
                // An empty id list leaves entity.id unchanged and schedules nothing, and run
                // returns null. Otherwise run returns the new id.
                ids.firstOrNull()?.also {
                    entity.id = it
                    owner.getHandlerNotification().scheduleReminder(entity)
                }
            }
            else -> {
                m0_2.G(storeAdapter.database, false, true, EventBatchWriter(storeAdapter, entities, 0))
                // The old alarm is cancelled before the reminder is scheduled from the written
                // entity. A null id skips only the cancel, so scheduleReminder still runs.
                entity.id?.let { owner.getHandlerNotification().cancelAlarm(it.toLong()) }
                owner.getHandlerNotification().scheduleReminder(entity)
                Unit
            }
        }
    }
}
