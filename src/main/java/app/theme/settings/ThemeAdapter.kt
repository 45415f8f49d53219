/*
 * Lists the selectable themes in a RecyclerView and previews each row under the theme currently
 * being tried. Row colors come from a wrapper context on currentTheme, but each label comes from
 * the item's own style. Clicking a row sets currentTheme, rebinds every row and passes the item id
 * to the ThemeSettingAction. The check mark follows selectedTheme, which is fixed at construction,
 * while the preview border follows currentTheme. locked is a var that callers may change before
 * refreshing the list.
 */
package app.theme.settings

import android.graphics.drawable.GradientDrawable
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.analytics.ThemeRegistry
import app.binding.ItemThemeCalendarBinding
import app.cache.sync.AppUtils
import app.util.Helpers
import com.fenbevik.minimal.calendar.R

class ThemeAdapter(
    val items: List<ThemeRegistry>,
    val selectedTheme: Int,
    var currentTheme: Int,
    var locked: Boolean,
    val onItemClicked: ThemeSettingAction
) : RecyclerView.Adapter<ThemeViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ThemeViewHolder {
        // attachToParent is false because RecyclerView adds the row view to the list itself.
        val binding = ItemThemeCalendarBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ThemeViewHolder(
            adapter = this,
            binding = binding,
            onItemClicked = onItemClicked
        )
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(
        holder: ThemeViewHolder,
        position: Int
    ) = with(holder.binding) {
        val item = items[position]
        val itemId = item.id

        // Tạo một ContextThemeWrapper với theme ĐÚNG
        val tempContext = ContextThemeWrapper(
            root.context,
            ThemeRegistry.findByValue(holder.adapter.currentTheme).styleRes
        )

        // The label color is resolved against currentTheme rather than the item's style, so every
        // row recolors together when another theme is tried.
        tvThemeLabel.setTextColor(
            AppUtils.resolveThemeColor(
                R.attr.colorTextNormal,
                tempContext
            )
        )

        (root.context.resources.getDimension(R.dimen.dp15).toInt()).let {
            // The dp15 dimension is truncated to whole pixels for the icon size. The premium flag
            // is on only for premium items while the adapter is not locked.
            Helpers.setCompoundIcons(
                tv = tvThemeLabel,
                premium = item.premium && !holder.adapter.locked,
                color = AppUtils.resolveThemeColor(R.attr.colorTextNormal, tempContext),
                iconSize = it,
                drawablePadding = 4
            )
        }
        // The check mark tint depends on currentTheme: id 16 uses the fixed colorDotActive color
        // resource, id 18 the colorIconFloatingButton attribute, and any other id the
        // colorBackgroundFloatingButton attribute.
        imgSelected.setColorFilter(
            if (holder.adapter.currentTheme == 16) {
                ContextCompat.getColor(
                    tempContext,
                    R.color.colorDotActive
                )
            } else if (holder.adapter.currentTheme == 18) {
                AppUtils.resolveThemeColor(
                    R.attr.colorIconFloatingButton,
                    tempContext
                )
            } else {
                AppUtils.resolveThemeColor(
                    R.attr.colorBackgroundFloatingButton,
                    tempContext
                )
            }
        )

        // This second wrapper uses the row's own style, so the label string and the border color
        // below come from the item's theme, not from the one being previewed.
        val context = ContextThemeWrapper(root.context, item.styleRes)
        tvThemeLabel.text = context.getString(item.labelRes)
        imgTheme.setImageResource(item.iconRes)
        imgSelected.apply {
            visibility = if (itemId == holder.adapter.selectedTheme)
                View.VISIBLE else View.GONE
        }
        // The highlight background mirrors the check mark, so both appear only on the row whose id
        // equals selectedTheme.
        viewBgSelected.visibility = if (imgSelected.isVisible)
            View.VISIBLE else View.GONE
        // A new rounded stroke is built on each bind. Under theme 16 it uses colorDotActive;
        // otherwise it uses colorBackgroundFloatingButton resolved from the item's style.
        viewBorderStrokeImagePreview.background = GradientDrawable().apply {
            setStroke(context.resources.getDimension(R.dimen.dp2).toInt(), if (holder.adapter.currentTheme == 16) {
                ContextCompat.getColor(
                    root.context,
                    R.color.colorDotActive
                )
            } else {
                AppUtils.resolveThemeColor(
                    R.attr.colorBackgroundFloatingButton,
                    context
                )
            })
            cornerRadius = context.resources.getDimension(R.dimen.dp9)
        }
        // Only the row matching currentTheme shows the border, so after a click the border moves
        // to the clicked row.
        viewBorderStrokeImagePreview.isVisible = itemId == holder.adapter.currentTheme

        // Taps within 400 ms are debounced. currentTheme is set before notifyDataSetChanged so the
        // rebind already sees the new id, and only then does the action receive that id.
        Helpers.setOnDebouncedClick(holder.itemView, 400L) {
            holder.adapter.currentTheme = itemId
            holder.adapter.notifyDataSetChanged()
            holder.onItemClicked(itemId)
        }
    }
}
