/*
 * Dispatches the delete-by-color screen's actions by kind: kind 0 moves the color selection, kind
 * 1 reports a finished deletion, and any other kind asks for confirmation of deleting by the
 * selected color. The selection is kept in the adapter's selectedPosition, which the confirm step
 * reads.
 */
package app.calendar.delete

import androidx.recyclerview.widget.RecyclerView
import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.arch.model.EventColor
import com.fenbevik.my.calendar.views.setting.general.deleteevent.DeleteEventByColor
import app.ui.showNoticeDialog as v0
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.showD as w0
import uiactions.DialogAction as DialogCallback

class DeleteByColorAction(
    val owner: DeleteEventByColor,
    val kind: Int
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any = with(owner) {
        when (kind) {
            0 -> {
                val adapter = colorSettingAdapter
                val old = adapter.selectedPosition
                // indexOf gives -1 for a color not in the list, which equals
                // RecyclerView.NO_POSITION, so the confirm step then shows nothing.
                adapter.selectedPosition = (adapter.items as List<*>).indexOf(p1 as EventColor)
                // Both the old and the new row are refreshed; for example, moving from 2 to 5
                // redraws rows 2 and 5.
                adapter.notifyItemChanged(old)
                adapter.notifyItemChanged(adapter.selectedPosition)
            }
            1 -> {
                if (p1 as Boolean) requireContext().v0(
                    getString(R.string.notice_title),
                    getString(R.string.delete_events_confirmed),
                    DialogCallback(12)
                )
            }
            else -> {
                val selectedColor = colorSettingAdapter.selectedPosition
                if (selectedColor != RecyclerView.NO_POSITION) {
                    requireContext().w0(
                        getString(R.string.delete_by_this_color_confirm),
                        getString(R.string.delete),
                        getString(R.string.cancel),
                        DialogCallback(12),
                        DeleteEventByColorAction(this, selectedColor)
                    )
                }
            }
        }
        Unit
    }
}
