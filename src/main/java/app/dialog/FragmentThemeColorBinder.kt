/*
 * Builds a FragmentThemeColorBinding from an inflated root view, as a function object that takes
 * the root and returns the binding. invoke resolves each required child in a fixed order through
 * m0_2.v and wraps the three header layouts with NavigateHeaderBinding.bind. It returns the
 * binding only when every lookup is non-null. viewId is reassigned before each lookup, so the
 * first null result falls through to the throw with that ID's resource name. BIND_FUNCTION is the
 * shared instance, carrying the owner class, name and JVM signature of
 * FragmentThemeColorBinding.bind(View).
 */
package app.dialog

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.views.widgets.ToolbarCustom
import com.moloco.sdk.internal.publisher.m0_2
import com.fenbevik.my.calendar.databinding.FragmentThemeColorBinding
import app.binding.NavigateHeaderBinding
import functions.Callback
import kotlin.jvm.internal.FunctionReferenceImpl

class FragmentThemeColorBinder : FunctionReferenceImpl, Callback {
    constructor(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) : super(
        arity,
        owner,
        name,
        signature,
        flags
    )

    /**
     * The argument must be a View; any other value fails the cast with a ClassCastException before
     * any lookup runs.
     */
    override fun invoke(value: Any?): Any {
        val view = value as View
        // Example: if cl_main and layoutBirthdayColor resolve but layoutHolidayColor does not,
        // viewId is R.id.layoutHolidayColor when control reaches the throw.
        var viewId = R.id.cl_main
        val clMain = m0_2.v(R.id.cl_main, view) as ConstraintLayout?
        if (clMain != null) {
            viewId = R.id.layoutBirthdayColor
            val layoutBirthdayColor: View? =
                m0_2.v(R.id.layoutBirthdayColor, view)
            if (layoutBirthdayColor != null) {
                val bind: NavigateHeaderBinding = NavigateHeaderBinding.bind(
                    layoutBirthdayColor
                )
                viewId = R.id.layoutHolidayColor
                val layoutHolidayColor: View? =
                    m0_2.v(R.id.layoutHolidayColor, view)
                if (layoutHolidayColor != null) {
                    val bind1: NavigateHeaderBinding = NavigateHeaderBinding.bind(
                        layoutHolidayColor
                    )
                    viewId = R.id.layoutTorriLinColor
                    val layoutTorriLinColor: View? =
                        m0_2.v(R.id.layoutTorriLinColor, view)
                    if (layoutTorriLinColor != null) {
                        val bind2: NavigateHeaderBinding = NavigateHeaderBinding.bind(
                            layoutTorriLinColor
                        )
                        viewId = R.id.rv_color_event
                        val rvColorEvent = m0_2.v(
                            R.id.rv_color_event, view
                        ) as RecyclerView?
                        if (rvColorEvent != null) {
                            viewId = R.id.tbc_color_setting
                            val tbcColorSetting = m0_2.v(
                                R.id.tbc_color_setting, view
                            ) as ToolbarCustom?
                            if (tbcColorSetting != null) {
                                // This is the last required view; a null result here still reports
                                // tv_color_description as the missing one.
                                viewId = R.id.tv_color_description
                                val tvColorDescription = m0_2.v(
                                    R.id.tv_color_description, view
                                ) as TextView?
                                if (tvColorDescription != null) {
                                    // The root itself is cast to ConstraintLayout, so a root of
                                    // another layout type throws ClassCastException instead of the
                                    // missing-view error.
                                    return FragmentThemeColorBinding(
                                        view as ConstraintLayout,
                                        clMain,
                                        bind,
                                        bind1,
                                        bind2,
                                        rvColorEvent,
                                        tbcColorSetting
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when some lookup returned null; getResourceName turns the numeric ID into
        // its full resource name for the message.
        val missingId: String = view.getResources().getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: $missingId")
    }


    companion object {
        /**
         * Arity 1 and the signature match invoke's single View argument and its
         * FragmentThemeColorBinding result.
         */
        val BIND_FUNCTION: FragmentThemeColorBinder = FragmentThemeColorBinder(
            1,
            FragmentThemeColorBinding::class.java,
            "bind",
            "bind(Landroid/view/View;)Lcom/fenbevik/my/calendar/databinding/FragmentThemeColorBinding;",
            0
        )
    }
}
