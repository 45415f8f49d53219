/*
 * Keeps the twelve views of a swipe-to-reveal event row as named fields and returns the
 * SwipeRevealLayout as the root. It does no lookup, so the caller supplies every view.
 */
package app.binding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.chauthai.swipereveallayout.SwipeRevealLayout

/** Binding of item_event_bottom_sheet, built by EventListAdapter.onCreateViewHolder. */
class EventItemBinding(
    val root: SwipeRevealLayout,
    val content: ConstraintLayout,
    val locationIcon: ImageView,
    val locationLayout: LinearLayout,
    val allDayText: TextView,
    val endTimeText: TextView,
    val locationText: TextView,
    val nameText: TextView,
    val noteText: TextView,
    val removeText: TextView,
    val startTimeText: TextView,
    val colorView: View
) : ViewBinding {
    /**
     * The root is the swipe container, not the inner content layout.
     */
    override fun getRoot(): View = root
}
