/*
 * Holds the repeat-ends screen's list and toolbar. rvCyteZo and toolBar are getters over
 * rvRepeatEnds and tbRepeatEnds, so both names reach one object; bind leaves the view lookup to
 * RepeatEndsBinder.
 */
package com.fenbevik.my.calendar.databinding

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.fenbevik.my.calendar.views.widgets.ToolbarCustom

/** Binding of fragment_repeat_ends, built by repeat.ui.RepeatEndsBinder; RepeatEndsFragment reads the same views as rvCyteZo and toolBar. */
class FragmentRepeatEndsBinding(
    private val rootView: LinearLayout,
    val rvRepeatEnds: RecyclerView,
    val tbRepeatEnds: ToolbarCustom
) : ViewBinding {
    val rvCyteZo: RecyclerView get() = rvRepeatEnds
    val toolBar: ToolbarCustom get() = tbRepeatEnds

    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): FragmentRepeatEndsBinding = repeat.ui.RepeatEndsBinder.binder(view)
    }
}
