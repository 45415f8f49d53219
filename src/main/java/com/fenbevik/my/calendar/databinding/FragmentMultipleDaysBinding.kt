/*
 * Holds the multiple-days screen's views: the header with its toolbar and week titles, the done
 * button, the date and description texts, a divider and the ViewPager. This class builds nothing
 * itself; bind hands the inflated view to MultipleDaysBinder.BINDER and casts the result, which
 * throws ClassCastException if that result is of another type.
 */
package com.fenbevik.my.calendar.databinding

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.ViewPager
import app.calendar.month.MultipleDaysBinder
import com.fenbevik.my.calendar.views.widgets.TitleWeekView
import com.fenbevik.my.calendar.views.widgets.ToolbarCustom

/** Binding of fragment_multiple_days; its views are looked up by app.calendar.month.MultipleDaysBinder. */
class FragmentMultipleDaysBinding(
    private val rootView: LinearLayout,
    val headerBackground: ConstraintLayout,
    val toolbar: ToolbarCustom,
    val weekHeader: TitleWeekView,
    val buttonDone: TextView,
    val textDate: TextView,
    val textDescription: TextView,
    val line: View,
    val viewPager: ViewPager
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        /**
         * Callable from Java as a static method on the class, like the bind of a generated
         * binding.
         */
        @JvmStatic
        fun bind(view: View): FragmentMultipleDaysBinding = MultipleDaysBinder.BINDER(view) as FragmentMultipleDaysBinding
    }
}
