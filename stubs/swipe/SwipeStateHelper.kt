// Stand-in for com.chauthai.swipereveallayout.ViewBinderHelper (swipe-reveal-layout, not on Maven
// Central; the app calls it under an R8 name): keeps each bound row's open state by id, so a
// recycled row shows the state of the item it now holds. Called members only.
package swipe

import com.chauthai.swipereveallayout.SwipeRevealLayout

class SwipeStateHelper {
    /** When true, opening one row through this helper closes the others. */
    var openOnlyOne = false

    private val layouts = HashMap<String, SwipeRevealLayout>()
    private val openIds = HashSet<String>()

    fun bind(layout: SwipeRevealLayout, id: String) {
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
}
