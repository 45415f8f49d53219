/*
 * Binds one search result row. It resolves the date header, the event block and the text fields by
 * id through requiredView, and keeps the LinearLayout container as root.
 */
package app.binding

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.databinding.requiredView

/** Binding of item_search, one search result row (CalendarItemAdapter mode 2): date header, then the event. */
class SearchItemBinding(
    val container: LinearLayout,
    val tvDate: TextView,
    val clItem: ConstraintLayout,
    val vColor: View,
    val tvTitle: TextView,
    val allDayLabel: TextView,
    val tvStartTime: TextView,
    val tvEndTime: TextView,
    val tvNote: TextView,
    val llExtra: LinearLayout
) : ViewBinding {
    /**
     * Returns container, the same view that bind received and cast.
     */
    override fun getRoot(): View = container

    companion object {
        @JvmStatic
        fun bind(view: View): SearchItemBinding = SearchItemBinding(
            view as LinearLayout,
            view.requiredView(R.id.tv_date),
            view.requiredView(R.id.cl_item),
            view.requiredView(R.id.v_color),
            view.requiredView(R.id.tv_title),
            view.requiredView(R.id.all_day_label),
            view.requiredView(R.id.tv_start_time),
            view.requiredView(R.id.tv_end_time),
            view.requiredView(R.id.tv_note),
            view.requiredView(R.id.ll_extra)
        )
    }
}
