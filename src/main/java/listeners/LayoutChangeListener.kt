package listeners

import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup

/**
 * Runs once, at the first layout of [view], the work that needed its size; kind 1 enlarges the
 * view's touch area to at least 48dp high (the event sheet's close button).
 */
class LayoutChangeListener(val view: View, val kind: Int) : View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int,
                                oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        v.removeOnLayoutChangeListener(this)
        if (kind != 1 || view.width == 0 || view.height == 0) return
        val inset = maxOf(0, ((48 * view.resources.displayMetrics.density).toInt() - view.height) / 2)
        if (inset == 0) return
        var group = view.parent as? ViewGroup ?: return
        while (group.height < inset * 2 + view.height) group = group.parent as? ViewGroup ?: break
        val rect = Rect(0, 0, view.width, view.height)
        group.offsetDescendantRectToMyCoords(view, rect)
        rect.top -= inset
        rect.bottom += inset
        group.touchDelegate = TouchDelegate(rect, view)
    }
}
