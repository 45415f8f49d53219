/*
 * Builds a FragmentRepeatRepeatBinding from a root view that already holds the layout. It casts
 * two children, a RecyclerView and a ToolbarCustom, and throws NullPointerException with the
 * resource name when either is missing. It then wraps them together with the root, cast to
 * LinearLayout. BINDER serves as the shared (View) -> binding function.
 */
package repeat.ui

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.FragmentRepeatRepeatBinding
import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.views.widgets.ToolbarCustom
import com.moloco.sdk.internal.publisher.m0_2

/** ViewBinder for [FragmentRepeatRepeatBinding] */
class RepeatRepeatBinder : (View) -> FragmentRepeatRepeatBinding {
    private fun inflate(view: View): FragmentRepeatRepeatBinding {
        val id = R.id.rv_repeat_every_times
        val rvRepeatEveryTimes =
            (m0_2.v(id, view) as RecyclerView?)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val id1 = R.id.tb_repeat_every_times
        val tbRepeatEveryTimes =
            (m0_2.v(id1, view) as ToolbarCustom?)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id1))
        // A root that is not a LinearLayout fails here with ClassCastException, after both
        // children were found.
        return FragmentRepeatRepeatBinding(
            view as LinearLayout,
            rvRepeatEveryTimes, tbRepeatEveryTimes
        )
    }

    override fun invoke(p1: View): FragmentRepeatRepeatBinding {
        return inflate(p1)
    }

    companion object {
        /**
         * Exposed as a static field for Java callers; the binder has no state to share.
         */
        @JvmField
        val BINDER = RepeatRepeatBinder()
    }
}
