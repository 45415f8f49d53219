// Stand-in for com.chauthai.swipereveallayout.ViewBinderHelper (swipe-reveal-layout, not on Maven
// Central) under the names the app calls it by: remembers each row's SwipeRevealLayout by id and
// closes it on request; with closeOthers (openOnlyOne) set, opening is left to the row itself as
// the stand-in layout has no drag handling.
package app.swipe

import android.view.View
import com.chauthai.swipereveallayout.SwipeRevealLayout

class SwipeStateHelper {
    private val layouts = HashMap<String, SwipeRevealLayout>()

    var closeOthers: Boolean = false

    var openOnlyOne: Boolean
        get() = closeOthers
        set(value) { closeOthers = value }

    fun bind(layout: View, id: String) {
        if (layout is SwipeRevealLayout) layouts[id] = layout
    }

    fun close(id: String) {
        layouts[id]?.close(false)
    }

    fun unbind(id: String) = close(id)
}
