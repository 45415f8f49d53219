package insets

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

object WindowInsetsUtils {
    /** Sets [listener] as the view's insets listener and asks for the insets at once. */
    @JvmStatic
    fun applyInsets(view: View, listener: (View, WindowInsetsCompat) -> WindowInsetsCompat) {
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets -> listener(v, insets) }
        ViewCompat.requestApplyInsets(view)
    }
}
