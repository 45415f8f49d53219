package theme

import android.content.Context

/** This package's names for the one theme-colour lookup, app.util.resolveThemeColor. */
fun resolveThemeColor(attr: Int, context: Context): Int = app.util.resolveThemeColor(attr, context)
