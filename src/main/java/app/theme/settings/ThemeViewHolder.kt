/*
 * Keeps a row's binding together with the adapter and the click action, so binding code reaches
 * shared adapter state through the holder.
 */
package app.theme.settings

import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemThemeCalendarBinding

class ThemeViewHolder(
    val adapter: ThemeAdapter,
    val binding: ItemThemeCalendarBinding,
    val onItemClicked: ThemeSettingAction
) : RecyclerView.ViewHolder(binding.root)
