package app.compat

import android.content.Context
import android.content.pm.ApplicationInfo

// Part of the library code merged into app.util3.SharedUtils: whether the context's application runs debuggable.
object ContextChecks {
    fun isEnabled(context: Context): Boolean = (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
}
