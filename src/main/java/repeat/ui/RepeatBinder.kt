/*
 * Builds a FragmentRepeatBinding from a root view that already holds the layout. For each of nine
 * child ids it casts the result of m0_2.v to the expected widget class, and a null result throws a
 * NullPointerException that names the resource. The root and the nine children are then passed to
 * the binding constructor. The class is itself a (View) -> FragmentRepeatBinding function, so the
 * shared BINDER instance can be passed wherever such a function is expected, and invoke only
 * delegates to inflate.
 */
package repeat.ui

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.FragmentRepeatBinding
import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.views.widgets.ItemSetting
import com.fenbevik.my.calendar.views.widgets.ToolbarCustom
import com.moloco.sdk.internal.publisher.m0_2

/** ViewBinder for [FragmentRepeatBinding] */
class RepeatBinder : (View) -> FragmentRepeatBinding {
    /**
     * Nothing is inflated here: the method only binds children of the view it receives.
     */
    private fun inflate(view: View): FragmentRepeatBinding {
        // Every lookup follows the same pattern. A missing view fails fast with the full resource
        // name. A non-null view of another class fails the cast with ClassCastException instead.
        val id = R.id.is_by_date
        val isByDate =
            (m0_2.v(id, view) as ItemSetting?)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val id1 = R.id.is_day_month_end_etc
        val isDayMonthEndEtc =
            (m0_2.v(id1, view) as ItemSetting?)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id1))
        val id2 = R.id.is_day_of_week
        val isDayOfWeek =
            (m0_2.v(id2, view) as ItemSetting?)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id2))
        val id3 = R.id.is_ends
        val isEnds =
            (m0_2.v(id3, view) as ItemSetting?)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id3))
        val id4 = R.id.is_repeat_repeat
        val isRepeatRepeat =
            (m0_2.v(id4, view) as ItemSetting?)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id4))
        val id5 = R.id.ll_repeat_rule
        val llRepeatRule =
            (m0_2.v(id5, view) as LinearLayout?)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id5))
        val id6 = R.id.rv_repeat
        val rvRepeat =
            (m0_2.v(id6, view) as RecyclerView?)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id6))
        val id7 = R.id.tb_repeat
        val tbRepeat =
            (m0_2.v(id7, view) as ToolbarCustom?)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id7))
        val id8 = R.id.tv_repeat_rule
        val tvRepeatRule =
            (m0_2.v(id8, view) as TextView?)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id8))
        // The cast assumes the root is a LinearLayout. The argument order must match the
        // constructor, because five arguments share the ItemSetting type and a swap would still
        // compile.
        return FragmentRepeatBinding(
            view as LinearLayout,
            isByDate, isDayMonthEndEtc,
            isDayOfWeek, isEnds, isRepeatRepeat,
            llRepeatRule, rvRepeat, tbRepeat, tvRepeatRule
        )
    }

    override fun invoke(p1: View): FragmentRepeatBinding {
        return inflate(p1)
    }

    companion object {
        @JvmField
        val BINDER = RepeatBinder()
    }
}
