/*
 * Creates a fragment's view binding on first property access and drops it on destroy. getValue
 * must run on the main thread. It returns the cached binding, or it builds and caches a new one
 * from requireView while the view lifecycle is still at least INITIALIZED. onDestroy passes the
 * binding to unbinder and clears it, so the next access builds a new one.
 */
package app.calendar.misc

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.viewbinding.LayoutBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class FragmentViewBindingDelegate<T : LayoutBinding>(
    val fragment: Fragment,
    val viewBinder: (View) -> T,
    val unbinder: (T) -> Unit,
) : ReadOnlyProperty<Fragment, T>, DefaultLifecycleObserver {
    var binding: T? = null

    init {
        fragment.lifecycle.addObserver(FragmentLifecycleObserver(fragment, this))
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw IllegalThreadStateException("View can be accessed only on the main thread.")
        }

        return binding ?: run {
            // isAtLeast(INITIALIZED) is false only in the DESTROYED state, so this throw fires
            // once the view lifecycle has been destroyed.
            if (!fragment.viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
                throw IllegalStateException("Fragment views are destroyed.")
            }

            viewBinder(thisRef.requireView()).also { binding = it }
        }
    }

    override fun onStop(owner: LifecycleOwner) = Unit

    override fun onPause(owner: LifecycleOwner) = Unit

    override fun onDestroy(owner: LifecycleOwner) {
        // With no binding cached, there is nothing to unbind, and the method returns.
        unbinder(binding ?: return)
        binding = null
    }
}
