package app.cache.sync

import app.calendar.ui.EventListAdapter
import app.calendar.ui.EventViewHolder
import com.chauthai.swipereveallayout.SwipeRevealLayout

/**
 * Swipe listener of a row in the day's event list (kind 14): the adapter's selectedPosition names
 * the row that is swiped open, and goes back to -1 when that row closes, so a tap elsewhere first
 * closes the open row (EventClickListener).
 */
class SwipeListenerAdapter(
    private val kind: Int,
    private val adapter: EventListAdapter,
    private val holder: EventViewHolder,
) : SwipeRevealLayout.SwipeListener {
    override fun onOpened(view: SwipeRevealLayout) {
        adapter.selectedPosition = holder.adapterPosition
    }

    override fun onClosed(view: SwipeRevealLayout) {
        if (adapter.selectedPosition == holder.adapterPosition) adapter.selectedPosition = -1
    }

    override fun onSlide(view: SwipeRevealLayout, slideOffset: Float) {}
}
