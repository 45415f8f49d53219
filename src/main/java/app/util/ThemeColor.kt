package app.util

import android.content.Context
import android.util.TypedValue

/** The colour a theme attribute resolves to in the context's theme. */
fun resolveThemeColor(attr: Int, context: Context): Int {
    val value = TypedValue()
    context.theme.resolveAttribute(attr, value, true)
    return value.data
}
