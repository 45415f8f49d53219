package app.calendar.misc

import android.view.View
import kotlin.Function1 as Callback

/**
 * A click listener that prevents rapid successive clicks.
 *
 * Only triggers action after debounceMillis have passed since the last accepted click
 * of any DebouncedClickListener, effectively ignoring clicks that occur too frequently.
 *
 * @param debounceMillis Minimum time between accepted clicks in milliseconds
 * @param action Function to execute on click
 */
class DebouncedClickListener(
    val debounceMillis: Long,
    val action: Callback<View, Unit>
) : View.OnClickListener {
    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        // Runs only when more than debounceMillis have passed, or the clock moved back. With 500
        // ms and the last click at 1000, a click at 1400 is dropped and one at 1600 runs.
        if (currentTime - lastClickTime !in 0..debounceMillis) {
            lastClickTime = currentTime
            action.invoke(v)
        }
    }

    companion object {
        @JvmField
        var lastClickTime = 0L
    }
}
