package app.dialog

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemRvColorSettingBinding
import app.ui.SelectableListAdapter

/** A row of item_rv_color_setting in SelectableListAdapter's event-colour mode. */
class ColorSettingHolder(val adapter: SelectableListAdapter, view: View) : RecyclerView.ViewHolder(view) {
    val binding = ItemRvColorSettingBinding.bind(view)
}
