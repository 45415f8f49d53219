/*
 * Turns the calendar toolbar's root view into a LayoutToolbarCalendarScreenBinding holding the
 * root and four child widgets, each cast to the type the binding constructor takes.
 */
package app.calendar.dialog

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.databinding.LayoutToolbarCalendarScreenBinding
import com.moloco.sdk.internal.publisher.m0_2

/**
 * The root must be a ConstraintLayout. Ids are checked in the order icon_right, icon_search,
 * iv_today, tv_date, and the first missing one is named in the exception.
 */
object ToolbarCalendarScreenBindingFactory : (View) -> LayoutToolbarCalendarScreenBinding {
    override fun invoke(p1: View): LayoutToolbarCalendarScreenBinding {
        // A root that is not a ConstraintLayout throws ClassCastException here, not the
        // NullPointerException below.
        val rootView = p1 as ConstraintLayout
        // missingId always holds the id of the lookup about to run, so leaving any nested if keeps
        // it on the failing id.
        var missingId = R.id.icon_right
        val ivRight = m0_2.v(R.id.icon_right, p1) as ImageView?
        if (ivRight != null) {
            missingId = R.id.icon_search
            val ivSearch = m0_2.v(R.id.icon_search, p1) as ImageView?
            if (ivSearch != null) {
                missingId = R.id.iv_today
                val ivToday = m0_2.v(R.id.iv_today, p1) as ImageView?
                if (ivToday != null) {
                    missingId = R.id.tv_date
                    val tvDate = m0_2.v(R.id.tv_date, p1) as TextView?
                    if (tvDate != null) {
                        return LayoutToolbarCalendarScreenBinding(rootView, ivRight, ivSearch, ivToday, tvDate)
                    }
                }
            }
        }
        // Example: with icon_right and icon_search present but iv_today absent, control arrives
        // with missingId set to R.id.iv_today, and tv_date is never looked up.
        val resourceName = p1.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
