/*
 * Builds a FragmentRepeatDayOfWeekBinding from an inflated root holding the day-of-week
 * RecyclerView and its toolbar. The companion exposes one shared instance as a (View) -> binding
 * function. Each call checks both ids in order, throws NullPointerException with the resource name
 * of the first one absent, and needs the root to be a LinearLayout.
 */
package repeat.ui

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.databinding.FragmentRepeatDayOfWeekBinding
import com.fenbevik.my.calendar.views.widgets.ToolbarCustom
import com.moloco.sdk.internal.publisher.m0_2

class RepeatDayOfWeekBinder : (View) -> FragmentRepeatDayOfWeekBinding {
    override operator fun invoke(rootView: View): FragmentRepeatDayOfWeekBinding {
        val rvDayOfWeek =
            m0_2.v(R.id.rv_day_of_week, rootView) as RecyclerView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + rootView.getResources()
                        .getResourceName(R.id.rv_day_of_week)
                )
        val tbDayOfWeek =
            m0_2.v(R.id.tb_day_of_week, rootView) as ToolbarCustom?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + rootView.getResources()
                        .getResourceName(R.id.tb_day_of_week)
                )
        // The root is cast rather than checked, so any other root type throws ClassCastException.
        return FragmentRepeatDayOfWeekBinding(
            rootView as LinearLayout,
            rvDayOfWeek, tbDayOfWeek
        )
    }

    companion object {
        val binder: RepeatDayOfWeekBinder = RepeatDayOfWeekBinder()
    }
}
