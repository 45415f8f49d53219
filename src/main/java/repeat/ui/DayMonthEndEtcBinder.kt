/*
 * Turns an inflated layout root into a FragmentDayMonthEndEtcBinding holding the two weekday
 * RecyclerViews and the toolbar. The companion keeps one shared instance that is used as a (View)
 * -> binding function. Each call checks the three ids in order and builds a new binding from them.
 */
package repeat.ui

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.databinding.FragmentDayMonthEndEtcBinding
import com.fenbevik.my.calendar.views.widgets.ToolbarCustom
import com.moloco.sdk.internal.publisher.m0_2

class DayMonthEndEtcBinder : (View) -> FragmentDayMonthEndEtcBinding {
    override operator fun invoke(rootView: View): FragmentDayMonthEndEtcBinding {
        // Each id goes through m0_2.v with the root. A null result throws NullPointerException
        // carrying the resource name, so the first absent id in this order is the one reported.
        val rvWeekdayPrefix =
            m0_2.v(R.id.rv_weekday_prefix, rootView) as RecyclerView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + rootView.getResources()
                        .getResourceName(R.id.rv_weekday_prefix)
                )
        val rvWeekdaySuffix =
            m0_2.v(R.id.rv_weekday_suffix, rootView) as RecyclerView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + rootView.getResources()
                        .getResourceName(R.id.rv_weekday_suffix)
                )
        val tbDayMonthEndEtc =
            m0_2.v(R.id.tb_day_month_end_etc, rootView) as ToolbarCustom?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + rootView.getResources()
                        .getResourceName(R.id.tb_day_month_end_etc)
                )
        // The root must itself be a LinearLayout, otherwise this cast throws ClassCastException
        // after all three children were found.
        return FragmentDayMonthEndEtcBinding(
            rootView as LinearLayout,
            rvWeekdayPrefix, rvWeekdaySuffix, tbDayMonthEndEtc
        )
    }

    companion object {
        val binder: DayMonthEndEtcBinder = DayMonthEndEtcBinder()
    }
}
