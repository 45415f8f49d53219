/*
 * Shows a mixed list of header rows and selectable holiday rows, choosing each row's layout from
 * its item's view type. The list and the add-mode flag arrive together through submitList, which
 * rebinds everything. While binding, each holiday row picks its rounded background and divider
 * from its position, the list size and the mode. It also wires a debounced click that passes its
 * HolidayItem to listener, which does nothing while listener is null.
 */
package torrilin

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.databinding.ItemRegionalHeaderBinding
import com.fenbevik.my.calendar.databinding.ItemTorriLinBinding
import common.getColorFromAttr
import extensions.hide
import extensions.setOnDebouncedClick
import extensions.show
import javax.inject.Inject

class TorriLinAdapter @Inject constructor() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: List<BaseAdapterHolder> = emptyList()
    var listener: ((HolidayItem) -> Unit)? = null
    /**
     * Read during binding to choose the corner scheme, and set through submitList so it never
     * changes without a full rebind.
     */
    var isAddMode: Boolean = false

    override fun getItemViewType(position: Int): Int = items[position].delegate.viewType

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // Any view type other than the title one gets the holiday row layout.
            ItemType.Title.viewType -> TextItemViewHolder(ItemRegionalHeaderBinding.inflate(inflater, parent, false))
            else -> ChoiceViewHolder(this, ItemTorriLinBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder, position: Int
    ) {
        val item = items[position]
        when(holder) {
            is TextItemViewHolder -> {
                // The cast assumes a title holder is only bound at a TitleItem position; another
                // item type there would throw.
                item as TitleItem
                (holder.binding.secondaryView as android.widget.TextView).text = item.title
            }
            is ChoiceViewHolder -> {
                item as RegionItem
                // The bottom-rounded shape is the default, and the branches that only hide the
                // divider, such as the last row, keep it.
                var background: Int? = R.drawable.bg_radius_bottom
                val binding = holder.binding
                val adapter = holder.owner
                val root = binding.root
                binding.titleText.text = item.holiday.name
                val divider = binding.dividerView
                divider.show()
                // Rounded corners and divider depend on the row's position in the list
                if (adapter.isAddMode && adapter.items.size == 1) {
                    divider.hide()
                    background = R.drawable.bg_radius_all
                } else if (adapter.isAddMode && holder.layoutPosition == 0) {
                    background = R.drawable.bg_radius_top
                } else if (adapter.isAddMode && holder.layoutPosition == adapter.items.size - 1) {
                    divider.hide()
                } else if (!adapter.isAddMode && holder.layoutPosition == 1) {
                    divider.hide()
                    background = R.drawable.bg_radius_all
                } else if (!adapter.isAddMode && holder.layoutPosition == 3) {
                    background = R.drawable.bg_radius_top
                } else if (!adapter.isAddMode && holder.layoutPosition == adapter.items.size - 1) {
                    divider.hide()
                } else {
                    val context = root.context
                    root.setBackgroundColor(getColorFromAttr(R.attr.colorItemFieldInput, context))
                    // Clearing background stops the resource call below from replacing the colour
                    // just set.
                    background = null
                }
                if (background != null) {
                    root.setBackgroundResource(background)
                }
                // The listener is read when the click fires, not at bind time, so a listener
                // assigned after binding still receives clicks.
                root.setOnDebouncedClick(400L) {
                    adapter.listener?.invoke(item.holiday)
                }
            }

        }
    }

    /**
     * Replaces the list and mode together and rebinds every row. Each row's shape depends on its
     * position and the list size, so item-level notifications would leave stale corners.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun submitList(items: List<BaseAdapterHolder>, isAddMode: Boolean) {
        this.items = items
        this.isAddMode = isAddMode
        notifyDataSetChanged()
    }
}
