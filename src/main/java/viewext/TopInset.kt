/*
 * Keeps a view's top margin below the status bar: the listener sets the margin from every insets
 * dispatch, and requestApplyInsets asks for a first pass.
 */
package viewext

import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams

/** Top margin = status-bar inset plus [extraTop], refreshed each time insets arrive. */
fun View.setTopInset(extraTop: Int) {
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        view.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top + extraTop
        }
        insets
    }
    // Without this request the margin keeps its old value until insets are next dispatched.
    ViewCompat.requestApplyInsets(this)
}
