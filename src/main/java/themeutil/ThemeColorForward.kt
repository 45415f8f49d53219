package themeutil

import android.content.Context

/** This package's names for the one theme-colour lookup, app.util.resolveThemeColor. */
fun Context.getColorResolver(attr: Int): Int = app.util.resolveThemeColor(attr, this)
