package app.inject

import android.view.View

/** A view's component manager (Hilt's ViewComponentManager), as componentmanager.ComponentHolder. */
class ComponentHolder(view: View) {
    private val holder = componentmanager.ComponentHolder(view)

    fun resolve(): Any = holder.generatedComponent()
}
