package app.ext

import android.view.View

private var lastClickTime = 0L

/** Runs action on click, dropping clicks within interval ms of the last accepted one (of any view). */
fun View.setOnDebouncedClick(interval: Long, action: () -> Unit) {
    setOnClickListener {
        val now = System.currentTimeMillis()
        if (now - lastClickTime !in 0..interval) {
            lastClickTime = now
            action()
        }
    }
}
