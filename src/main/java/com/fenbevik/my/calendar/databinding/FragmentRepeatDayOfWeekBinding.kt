/*
 * Holds the day-of-week repeat screen's list and toolbar. The recyclerDays and toolbar getters
 * return the same objects as rvDayOfWeek and tbDayOfWeek, and bind builds the instance through the
 * repeat binder.
 */
package com.fenbevik.my.calendar.databinding

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.fenbevik.my.calendar.views.widgets.ToolbarCustom

/** Binding of fragment_repeat_day_of_week, built by repeat.ui.RepeatDayOfWeekBinder; the fragment reads the views as recyclerDays and toolbar. */
class FragmentRepeatDayOfWeekBinding(
    private val rootView: LinearLayout,
    val rvDayOfWeek: RecyclerView,
    val tbDayOfWeek: ToolbarCustom
) : ViewBinding {
    /**
     * These getters hold no state of their own, so rvDayOfWeek and recyclerDays are always the
     * same RecyclerView.
     */
    val recyclerDays: RecyclerView get() = rvDayOfWeek
    val toolbar: ToolbarCustom get() = tbDayOfWeek

    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): FragmentRepeatDayOfWeekBinding = repeat.ui.RepeatDayOfWeekBinder.binder(view)
    }
}
