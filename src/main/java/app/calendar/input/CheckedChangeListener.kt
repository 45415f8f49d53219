/*
 * Handles checked-state changes for two kinds of owner, picked by buttonId. For 0 the owner must
 * be an InputEventFragment, and the toggle rebuilds that fragment's end time from its start time,
 * then refreshes the time texts, the time fields' visibility and the notification selection. Any
 * other id casts the owner to a Chip and forwards the same call to the listener stored inside that
 * Chip.
 */
package app.calendar.input

import android.widget.CompoundButton
import app.ui.internal.ComposeNodeCalls
import app.analytics.EventInputMode
import com.google.android.material.chip.Chip
import com.fenbevik.my.calendar.views.input.InputEventFragment
import java.util.Calendar

class CheckedChangeListener(private val owner: Any, private val buttonId: Int) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (buttonId) {
            0 -> {
                val fragment = owner as InputEventFragment
                val endCalendar = fragment.endCalendar
                // This applies only when editing an existing event and the switch turns on. If the
                // original was all-day and both times are unchanged, the start is moved through
                // resolveHourMillis.
                if (fragment.editMode != EventInputMode.AddEvent && isChecked) {
                    fragment.originalEvent?.let {
                        if (it.isAllDay && fragment.startCalendar.timeInMillis == it.startTime && endCalendar.timeInMillis == it.endTime) {

                            fragment.startCalendar.timeInMillis = fragment.eventViewModel.resolveHourMillis(
                                fragment.startCalendar.timeInMillis
                            )
                            endCalendar.timeInMillis = fragment.startCalendar.timeInMillis + 3600000L
                        }
                    }
                }

                // Whichever branch ran above, the end is rebuilt from the start here. For example,
                // a start of 09:00 gives an end of 10:00 when checked, and an end equal to the
                // start when unchecked.
                endCalendar.timeInMillis = fragment.startCalendar.timeInMillis
                if (isChecked) {
                    endCalendar.add(Calendar.HOUR, 1)
                }
                fragment.selectDate(endCalendar)

                fragment.updateStartTimeText()
                fragment.updateEndTimeText()
                fragment.setTimeVisibility(isChecked)
                // This receives the inverse of isChecked (the notification defaults of the other kind).
                fragment.selectValue(!isChecked)
            }

            else -> {
                // The listener set through Chip.setOnCheckedChangeListener (Chip's private field, R8's `i`).
                (ComposeNodeCalls.getField(owner as Chip, "onCheckedChangeListener") as CompoundButton.OnCheckedChangeListener?)
                    ?.onCheckedChanged(buttonView, isChecked)
            }
        }
    }

}
