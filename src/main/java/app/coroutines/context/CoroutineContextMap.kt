/*
 * Holds one volatile value that starts as the empty state, and reads entries from it by key after
 * casting that value to a map.
 */
package app.coroutines.context

import app.calendar.util.EmptyState
import app.purchases3.ProfileInstallResultLogger
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

class CoroutineContextMap {

    @Volatile
    private var current: Any = EmptyState

    fun getValue(key: ProfileInstallResultLogger): Any? = (current as Map<*, Any>)[key]

    companion object {
        init {
            AtomicReferenceFieldUpdater.newUpdater(CoroutineContextMap::class.java, Any::class.java, "current")
        }
    }
}
