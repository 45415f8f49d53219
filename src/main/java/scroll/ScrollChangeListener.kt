package scroll

import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import com.fenbevik.minimal.calendar.R

/**
 * Scroll listener for the text-size screen (mode 4): scrolling down slides the bottom bar
 * (layout_bottom) out by up to barHeight pixels, scrolling up brings it back.
 */
class ScrollChangeListener(
    private val fragment: Fragment,
    private val barHeight: Int,
    private val mode: Int,
) : NestedScrollView.OnScrollChangeListener {
    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val bar = fragment.view?.findViewById<View>(R.id.layout_bottom) ?: return
        val shift = (bar.translationY + scrollY - oldScrollY).coerceIn(0f, barHeight.toFloat())
        bar.translationY = shift
    }
}
