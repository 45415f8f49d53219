package extensions

import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * The one set of visibility and window-inset helpers; the other packages' spellings (beGone,
 * setVisible, show, hide, ...) forward here.
 */
fun View.gone() { visibility = View.GONE }
fun View.visible() { visibility = View.VISIBLE }
fun View.invisible() { visibility = View.INVISIBLE }

/**
 * Pads (or, with isMargin, margins) the view by the system bars each time insets arrive. A side
 * given a value keeps that value; a null side takes the bar inset. statusBar false leaves the
 * status bar out of the top; adjustForIme lets the keyboard raise the bottom; systemBottom false
 * leaves the navigation bar out of the bottom; extraBotSpace is added to the bottom, extraStartSpace
 * and extraEndSpace to the sides; isScrollable lets a scrolling view draw under its padding.
 */
fun View.setPaddingInsets(
    left: Int? = null,
    top: Int? = null,
    right: Int? = null,
    bottom: Int? = null,
    statusBar: Boolean = true,
    isMargin: Boolean = false,
    adjustForIme: Boolean = false,
    systemBottom: Boolean = true,
    extraBotSpace: Int = 0,
    extraStartSpace: Int = 0,
    extraEndSpace: Int = 0,
    isScrollable: Boolean = false,
) {
    if (isScrollable && this is ViewGroup) clipToPadding = false
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        val ime = if (adjustForIme) insets.getInsets(WindowInsetsCompat.Type.ime()).bottom else 0
        val l = (left ?: bars.left) + extraStartSpace
        val t = top ?: if (statusBar) bars.top else 0
        val r = (right ?: bars.right) + extraEndSpace
        val b = (bottom ?: if (systemBottom) bars.bottom else 0).coerceAtLeast(ime) + extraBotSpace
        val params = view.layoutParams
        if (isMargin && params is ViewGroup.MarginLayoutParams) {
            params.setMargins(l, t, r, b)
            view.layoutParams = params
        } else {
            view.setPadding(l, t, r, b)
        }
        insets
    }
    ViewCompat.requestApplyInsets(this)
}

fun View.show() = visible()
fun View.hide() = gone()
fun View.setGone() = gone()
