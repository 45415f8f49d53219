/*
 * Builds a FragmentRepeatEndsBinding from an inflated root holding the repeat-ends RecyclerView
 * and its toolbar. One shared instance in the companion serves as the (View) -> binding function.
 * Both ids are checked in order, and the first one absent raises NullPointerException with its
 * resource name.
 */
package repeat.ui

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.databinding.FragmentRepeatEndsBinding
import com.fenbevik.my.calendar.views.widgets.ToolbarCustom
import com.moloco.sdk.internal.publisher.m0_2

class RepeatEndsBinder : (View) -> FragmentRepeatEndsBinding {
    override operator fun invoke(rootView: View): FragmentRepeatEndsBinding {
        val rvRepeatEnds =
            m0_2.v(R.id.rv_repeat_ends, rootView) as RecyclerView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + rootView.getResources()
                        .getResourceName(R.id.rv_repeat_ends)
                )
        val tbRepeatEnds =
            m0_2.v(R.id.tb_repeat_ends, rootView) as ToolbarCustom?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + rootView.getResources()
                        .getResourceName(R.id.tb_repeat_ends)
                )
        // The root is cast to LinearLayout without a check, so any other root type throws
        // ClassCastException.
        return FragmentRepeatEndsBinding(
            rootView as LinearLayout,
            rvRepeatEnds, tbRepeatEnds
        )
    }

    companion object {
        val binder: RepeatEndsBinder = RepeatEndsBinder()
    }
}
