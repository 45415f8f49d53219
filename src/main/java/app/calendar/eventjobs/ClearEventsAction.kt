/*
 * Runs one of two database jobs on the owner's EventDataStore, chosen by kind. Kind 0 reads the
 * stored events, cancels an alarm for each one and then makes a second m0_2.G call, returning
 * Unit. Any other kind returns whatever its single m0_2.G call returns.
 */
package app.calendar.eventjobs

import com.fenbevik.my.calendar.data.database.event.EventEntity
import com.moloco.sdk.internal.publisher.m0_2
import app.eventstore.EventDataStore
import app.calendar.misc.SwitchLambda
import app.cache.sync.TaggedHolder

class ClearEventsAction(private val owner: TaggedHolder, private val kind: Int) {
    suspend fun run(): Any? = when (kind) {
        0 -> {
            // Cancel the alarms of all stored events before clearing them
            val allEvents = m0_2.F((owner.target as EventDataStore).database, true, false, SwitchLambda(14)) as List<EventEntity>
            for (event in allEvents) {
                // Events whose id is null are skipped. Other ids are converted to Long for
                // cancelAlarm.
                event.id?.let { owner.getHandlerNotification().cancelAlarm(it.toLong()) }
            }
            m0_2.G((owner.target as EventDataStore).database, false, true, SwitchLambda(16))
            Unit
        }
        else -> m0_2.G((owner.target as EventDataStore).database, true, false, SwitchLambda(15))
    }
}
