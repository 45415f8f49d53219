package extensions

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/** Hides the soft keyboard this view's window shows. */
fun View.hideSoftKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * Margins (or, with applyToPadding, pads) the view by the system bars: a side given a value keeps
 * it, a null side takes the bar inset; cusSpaceOfBot is added below the navigation bar.
 */
fun View.applyNavigationBarMargin(
    spaceOfStart: Int? = null,
    spaceOfTop: Int? = null,
    spaceOfEnd: Int? = null,
    cusSpaceOfBot: Int = 0,
    applyToPadding: Boolean = false,
) = setPaddingInsets(spaceOfStart, spaceOfTop, spaceOfEnd, null, isMargin = !applyToPadding, extraBotSpace = cusSpaceOfBot)

/** Hands the system-bar insets to [block] each time they arrive. */
fun View.setupWindowInsets(block: (Insets) -> Unit) {
    ViewCompat.setOnApplyWindowInsetsListener(this) { _, insets ->
        block(insets.getInsets(WindowInsetsCompat.Type.systemBars()))
        insets
    }
    ViewCompat.requestApplyInsets(this)
}
