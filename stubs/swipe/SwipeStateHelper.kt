// Stand-in for com.chauthai.swipereveallayout.ViewBinderHelper (swipe-reveal-layout, not on Maven
// Central; the app calls it under R8 names, here and as app.swipe.SwipeStateHelper): keeps each
// bound row's open state by id, so a recycled row shows the state of the item it now holds.
// Called members only.
package swipe

import android.view.View
import com.chauthai.swipereveallayout.SwipeRevealLayout

class SwipeStateHelper {
    /** When true, opening one row through this helper closes the others. */
    var openOnlyOne = false

    var closeOthers: Boolean
        get() = openOnlyOne
        set(value) { openOnlyOne = value }

    private val layouts = HashMap<String, SwipeRevealLayout>()
    private val openIds = HashSet<String>()

    fun bind(layout: View, id: String) {
        if (layout !is SwipeRevealLayout) return
        layouts.entries.removeAll { it.value === layout }
        layouts[id] = layout
        if (id in openIds) layout.open(false) else layout.close(false)
    }

    fun open(id: String) {
        if (openOnlyOne) openIds.filter { it != id }.forEach { close(it) }
        openIds += id
        layouts[id]?.open(true)
    }

    fun close(id: String) {
        openIds -= id
        layouts[id]?.close(true)
    }

    fun unbind(id: String) {
        openIds -= id
        layouts.remove(id)
    }
}
