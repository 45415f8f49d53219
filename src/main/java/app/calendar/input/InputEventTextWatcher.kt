/*
 * Keeps the clear and go-to icons of the event editor's text fields in step with their contents.
 * For the title field it also turns a typed time into the event's start and end. One TextWatcher
 * class serves three fields, chosen by kind: 0 is the title, 1 the place, and any other value the
 * URL. Only afterTextChanged does work; the other two callbacks ignore their input.
 */
package app.calendar.input

import android.text.Editable
import android.text.TextWatcher
import com.fenbevik.my.calendar.views.input.InputEventFragment
import calendarutil.CalendarHelper as CalendarUtils
import app.util.Helpers
import java.util.Calendar

class InputEventTextWatcher(val fragment: InputEventFragment, val kind: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        val i = kind
    }

    override fun afterTextChanged(editable: Editable?) {
        val i = kind
        val inputEventFragment = fragment
        if (i == 0) {
            // Title changes count only while etTitle has focus, so text set from code while
            // another view is focused leaves icons, times and history untouched.
            if (inputEventFragment.binding.etTitle.isFocused) {
                if (editable == null || editable.length == 0) {
                    val ivClearTitle = inputEventFragment.binding.ivClearTitle
                    Helpers.hide(ivClearTitle)
                } else {
                    val ivClearTitle2 = inputEventFragment.binding.ivClearTitle
                    Helpers.show(ivClearTitle2)
                    val title = editable.toString()
                    inputEventFragment.eventViewModel
                    // A title of the form "hour:minute" moves the start time to that time of day
                    val calStart: Calendar = inputEventFragment.startCalendar
                    var obj: Calendar? = null
                    // For example "9:30" splits into 9 and 30 and is accepted. "24:00" fails the
                    // range check, "9:3a" fails to parse and "9:30:15" has three parts, and each
                    // of these leaves the times unchanged.
                    val parts = title.split(":")
                    if (parts.size == 2) {
                        val hour = parts.getOrNull(0)?.toIntOrNull()
                        val minute = parts.getOrNull(1)?.toIntOrNull()
                        if (hour != null && minute != null && hour in 0..23 && minute in 0..59) {
                            // The start Calendar is changed in place. resetTime runs first, then
                            // only the hour and minute fields are set here.
                            CalendarUtils.resetTime(calStart)
                            calStart.set(Calendar.HOUR_OF_DAY, hour)
                            calStart.set(Calendar.MINUTE, minute)
                            obj = calStart
                        }
                    }
                    if (obj != null) {
                        inputEventFragment.binding.swNotAllDay.isChecked = true
                        inputEventFragment.startCalendar = obj
                        // End time is one hour after the start
                        inputEventFragment.endCalendar.timeInMillis = obj.getTimeInMillis() + 3600000
                        inputEventFragment.updateStartTimeText()
                        inputEventFragment.updateEndTimeText()
                    }
                }
                // When the preference allows, history search runs on every focused change,
                // including when the field is emptied, always with false as its second argument.
                if (inputEventFragment.eventViewModel.preferences.isTitleHistoryEnabled()) {
                    inputEventFragment.eventViewModel.searchTitleHistory(editable.toString(), false)
                }
            }
            return
        } else if (i == 1) {
            if (editable == null || editable.length == 0) {
                val ivClearPlace = inputEventFragment.binding.ivClearPlace
                Helpers.hide(ivClearPlace)
                val ivGoToPlace = inputEventFragment.binding.ivGoToPlace
                Helpers.hide(ivGoToPlace)
            } else {
                val ivClearPlace2 = inputEventFragment.binding.ivClearPlace
                Helpers.show(ivClearPlace2)
                val ivGoToPlace2 = inputEventFragment.binding.ivGoToPlace
                Helpers.show(ivGoToPlace2)
            }
            return
        } else if (editable == null || editable.length == 0) {
            val ivClearUrl = inputEventFragment.binding.ivClearUrl
            Helpers.hide(ivClearUrl)
            val ivGoToUrl = inputEventFragment.binding.ivGoToUrl
            Helpers.hide(ivGoToUrl)
        } else {
            val ivClearUrl2 = inputEventFragment.binding.ivClearUrl
            Helpers.show(ivClearUrl2)
            val ivGoToUrl2 = inputEventFragment.binding.ivGoToUrl
            Helpers.show(ivGoToUrl2)
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val i = kind
    }
}
