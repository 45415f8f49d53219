package viewext

import android.view.View
import extensions.setOnDebouncedClick as debounced

/** Debounced click under this package's name; the one implementation is extensions.setOnDebouncedClick. */
fun <R> View.setOnDebouncedClick(interval: Long = 400L, action: (View) -> R) = debounced(interval, action)
