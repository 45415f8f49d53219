package ds

import com.fenbevik.my.calendar.data.database.event.EventEntity
import ui.search.SearchViewModel

/**
 * An R8-merged coroutine body of the app (launched on the IO dispatcher); kind 8: the search's
 * sorted result list becomes the search view model's events.
 */
class e_2(@JvmField val owner: Any?, @JvmField val value: Any?, completion: Any?, @JvmField val kind: Int) : (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        if (kind == 8) (owner as SearchViewModel).eventsFlow.value = value as List<EventEntity>
        return Unit
    }
}
