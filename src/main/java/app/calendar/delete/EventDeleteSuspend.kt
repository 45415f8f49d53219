/*
 * Suspend helpers for the delete screen. emitAfterCleanup runs deleteRepeatEvents on IO and only
 * then signals the view model's changes. removeAfterDelay waits and then drops a key from
 * registry.d.
 */
package app.calendar.delete

import ads_mobile_sdk.hm_2
import ads_mobile_sdk.k0
import ads_mobile_sdk.sr_2
import app.cache.sync.TaggedHolder
import app.calendar.sync.ColorEventQuery
import app.eventstore.EventDataStore
import com.fenbevik.my.calendar.data.database.event.EventEntity
import com.moloco.sdk.internal.publisher.m0_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.time.Duration
import kotlin.time.DurationUnit

class EventDeleteSuspend {

    suspend fun emitAfterCleanup(vm: DeleteEventViewModel, color: Int) {
        withContext(Dispatchers.IO) {
            deleteRepeatEvents(vm.eventRepository, color)
        }
        vm.changes.emit(true)
    }

    suspend fun removeAfterDelay(registry: k0, key: Int) {
        val retainDuration = registry.b.a(
            "gads:ad_activity_delegate_map_retain_duration",
            hm_2.e(60, DurationUnit.SECONDS, "gads:ad_activity_delegate_map_retain_duration"),
            sr_2.`a$2`
        ) as Duration
        // The wait lasts for whatever Duration the call above returns; if the coroutine is
        // cancelled during the wait, the removal never runs.
        delay(retainDuration)
        registry.d.remove(key)
    }

    suspend fun deleteRepeatEvents(repository: TaggedHolder, color: Int) {
        for (repeatEvents in m0_2.G(
            (repository.target as EventDataStore).database,
            true,
            false,
            ColorEventQuery(color, 2)
        ) as List<EventEntity>) {
            val id = repeatEvents.id
            // Entities without an id get no notification cancel.
            if (id != null) {
                repository.getHandlerNotification().cancelNotification(notificationId = id)
            }
        }
        // Runs only after every cancel above, with ColorEventQuery(color, 1) and the two flags
        // reversed; its result is not used.
        m0_2.G(
            (repository.target as EventDataStore).database,
            false,
            true,
            ColorEventQuery(color, 1)
        )
    }
}
