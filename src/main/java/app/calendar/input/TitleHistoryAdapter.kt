/*
 * Lists at most 50 title-history entries in swipeable rows. Each row shows the title, an icon
 * tinted with the entry's event colour looked up through pref, and a star that reflects pin, so
 * pref must be set before binding. Tapping the title text calls onTitleClick and onItemClick, and
 * a long press calls onItemLongClick. The star flips pin in place and then calls onPinClick, while
 * tapping titleText calls onDeleteClick. submitList swaps the whole list and redraws everything.
 */
package app.calendar.input

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.swipe.SwipeStateHelper
import app.util.Helpers
import app.util5.CommonUtils
import calendar.settings.SettingsStore
import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.arch.model.TitleHistory

class TitleHistoryAdapter : RecyclerView.Adapter<TitleHistoryViewHolder>() {
    val swipeStates = SwipeStateHelper()
    var titles = mutableListOf<TitleHistory?>()
    lateinit var pref: SettingsStore
    var onTitleClick: InputEventAction? = null
    var onPinClick: InputEventAction? = null
    var onDeleteClick: InputEventAction? = null

    /** InputEventFragment's title tap and long press, given the entry and its row. */
    var onItemClick: ((TitleHistory, Int) -> Unit)? = null
    var onItemLongClick: ((TitleHistory, Int) -> Unit)? = null

    fun submitList(list: List<TitleHistory>) {
        // toMutableList builds a new list, so later changes to the caller's list do not change the
        // rows.
        titles = list.toMutableList<TitleHistory?>()
        notifyDataSetChanged()
    }

    /** Redraws a row whose pin was flipped. */
    fun toggleItem(position: Int, item: TitleHistory) {
        // Identity check: the row is redrawn only if this same object still sits at that position,
        // so a stale position after submitList refreshes nothing.
        if (titles.getOrNull(position) === item) notifyItemChanged(position)
    }

    init {
        swipeStates.closeOthers = true
    }

    override fun getItemCount(): Int {
        val size = titles.size
        // Entries past 50 stay in titles but are never shown. For example, 60 entries give 50
        // rows.
        return if (size > 50) 50 else size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TitleHistoryViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_rv_title_history, parent, false)
        val viewHolder = TitleHistoryViewHolder(this, view)
        val itemBinding = viewHolder.binding
        Helpers.setOnDebouncedClick(itemBinding.subtitleText, 400L) {
            val title = titles.getOrNull(viewHolder.adapterPosition)
            if (title != null) {
                onTitleClick?.invoke(title)
                onItemClick?.invoke(title, viewHolder.adapterPosition)
            }
        }
        itemBinding.subtitleText.setOnLongClickListener {
            val title = titles.getOrNull(viewHolder.adapterPosition)
            if (title != null) onItemLongClick?.invoke(title, viewHolder.adapterPosition)
            // Returning true consumes the long press only when the row has an entry; otherwise
            // normal handling continues.
            title != null
        }
        Helpers.setOnDebouncedClick(itemBinding.actionImage, 400L) {
            val title = titles.getOrNull(viewHolder.adapterPosition)
            if (title != null) {
                // This mutates the shared TitleHistory object itself, so the callback sees the new
                // pin value. The star icon changes only after toggleItem or submitList causes a
                // rebind.
                title.pin = !title.pin
                onPinClick?.invoke(title)
            }
        }
        Helpers.setOnDebouncedClick(itemBinding.titleText, 400L) {
            val title = titles.getOrNull(viewHolder.adapterPosition)
            if (title != null) {
                onDeleteClick?.invoke(title)
            }
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: TitleHistoryViewHolder, position: Int) {
        val title = titles.getOrNull(position) ?: return
        val swipeRoot = holder.binding.swipeRootLayout
        val actionImage = holder.binding.actionImage
        swipeStates.bind(swipeRoot, holder.adapterPosition.toString())
        swipeStates.unbind(holder.adapterPosition.toString())

        // Text
        holder.binding.subtitleText.setText(title.title)

        // Color
        holder.binding.iconImage.setColorFilter(Color.parseColor(CommonUtils.getEventColor(title.color, pref)))

        // Pin
        if (title.pin) {
            actionImage.setImageResource(R.drawable.ic_star_fixed_black)
        } else {
            actionImage.setImageResource(R.drawable.ic_star_fixed)
        }

        // Divider, hidden on the last shown row
        holder.binding.dividerView.setVisibility(if (position == itemCount - 1) 8 else 0)
    }
}
