/*
 * Wraps the generated bind call as a plain View-to-binding function, the form
 * HorizontalCalendarFragment passes to its viewBinding delegate.
 */
package app.calendar.ui

import android.view.View
import com.fenbevik.my.calendar.databinding.FragmentHorizoltalCalendarBinding
import kotlin.jvm.internal.FunctionReferenceImpl

object CalendarBindingFactory :
    (View) -> FragmentHorizoltalCalendarBinding {
    override fun invoke(p1: View): FragmentHorizoltalCalendarBinding {
        return FragmentHorizoltalCalendarBinding.bind(p1)
    }
}
