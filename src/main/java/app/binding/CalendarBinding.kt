/*
 * Stores the calendar screen's views as fields it is given and returns the ConstraintLayout as the
 * binding root. It does no lookup of its own, so whoever builds it must pass views that were
 * already found in that layout.
 */
package app.binding

import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.fenbevik.my.calendar.views.widgets.ToolbarCalendarScreen
import com.google.android.material.floatingactionbutton.FloatingActionButton

/** Binding of fragment_calendar as app.calendar.ui.fragment_calendarBinder builds it. */
class CalendarBinding(
    private val rootView: ConstraintLayout,
    val btnAddEvent: FloatingActionButton,
    val btnToday: FloatingActionButton,
    val containerCalendar: FrameLayout,
    val layoutAds: LinearLayout,
    val llAdsSection: LinearLayout,
    val tbMonth: ToolbarCalendarScreen
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
