package com.fenbevik.my.calendar.databinding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.binding.NavigateHeaderBinding
import com.fenbevik.minimal.calendar.R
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
        @JvmStatic
        fun bind(view: View): FragmentThemeColorBinding {
            view.requiredView<View>(R.id.tv_color_description)
            return FragmentThemeColorBinding(
                view as ConstraintLayout,
                view.requiredView(R.id.cl_main),
                NavigateHeaderBinding.bind(view.requiredView(R.id.layoutBirthdayColor)),
                NavigateHeaderBinding.bind(view.requiredView(R.id.layoutHolidayColor)),
                NavigateHeaderBinding.bind(view.requiredView(R.id.layoutTorriLinColor)),
                view.requiredView(R.id.rv_color_event),
                view.requiredView(R.id.tbc_color_setting)
            )
        }
    }
}
