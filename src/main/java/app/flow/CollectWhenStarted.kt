/*
 * Collects a flow from a fragment, bound to its view's lifecycle rather than the fragment's own.
 */
package app.flow

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/** Collects [flow] while the fragment's view is at least started. */
fun <T> Fragment.collectWhenStartedIn(flow: Flow<T>, action: suspend (T) -> Unit) {
    // viewLifecycleOwner throws when there is no view, so call only while the view exists.
    val owner = viewLifecycleOwner
    owner.lifecycleScope.launch {
        // Collection stops below STARTED and restarts, from a fresh collect, on each return.
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect { action(it) }
        }
    }
}
