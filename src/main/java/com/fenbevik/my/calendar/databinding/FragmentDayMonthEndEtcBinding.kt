/*
 * Holds a screen's root, two weekday RecyclerViews and its toolbar. bind hands all construction to
 * DayMonthEndEtcBinder.binder, and the three getters give the fragment's names for those same
 * fields.
 */
package com.fenbevik.my.calendar.databinding

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.fenbevik.my.calendar.views.widgets.ToolbarCustom

/** Binding of fragment_day_month_end_etc, built by repeat.ui.DayMonthEndEtcBinder; the fragment reads the views as recyclerPrefix, recyclerSuffix and toolbar. */
class FragmentDayMonthEndEtcBinding(
    private val rootView: LinearLayout,
    val rvWeekdayPrefix: RecyclerView,
    val rvWeekdaySuffix: RecyclerView,
    val tbDayMonthEndEtc: ToolbarCustom
) : ViewBinding {
    val recyclerPrefix: RecyclerView get() = rvWeekdayPrefix
    val recyclerSuffix: RecyclerView get() = rvWeekdaySuffix
    val toolbar: ToolbarCustom get() = tbDayMonthEndEtc

    override fun getRoot(): LinearLayout = rootView

    companion object {
        /**
         * No lookup happens here: the view goes straight to the binder, and JvmStatic exposes bind
         * as a static method to Java callers.
         */
        @JvmStatic
        fun bind(view: View): FragmentDayMonthEndEtcBinding = repeat.ui.DayMonthEndEtcBinder.binder(view)
    }
}
