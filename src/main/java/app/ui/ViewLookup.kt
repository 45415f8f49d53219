package app.ui

import android.view.View
import androidx.viewbinding.ViewBindings

/** The bindings' child lookup (ViewBindings.findChildViewById) under the name PlanBindingFunction uses. */
object ViewLookup {
    @JvmStatic
    fun findChild(id: Int, view: View): View? = ViewBindings.findChildViewById(view, id)
}
