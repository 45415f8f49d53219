package app.binding

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.views.widgets.ToolbarCustom

/**
 * fragment_day_theme_color, DayColorFragment's screen: the toolbar (header), the colour list, the
 * date and description texts and the colour-limit message. Built by DayThemeColorBindingFactory too.
 */
class FragmentDayThemeColorBinding(
    val rootView: LinearLayout, val layoutContent: LinearLayout, val recyclerDayColor: RecyclerView,
    val header: ToolbarCustom, val tvDate: TextView, val tvDescription: TextView, val viewColorLimit: TextView
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): FragmentDayThemeColorBinding {
            fun <T : View> v(id: Int): T = view.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return FragmentDayThemeColorBinding(
                view as LinearLayout, v(R.id.llContent), v(R.id.rvColorBackground),
                v(R.id.tb_day_background_color), v(R.id.tvDate), v(R.id.tvDescription), v(R.id.tvMessage)
            )
        }
    }
}
