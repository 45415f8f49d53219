/*
 * Handles the delete-all screen's two actions by kind: kind 0 asks for confirmation of deleting
 * all data, and any other kind reports the outcome when the passed flag is true. Both run against
 * the owner fragment's context and strings and always return Unit.
 */
package app.calendar.delete

import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.views.setting.general.deleteevent.DeleteEventFragment
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.v0
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.w0
import dialogs.DialogCallback

class DeleteAllDataAction(
    val owner: DeleteEventFragment,
    val kind: Int
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any = with(owner) {
        when (kind) {
            0 -> {
                requireContext().w0(
                    getString(R.string.delete_all_data_confirm),
                    getString(R.string.delete),
                    getString(R.string.cancel),
                    DialogCallback(12),
                    LifecycleObserverHandler(this, 3)
                )
            }

            else -> {
                // p1 must be a Boolean: false shows nothing, and null or another type makes the
                // cast throw.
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
