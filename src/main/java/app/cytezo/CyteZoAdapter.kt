/*
 * Shows a list of strings under one header row and marks chosen entries with a tick icon. Row 0 is
 * always the header and row i+1 shows items[i], so selected holds item indexes and every notify
 * call adds one. setData must run before the list is laid out, because items and selected are
 * lateinit. Each item row gets a debounced click that ViewActionHandler kind 0 handles: it edits
 * selected in place, fires the callbacks and rebinds that row.
 */
package app.cytezo

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenbevik.minimal.calendar.R
import common.resolveThemeColor
import ext.setGone
import ext.setOnDebouncedClick
import ext.setVisible
import functions.Callback

class CyteZoAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    lateinit var items: List<String>
    /**
     * Item indexes that show a tick. setData stores the caller's list itself, so clicks change
     * that same list.
     */
    lateinit var selected: ArrayList<Int>
    var onLimitReached: Callback? = null
    var onSelectionChanged: Callback? = null
    /**
     * Upper bound checked only on click. setData defaults it to 1, while a fresh adapter starts at
     * 0.
     */
    var maxSelected: Int = 0
    var minSelected: Int = 0
    var header: String = ""
    var showHeader: Boolean = false
    var multiSelect: Boolean = true

    // Swaps the single selected item for newItem
    fun replaceSelection(newItem: Int) {
        // With no selection or more than one, nothing changes. Example: selected [2] and newItem 5
        // give [5] and rebind positions 3 and 6.
        if (selected.size == 1) {
            val previous = selected.last()
            selected.remove(previous)
            selected.add(newItem)
            notifyItemChanged(previous + 1, false)
            notifyItemChanged(newItem + 1, false)
        }
    }

    /**
     * Leaving out values reads the current items, so the first call must pass them. Limits and
     * header fall back to one-of-one with the header shown, and the whole list is rebound.
     */
    fun setData(
        values: List<String> = this.items,
        selected: ArrayList<Int>,
        maxSelected: Int = 1,
        minSelected: Int = 1,
        header: String = "",
        showHeader: Boolean = true
    ) {
        this.items = values
        this.selected = selected
        this.maxSelected = maxSelected
        this.minSelected = minSelected
        this.header = header
        this.showHeader = showHeader
        notifyDataSetChanged()
    }

    /** setData with its default limits and header, as the choose-tick screens call it. */
    fun setDataWithDefaults(items: List<String>, defaultTypes: ArrayList<Int>, maxSelected: Int = 1) =
        setData(items, defaultTypes, maxSelected)

    /**
     * One extra row for the header, so an empty list still shows the header.
     */
    override fun getItemCount(): Int = items.size + 1

    override fun getItemViewType(position: Int) = if (position == 0) 1 else 2

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Turns the adapter position into an item index, so the header at 0 maps to -1.
        val adjustedPosition = position - 1
        when (holder) {
            is ItemViewHolder -> {
                val text = items.getOrNull(adjustedPosition) ?: ""

                with(holder) {
                    val binding = binding
                    val dividerView = binding.dividerView
                    val iconView = binding.iconView
                    val tickLayout = binding.tickLayout
                    val chooseText = binding.chooseText
                    // Reset before the last-row branch may hide it, because holders are reused
                    // across positions.
                    dividerView.setVisible()
                    if (!adapter.showHeader) {
                        binding.rootView.setPadding(0, 0, 0, 0)
                    }

                    // Rounded shapes only apply while the header is shown. With a single item,
                    // index 0 matches the top branch first, so that row gets bg_radius_top and
                    // keeps its divider.
                    val shapeId = when {
                        adjustedPosition == 0 && adapter.showHeader -> {
                            R.drawable.bg_radius_top
                        }

                        adjustedPosition == adapter.items.size - 1 && adapter.showHeader -> {
                            binding.dividerView.setGone()
                            R.drawable.bg_radius_bottom
                        }

                        else -> {
                            tickLayout.setBackgroundColor(
                                resolveThemeColor(R.attr.colorItemFieldInput, itemView.context)
                            )
                            null
                        }
                    }
                    shapeId?.let { tickLayout.setBackgroundResource(it) }
                    chooseText.text = text

                    // Clears any typeface so a reused row starts plain.
                    chooseText.typeface = null
                    if (adapter.selected.contains(adjustedPosition)) iconView.setVisible()
                    else iconView.setGone()
                    // Rows read as hint-coloured when multiSelect is off, and clicks then change
                    // nothing.
                    chooseText.setTextColor(
                        if (adapter.multiSelect) {
                            resolveThemeColor(R.attr.colorTextNormal, itemView.context)
                        } else {
                            resolveThemeColor(R.attr.colorTextHint, itemView.context)
                        }
                    )
                }
            }

            is HeaderViewHolder -> {
                with(holder) {
                    val binding = binding
                    val adapter = adapter
                    if (adapter.showHeader) {
                        binding.dividerView.setGone()
                    } else {
                        binding.dividerView.setVisible()
                    }
                    binding.titleText.text = adapter.header
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only view type 2 builds an item row; any other type builds the header.
        return if (viewType == 2) {
            ItemViewHolder(
                this,
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_rv_choose_tick_common, parent, false)
            ).also { holder ->
                holder.binding.tickLayout.setOnDebouncedClick(
                    1000L,
                    ViewActionHandler(0, this@CyteZoAdapter, holder)
                )
            }
        } else {
            HeaderViewHolder(
                this,
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_header_rv_choose_tick_common, parent, false)
            )
        }
    }


}
