/*
 * Builds a CalendarBinding for the calendar screen from its root view. Each of six required child
 * ids is passed with the root to m0_2.v, and the result is cast to the expected widget type. The
 * first null result aborts the binding through throwMissingView, so a binding is returned only
 * when every child was found.
 */
package app.calendar.ui

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.CalendarBinding
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.views.widgets.ToolbarCalendarScreen
import com.moloco.sdk.internal.publisher.m0_2

fun fragment_calendarBinder(view: View): CalendarBinding {
    val btnAddEvent: FloatingActionButton? = m0_2.v(R.id.btn_add_event, view) as FloatingActionButton?
    if (btnAddEvent == null) return throwMissingView(view, R.id.btn_add_event)

    val btnToday: FloatingActionButton? = m0_2.v(R.id.btn_today, view) as FloatingActionButton?
    if (btnToday == null) return throwMissingView(view, R.id.btn_today)

    val containerCalendar: FrameLayout? = m0_2.v(R.id.container_calendar, view) as FrameLayout?
    if (containerCalendar == null) return throwMissingView(view, R.id.container_calendar)

    val layoutAds: LinearLayout? = m0_2.v(R.id.layout_ads, view) as LinearLayout?
    if (layoutAds == null) return throwMissingView(view, R.id.layout_ads)

    val llAdsSection: LinearLayout? = m0_2.v(R.id.llAdsSection, view) as LinearLayout?
    if (llAdsSection == null) return throwMissingView(view, R.id.llAdsSection)

    val tbMonth: ToolbarCalendarScreen? = m0_2.v(R.id.tbMonth, view) as ToolbarCalendarScreen?
    if (tbMonth == null) return throwMissingView(view, R.id.tbMonth)

    // The root itself must be a ConstraintLayout; any other root fails this cast with a
    // ClassCastException.
    return CalendarBinding(
        view as ConstraintLayout,
        btnAddEvent,
        btnToday,
        containerCalendar,
        layoutAds,
        llAdsSection,
        tbMonth
    )
}

/**
 * Declared to return CalendarBinding only so callers can write return throwMissingView(...); it
 * always throws, with the resource's full name in the message.
 */
private fun throwMissingView(view: View, id: Int): CalendarBinding {
    val name: String? = view.getResources().getResourceName(id)
    throw NullPointerException("Missing required view with ID: " + name)
}
