/*
 * Dispatches the delete-by-period screen's actions by kind. Kinds 0 and 1 open a date picker for
 * the start or the end date, kind 2 asks for confirmation of the deletion, and any other kind
 * reports the result when the passed flag is true.
 */
package app.calendar.delete

import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.views.setting.general.deleteevent.DeleteEventByPeriod
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.v0
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.w0
import dialogs.DialogCallback
import pickers.showDatePicker
import screens.CompatActivity

class DeleteByPeriodAction(
    val owner: DeleteEventByPeriod,
    val kind: Int
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any = with(owner) {
        when (kind) {
            0 -> {
                // The picker opens at the current start date, and DeletePeriodDatePicked with kind
                // 0 stores the pick; if the activity is not a CompatActivity, nothing opens.
                val host = activity as? CompatActivity
                host?.showDatePicker(startDate.timeInMillis, preferenceStore, DeletePeriodDatePicked(owner, 0))
            }

            1 -> {
                val host = activity as? CompatActivity
                host?.showDatePicker(endDate.timeInMillis, preferenceStore, DeletePeriodDatePicked(owner, 1))
            }

            2 -> {
                // DeleteByPeriodCallback with kind 1, passed here, computes the range and launches
                // the deletion.
                requireContext().w0(
                    getString(R.string.delete_by_this_period_confirm),
                    getString(R.string.delete),
                    getString(R.string.cancel),
                    DialogCallback(12),
                    DeleteByPeriodCallback(owner, 1)
                )
            }

            else -> {
                if (p1 as Boolean) requireContext().v0(
                    getString(R.string.notice_title),
                    getString(R.string.delete_events_confirmed),
                    DialogCallback(12)
                )
            }
        }
        Unit
    }
}
