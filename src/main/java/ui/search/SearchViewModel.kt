package ui.search

import androidx.lifecycle.viewModelScope
import app.cache.sync.TaggedHolder
import app.calendar.base.BaseViewModel
import com.fenbevik.my.calendar.data.database.event.EventEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject

/**
 * Search screen state (SearchFragment): the events whose title, place or note holds the query, a
 * repeating one once per occurrence, searched again whenever the stored events change. An empty
 * query shows nothing.
 */
class SearchViewModel @Inject constructor(private val eventRepository: TaggedHolder, val expander: androidx.recyclerview.widget.b_2) : BaseViewModel() {
    var query: String = ""

    val eventsFlow = MutableStateFlow<List<EventEntity>>(emptyList())

    /** Fires after a search result was opened, so the list rebinds its rows. */
    val refreshFlow = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** A result tapped in the list, for the screen to open in the editor. */
    val openEventFlow = MutableSharedFlow<EventEntity>(extraBufferCapacity = 1)

    init {
        // Collected on the main thread, as the screen's searches run, so that the query is only
        // read and written there; the events are read on IO.
        viewModelScope.launch {
            eventRepository.observeChanges().flowOn(Dispatchers.IO).collect { search(query) }
        }
    }

    fun search(text: String) {
        query = text
        viewModelScope.launch {
            val events = withContext(Dispatchers.IO) {
                val matches = if (text.isEmpty()) emptyList() else eventRepository.getAllEvents().filter { event ->
                    listOf(event.title, event.place, event.note).any { it?.contains(text, ignoreCase = true) == true }
                }
                var expanded = emptyList<EventEntity>()
                expander.u(matches) { expanded = it.sortedBy { event -> event.startTime } }
                expanded
            }
            // A search for older text that finishes after a newer one shows nothing.
            if (query == text) eventsFlow.value = events
        }
    }

    fun onEventClicked(event: EventEntity) {
        openEventFlow.tryEmit(event)
        refreshFlow.tryEmit(Unit)
    }
}
