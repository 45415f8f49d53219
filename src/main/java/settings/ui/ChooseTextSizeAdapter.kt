/*
 * Shows the text-size settings list in a RecyclerView, inflating a header layout for header items
 * and one shared tick-row layout for every option. Binding reads items, context and the three
 * stored row positions through the holder's listener. It sets each option's label and icon, rounds
 * group edges by fixed position, and hands taps to ChooseTextSizeItemClick with a 400 ms debounce.
 * Titles come from the listener's context, so a null context leaves every label empty.
 */
package settings.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.analytics.FontTypeItem as ItemType
import app.binding.WheelPickerItemBinding
import app.cache.sync.AppUtils
import app.calendar.data.FontSizeModel
import app.extensions.debounceClick
import app.extensions.gone
import app.extensions.visible
import app.listeners.ChooseTextSizeItemClick
import com.fenbevik.minimal.calendar.R

class ChooseTextSizeAdapter : RecyclerView.Adapter<ItemViewHolder>() {
    var listener: ChooseTextSizeCallback? = null
    var items: ArrayList<FontSizeModel> = arrayListOf()
    var context: Context? = null
    /**
     * Option rows whose adapter position equals any of these three values show the icon, so each
     * value must be a valid index into items.
     */
    var firstRowPosition: Int = 0
    var secondRowPosition: Int = 0
    var lastRowPosition: Int = 0
    /**
     * Headers map to 0 and text-size options to 1; font-style, colour and any other type fall to
     * 2. Only 0 selects a different layout in onCreateViewHolder, and onBindViewHolder binds 1 and
     * 2 the same way.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position].typeItem) {
            ItemType.TypeHeaderFont -> {
                0
            }
            
            ItemType.TypeTextSize -> {
                1
            }
            
            else -> {
                2
            }
        }
    }
    
    override fun getItemCount(): Int {
        return items.size
    }
    
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // Items, context and row positions are read through the holder's listener rather than
        // through this adapter's own fields.
        val listener = holder.listener
        val typeItem = getItemViewType(position)
        if (typeItem != 0) {
            val item = listener.items[position]
            val binding = WheelPickerItemBinding.bind(holder.itemView)
            
            val titleIcon = binding.iconView
            val rootItem = binding.tickLayout
            val chooseText = binding.chooseText
            chooseText.text = listener.context?.getString(item.nameFontSizeResource)
            // Both branches are needed because recycled views keep the previous row's icon state.
            if (position == listener.firstRowPosition || position == listener.secondRowPosition || position == listener.lastRowPosition) {
                titleIcon.visible()
            } else {
                titleIcon.gone()
            }
            rootItem.debounceClick(400L, ChooseTextSizeItemClick(listener, position, binding, item))
            // The divider is shown first and hidden again only for bottom rows, so a recycled
            // bottom row does not leave later rows without it.
            binding.dividerView.visible()
            // The hard-coded positions must match where the view model's list places each group's
            // first and last option. Positions 1, 7 and 10 get rounded top corners; 5, 8 and 11
            // get rounded bottom corners and no divider.
            when (position) {
                1 -> {
                    rootItem.setBackgroundResource(R.drawable.bg_radius_top)
                }
                
                5 -> {
                    binding.dividerView.gone()
                    rootItem.setBackgroundResource(R.drawable.bg_radius_bottom)
                }
                
                7 -> {
                    rootItem.setBackgroundResource(R.drawable.bg_radius_top)
                }
                
                8 -> {
                    binding.dividerView.gone()
                    rootItem.setBackgroundResource(R.drawable.bg_radius_bottom)
                }
                
                10 -> {
                    rootItem.setBackgroundResource(R.drawable.bg_radius_top)
                }
                
                11 -> {
                    binding.dividerView.gone()
                    rootItem.setBackgroundResource(R.drawable.bg_radius_bottom)
                }
                
                else -> {
                    // Any option row between a group's first and last gets a flat fill from the
                    // theme's input-field colour.
                    rootItem.setBackgroundColor(
                        AppUtils.resolveThemeColor(
                            R.attr.colorItemFieldInput,
                            holder.itemView.context
                        )
                    )
                }
            }
            return
        }
        val headerFontSize = holder.itemView as LinearLayout
        // A header layout without tv_header fails here with a NullPointerException naming the
        // missing resource.
        val title = headerFontSize.findViewById<TextView>(R.id.tv_header)
            ?: throw NullPointerException(
                "Missing required view with ID: " + holder.itemView.resources.getResourceName(R.id.tv_header)
            )
        title.text = listener.context?.getString(listener.items[position].nameFontSizeResource)
        
    }
    
    /**
     * View type 0 inflates the header layout; types 1, 2 and any other value share the tick-row
     * layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(
            this,
            LayoutInflater.from(parent.context).inflate(
                when (viewType) {
                    0 -> R.layout.layout_item_header_choose_text_size
                    else -> R.layout.item_rv_choose_tick_common
                }, parent, false
            )
        )
    }
}
