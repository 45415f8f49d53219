/*
 * Shows event colours in a RecyclerView. Each row is tinted with its colour, labelled with the
 * first character of the colour's name, and shows the check icon when its position equals
 * selectedIndex. colors must be set before the list is queried, because getItemCount reads it
 * directly. Null entries still take a row, but they bind nothing and ignore taps. A debounced tap
 * passes the colour to onColorClick and its position to onItemClick.
 */
package app.calendar.input

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util.Helpers
import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.arch.model.EventColor

class EventColorAdapter : RecyclerView.Adapter<EventColorViewHolder>() {
    lateinit var colors: List<EventColor?>
    var selectedIndex = 0
    var onColorClick: InputEventAction? = null

    /** The colours as InputEventFragment reads them; empty until colors is set. */
    val items: List<EventColor> get() = if (::colors.isInitialized) colors.filterNotNull() else emptyList()

    /** InputEventFragment's row tap, given the row position. */
    var onItemClick: ((Int) -> Unit)? = null

    override fun getItemCount(): Int {
        return colors.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventColorViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_rv_event_color_order, parent, false)
        val viewHolder = EventColorViewHolder(this, view)
        Helpers.setOnDebouncedClick(viewHolder.itemView, 400L) {
            // adapterPosition can be -1 (RecyclerView.NO_POSITION), and getOrNull then returns
            // null, so the tap is dropped.
            val color = colors.getOrNull(viewHolder.adapterPosition)
            if (color != null) {
                onColorClick?.invoke(color)
                onItemClick?.invoke(viewHolder.adapterPosition)
            }
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: EventColorViewHolder, position: Int) {
        val colorItem = colors.getOrNull(position) ?: return
        val selected = holder.binding.secondIconView
        val iconView = holder.binding.iconView
        selected.setColorFilter(Color.parseColor(colorItem.color))
        // codePointAt together with toChars keeps a surrogate pair whole, so a first character
        // outside the basic plane is not cut in half; an empty name gives an empty label.
        holder.binding.titleText.setText(
            if (colorItem.name.isNotEmpty()) String(Character.toChars(colorItem.name.codePointAt(0))) else ""
        )
        if (position == holder.adapter.selectedIndex) {
            Helpers.setVisible(iconView)
        } else {
            Helpers.setGone(iconView)
        }
    }
}
