package components

import android.content.Context

/** Hilt's component lookup for a receiver: the application's component (the AppComponent). */
object ComponentLookup {
    fun get(context: Context?): Any = (context!!.applicationContext as markers.ComponentHost).getComponent()
}
