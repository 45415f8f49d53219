package app.extensions

import android.view.View
import extensions.setOnDebouncedClick

/** Debounced click under this package's name; the one implementation is extensions.setOnDebouncedClick. */
fun <R> View.debounceClick(interval: Long = 400L, action: (View) -> R) = setOnDebouncedClick(interval, action)
