/*
 * Handles long clicks for several list rows and an event sheet. kind picks the branch and fixes
 * which concrete types target and dst are cast to. Every branch returns true, so the long click is
 * consumed even when nothing is invoked. Color rows forward the pressed item or its position to a
 * callback held by the adapter, and the event sheet replaces its action popup. Event list rows
 * pass their item to the adapter's onAction unless BitmapLoader.isActionBlocked refuses it.
 */
package app.dialog

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ads.BitmapLoader
import app.cache.sync.AppUtils
import app.calendar.eventsheet.EventDetailBottomSheet
import app.calendar.input.DispatchLambda
import app.calendar.ui.EventListAdapter
import app.calendar.ui.EventViewHolder
import app.ui.CalendarItemAdapter
import app.ui.SelectableListAdapter
import calendar.color.ColorItemClickListener
import calendar.color.ColorViewHolder
import com.fenbevik.my.calendar.arch.model.EventColor
import com.fenbevik.my.calendar.data.database.event.EventEntity
import databinding.EventDetailBinding

class LongClickListener(
    private val kind: Int,
    private val target: Any?,
    private val dst: Any?,


) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        when (kind) {
            0 -> {
                val holder = target as ColorSettingHolder
                val adapter = dst as SelectableListAdapter
                // adapterPosition can be RecyclerView.NO_POSITION (-1); getOrNull then yields
                // null, so no callback runs.
                val position = holder.adapterPosition
                ((adapter.items as List<*>).getOrNull(position) as EventColor?)
                    ?.let {
                        (adapter.owner as ThemeColorBundleHandler?)?.invoke(
                            it,
                            position
                        )
                    }
                return true
            }

            1 -> {
                val holder = target as ColorViewHolder
                val adapter = dst as CalendarItemAdapter
                if (holder.absoluteAdapterPosition != RecyclerView.NO_POSITION) {
                    (adapter.host as ColorItemClickListener?)?.invoke(holder.absoluteAdapterPosition)
                }
                return true
            }

            2 -> {
                val fragment = target as EventDetailBottomSheet
                val detail = dst as EventDetailBinding
                // With no event loaded nothing happens; otherwise the previous popup is dismissed
                // before the new one is created and stored on the fragment for the next dismissal.
                fragment.event?.let { event ->
                    fragment.popupWindow?.dismiss()
                    fragment.popupWindow = AppUtils.showEventActionPopup(
                        currentActivity = fragment.requireActivity(),
                        anchorView = detail.anchorView,
                        data = event,
                        onClickDelete = { DispatchLambda(17, fragment, event).invoke(it) }
                    )
                }
                return true
            }

            else -> {
                val adapter = target as EventListAdapter
                val holder = dst as EventViewHolder
                // Any kind other than 0, 1 or 2 lands here; a row without a binding position is
                // ignored.
                if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) return true
                // The item must be an EventEntity, or the cast throws.
                val event = adapter.items[holder.bindingAdapterPosition] as EventEntity
                val context = view.context
                if (!BitmapLoader.isActionBlocked(context, event)) {
                    adapter.onAction?.invoke(view, adapter.items[holder.bindingAdapterPosition])
                }
                return true
            }
        }
    }
}
