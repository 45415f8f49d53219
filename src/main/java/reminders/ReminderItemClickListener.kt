package reminders

import android.view.View
import android.widget.AdapterView
import android.widget.ListAdapter
import android.widget.ListPopupWindow
import app.reminder.ReminderOption

/**
 * Row tap in the reminder time popup: hands the row's option to onSelected and closes the popup
 * (the next popup is built with the saved choice ticked).
 */
class ReminderItemClickListener(
    private val adapter: ListAdapter,
    private val onSelected: (ReminderOption) -> Unit,
    private val options: List<ReminderOption>,
    private val popup: ListPopupWindow,
) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        onSelected(options[position])
        popup.dismiss()
    }
}
