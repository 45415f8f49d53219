/*
 * Supplies an activity's view binding as a delegated property, inflating it once through the
 * factory and caching it. On the activity's create event it ensures the binding exists, runs the
 * callback, sets the binding root as content view, and then stops observing the lifecycle.
 */
package app.calendar.misc

import android.os.Looper
import android.view.LayoutInflater
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import app.calendar.base.BaseActivity
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal class ViewBindingProperty(
    private val activity: BaseActivity,
    private val bindingFactory: (LayoutInflater) -> ViewBinding,
    private val onCreateCallback: () -> Unit
) : ReadOnlyProperty<BaseActivity, ViewBinding>, DefaultLifecycleObserver {
    private var binding: ViewBinding? = null

    init {
        activity.lifecycle.addObserver(this)
    }

    override fun getValue(thisRef: BaseActivity, property: KProperty<*>): ViewBinding {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw IllegalThreadStateException("View can be accessed only on the main thread.")
        }

        val vb = binding
        if (vb != null) return vb

        val inflater = activity.layoutInflater
        return bindingFactory(inflater).also { binding = it }
    }

    override fun onCreate(owner: LifecycleOwner) {
        // Reuses a binding that an earlier getValue read already inflated, so both paths share one
        // instance.
        val binding = binding ?: bindingFactory(
            activity.layoutInflater
        ).also { binding = it }

        // The callback runs before the root is set as the content view.
        onCreateCallback()
        activity.setContentView(binding.root)

        // After this, later lifecycle events no longer reach the empty handlers below.
        activity.lifecycle.removeObserver(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {}

    override fun onStop(owner: LifecycleOwner) {
    }

    override fun onPause(owner: LifecycleOwner) {}
}
