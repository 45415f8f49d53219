/*
 * Recolours all birthday events or all TorriLin events and saves them in one batch.
 */
package app.calendar.sync

import app.calendar.util.isBirthday
import com.fenbevik.my.calendar.arch.model.EventColor
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Gives [option] to every birthday event (kind 0) or every TorriLin event (kind 1) and saves them. */
class ColorEventFilterTask(
    private val viewModel: SettingsViewModel,
    private val option: EventColor,
    private val completion: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Loads every event, then keeps birthdays for kind 0 and TorriLin events for any other
        // kind.
        val events = viewModel.eventRepo.getAllEvents().filter {
            if (kind == 0) viewModel.context.isBirthday(it) else it.isTorriLin
        }
        // The loaded entities are changed in place before the single updateEvents call, which runs
        // even when nothing matched.
        events.forEach { it.color = option.id }
        viewModel.eventRepo.updateEvents(events)
    }
}
