/*
 * Holds a month row's background and content views together with the ConstraintLayout that
 * contains them. It has no bind or inflate, so an instance is made only through the constructor
 * from views found elsewhere.
 */
package app.binding

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.fenbevik.my.calendar.views.widgets.month.BackgroundMonthRowView
import com.fenbevik.my.calendar.views.widgets.month.ContentMonthRowView

/** Binding of layout_month_row (calendar.monthrow.MonthRowView), built by MonthRowBinder. */
class LayoutMonthRowBinding(
    private val rootView: ConstraintLayout,
    val background: BackgroundMonthRowView,
    val content: ContentMonthRowView
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
