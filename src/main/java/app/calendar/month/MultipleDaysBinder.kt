/*
 * Builds a FragmentMultipleDaysBinding from an inflated root view by getting each child view by id
 * through m0_2.v, in a fixed order, and passing all of them to the binding's constructor. The
 * lookups are nested, so each id is looked up only after every earlier one was found. The id
 * variable follows the view being sought, so a failure can name it. BINDER is one shared instance
 * that works as a one-argument function from View to the binding.
 */
package app.calendar.month

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager

import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.databinding.FragmentMultipleDaysBinding
import com.fenbevik.my.calendar.views.widgets.TitleWeekView
import com.fenbevik.my.calendar.views.widgets.ToolbarCustom
import com.moloco.sdk.internal.publisher.m0_2

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Extends the Kotlin function-reference base, so the object describes itself by the arity, owner,
 * name and signature given to it, while invoke does the binding.
 */
class MultipleDaysBinder(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags), (Any?) -> Any? {
    /**
     * Returns a binding only when all eight child views are found; the first null lookup ends the
     * chain and the method throws instead of returning null.
     */
    override fun invoke(p1: Any?): Any? {
        // A non-View argument fails here with ClassCastException; the root must also be a
        // LinearLayout, which is checked only at the constructor call.
        val view = p1 as View
        // The id of the view being looked up, reported if it is missing
        var id = R.id.cl_header
        val clHeader = m0_2.v(R.id.cl_header, view) as ConstraintLayout?
        if (clHeader != null) {
            id = R.id.tb_multi_days
            val tbMultiDays = m0_2.v(R.id.tb_multi_days, view) as ToolbarCustom?
            if (tbMultiDays != null) {
                id = R.id.title_week_view
                val titleWeekView = m0_2.v(R.id.title_week_view, view) as TitleWeekView?
                if (titleWeekView != null) {
                    id = R.id.tv_complete
                    val tvComplete = m0_2.v(R.id.tv_complete, view) as TextView?
                    if (tvComplete != null) {
                        id = R.id.tv_date
                        val tvDate = m0_2.v(R.id.tv_date, view) as TextView?
                        if (tvDate != null) {
                            id = R.id.tv_multiple_description
                            val tvMultipleDescription =
                                m0_2.v(R.id.tv_multiple_description, view) as TextView?
                            if (tvMultipleDescription != null) {
                                id = R.id.v_line
                                // v_line is kept as a plain View, so any view type passes for it,
                                // unlike the typed casts around it.
                                val vLine = m0_2.v(R.id.v_line, view)
                                if (vLine != null) {
                                    id = R.id.vp_calendar
                                    val vpCalendar = m0_2.v(R.id.vp_calendar, view) as ViewPager?
                                    if (vpCalendar != null) {
                                        return FragmentMultipleDaysBinding(
                                            view as LinearLayout,
                                            clHeader,
                                            tbMultiDays,
                                            titleWeekView,
                                            tvComplete,
                                            tvDate,
                                            tvMultipleDescription,
                                            vLine,
                                            vpCalendar
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; for example, if tv_date is missing, id was set
        // to R.id.tv_date just before that lookup, so the message carries tv_date's resource name.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        /**
         * JvmField exposes BINDER as a static field; arity 1 and the signature describe bind(View)
         * returning FragmentMultipleDaysBinding.
         */
        @JvmField
        val BINDER = MultipleDaysBinder(
            1,
            FragmentMultipleDaysBinding::class.java,
            "bind",
            "bind(Landroid/view/View;)Lcom/fenbevik/my/calendar/databinding/FragmentMultipleDaysBinding;",
            0
        )
    }
}
