package app.binding

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import calendar.color.DayThemeColorBindingFactory
import com.fenbevik.my.calendar.views.widgets.ToolbarCustom

/**
 * fragment_day_theme_color, DayColorFragment's screen: the toolbar (header), the colour list, the
 * date and description texts and the colour-limit message. Built by DayThemeColorBindingFactory.
 */
class FragmentDayThemeColorBinding(
    val rootView: LinearLayout, val layoutContent: LinearLayout, val recyclerDayColor: RecyclerView,
    val header: ToolbarCustom, val tvDate: TextView, val tvDescription: TextView, val viewColorLimit: TextView
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): FragmentDayThemeColorBinding =
            DayThemeColorBindingFactory.FACTORY.invoke(view) as FragmentDayThemeColorBinding
    }
}
