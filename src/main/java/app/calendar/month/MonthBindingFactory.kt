/*
 * Builds a ListBinding from a month page's root view. The root must be a ConstraintLayout, and the
 * rv_month_row list is found inside it. If that list is missing, the error names its resource.
 */
package app.calendar.month

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.ListBinding
import com.fenbevik.minimal.calendar.R
import com.moloco.sdk.internal.publisher.m0_2

internal class MonthBindingFactory : (View) -> ListBinding {
    override fun invoke(view: View): ListBinding {
        val viewId = R.id.rv_month_row
        val view1 = m0_2.v(viewId, view) as RecyclerView?
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(
                    viewId
                )}"
            )
        return ListBinding(view as ConstraintLayout, view1)
    }

    companion object {
        /**
         * One shared instance, used by the fragment's viewBinding delegate.
         */
        val BINDER = MonthBindingFactory()
    }
}
