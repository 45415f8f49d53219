/*
 * Binds fragment_calendar's views by id for CalendarFragment and switches the today button through
 * ActionBar.
 */
package app.calendar.ui

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.databinding.requiredView
import com.fenbevik.my.calendar.views.widgets.ToolbarCalendarScreen
import com.google.android.material.floatingactionbutton.FloatingActionButton

/** View binding of fragment_calendar as CalendarFragment reads it; the companion is its bind function. */
class CalendarBinder(
    private val rootView: ConstraintLayout,
    val toolbarContainer: FrameLayout,
    val toolbar: ToolbarCalendarScreen,
    val calendarContainer: FrameLayout,
    val btnPreviousMonth: FloatingActionButton,
    val btnNextMonth: FloatingActionButton,
    val bannerContainer: LinearLayout
) : ViewBinding {
    /**
     * The root is the ConstraintLayout that invoke casts the view to.
     */
    override fun getRoot(): ConstraintLayout = rootView

    /** The floating buttons: primary is add-event alone, secondary also shows the today button. */
    val actionBar = ActionBar()

    /**
     * An inner class, so it can reach btnNextMonth, which invoke fills with btn_today.
     */
    inner class ActionBar {
        // Animated calls use the button's own hide and show; otherwise the visibility is set at
        // once.
        fun showPrimary(animate: Boolean) { if (animate) btnNextMonth.hide() else btnNextMonth.visibility = View.GONE }
        fun showSecondary(animate: Boolean) { if (animate) btnNextMonth.show() else btnNextMonth.visibility = View.VISIBLE }
    }

    /**
     * The companion is itself the bind function, so CalendarBinder can be passed wherever a (View)
     * -> CalendarBinder is expected.
     */
    companion object : (View) -> CalendarBinder {
        /**
         * The argument order maps ids to fields: btn_add_event goes to btnPreviousMonth and
         * btn_today to btnNextMonth.
         */
        override fun invoke(view: View): CalendarBinder = CalendarBinder(
            view as ConstraintLayout,
            view.requiredView(R.id.toolbar_container),
            view.requiredView(R.id.tbMonth),
            view.requiredView(R.id.container_calendar),
            view.requiredView(R.id.btn_add_event),
            view.requiredView(R.id.btn_today),
            view.requiredView(R.id.layout_ads)
        )
    }
}
