package app.calendar.eventjobs

import com.fenbevik.my.calendar.data.database.event.EventEntity
import com.moloco.sdk.internal.publisher.m0_2
import app.core.DatabaseAction
import app.eventstore.EventDataStore
import app.eventstore.EventFieldUpdate
import app.cache.sync.TaggedHolder

/**
 * Kind 0 sets rRuleRepeat on the entity from getEventById, any other kind sets xDate on the
 * loaded event.
 */
class UpdateRepeatAction(private val owner: TaggedHolder, private val eventId: Long, private val repeatValue: String?, private val kind: Int) {
    suspend fun run() {
        when (kind) {
            0 -> {
                // Both branches cancel first, then schedule from the entity already holding
                // repeatValue, then persist it.
                owner.getHandlerNotification().cancelAlarm(eventId)
                val entity = owner.getEventById(eventId)
                entity.rRuleRepeat = repeatValue
                owner.getHandlerNotification().scheduleReminder(entity)
                val storeAdapter = owner.target as EventDataStore
                // The database write comes after rescheduling, so the reminder does not depend on
                // reading the stored value back.
                m0_2.G(storeAdapter.database, false, true, EventFieldUpdate(repeatValue, eventId, 1))
            }
            else -> {
                owner.getHandlerNotification().cancelAlarm(eventId)
                val storeAdapter = owner.target as EventDataStore
                val event = m0_2.F(storeAdapter.database, true, false, DatabaseAction(eventId, 5)) as EventEntity
                event.xDate = repeatValue
                owner.getHandlerNotification().scheduleReminder(event)
                m0_2.G(storeAdapter.database, false, true, EventFieldUpdate(repeatValue, eventId, 0))
            }
        }
    }
}

/** Sets an event's repeat rule (rRuleRepeat) and reschedules its reminder. */
suspend fun TaggedHolder.updateRRule(eventId: Long, rRule: String?) = UpdateRepeatAction(this, eventId, rRule, 0).run()

/** Sets an event's excluded dates (xDate) and reschedules its reminder. */
suspend fun TaggedHolder.updateXDate(eventId: Long, xDate: String?) = UpdateRepeatAction(this, eventId, xDate, 1).run()
