package app.calendar.input

import app.analytics2.AppUtils
import app.calendar.navigation.navigateTo
import com.fenbevik.my.calendar.views.input.InputEventFragment

/**
 * The editor's dialog and permission follow-ups. kind 2: the delete confirm of a single
 * (non-repeating) event deletes it and closes the editor. Any other kind (3, after the
 * notification permission is granted): opens the reminder options for the event's kind (2 all-day,
 * 1 timed) with the current choice ticked; the choice is handed back (REQUEST_CODE_FRAGMENT_RESULT,
 * KEY_RESULT_OPTION_NOTIFICATION, read by FragmentResultListener kind 0) instead of being saved.
 */
class FragmentCallback(private val fragment: InputEventFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            2 -> {
                fragment.originalEvent?.let { fragment.deleteEventViewModel.handleEvent(it) }
                fragment.dismissKeyboard()
            }
            else -> {
                val isAllDay = !fragment.binding.swNotAllDay.isChecked
                val selected = fragment.selectedItems.map { (it as Enum<*>).ordinal }
                fragment.navigateTo(AppUtils.createNotificationFragment(true, selected, if (isAllDay) 2 else 1, false), null, 10)
            }
        }
    }
}
