package click

import android.view.View
import extensions.setOnDebouncedClick

/** Debounced click under the name AbstractEncoder uses; see extensions.setOnDebouncedClick. */
fun <R> View.setSafeOnClickListener(interval: Long = 400L, action: (View) -> R) =
    setOnDebouncedClick(interval, action)
