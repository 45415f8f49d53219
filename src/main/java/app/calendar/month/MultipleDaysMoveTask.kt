/*
 * A suspend block for a MultipleDaysFragment that acts on one event and a clicked time, chosen by
 * kind, and then closes the fragment. Kind 0 launches VastLoadCoroutine in the date view model's
 * scope. Other kinds move the event to the clicked time and update the original and moved events
 * as a pair.
 */
@file:Suppress("UNCHECKED_CAST")

package app.calendar.month

import androidx.lifecycle.viewModelScope

import app.calendar.input.VastLoadCoroutine
import app.navigation.FragmentNavigator

import com.fenbevik.my.calendar.data.database.event.EventEntity
import com.fenbevik.my.calendar.views.input.multiple.MultipleDaysFragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MultipleDaysMoveTask(
    val fragment0: MultipleDaysFragment,
    val eventEntity: EventEntity,
    val clickMillis: Long,
    val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        when (kind) {
            0 -> {
                val source = fragment0.dateViewModel
                source.viewModelScope.launch(
                    block = VastLoadCoroutine(eventEntity, clickMillis, source)
                        as suspend CoroutineScope.() -> Unit
                )
                FragmentNavigator.close(fragment0)
            }
            else -> {
                val updater = fragment0.dateViewModel
                val left = eventEntity
                // The moved event is copied with a null first parameter, and that copy is passed
                // as the new half of the pair.
                val copy = left.moveEvent(clickMillis).copy(null)
                updater.updateEventPair(true, left, copy)

                FragmentNavigator.close(fragment0)
            }
        }
    }
}
