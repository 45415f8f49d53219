package extensions

import android.view.View

/** Time of the last accepted debounced click, shared by every view (as in DebouncedClickListener). */
private var lastDebouncedClick = 0L

/**
 * The app's one debounced click: the action runs only when more than [interval] ms have passed
 * since the last accepted click of any view. Every other spelling (app.ext., app.util., viewext.,
 * click.setSafeOnClickListener, Helpers.setOnDebouncedClick ...) forwards here.
 */
fun <R> View.setOnDebouncedClick(interval: Long = 400L, action: (View) -> R) {
    setOnClickListener { v ->
        val now = System.currentTimeMillis()
        if (now - lastDebouncedClick !in 0..interval) {
            lastDebouncedClick = now
            action(v)
        }
    }
}
