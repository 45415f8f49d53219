/*
 * Backs one of two lists, chosen by the constructor: the player's sub-setting options with a check
 * mark, or event-colour swatches with a selected marker. Both modes compare every row against the
 * single index selectedPosition. A change to that index appears only when rows are rebound. Mode 0
 * attaches a new click listener on each bind, while mode 1 wires debounced click and long-click
 * handlers once, when the holder is created.
 */
package app.ui

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.arch.model.EventColor
import androidx.media3.ui.PlayerControlView as InputEventViewModel
import app.dialog.ColorSettingHolder
import app.dialog.LongClickListener
import app.calendar.input.DispatchLambda
import app.util.Helpers
import java.util.ArrayList

// mode 0: sub-setting options, mode 1: event colours
class SelectableListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    val mode: Int
    var items: Any
    /**
     * Set only in mode 0, together with the labels.
     */
    var sizes: Any? = null
    var owner: Any? = null
    /**
     * Index of the row drawn as selected. It starts at 0, so the first row appears selected until
     * the index changes.
     */
    var selectedPosition = 0

    /**
     * Mode 1 starts with an empty colour list, so it shows no rows while items holds that list.
     */
    constructor() : super() {
        mode = 1
        items = ArrayList<Any>()
    }

    constructor(subClasses: InputEventViewModel, groups: Array<String>, texts: FloatArray) {
        mode = 0
        owner = subClasses
        items = groups
        sizes = texts
    }

    override fun getItemCount(): Int {
        return when (mode) {
            0 -> (items as Array<String>).size
            else -> (items as ArrayList<EventColor>).size
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (mode) {
            0 -> {
                val holder = holder as ItemHolder
                val items = items as Array<String>
                if (position < items.size) {
                    holder.textView.text = items[position]
                }

                if (position == selectedPosition) {
                    holder.itemView.isSelected = true
                    holder.checkView.visibility = View.VISIBLE
                } else {
                    holder.itemView.isSelected = false
                    holder.checkView.visibility = View.INVISIBLE
                }

                // Each bind attaches a new listener carrying that bind's position, so a recycled
                // row reports its current position.
                holder.itemView.setOnClickListener(ItemClickListener(this, position))
            }
            else -> {
                val holder = holder as ColorSettingHolder
                val item = (items as ArrayList<EventColor>).getOrNull(position)
                val binding = holder.binding
                val root = binding.ivColor
                val cb: ImageView = binding.ivSelected
                root.setColorFilter(Color.parseColor(item?.color))
                binding.tvName.text = item?.name
                // Mode 1 reads the selection through the holder's adapter. Unselected rows use
                // INVISIBLE, so the marker keeps its space and rows stay aligned.
                if (position == holder.adapter.selectedPosition) {
                    Helpers.setVisible(cb)
                } else {
                    cb.visibility = View.INVISIBLE
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (mode) {
            0 -> {
                // Mode 0 inflates with the control view's context instead of the parent's.
                val root = LayoutInflater.from((owner as InputEventViewModel).context).inflate(
                    R.layout.exo_styled_sub_settings_list_item,
                    parent,
                    false
                )
                ItemHolder(root)
            }
            else -> {
                val root =
                    LayoutInflater.from(parent.context).inflate(R.layout.item_rv_color_setting, parent, false)
                val holder = ColorSettingHolder(this, root)
                val binding = holder.binding
                // Swatch clicks are debounced to 400 ms and go through DispatchLambda code 4, and
                // long clicks use LongClickListener kind 0. Both receive the holder and this
                // adapter.
                Helpers.setOnDebouncedClick(binding.ivColor, 400L,
                    DispatchLambda(4, holder, this))
                binding.ivColor.setOnLongClickListener(LongClickListener(0, holder,
                    this))
                holder
            }
        }
    }
}
