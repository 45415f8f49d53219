package app.analytics

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * Window-insets listeners of app.util.Helpers, by kind:
 * 8 hands the insets to the captured action (Helpers.onApplyInsets);
 * 9 pads the view by the system bars, the bottom by the captured extra amount more (Helpers.applyInsets).
 */
class d_2(private val captured: Any?, private val kind: Int) : OnApplyWindowInsetsListener {
    @Suppress("UNCHECKED_CAST")
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        when (kind) {
            8 -> (captured as (Any?) -> Unit).invoke(insets)
            else -> {
                val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                view.setPadding(bars.left, bars.top, bars.right, bars.bottom + ((captured as Int?) ?: 0))
            }
        }
        return insets
    }
}
