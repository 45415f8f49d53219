package componentmanager

import android.view.View
import app.di.AppComponent
import app.di.ContextHolder
import markers.ComponentHost

/**
 * Builds a view's component (Hilt's ViewComponentManager): the app component of the view's
 * application, wrapped as the view entry points. Built once, on first use.
 */
class ComponentHolder(private val view: View) {
    private var component: ContextHolder? = null

    fun generatedComponent(): Any {
        return component ?: ContextHolder(
            (view.context.applicationContext as ComponentHost).getComponent() as AppComponent
        ).also { component = it }
    }
}
