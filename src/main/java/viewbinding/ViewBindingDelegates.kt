package viewbinding

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.calendar.base.BaseActivity
import app.calendar.misc.FragmentViewBindingDelegate
import app.calendar.misc.ViewBindingProperty
import kotlin.properties.ReadOnlyProperty

/**
 * The one view-binding delegate. Fragments bind their view through FragmentViewBindingDelegate
 * (kept until the view is destroyed); activities inflate through ViewBindingProperty, which also
 * sets the content view on create. The other packages' viewBinding spellings forward here.
 */
fun <T : ViewBinding> Fragment.viewBinding(bind: (View) -> T): ReadOnlyProperty<Fragment, T> =
    FragmentViewBindingDelegate(this, bind) {}

@JvmName("viewBindingOf")
fun <T : ViewBinding> viewBinding(fragment: Fragment, bind: (View) -> T): ReadOnlyProperty<Fragment, T> =
    fragment.viewBinding(bind)

@Suppress("UNCHECKED_CAST")
fun <T : ViewBinding> BaseActivity.viewBinding(inflate: (LayoutInflater) -> T): ReadOnlyProperty<BaseActivity, T> {
    val property = ViewBindingProperty(this, inflate) {}
    return ReadOnlyProperty { activity, prop -> property.getValue(activity, prop) as T }
}
