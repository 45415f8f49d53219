// Stand-in for an unidentified view model that MultiStateContinuation cases 8 and 9 name (nothing
// in the code constructs those cases, and no class here has this shape); kept only so they compile.
package events

import kotlinx.coroutines.flow.MutableSharedFlow

class EventsViewModel(@JvmField val repository: Any?) {
    val eventsFlow = MutableSharedFlow<List<*>>()
    val loadResultFlow = MutableSharedFlow<Any?>()
}
