/*
 * Holds the horizontal calendar screen's root, background image, overlay view and swipe-lockable
 * pager. bind casts the view to the ConstraintLayout root and finds the three children by id, in
 * constructor order.
 */
package com.fenbevik.my.calendar.databinding

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.views.widgets.SwipeLockViewPager

/** Binding of fragment_horizoltal_calendar (HorizontalCalendarFragment). */
class FragmentHorizoltalCalendarBinding(
    private val rootView: ConstraintLayout,
    val ivBackground: ImageView,
    val vBgrAlpha: View,
    val vpCalendar: SwipeLockViewPager
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        /**
         * JvmStatic lets Java callers call bind without Companion.
         */
        @JvmStatic
        fun bind(view: View): FragmentHorizoltalCalendarBinding = FragmentHorizoltalCalendarBinding(
            view as ConstraintLayout,
            view.requiredView(R.id.iv_background),
            view.requiredView(R.id.v_bgr_alpha),
            view.requiredView(R.id.vp_calendar)
        )
    }
}
