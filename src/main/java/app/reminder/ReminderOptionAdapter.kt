/*
 * Builds the rows of the reminder-time dropdown. Each row shows one option's label, a tick on the
 * row at selectedIndex and a divider under every row but the last. The same row is used for both
 * the closed view and the dropdown list.
 */
package app.reminder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.constraintlayout.widget.ConstraintLayout
import com.fenbevik.minimal.calendar.R
import contextutil.resolveThemeColor
import app.binding.WheelPickerItemBinding as ItemRvChooseTickCommonBinding

class ReminderOptionAdapter(
    context: Context,
    val items: List<ReminderOption>,
    var selectedIndex: Int
) : ArrayAdapter<ReminderOption>(context, 0, items) {

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
        createRowView(position, parent)

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        createRowView(position, parent)

    /**
     * Inflates a new row on every call without attaching it to parent. With four items, only row 3
     * lacks a divider, and a selectedIndex outside 0..3 ticks no row.
     */
    fun createRowView(position: Int, parent: ViewGroup): ConstraintLayout {
        val binding = ItemRvChooseTickCommonBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.item_rv_choose_tick_common, parent, false)
        )
        binding.apply {
            chooseText.text = items[position].label
            iconView.visibility = if (position == selectedIndex) View.VISIBLE else View.GONE
            dividerView.visibility = if (position == items.lastIndex) View.GONE else View.VISIBLE
            rootView.setPadding(0, rootView.paddingTop, 0, rootView.paddingBottom)
            tickLayout.setBackgroundColor(resolveThemeColor(R.attr.colorItemFieldInput, context))
        }
        return binding.rootView
    }
}
