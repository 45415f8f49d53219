/*
 * Builds a CalendarHomeBinding for the vertical calendar screen from its root view. Five child ids
 * are each passed with the root to m0_2.v. The bottom-sheet result is further wrapped in a
 * CloudBackupDialogBinding, and the first null result ends the binding through throwMissingView.
 */
package app.calendar.ui

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.CloudBackupDialogBinding
import app.binding.CalendarHomeBinding
import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.views.widgets.TitleWeekView
import com.moloco.sdk.internal.publisher.m0_2

fun fragment_vertical_calendarBinder(view: View): CalendarHomeBinding {
    val ivBackground: ImageView? = m0_2.v(R.id.iv_background, view) as ImageView?
    if (ivBackground == null) return throwMissingView(view, R.id.iv_background)

    val layoutBottomSheet: View? = m0_2.v(R.id.layout_bottom_sheet, view)

    var layoutBottomSheetBinding: CloudBackupDialogBinding? = null
    // The bottom sheet is checked before bind, so bind never receives null.
    if (layoutBottomSheet == null) return throwMissingView(view, R.id.layout_bottom_sheet)
    layoutBottomSheetBinding = CloudBackupDialogBinding.bind(layoutBottomSheet)

    val rvMonthRow: RecyclerView? = m0_2.v(R.id.rv_month_row, view) as RecyclerView?
    if (rvMonthRow == null) return throwMissingView(view, R.id.rv_month_row)

    val titleWeekView: TitleWeekView? = m0_2.v(R.id.title_week_view, view) as TitleWeekView?
    if (titleWeekView == null) return throwMissingView(view, R.id.title_week_view)

    val vBgrAlpha: View? = m0_2.v(R.id.v_bgr_alpha, view)
    if (vBgrAlpha == null) return throwMissingView(view, R.id.v_bgr_alpha)

    // The root must be a ConstraintLayout; any other root fails this cast with a
    // ClassCastException.
    return CalendarHomeBinding(
        view as ConstraintLayout,
        ivBackground,
        layoutBottomSheetBinding,
        rvMonthRow,
        titleWeekView,
        vBgrAlpha
    )
}

/**
 * Private to this file, so it does not clash with the helper of the same name in
 * CalendarBinder.kt. It always throws, and its return type only lets callers write return
 * throwMissingView(...).
 */
private fun throwMissingView(view: View, id: Int): CalendarHomeBinding {
    val name: String? = view.getResources().getResourceName(id)
    throw NullPointerException("Missing required view with ID: " + name)
}
