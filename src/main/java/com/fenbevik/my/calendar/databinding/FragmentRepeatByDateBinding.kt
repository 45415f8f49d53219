package com.fenbevik.my.calendar.databinding

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.binding.WheelPickerItemBinding
import com.fenbevik.my.calendar.views.widgets.ToolbarCustom

/**
 * Binding of fragment_repeat_by_date, built by repeat.ui.RepeatByDateBinder. The "last day" row
 * (layout_none, an item_rv_choose_tick_common) is read as layoutNone by RepeatByDateClickListener
 * and as layoutLastDay by RepeatByDateFragment, under the names each uses for its views.
 */
class FragmentRepeatByDateBinding(
    private val rootView: LinearLayout,
    layoutNone: WheelPickerItemBinding,
    val rvByDate: RecyclerView,
    val tbByDate: ToolbarCustom
) : ViewBinding {
    /** The last-day row: its tick (ivCheck / imageTick), its root and its tap target. */
    class LastDayRow(val item: WheelPickerItemBinding) {
        val ivCheck: View get() = item.iconView
        val imageTick: View get() = item.iconView
        val layoutContainer: View get() = item.rootView
        val itemLastDay: View get() = item.tickLayout
    }

    val layoutNone = LastDayRow(layoutNone)
    val layoutLastDay: LastDayRow get() = layoutNone
    val recyclerDays: RecyclerView get() = rvByDate
    val toolbar: ToolbarCustom get() = tbByDate

    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): FragmentRepeatByDateBinding = repeat.ui.RepeatByDateBinder.binder(view)
    }
}
