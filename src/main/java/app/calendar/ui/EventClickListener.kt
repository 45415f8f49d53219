/*
 * Runs on a debounced click of an event row built by EventListAdapter, reading the adapter's state
 * at click time. In mode 0, a tap either forwards the row's item to onItemClick or, while some
 * position is selected, only closes that position's swipe state. Other modes forward the item to
 * onDeleteClick.
 */
package app.calendar.ui

import android.view.View

/**
 * Mode 0 handles a click on the item content, any other mode a click on its delete button.
 */
class EventClickListener(val adapter: EventListAdapter, val holder: EventViewHolder, val mode: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        adapter.let { block ->
            when (mode) {
                0 -> {
                    val selected = block.selectedPosition

                    // setItems leaves selectedPosition at -1, so only a value of zero or more is
                    // treated as a swipe key to close instead of a tap.
                    if(selected < 0){
                        val position = holder.adapterPosition
                        // adapterPosition is negative while the row has no adapter position, so
                        // the item lookup and callback are skipped then.
                        if (position >= 0) {
                            block.onItemClick?.invoke(block.items[position])
                        }
                    }else{
                        block.swipeState.close(selected.toString())
                    }
                }

                else -> {
                    val position = holder.adapterPosition
                    if (position >= 0) {
                        block.onDeleteClick?.invoke(block.items[position])
                    }
                }
            }
        }
    }
}
