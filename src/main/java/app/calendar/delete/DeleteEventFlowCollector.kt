package app.calendar.delete

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

class DeleteEventFlowCollector(
    private val viewModel: DeleteEventViewModel
) {

    suspend fun collectEvents() {
        // collect only returns when the flow completes, so this suspends for as long as the scope
        // lives. Each emission replaces the whole events list; the reads run on IO (Room refuses the main thread).
        viewModel.eventRepository.observeEvents().flowOn(Dispatchers.IO).collect { events ->
            viewModel.events = events
        }
    }

    suspend fun clearAndEmit() {
        withContext(Dispatchers.IO) {
            viewModel.eventRepository.clearEvents()
        }
        // Emitted only after the clear on IO has returned.
        viewModel.changes.emit(true)
    }
}
