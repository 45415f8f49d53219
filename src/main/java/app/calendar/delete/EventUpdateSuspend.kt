/*
 * Thin suspend wrappers over the view model's repository: deleteEvent and persistEvent run on the
 * caller's dispatcher, while saveEvent moves the same persist call to IO.
 */
package app.calendar.delete

import com.fenbevik.my.calendar.data.database.event.EventEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EventUpdateSuspend(
    private val viewModel: DeleteEventViewModel
) {

    suspend fun deleteEvent(event: EventEntity) {
        viewModel.eventRepository.deleteEvent(event = event)
    }

    suspend fun persistEvent(event: EventEntity) {
        viewModel.eventRepository.persistEvent(event)
    }

    suspend fun saveEvent(entity: EventEntity) {
        withContext(Dispatchers.IO) {
            viewModel.eventRepository.persistEvent(entity)
        }
    }
}
