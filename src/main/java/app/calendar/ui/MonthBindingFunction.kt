/*
 * Builds a TitleWeekBinding from a root view by checking three child ids in a fixed order: the
 * bottom sheet layout, which is bound as a CloudBackupDialogBinding, then the month row list, then
 * the week title view. The first id whose lookup gives null is reported by resource name in a
 * NullPointerException. The root is cast to ConstraintLayout. One shared instance is kept in
 * BINDER.
 */
package app.calendar.ui

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.CloudBackupDialogBinding
import app.binding.TitleWeekBinding
import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.views.widgets.TitleWeekView
import com.moloco.sdk.internal.publisher.m0_2

class MonthBindingFunction : (View) -> TitleWeekBinding {

    override fun invoke(it: View): TitleWeekBinding {
        // Id of the view being looked up, reported if it is missing
        var id = R.id.layout_bottom_sheet
        val viewId = m0_2.v(R.id.layout_bottom_sheet, it)
        if (viewId != null) {
            val idLayoutBottomSheet = CloudBackupDialogBinding.bind(viewId)
            // id is moved forward before each lookup, so on failure it still holds the id that
            // failed.
            id = R.id.rv_month_row
            val id1View = m0_2.v(R.id.rv_month_row, it) as RecyclerView?
            if (id1View != null) {
                id = R.id.title_week_view
                val id2View = m0_2.v(R.id.title_week_view, it) as TitleWeekView?
                if (id2View != null) {
                    return TitleWeekBinding(
                        it as ConstraintLayout, idLayoutBottomSheet, id1View, id2View
                    )
                }
            }
        }
        // getResourceName gives the full package:type/entry name, not just the entry.
        val missingId = it.getResources().getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }

    companion object {
        val BINDER: MonthBindingFunction = MonthBindingFunction()
    }

}
