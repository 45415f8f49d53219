package app.calendar.flow

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Collects [flow] while [fragment] (its view, once it has one) is started, as
 * navigation.FragmentNavigator.observe does; the month screens' spelling of it.
 */
fun <T> observeFlow(fragment: Fragment, flow: Flow<T>, callback: (T) -> Any?) {
    val owner = if (fragment.view != null) fragment.viewLifecycleOwner else fragment
    owner.lifecycleScope.launch {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect { callback(it) }
        }
    }
}
