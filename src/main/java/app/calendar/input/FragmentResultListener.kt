/*
 * Receives results for the event editor as a two-argument callback, with optionId choosing how to
 * read them. Ids 0 to 3 take a Bundle in the second argument and ignore the first. They read
 * notification options, a JSON color, a JSON repeat rule or a JSON list of events, then update the
 * fragment and its view model. Id 4 and every other value take an Int hour and minute, set them on
 * the end or start calendar, and call the fragment's matching sync method.
 */
package app.calendar.input

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.calendar.data.RepeatType
import com.fenbevik.my.calendar.arch.model.EventColor
import com.fenbevik.my.calendar.arch.model.RepeatEvent
import com.fenbevik.my.calendar.data.database.event.EventEntity
import com.fenbevik.my.calendar.views.input.InputEventFragment
import app.calendar.util.isBirthday as isEmailLink
import notification.NotificationFormatter
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import java.util.Calendar

class FragmentResultListener(
    private val fragment: InputEventFragment,
    private val optionId: Int
) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        when (optionId) {

            0 -> {
                val bundle = p2 as Bundle
                // Bundle.getString with a default returns the empty string when the key is missing
                // or maps to null, so the !! below does not throw.
                val msg = bundle.getString("KEY_RESULT_OPTION_NOTIFICATION", "")
                // The not-all-day switch is inverted here exactly as in the format call. This
                // makes the parsed options and the displayed text use the same kind.
                fragment.selectedItems = NotificationFormatter.parseOptions(msg!!, !fragment.binding.swNotAllDay.isChecked)

                // The third argument is true when the not-all-day switch is off.
                fragment.binding.tvNotification.text = NotificationFormatter.format(
                    fragment.requireContext(),
                    fragment.selectedItems,
                    !fragment.binding.swNotAllDay.isChecked
                )
            }

            1 -> {
                val bundle = p2 as Bundle
                val string = bundle.getString("EXTRA_KEY_COLOR_EVENT")
                // A missing key leaves the color, the view model and the original event untouched.
                if (string != null) {
                    val color = Json.decodeFromString<EventColor>(string)
                    val eventViewModel = fragment.eventViewModel
                    val colorId = color.id
                    // The color update is launched on the view model's scope rather than awaited,
                    // so the original event's color below is set without waiting for it.
                    eventViewModel.viewModelScope.launch {
                        eventViewModel.updateColorTitle(colorId)
                    }
                    // The original event's color changes only when isEmailLink holds for it or its
                    // isTorriLin flag is set.
                    fragment.originalEvent?.takeIf {
                        fragment.requireContext().isEmailLink(it) || it.isTorriLin
                    }?.also {
                        it.color = color.id
                    }
                }
            }

            2 -> {
                val bundle = p2 as Bundle
                val string = bundle.getString("EXTRA_KEY_REPEAT_EVENT")
                if (string != null) {
                    fragment.repeatEvent = Json.decodeFromString<RepeatEvent>(string)

                    fragment.binding.btnRepeatOption.text =
                        fragment.repeatEvent.getValuesString(fragment.requireContext())

                    // Choosing any repeat clears the multi-day selection and refreshes its label.
                    // It then calls setSectionVisibility with isColor true and isPopUp false. A
                    // NONE rule instead re-selects the end date.
                    if (fragment.repeatEvent.type != RepeatType.NONE) {
                        fragment.eventViewModel.multiDayEvents.clear()
                        fragment.binding.tvSelectedDays.text = fragment.eventViewModel.getDaysLabel()
                        fragment.setSectionVisibility(isColor = true, isPopUp = false)
                    } else {
                        fragment.selectDate(fragment.endCalendar)
                    }
                }
            }

            3 -> {
                val bundle = p2 as Bundle
                val string = bundle.getString("EXTRA_KEY_LIST_EVENT_MULTIPLE")
                if (string != null) {
                    val eventViewModel = fragment.eventViewModel
                    eventViewModel.multiDayEvents = Json.decodeFromString<MutableList<EventEntity>>(string)

                    fragment.binding.tvSelectedDays.text = fragment.eventViewModel.getDaysLabel()
                    // Zero or one selected day restores the default sections. Two or more switch
                    // to the pop-up layout, with isColor false.
                    if (fragment.eventViewModel.multiDayEvents.size <= 1) {
                        fragment.setSectionVisibility()
                    } else {
                        fragment.setSectionVisibility(isColor = false, isPopUp = true)
                    }
                }
            }

            4 -> {
                // These casts throw ClassCastException if the callback does not pass Int values.
                val hour = p1 as Int
                val minute = p2 as Int
                fragment.endCalendar.set(Calendar.HOUR_OF_DAY, hour)
                fragment.endCalendar.set(Calendar.MINUTE, minute)
                // After the end time changes, syncEndToStart lets the fragment reconcile the start
                // with the new end.
                fragment.syncEndToStart()
            }

            else -> {
                val hour = p1 as Int
                val minute = p2 as Int
                fragment.startCalendar.set(Calendar.HOUR_OF_DAY, hour)
                fragment.startCalendar.set(Calendar.MINUTE, minute)
                // Any optionId beyond 4 sets the start. The end is then derived from it through
                // defaultEndFromStart.
                fragment.defaultEndFromStart()
            }
        }
    }
}
