/*
 * Holds the theme-colour screen's views, including three NavigateHeaderBinding rows for the header
 * entries. bind builds nothing itself: it calls BIND_FUNCTION on the inflated view and casts the
 * result to this class.
 */
package com.fenbevik.my.calendar.databinding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.binding.NavigateHeaderBinding
import app.dialog.FragmentThemeColorBinder
import com.fenbevik.my.calendar.views.widgets.ToolbarCustom

/**
 * Binding of fragment_theme_color, in app.dialog.FragmentThemeColorBinder's constructor order: the
 * content, the birthday/holiday/regional-holiday header rows, the colour list and the toolbar.
 */
class FragmentThemeColorBinding(
    private val rootView: ConstraintLayout,
    val contentLayout: ConstraintLayout,
    val itemBirthday: NavigateHeaderBinding,
    val itemHoliday: NavigateHeaderBinding,
    val itemTorriLin: NavigateHeaderBinding,
    val recyclerView: RecyclerView,
    val toolbar: ToolbarCustom
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        /**
         * BIND_FUNCTION's result is untyped, so the cast is what ties it to this class; a result
         * of another type throws ClassCastException.
         */
        @JvmStatic
        fun bind(view: View): FragmentThemeColorBinding =
            FragmentThemeColorBinder.BIND_FUNCTION.invoke(view) as FragmentThemeColorBinding
    }
}
