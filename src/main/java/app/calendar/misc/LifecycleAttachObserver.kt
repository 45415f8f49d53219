package app.calendar.misc

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

/**
 * Observes a fragment's view lifecycle and attaches the provided lifecycle observer.
 *
 * [onChanged] adds [observer] to the lifecycle of the new owner whenever the view lifecycle changes.
 */
class LifecycleAttachObserver(
    val observer: ViewLifecycleObserver
) : Observer<LifecycleOwner> {

    override fun onChanged(lifecycleOwner: LifecycleOwner) {
        // addObserver brings observer up to the new owner's current state, so a late attach still
        // sees the earlier events.
        lifecycleOwner.lifecycle.addObserver(observer)
    }
}
